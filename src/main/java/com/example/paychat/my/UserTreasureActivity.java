/*
 * Static guide screen with only a back button; ButterKnife binds that button, and a click on it
 * closes the activity.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

/*
 * 新手指南（“我的”功能格 USER_GUIDE）：静态的使用说明
 * */
public class UserTreasureActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_treasure);
        ButterKnife.bind(this);
    }

    /**
     * Takes no View argument because back is the only bound click target.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
