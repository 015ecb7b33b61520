/*
 * Shows the user's share link and opens the share panel for it. onCreate fetches the link once
 * without sharing. A tap on the share button shares the cached link, or, if none has arrived yet,
 * fetches it and shares it on success. The field shareUrl is the cache that both paths read and
 * fill.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;

/*
 * 分享有奖：取自己的分享链接（Utils.getShareUrl）显示出来，点“立即分享”打开分享面板
 * */
public class SharePushActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_share_url)
    TextView tvShareUrl;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Null until the first successful fetch; onViewClicked tests it to choose between sharing
     * directly and fetching first.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_push);
        ButterKnife.bind(this);
        getShareUrl(false);
    }

    @OnClick({R.id.back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_share:
                if (TextUtils.isEmpty(shareUrl)) {
                    getShareUrl(true);
                } else {
                    Utils.shareUrl(getActivity(), shareUrl);
                }
                break;
        }
    }

    private void getShareUrl(final boolean share) {
        Utils.getShareUrl(this, new CallbackListener<String>() {
            @Override
            public void onSuccess(String url) {
                shareUrl = url;
                tvShareUrl.setText(url);
                // Only the tap path passes share as true, so the fetch started in onCreate shows
                // the link but does not share it.
                if (share) Utils.shareUrl(getActivity(), url);
            }

            // A failed fetch leaves shareUrl empty, so the next tap on the share button tries
            // again.
            @Override
            public void onFail(Object obj) {
            }
        });
    }
}
