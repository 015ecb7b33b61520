/*
 * Lets a user recover an existing account by phone number, rebind it to the current weixin id, and
 * then log in. A tap on the code button asks FindAccountPresenter to send a verification code, and
 * its onRetrieveSendCode callback starts a 60-second countdown on that button. Confirm validates
 * the phone and code and requests the rebind. onChangeNewWechatId then sets isBind and calls
 * loginByWeChat, and onLogin finishes through LoginUtil.loginComplete. Once isBind is set, confirm
 * only retries the login.
 */
package com.example.paychat.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.User;
import com.example.paychat.my.function.account.interfaces.IFindAccountPresenter;
import com.example.paychat.my.function.account.interfaces.IFindAccountView;
import com.example.paychat.my.function.account.interfaces.ILoginPresenter;
import com.example.paychat.my.function.account.interfaces.ILoginView;
import com.example.paychat.my.function.account.presenter.FindAccountPresenter;
import com.example.paychat.my.function.account.presenter.LoginPresenter;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.TimerTextView;

public class FindAccountActivity extends BaseActivity implements IFindAccountView, ILoginView{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_check_code)
    TimerTextView tvCheckCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private IFindAccountPresenter findAccountPresenter;
    private static final int MSG_ACTION_CCALLBACK = 0;
    private ILoginPresenter loginPresenter;

    private String nickName;
    private String weixin;
    private String phoneImei;
    private String sign;
    private String photo;
    private CountDownTimer countDownTimer;
    /**
     * Set only after the rebind succeeds; it switches confirm from rebinding to logging in.
     */
    private boolean isBind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        ivLeft.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.find_account));
        tvHint.setText(getResources().getString(R.string.find_account_hint_2));
        findAccountPresenter = new FindAccountPresenter(this);
        // Both presenters report back to this activity through the IFindAccountView and ILoginView
        // callbacks.
        loginPresenter = new LoginPresenter(this, this);
    }

    protected void initData() {
        // The extras are those forwarded from ChooseGenderActivity. A missing string becomes
        // "null" through the + "", and the fields stay null when there are no extras at all.
        if (getIntent().getExtras() != null) {
            nickName = getIntent().getExtras().getString("nickName", "") + "";
            weixin = getIntent().getExtras().getString("weixin") + "";
            phoneImei = getIntent().getExtras().getString("phoneImei") + "";
            sign = getIntent().getExtras().getString("sign") + "";
            photo = getIntent().getExtras().getString("photo") + "";
        }
    }

    @OnClick({R.id.tv_check_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_code:
                // Only an empty phone number is rejected before a code is requested.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.input_phone_number), Toast.LENGTH_SHORT).show();
                    return;
                }

                findAccountPresenter.retrieveSendCode(getActivity(), etPhoneNumber.getText().toString());
                break;
            case R.id.tv_confirm:
                if (isBind) {
                    // This is the retry path after a successful rebind: no fields are checked, and
                    // the entered phone and code are not sent again.
                    loginPresenter.loginByWeChat(getActivity(), nickName, weixin, phoneImei, sign, photo, Utils.getInviteCode(getActivity()), Utils.getTencentPushToken(FindAccountActivity.this));
                } else {
                    if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_phone_number), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(etCheckCode.getText().toString())) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_check_code), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //更换成新的微信 id
                    findAccountPresenter.changeNewWechatId(getActivity(), etPhoneNumber.getText().toString(), etCheckCode.getText().toString(), weixin);
                }

                break;
        }
    }

    @Override
    public void onChangeNewWechatId() {
        //登录
        isBind = true;

        loginPresenter.loginByWeChat(getActivity(), nickName, weixin, phoneImei, sign, photo, Utils.getInviteCode(getActivity()), Utils.getTencentPushToken(FindAccountActivity.this));
    }

    @Override
    public void onRetrieveSendCode() {
        getCheckCode();
    }

    @Override
    public void onLogin(User user) {
        LoginUtil.loginComplete(getActivity());
    }

    private void getCheckCode() {
        // Cancelling the old timer stops two countdowns from writing the label in turn when a code
        // is requested again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts 60000 ms in 1000 ms steps, and the label shows whole seconds left; for example,
        // 42700 ms remaining shows 42. The button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCheckCode.setEnabled(false);
                tvCheckCode.setText(String.format(getResources().getString(R.string.send_check_code), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(getResources().getString(R.string.get_check_code_again));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps ticks from touching the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
