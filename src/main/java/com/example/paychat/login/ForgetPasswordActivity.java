/*
 * Resets a forgotten password through three chained requests. Send asks retrieveSendCode to send a
 * code to the mobile number. Confirm sends the number and code to loginbycode, saves the returned
 * user, and passes that user's customerId with the new password to setFirstPassword. Each step
 * starts only from the code-0 branch of the step before it; a null body, a non-zero code or a
 * network failure ends the chain with a toast. After a code is sent, a 60-second timer locks the
 * send button, and onDestroy cancels that timer.
 */
package com.example.paychat.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.util.Service;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.example.paychat.view.TimerTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码：手机号收取找回验证码，验证码验证通过后设置新密码，回到登录页用新密码登录
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    /**
     * Only its enabled state and text are changed here, and countDownTimer is what changes them.
     */
    private TimerTextView sendCode;
    /**
     * Device id sent with the code check; it is read once in onCreate and is never empty after
     * that.
     */
    private String phoneImei;
    /**
     * Keeps the running resend countdown so onDestroy can cancel it; it stays null until a code
     * has been sent successfully.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        sendCode = findViewById(R.id.send_code);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        findViewById(R.id.iv_back).setOnClickListener(this);
        sendCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // If the id comes back null or empty, a fixed fallback keeps a non-empty value for the
        // loginbycode request.
        phoneImei = SystemTool.getPhoneIMEI(this);
        if (TextUtils.isEmpty(phoneImei)) {
            phoneImei = "android_0";
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from writing to sendCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.send_code:
                // Only the length is checked, and it must be exactly 11 characters. For example,
                // 10 or 12 characters show the prompt toast instead of sending a request.
                if (NetIsOK(this)) {
                    if (etMobile.getText().length() == 11) {
                        postSendCode(etMobile.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_phone_number_), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utils.requestFailToast(getActivity());
                }
                break;
            case R.id.btn_confirm:
                if (NetIsOK(this)) {
                    // Confirm checks only for empty fields, in this order: mobile or code first,
                    // then password. The 11-character rule from the send button is not applied
                    // here.
                    if (etMobile.getText().length() == 0 || etCode.getText().length() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_account_code_), Toast.LENGTH_SHORT).show();
                    } else if (etPassword.getText().length() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_password), Toast.LENGTH_SHORT).show();
                    } else {
                        checkCode();
                    }
                } else {
                    Utils.requestFailToast(getActivity());
                }
                break;
        }
    }

    //发送找回验证码
    private void postSendCode(String mobile) {
        // Only a body with code 0 starts the countdown. A non-zero code shows the server's message
        // and leaves the button enabled so the user can try again.
        BaseApplication.retrofit.create(Service.class).retrieveSendCode(mobile).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.body() == null) {
                    Utils.requestFailToast(getActivity());
                } else if (response.body().getCode() == 0) {
                    countDown();
                } else {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * 验证码倒计时
     */
    private void countDown() {
        // Runs 60,000 ms in total with a 1,000 ms interval. Each tick shows the whole seconds left
        // by integer division, so 45,300 ms left displays 45. The button is disabled by the ticks,
        // and onFinish re-enables it with the retry label.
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

    //用手机号和验证码验证身份，得到账号
    private void checkCode() {
        // The loading indicator stays up across both requests. Each branch that ends the flow
        // dismisses it, while the success branch leaves that to setNewPassword's callbacks.
        showLoading();
        // The nickname argument is null, and every run of spaces in the system name is removed, so
        // "a  b c" becomes "abc".
        BaseApplication.retrofit.create(Service.class).loginbycode(null, etMobile.getText().toString(), etCode.getText().toString(),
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
                    // The password is set for the customerId that the code check returned, not for
                    // anything typed on this screen.
                    setNewPassword(response.body().getData().getCustomerId());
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

    //设置新密码
    private void setNewPassword(String customerId) {
        BaseApplication.retrofit.create(Service.class).setFirstPassword(customerId, etPassword.getText().toString())
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // Loading is dismissed first in every outcome because this is the last
                        // request of the chain.
                        dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(getActivity());
                        } else if (response.body().getCode() == 0) {
                            Toast.makeText(getActivity(), "密码已重置，请用新密码登录", Toast.LENGTH_SHORT).show();
                            // On success the screen closes and the previous one shows again; on
                            // failure it stays open so the user can edit the fields and confirm
                            // again.
                            finish();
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
}
