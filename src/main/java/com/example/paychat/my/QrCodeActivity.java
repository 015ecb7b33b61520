package com.example.paychat.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

/*
 * 分享面板里的“二维码”：shareUrl 为带邀请码的分享链接；没有二维码库，直接显示链接
 * */
public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_share_url)
    TextView tvShareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        tvShareUrl.setText(getIntent().getStringExtra("shareUrl"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
