/*
 * Lets a user sign in either with an account and password or with a phone number and a texted
 * check code, then stores the returned profile and opens the main screen. onCreate starts in
 * password mode, and the two tab clicks in onViewClicked switch the form. Later, the visibility of
 * sendCode, not login_method, decides which login request the submit button sends. Requesting a
 * code runs checkMobileIsExistence, which either calls postsendCode directly or first opens
 * ChooseGenderActivity. That activity's result, handled in onActivityResult, supplies mSex and
 * nickName before the code is sent. Both login requests share loginSuccess, which saves the
 * session values and completes IM login before leaving.
 */
package com.example.paychat.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomProgressDialog;
import com.example.paychat.view.TimerTextView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginForCodeActivity extends BaseActivity {
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.send_code)
    TimerTextView sendCode;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.logn_1)
    LinearLayout logn1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.logn_2)
    LinearLayout logn2;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    private static final String TAG = "密码/验证码登录";

    /**
     * Set to "1" by the password tab and "2" by the code tab; being static, the last choice
     * outlives this screen, and the submit button does not read it.
     */
    public static String login_method = "1";
    /**
     * Device value sent with both login requests; falls back to "android_0" when SystemTool
     * returns an empty or null value.
     */
    private String phoneImei;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_privacy_policy)
    CheckBox tvPrivacyPolicy;
    @BindView(R.id.tv_phone_numer_code)
    TextView tvPhoneNumerCode;

    /**
     * Read from the launching intent in onCreate; false when the extra is absent.
     */
    private boolean isNeedRestartApp = false;
    /**
     * Holds the most recent countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_code);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            isNeedRestartApp = getIntent().getBooleanExtra("isNeedRestartApp", false);
        }

        mContext = this;
        // The inviteCode extra may be null; postsendCode then falls back to Utils.getInviteCode.
        inviteCodeStr = getIntent().getStringExtra("inviteCode");
        Log.d("gmkj", "邀请码:" + inviteCodeStr);

        phoneImei = SystemTool.getPhoneIMEI(this);
        if (TextUtils.isEmpty(phoneImei)) {
            phoneImei = "android_0";
        }
        edit1.setFocusable(true);
        edit1.setFocusableInTouchMode(true);
        edit1.requestFocus();
        // Keeps the keyboard up for the focused account field when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Initial state matches the password tab: the send-code control is hidden and the second
        // field masks its text, and that hidden sendCode is what the submit button later checks to
        // pick password login.
        sendCode.setVisibility(View.INVISIBLE);
        edit2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        llContainer.setBackground(getResources().getDrawable(ProjectConfig.isIsTaiWanProject() ? R.mipmap.login_bg : R.mipmap.login_bg));
        tvPrivacyPolicy.setText(Utils.getPrivacyPolicy(this));
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // When ProjectConfig.isIsTaiWanProject() is true the policy box is pre-checked and hidden,
        // so both privacy checks in this class pass without user action; otherwise it shows
        // unchecked and the user must tick it.
        tvPrivacyPolicy.setChecked(ProjectConfig.isIsTaiWanProject());
        tvPrivacyPolicy.setVisibility(ProjectConfig.isIsTaiWanProject() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.register, R.id.btn_login, R.id.send_code, R.id.logn_1, R.id.logn_2, R.id.xieyi, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logn_1:
                // Password tab: both fields are cleared so text typed in the other mode is not
                // submitted, and the phone-code hint is hidden.
                login_method = "1";
                sendCode.setVisibility(View.INVISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                edit2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edit1.setHint(R.string.input_user_id);
                edit2.setHint(R.string.input_password);
                edit1.setText("");
                edit2.setText("");
                tvPhoneNumerCode.setVisibility(View.GONE);
                break;
            case R.id.logn_2:
                // Code tab: making sendCode visible is what switches btn_login to loginByPhone;
                // edit2 becomes plain text for the code.
                login_method = "2";
                sendCode.setVisibility(View.VISIBLE);
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                edit2.setInputType(InputType.TYPE_CLASS_TEXT);
                edit1.setHint(R.string.input_phone_number);
                edit2.setHint(R.string.input_check_code);
                edit1.setText("");
                edit2.setText("");
                tvPhoneNumerCode.setVisibility(View.GONE);
                break;
            case R.id.register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.xieyi:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.send_code:
                if (NetIsOK(this)) {
                    // The text length is turned into a string and compared with "11", so only an
                    // entry of exactly 11 characters proceeds; 10 or 12 characters get the hint
                    // toast. The characters themselves are not checked.
                    final String phone = edit1.getText().length() + "";
                    if (phone.equals("11")) {
                        checkMobileIsExistence(edit1.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.input_phone_number_), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utils.requestFailToast(getActivity());
                }
                break;
            case R.id.btn_login:
                // The policy check runs before the network check, so an unticked box blocks login
                // even when offline.
                if (!tvPrivacyPolicy.isChecked()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.privacy_policy_user_agreement_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NetIsOK(this)) {
                    String L1 = edit1.getText().length() + "";
                    String L2 = edit2.getText().length() + "";
                    // Mode is inferred from sendCode visibility: invisible (initial state or
                    // password tab) means password login, visible (code tab) means code login.
                    // Each branch requires both fields to be non-empty, comparing their lengths as
                    // strings with "0".
                    if (sendCode.getVisibility() != View.VISIBLE) {
                        if (L1.equals("0") || L2.equals("0")) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.input_account_password_), Toast.LENGTH_SHORT).show();
                        } else {
                            loginbyPwd();
                        }
                    } else {
                        if (L1.equals("0") || L2.equals("0")) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.input_account_code_), Toast.LENGTH_SHORT).show();
                        } else {
                            loginByPhone();
                        }
                    }
                } else {
                    Utils.requestFailToast(getActivity());
                }

                break;
            case R.id.forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * Sends account, password, OS version, a fixed "1", phoneImei, the system name with spaces
     * removed, two empty strings and the push token. A response with code 0 is routed either to
     * gender selection or to loginSuccess.
     */
    private void loginbyPwd() {
        showLoading();
        CustomProgressDialog.show_loading(mContext);
        // replaceAll(" +", "") removes every run of spaces, e.g. "My Phone 2" becomes "MyPhone2".
        BaseApplication.retrofit.create(Service.class).loginbypwd(edit1.getText().toString(), edit2.getText().toString(), SystemTool.getSystemVersion(), "1", phoneImei,
                SystemTool.getSystemName().replaceAll(" +", ""), "", "", Utils.getTencentPushToken(LoginForCodeActivity.this))
                .enqueue(new Callback<LoginForCodeBean>() {
                    @Override
                    public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                        dismissLoading();
                        // A response without a body is reported as a failed request before the
                        // body is read.
                        if (response.body() == null) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            Gson gson = Utils.getGson();
                            // Serializing the body and parsing it back with Utils.getGson() yields
                            // a separate LoginForCodeBean instance.
                            String data = gson.toJson(response.body());
                            LoginForCodeBean json = gson.fromJson(data, LoginForCodeBean.class);
                            String sex = json.getData().getSex();
                            // Only an empty string counts as missing: a null sex makes "".equals
                            // return false and goes on to loginSuccess. With an empty sex the user
                            // is sent to ChooseGenderActivity, ActivityCollector.finishAll() is
                            // called, and no session values are saved here.
                            if ("".equals(sex)) {
                                Intent intent = new Intent(getActivity(), ChooseGenderActivity.class);
                                startActivity(intent);
                                ActivityCollector.finishAll();
                            } else {
                                loginSuccess(json);
                            }
                        } else {
                            // A non-zero code shows the server's message as is.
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
     * Stores each profile field under its own key before the IM login. Appending "" turns a null
     * getter result into the text "null", so later reads see that string rather than a missing
     * value.
     */
    private void loginSuccess(LoginForCodeBean json) {
        SpUtil.setParam(getActivity(), "token", json.getData().getToken() + "");
        SpUtil.setParam(getActivity(), "nickName", json.getData().getNickName() + "");
        SpUtil.setParam(getActivity(), "sex", json.getData().getSex() + "");
        SpUtil.setParam(getActivity(), "mobile", json.getData().getMobile() + "");
        SpUtil.setParam(getActivity(), "photo", json.getData().getPhoto() + "");
        SpUtil.setParam(getActivity(), "customerId", json.getData().getCustomerId() + "");
        SpUtil.setParam(getActivity(), "usersign", json.getData().getUsersign() + "");
        Utils.saveUserData(getActivity(), json.getData());
        // The result is set before the IM login; onFail sets it back to RESULT_CANCELED.
        setResult(RESULT_OK);
        // The final false is passed through to LoginUtil unchanged; the listener below decides
        // where the user goes.
        LoginUtil.loginComplete(new LoginUtil.IMLoginListener() {
            @Override
            public void onSuccess() {
                // MainActivity opens and this screen closes only after IM login succeeds. onFail
                // leaves the user here with a failure message.
                Intent intent = new Intent(LoginForCodeActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, 0);
                finish();
            }

            @Override
            public void onFail() {
                setResult(RESULT_CANCELED);
                Utils.requestFailToast(getActivity());
            }
        }, getActivity(), false);
    }


    /**
     * Requests a check code for the number in edit1, passing nickName and mSex as they stand (null
     * unless onActivityResult has set them) and the intent's invite code, or Utils.getInviteCode
     * when that is empty. Only a response with code 0 starts the countdown; a null body or a
     * failed call shows the generic error.
     */
    private void postsendCode() {
        Log.i(TAG, "onResponse----发送验证码");
        BaseApplication.retrofit.create(Service.class).get_code(nickName, edit1.getText().toString(), mSex, TextUtils.isEmpty(inviteCodeStr) ?
                Utils.getInviteCode(LoginForCodeActivity.this) : inviteCodeStr).enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                if (response.body() == null) {
                    Utils.requestFailToast(getActivity());
                    return;
                }
                if (response.body().getCode() == 0) {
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
        // Runs for 60000 ms with a tick every 1000 ms. Each tick disables sendCode and shows whole
        // seconds left by integer division, e.g. 42500 ms shows 42; onFinish re-enables it with
        // the retry text.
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
     * Code login: sends nickName, phone, code, OS version, a fixed "1", phoneImei, the spaceless
     * system name, an empty string and the push token. Unlike loginbyPwd it parses with a plain
     * new Gson() and, on an empty sex, opens ChooseGenderActivity without calling
     * ActivityCollector.finishAll(), so this screen stays behind it.
     */
    private void loginByPhone() {
        showLoading();
        BaseApplication.retrofit.create(Service.class).loginbycode(nickName, edit1.getText().toString(), edit2.getText().toString(),
                SystemTool.getSystemVersion(), "1", phoneImei, SystemTool.getSystemName().replaceAll(" +", ""), "",
                Utils.getTencentPushToken(LoginForCodeActivity.this)).enqueue(new Callback<LoginForCodeBean>() {
            @Override
            public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                dismissLoading();
                if (response.body() == null) {
                    Utils.requestFailToast(getActivity());
                    return;
                }
                if (response.body().getCode() == 0) {
                    Gson gson = new Gson();
                    String data = gson.toJson(response.body());
                    LoginForCodeBean json = gson.fromJson(data, LoginForCodeBean.class);
                    String sex = json.getData().getSex();
                    if ("".equals(sex)) {
                        Intent intent = new Intent(getActivity(), ChooseGenderActivity.class);
                        startActivity(intent);
                    } else {
                        loginSuccess(json);
                    }

                } else {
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
     * Set only from the ChooseGenderActivity result in onActivityResult and read by postsendCode
     * and loginByPhone.
     */
    private String mSex;
    private String nickName;
    /**
     * From the launching intent's inviteCode extra; forwarded to ChooseGenderActivity and to the
     * send-code request.
     */
    private String inviteCodeStr;
    /**
     * Assigned in onCreate and used as the context for CustomProgressDialog and for the
     * ChooseGenderActivity intent.
     */
    private Context mContext;
    /**
     * Identifies the ChooseGenderActivity request so onActivityResult reacts only to that result.
     */
    public static final int REQUEST_CODE = 1;

    //检查手机号是否已经存在
    private void checkMobileIsExistence(String mobile) {
        BaseApplication.retrofit.create(Service.class).checkMobileIsExistence(mobile).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean body = response.body();
                if (body == null) {
                    Utils.requestFailToast(getActivity());
                    return;
                }
                if (body.getCode() == 0) {
                    if (body.isResult()) {
                        if (!tvPrivacyPolicy.isChecked()) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.privacy_policy_user_agreement_hint), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(mContext, ChooseGenderActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("inviteCode", inviteCodeStr);
                        intent.putExtra("mobile", edit1.getText().toString());
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        postsendCode();
                    }
                } else {
                    postsendCode();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE counts. With data, sex and nickName are kept and a
        // code is requested; with no data, countDown runs without calling postsendCode.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                mSex = data.getStringExtra("sex");
                nickName = data.getStringExtra("nickName");
                //发送验证码
                postsendCode();
            } else {
                countDown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest timer so its ticks do not update sendCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
