/*
 * Drives the login screen, which offers either WeChat authorization through ShareSDK or a move to
 * the code-based login screen. A WeChat attempt reports back through the PlatformActionListener
 * callbacks, which wrap each outcome in a Message and post it through UIHandler to handleMessage
 * on this activity. On success the profile is copied into instance fields. isExistence then asks
 * the server whether that WeChat id is registered, and either opens gender selection or calls
 * thirdLogin. thirdLogin saves the returned session to shared preferences and, once LoginUtil
 * reports success, opens MainActivity and closes this screen.
 */
package com.example.paychat.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.IsExistenceBean;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.WeChatLoginBean;
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.MyUtils;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {
    @BindView(R.id.btn_login_weixin)
    TextView btnLoginWeixin;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private String TAG = "LoginActivity";
    @BindView(R.id.tv_privacy_policy)
    CheckBox tvPrivacyPolicy;

    /**
     * Sent as the phone type with both third-party requests and passed to gender selection.
     */
    private String phoneType = "1";
    /**
     * Fallback device id, kept when onCreate cannot read an IMEI.
     */
    private String phoneImei = "android_0";
    /**
     * Passed to the code-login screen and used by thirdLogin. Because it is non-empty here, the
     * fallback to Utils.getInviteCode in thirdLogin only applies if this is later set empty.
     */
    private String inviteCodeStr = "AndroidOffice";

    // 是否需要重启应用
    private boolean isNeedRestartApp = false;

    /**
     * These profile fields are filled in handleMessage and read by isExistence and thirdLogin, so
     * both requests carry data only after a successful authorization.
     */
    private String nickName;
    private String weixin;
    private String sign;
    private String photo;
    private String sex;

    /**
     * Set as Message.what for all three ShareSDK outcomes; handleMessage tells them apart by arg1
     * instead.
     */
    private static final int MSG_ACTION_CCALLBACK = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The flag is only forwarded to LoginForCodeActivity and defaults to false when the extra
        // is absent.
        if (getIntent() != null) {
            isNeedRestartApp = getIntent().getBooleanExtra("isNeedRestartApp", false);
        }
        llContainer.setBackground(getResources().getDrawable(ProjectConfig.isIsTaiWanProject() ? R.mipmap.login_bg : R.mipmap.login_bg));
        // Assigns and tests in one step, so a null or empty IMEI from SystemTool is replaced by
        // the fallback.
        if (TextUtils.isEmpty(phoneImei = SystemTool.getPhoneIMEI(getActivity()))) {
            phoneImei = "android_0";
        }

        tvPrivacyPolicy.setText(Utils.getPrivacyPolicy(this));
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // In the TaiWan project the agreement box starts checked and is hidden, so the check in
        // onViewClicked never blocks there; elsewhere the user must tick it.
        tvPrivacyPolicy.setChecked(ProjectConfig.isIsTaiWanProject());
        tvPrivacyPolicy.setVisibility(ProjectConfig.isIsTaiWanProject() ? View.GONE : View.VISIBLE);
    }


    @OnClick({R.id.btn_login_weixin, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_weixin: //微信
                // WeChat login is refused until the privacy agreement is accepted.
                if (!tvPrivacyPolicy.isChecked()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.privacy_policy_user_agreement_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                // Drops any previously stored WeChat account so each press runs a new
                // authorization.
                weChat.removeAccount(true);
                weChat.SSOSetting(false);  //设置false表示使用SSO授权方式
                weChat.setPlatformActionListener(LoginActivity.this); // 授权回调监听，监听oncomplete，onerror，oncancel三种状态
                // Starts the request asynchronously; its result arrives in onComplete, onError or
                // onCancel.
                weChat.showUser(null);   //获取微信用户资料
                break;
            case R.id.btn_login:  //登录
                Intent intent = new Intent(LoginActivity.this, LoginForCodeActivity.class);
                intent.putExtra("inviteCode", inviteCodeStr);
                intent.putExtra("isNeedRestartApp", isNeedRestartApp);
                // onActivityResult ignores request code 1 and only checks the result code.
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // onComplete, onError and onCancel set arg1 to 1, 2 and 3 respectively; any other value
        // falls through with no action.
        switch (msg.arg1) {
            case 1:
                Platform result = (Platform) msg.obj;
                try {
                    // Reads the profile that the platform stored after authorization, not the
                    // HashMap given to onComplete, and maps it to WeChatLoginBean through Gson.
                    JSONObject user = new JSONObject("" + result.getDb().exportData());
                    WeChatLoginBean weChatLoginBean = Utils.getGson().fromJson(user.toString(), WeChatLoginBean.class);
                    nickName = weChatLoginBean.getNickname();
                    sex = weChatLoginBean.getSex() + "";
                    weixin = weChatLoginBean.getOpenid();
                    // The sign is the MD5 of the openid with the literal "dochat" inserted after
                    // its first ten characters. For example, openid "abcdefghijKLM" is hashed as
                    // "abcdefghijdochatKLM".
                    sign = MyUtils.md5(weixin.substring(0, 10) + "dochat" + weixin.substring(10, weixin.length()));
                    photo = weChatLoginBean.getIcon();
                    // Called only after every profile field above is set, because both following
                    // requests read them.
                    isExistence();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                Toast.makeText(this, "授权登陆失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "授权登陆取消", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    //第三方登录时，先判断用户是否存在
    private void isExistence() {
        // Asks the server whether this openid is registered, passing "1" as the second argument.
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch the
        // UI directly.
        BaseApplication.retrofit.create(Service.class)
                .isRegister(weixin, "1")
                .enqueue(new Callback<IsExistenceBean>() {
                    @Override
                    public void onResponse(Call<IsExistenceBean> call, Response<IsExistenceBean> response) {
                        try {
                            // The body is round-tripped through Gson into a new IsExistenceBean. A
                            // null body leaves data null, so getCode throws and the catch below
                            // shows the failure toast.
                            String json = Utils.getGson().toJson(response.body());
                            IsExistenceBean data = Utils.getGson().fromJson(json, IsExistenceBean.class);
                            int code = data.getCode();
                            //code == -1 用户不存在  ，code 为其他码，用户存在
                            if (code == -1) { //用户不存在
                                // A new user goes to gender selection with everything needed to
                                // register, and this activity stays open.
                                Intent intent = new Intent(LoginActivity.this, ChooseGenderActivity.class);
                                intent.putExtra("nickName", nickName);
                                intent.putExtra("weixin", weixin);
                                intent.putExtra("phoneType", phoneType);
                                intent.putExtra("phoneImei", phoneImei);
                                intent.putExtra("sign", sign);
                                intent.putExtra("photo", photo);
                                startActivity(intent);

                            } else {
                                //微信登录接口
                                thirdLogin();
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "Exception: ----数据解析异常");
                            Utils.requestFailToast(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<IsExistenceBean> call, Throwable t) {
                        Log.i(TAG, "onFailure: 接口请求失败");
                        Utils.requestFailToast(getActivity());
                    }
                });
    }


    /*
     * 第三方登录接口
     * */
    private void thirdLogin() {
        // Both callbacks below dismiss this loading indicator.
        showLoading();
        // The second argument is an empty string. The invite code falls back to
        // Utils.getInviteCode only when inviteCodeStr is empty, and the Tencent push token is sent
        // with the request.
        BaseApplication.retrofit.create(Service.class)
                .otherLoginImp(nickName, "", weixin, phoneType, phoneImei, sign, photo, TextUtils.isEmpty(inviteCodeStr) ? Utils.getInviteCode(this) : inviteCodeStr, Utils.getTencentPushToken(this))
                .enqueue(new Callback<LoginForCodeBean>() {
                    @Override
                    public void onResponse(Call<LoginForCodeBean> call, Response<LoginForCodeBean> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // Code 0 means success; any other code shows the server's own message.
                        if (response.body().getCode() == 0) {
                            String json = Utils.getGson().toJson(response.body());
                            LoginForCodeBean data = Utils.getGson().fromJson(json, LoginForCodeBean.class);
                            // Each value is concatenated with an empty string, so a null field is
                            // stored as the text "null".
                            SpUtil.setParam(LoginActivity.this, "token", data.getData().getToken() + "");
                            SpUtil.setParam(LoginActivity.this, "nickName", data.getData().getNickName() + "");
                            SpUtil.setParam(LoginActivity.this, "sex", data.getData().getSex() + "");
                            SpUtil.setParam(LoginActivity.this, "mobile", data.getData().getMobile() + "");
                            // The photo comes from the WeChat profile, not from the server
                            // response.
                            SpUtil.setParam(LoginActivity.this, "photo", photo);
                            SpUtil.setParam(LoginActivity.this, "customerId", data.getData().getCustomerId() + "");
                            SpUtil.setParam(LoginActivity.this, "usersign", data.getData().getUsersign() + "");
                            Utils.saveUserData(LoginActivity.this, response.body().getData());
                            // MainActivity opens only after LoginUtil reports success; the session
                            // data is already saved at this point either way.
                            LoginUtil.loginComplete(new LoginUtil.IMLoginListener() {
                                @Override
                                public void onSuccess() {
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // Fades the main screen in with no exit animation, then
                                    // finishes so that Back does not return to login.
                                    overridePendingTransition(android.R.anim.fade_in, 0);
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                }
                            }, getActivity(), false);
                        } else {
                            Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginForCodeBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }


    @Override
    public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        // handleMessage never reads arg2 or what; it routes only on arg1.
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        // The throwable is attached, but handleMessage shows only a generic failure toast for arg1
        // 2.
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return from the screen started in onViewClicked closes the login screen too.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
