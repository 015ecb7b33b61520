/*
 * Hosts a web payment page in a WebView. The page address comes from the "url" intent extra, and
 * the back icon closes the screen.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

/**
 * 网页支付（台湾版充值）：加载 "url" 的支付页面
 */
public class AliPayH5WebActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay_h5_web);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.wv_pay);
        // JavaScript and DOM storage are turned on so script-driven payment pages can run and keep
        // their client-side state.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 支付页面的跳转留在本页面内
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown, so its resources are released
        // together with the screen.
        mWebView.destroy();
        super.onDestroy();
    }
}
