/*
 * Registers a phone number using code login followed by password setup. Tapping send first calls
 * checkMobileIsExistence. Code 0 with result true opens ChooseGenderActivity for a result; any
 * other body requests the code directly through get_code. That page's result either supplies sex
 * and nickname for get_code, or, with no data, only starts the countdown. Confirm calls
 * loginbycode, saves the returned user and sets the password. It then opens the gender page when
 * sex is empty; otherwise it stores the user in preferences, completes login through LoginUtil,
 * opens MainActivity and calls ActivityCollector.finishAll.
 */
package com.example.paychat.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.bean.User;
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.example.paychat.view.TimerTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手机号注册：手机号 + 短信验证码 + 密码。验证码的发送与验证码登录相同（新手机号先选性别、填资料），
 * 验证码登录成功后设置密码，再进入主页面。
 */
public class RegisterActivity extends BaseActivity {
    /**
     * From the way the click handler and requests read them, edit1 holds the mobile number, edit2
     * the code and edit3 the password.
     */
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.send_code)
    TimerTextView sendCode;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.go_login)
    LinearLayout goLogin;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;

    /**
     * Request code for ChooseGenderActivity; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;
    private String phoneImei;
    /**
     * mSex and nickName stay null until ChooseGenderActivity returns data. Both are then sent with
     * get_code, and nickName is sent again with loginbycode.
     */
    private String mSex;
    private String nickName;
    /**
     * Only the most recently started countdown is kept here, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // A null or empty device id is replaced with a fixed value, so the code login always gets
        // a non-empty id.
        phoneImei = SystemTool.getPhoneIMEI(this);
        if (TextUtils.isEmpty(phoneImei)) {
            phoneImei = "android_0";
        }
    }

    @OnClick({R.id.send_code, R.id.btn_login, R.id.go_login, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_login:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.send_code:
                if (NetIsOK(this)) {
                    // The number must be exactly 11 characters; this tap then runs the existence
                    // check, not the send itself.
                    if (edit1.getText().length() == 11) {
                        checkMobileIsExistence(edit1.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_phone_number_), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utils.requestFailToast(getActivity());
                }
                break;
            case R.id.btn_login:
                if (NetIsOK(this)) {
                    // Only emptiness is checked, in order: mobile or code first, then password.
                    if (edit1.getText().length() == 0 || edit2.getText().length() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_account_code_), Toast.LENGTH_SHORT).show();
                    } else if (edit3.getText().length() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_password), Toast.LENGTH_SHORT).show();
                    } else {
                        registerByCode();
                    }
                } else {
                    Utils.requestFailToast(getActivity());
                }
                break;
        }
    }

    //检查手机号是否已经存在：新手机号先选性别、填写资料，由资料页发送验证码
    private void checkMobileIsExistence(String mobile) {
        // The gender page opens only for code 0 together with result true. Any other body, a
        // non-zero code as well as result false, goes straight to postSendCode.
        BaseApplication.retrofit.create(Service.class).checkMobileIsExistence(mobile).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean body = response.body();
                if (body == null) {
                    Utils.requestFailToast(getActivity());
                } else if (body.getCode() == 0 && body.isResult()) {
                    Intent intent = new Intent(getActivity(), ChooseGenderActivity.class);
                    // The gender page gets "from" set to 1 and the typed mobile; this branch is
                    // the only place this activity starts it for a result.
                    intent.putExtra("from", 1);
                    intent.putExtra("mobile", edit1.getText().toString());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    postSendCode();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void postSendCode() {
        // nickName and mSex are sent as they stand at call time: null on the direct path, filled
        // from the gender page on the other. Success starts the 60-second countdown, and a
        // non-zero code shows the server's message.
        BaseApplication.retrofit.create(Service.class).get_code(nickName, edit1.getText().toString(), mSex,
                Utils.getInviteCode(getActivity())).enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                if (response.body() == null) {
                    Utils.requestFailToast(getActivity());
                } else if (response.body().getCode() == 0) {
                    countDown();
                } else {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendCodeBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * 验证码倒计时
     */
    private void countDown() {
        // 60,000 ms in total with ticks every 1,000 ms; integer division shows whole seconds, so
        // 12,800 ms left reads 12. onFinish re-enables the button with the retry label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setEnabled(false);
                sendCode.setText(String.format(getResources().getString(R.string.send_check_code), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendCode.setEnabled(true);
                sendCode.setText(getResources().getString(R.string.get_check_code_again));
            }
        }.start();
    }

    /**
     * 验证码登录（新手机号即完成注册），成功后设置登录密码
     */
    private void registerByCode() {
        // Loading stays up until setPassword's callbacks run. Every branch here that ends the flow
        // dismisses it first.
        showLoading();
        // The first argument is nickName, which may still be null; the remaining arguments match
        // the forgot-password code check.
        BaseApplication.retrofit.create(Service.class).loginbycode(nickName, edit1.getText().toString(), edit2.getText().toString(),
                SystemTool.getSystemVersion(), "1", phoneImei, SystemTool.getSystemName().replaceAll(" +", ""), "",
                Utils.getTencentPushToken(getActivity())).enqueue(new Callback<LoginForCodeBean>() {
            @Override
            public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                if (response.body() == null) {
                    dismissLoading();
                    Utils.requestFailToast(getActivity());
                } else if (response.body().getCode() == 0) {
                    // 设置密码的请求头要带上这个账号的 token
                    Utils.saveUserData(getActivity(), response.body().getData());
                    // The whole User is passed on because setPassword needs sex to pick the next
                    // screen and loginSuccess needs every profile field.
                    setPassword(response.body().getData());
                } else {
                    dismissLoading();
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginForCodeBean> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * Runs only after a successful code login. It dismisses loading in every outcome because it is
     * the last request.
     */
    private void setPassword(final User user) {
        BaseApplication.retrofit.create(Service.class).setFirstPassword(user.getCustomerId(), edit3.getText().toString())
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(getActivity());
                        } else if (response.body().getCode() == 0) {
                            // "".equals treats a null sex as not empty, so null goes to
                            // loginSuccess. Only an empty string opens the gender page, and this
                            // activity stays underneath it.
                            if ("".equals(user.getSex())) {
                                startActivity(new Intent(getActivity(), ChooseGenderActivity.class));
                            } else {
                                loginSuccess(user);
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    private void loginSuccess(User user) {
        // Each value is joined with "", so a null field is stored as the text "null" rather than
        // skipped.
        SpUtil.setParam(getActivity(), "token", user.getToken() + "");
        SpUtil.setParam(getActivity(), "nickName", user.getNickName() + "");
        SpUtil.setParam(getActivity(), "sex", user.getSex() + "");
        SpUtil.setParam(getActivity(), "mobile", user.getMobile() + "");
        SpUtil.setParam(getActivity(), "photo", user.getPhoto() + "");
        SpUtil.setParam(getActivity(), "customerId", user.getCustomerId() + "");
        SpUtil.setParam(getActivity(), "usersign", user.getUsersign() + "");
        // MainActivity opens only in onSuccess. onFail is empty, so a failed completion leaves the
        // user on this page with no message and loading already dismissed.
        LoginUtil.loginComplete(new LoginUtil.IMLoginListener() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, 0);
                // 登录页也一起关闭，主页面之下不再留登录页
                ActivityCollector.finishAll();
            }

            @Override
            public void onFail() {
            }
        }, getActivity(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 资料页已发送验证码时只返回 RESULT_OK，这里只开始倒计时
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // With data, the sex and nickname must be stored before postSendCode runs, because
            // that method reads both fields.
            if (data != null) {
                mSex = data.getStringExtra("sex");
                nickName = data.getStringExtra("nickName");
                postSendCode();
            } else {
                countDown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps pending ticks from touching sendCode after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
