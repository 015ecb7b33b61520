/*
 * Confirms that submitted certification details are under review. Both the back icon and the OK
 * button close the screen.
 */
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
 * 认证资料提交成功后的提示页：审核中
 * */
public class CertificationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both ids, because each of them only finishes the activity.
     */
    @OnClick({R.id.back, R.id.tv_ok})
    public void onViewClicked() {
        finish();
    }
}
