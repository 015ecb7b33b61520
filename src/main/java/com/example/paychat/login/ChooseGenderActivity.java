/*
 * Collects a gender and a nickname for a new user, pre-filling the nickname and third-party
 * profile fields from the launching intent, and passes them to RegisterUserDataActivity. Gender
 * lives in the static SEX and is also saved to SpUtil under "sex" on every toggle. When
 * registration returns RESULT_OK, this activity returns RESULT_OK and closes. submit and loginTIM
 * form a direct login path: submit posts the profile and stores the returned token and IM
 * credentials in SpUtil, and loginTIM then reads them back to sign in to the IM SDK.
 */
package com.example.paychat.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.ChooseGenderBean;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.function.register.view.RegisterUserDataActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseGenderActivity extends BaseActivity {

    @BindView(R.id.ll_man)
    FrameLayout llMan;
    @BindView(R.id.ll_woman)
    FrameLayout llWoman;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * Static, so the last choice survives across instances, but onCreate resets it to "1" through
     * the default male click.
     */
    public static String SEX = "1";
    private String nickName = "";
    private String weixin;
    private String phoneType = "1";
    /**
     * Overwritten in initData on each onCreate; the device value wins over any extra.
     */
    private String phoneImei = "android_0";
    private String sign;
    private String photo;
    private String TAG = "ChooseGenderActivity";
    private String inviteCodeStr;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    private boolean isAllowNotSetPic = false;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    private int mFrom;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gender);
        inviteCodeStr = getIntent().getStringExtra("inviteCode");
        // Binding has to follow setContentView and come before initData, which writes into
        // etNickName.
        ButterKnife.bind(this);
        initData();
        // Simulates a tap on the male option, so the default runs the same branch as a user tap:
        // SEX becomes "1", "sex" is saved and the male views are highlighted.
        llMan.performClick();
        // 微信登录来的新用户可以找回原来的账号，换绑到这个微信
        View findAccount = findViewById(R.id.tv_find_account);
        // weixin is null when the intent had no extras, and it is the literal "null" when the
        // extras lacked the key, because initData appends "" to a null string. In either case the
        // recovery link is hidden.
        findAccount.setVisibility(weixin == null || "null".equals(weixin) ? View.GONE : View.VISIBLE);
        // All extras of this intent are forwarded, so FindAccountActivity reads the same nickName,
        // weixin, phoneImei, sign and photo that this screen received, not the device IMEI
        // computed in initData.
        findAccount.setOnClickListener(v -> startActivity(new Intent(getActivity(), FindAccountActivity.class).putExtras(getIntent())));
    }

    @OnClick({R.id.ll_man, R.id.ll_woman, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Each gender branch sets both sides explicitly, so exactly one option is selected after
        // any tap, including a repeated tap on the current one.
        switch (view.getId()) {
            case R.id.ll_man:
                SEX = "1";
                SpUtil.setParam(ChooseGenderActivity.this, "sex", "1");
                image1.setSelected(true);
                llMan.setSelected(true);
                tvMan.setTextColor(getResources().getColor(R.color.color_3FC5FD));
                image2.setSelected(false);
                llWoman.setSelected(false);
                tvWoman.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case R.id.ll_woman:
                SEX = "0";
                SpUtil.setParam(ChooseGenderActivity.this, "sex", "0");
                image1.setSelected(false);
                llMan.setSelected(false);
                tvMan.setTextColor(getResources().getColor(R.color.color_333333));
                image2.setSelected(true);
                llWoman.setSelected(true);
                tvWoman.setTextColor(getResources().getColor(R.color.color_FA3E3E));
                break;
            case R.id.btn_ok:
                // Only an empty field is rejected; a nickname made of spaces passes.
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.nick_name_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), RegisterUserDataActivity.class);
                intent.putExtra("sex", SEX);
                intent.putExtra("nickName", etNickName.getText().toString());
                intent.putExtra("from", mFrom);
                intent.putExtra("weixin", weixin);
                intent.putExtra("sign", sign);
                intent.putExtra("photo", photo);
                intent.putExtra("mobile", mobile);
                // onActivityResult does not check this request code, so any RESULT_OK return
                // closes this screen.
                startActivityForResult(intent, 1011);
                break;
        }
    }


    /**
     * Sends the nickname, SEX, third-party fields, device id, invite code and push token in one
     * async request. The callbacks run after the response arrives, so they read the field values
     * current at that time.
     */
    private void submit() {
        Service pay = BaseApplication.retrofit.create(Service.class);

        // An invite code from the intent wins; when it is absent or empty, Utils.getInviteCode
        // supplies it.
        pay.otherLoginImp(etNickName.getText().toString(), SEX, weixin, phoneType, phoneImei, sign, photo, TextUtils.isEmpty(inviteCodeStr) ? Utils.getInviteCode(ChooseGenderActivity.this) : inviteCodeStr, Utils.getTencentPushToken(this)).enqueue(new Callback<LoginForCodeBean>() {
            @Override
            public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                Log.i(TAG, "onResponse----第三方登录");
                Log.i(TAG, "onResponse----nickName--" + nickName);
                Log.i(TAG, "onResponse----sex--" + SEX);
                Log.i(TAG, "onResponse----weixin--" + weixin);
                Log.i(TAG, "onResponse----phoneType--" + phoneType);
                Log.i(TAG, "onResponse----phoneImei--" + phoneImei);
                Log.i(TAG, "onResponse----sign--" + sign);
                Log.i(TAG, "onResponse----photo--" + photo);
                try {
                    // For an unsuccessful HTTP response Retrofit leaves body() null, so the
                    // exception falls to the catch below and the generic failure toast is shown.
                    // Code 0 means success; any other code shows the server's message.
                    if (response.body().getCode() == 0) {
                        // The body is serialized and then parsed again as ChooseGenderBean, so the
                        // data fields can be read through that type.
                        String json2 = Utils.getGson().toJson(response.body());
                        ChooseGenderBean bean = Utils.getGson().fromJson(json2, ChooseGenderBean.class);
                        SpUtil.setParam(ChooseGenderActivity.this, "token", bean.getData().getToken() + "");
                        SpUtil.setParam(ChooseGenderActivity.this, "nickName", bean.getData().getNickName() + "");
                        SpUtil.setParam(ChooseGenderActivity.this, "sex", bean.getData().getSex() + "");
                        SpUtil.setParam(ChooseGenderActivity.this, "mobile", bean.getData().getMobile() + "");
                        // The photo saved is the one this screen received, not a value from the
                        // response.
                        SpUtil.setParam(ChooseGenderActivity.this, "photo", photo);
                        SpUtil.setParam(ChooseGenderActivity.this, "customerId", bean.getData().getCustomerId() + "");
                        // customerId and usersign must be saved before loginTIM runs, because it
                        // reads them back from SpUtil as the IM user id and signature.
                        SpUtil.setParam(ChooseGenderActivity.this, "usersign", bean.getData().getUsersign() + "");
                        //保存用户数据到本地
                        Utils.saveUserData(ChooseGenderActivity.this, response.body().getData());
                        //登录im
                        loginTIM();
                        // MainActivity opens here without waiting for the IM login, which
                        // completes asynchronously.
                        Intent intent = new Intent(ChooseGenderActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, 0);
                        finish();
                    } else {
                        Utils.show(getActivity(), response.body().getMessage());
                    }
                } catch (Exception e) {
                    Utils.requestFailToast(getActivity());
                }
            }

            @Override
            public void onFailure(Call<LoginForCodeBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    protected void initData() {
        if (getIntent().getExtras() != null) {
            // A missing string extra plus "" becomes "null"; only nickName defaults to "" first,
            // and mobile stays null when absent.
            nickName = getIntent().getExtras().getString("nickName", "") + "";
            weixin = getIntent().getExtras().getString("weixin") + "";
            phoneType = getIntent().getExtras().getString("phoneType") + "";
            phoneImei = getIntent().getExtras().getString("phoneImei") + "";
            sign = getIntent().getExtras().getString("sign") + "";
            photo = getIntent().getExtras().getString("photo") + "";
            mFrom = getIntent().getExtras().getInt("from", 0);
            mobile = getIntent().getExtras().getString("mobile");
        }
        // The device value always replaces any phoneImei extra, with "android_0" used when it
        // comes back empty.
        phoneImei = SystemTool.getPhoneIMEI(this);
        if (TextUtils.isEmpty(phoneImei)) {
            phoneImei = "android_0";
        }

        etNickName.setText(nickName);
    }

    //登录腾讯云
    private void loginTIM() {
        // Initializes the IM SDK with the application context and debug logging, then logs in; the
        // listener callbacks only log the connection state.
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG); // 设置 SDK 日志输出级别
        V2TIMManager.getInstance().initSDK(mContext.getApplicationContext(), ProjectConfig.getSDKAPPID(), config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                // 正在连接到腾讯云服务器
                Log.i(TAG, "onConnecting: 正在连接到腾讯云服务器");
            }

            @Override
            public void onConnectSuccess() {
                // 已经成功连接到腾讯云服务器
                Log.i(TAG, "onConnectSuccess: 已经成功连接到腾讯云服务器");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                // 连接腾讯云服务器失败
                Log.i(TAG, "onConnectFailed: 连接腾讯云服务器失败");
            }
        });
        // Missing ids fall back to "". onError only logs, so a failed IM login leaves the user on
        // whatever screen is showing.
        V2TIMManager.getInstance().login(SpUtil.getParam(ChooseGenderActivity.this, "customerId", "").toString(), SpUtil.getParam(ChooseGenderActivity.this, "usersign", "").toString(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "登录成功");
                Log.i(TAG, "腾讯云:customerId ----" + SpUtil.getParam(ChooseGenderActivity.this, "customerId", "").toString());
                Intent intent = new Intent(ChooseGenderActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String info) {
                Log.i(TAG, "登录失败:" + code + "," + info);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful registration is passed on to whoever launched this screen, and then this
        // screen closes; other results leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
