/*
 * Launch screen that gates startup on the privacy agreement and then routes the user by login
 * state. onCreate reads the stored agreement flag. If the flag is not set, the agree and decline
 * dialogs alternate until the user either agrees, which saves the flag, runs SDK set-up and
 * requests install wake-up data, or declines, which closes every tracked activity. Once the user
 * has agreed, handleLogin sends a logged-out user to the login screen and a logged-in one through
 * LoginUtil to MainActivity. Any room id in the wake-up payload is posted as a sticky event for a
 * later screen.
 */
package com.example.paychat.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.OpenInstallData;
import com.example.paychat.main.MainActivity;
import com.example.paychat.main.event.EnterLiveRoomEvent;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.util.Debug_Log;
import com.example.paychat.util.DialogUtil;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.SDKInitUtil;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.EventBus;

public class LunchActivity extends BaseActivity {
    private static final String TAG = "密码/验证码登录";
    public long mExpireTime = 1604021039000L;
    private String roomId;
    /**
     * Receives OpenInstall wake-up data. When its custom data string is non-empty, it is parsed as
     * JSON into OpenInstallData, and the room id is kept in roomId and posted as a sticky
     * EnterLiveRoomEvent. Because the event is sticky, a subscriber that registers after this
     * activity has finished still receives it. A payload that is not valid JSON makes Gson throw
     * inside this callback.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString()); //获取唤醒参数
            String channelCode = appData.getChannel(); //获取渠道参数
            String bindData = appData.getData();      //获取自定义参数
            if (!TextUtils.isEmpty(bindData)) {
                OpenInstallData openInstallData = Utils.getGson().fromJson(bindData, OpenInstallData.class);
                roomId = openInstallData.getRoomId();
                Log.d("gmkj", "openInstallData:" + openInstallData);
                EventBus.getDefault().postSticky(new EnterLiveRoomEvent(roomId));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        // The flag is read on every launch; once saveAgreement has stored true, the dialogs are
        // skipped and the direct path below runs.
        boolean isAgreePolicy = SpUtil.getPrefBoolean(LunchActivity.this, "isAgreePolicy");
        Debug_Log.d("LunchActivity", "isAgreePolicy:" + isAgreePolicy);
        if (!isAgreePolicy) {
            showAgreePolicy();
        } else {
            // On the already-agreed path, the wake-up request is issued before handleLogin, which
            // may finish this activity.
            OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
            handleLogin();
        }
    }

    private void showAgreePolicy() {
        // 显示同意/不同意隐私协议弹框
        DialogUtil.showPolicyAgreeDialog(LunchActivity.this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 同意隐私协议
                        saveAgreement();// 保存同意状态
                        // The flag is stored before SDK set-up and login routing, so the next
                        // launch takes the direct branch in onCreate even if this run stops
                        // partway.
                        showLoading();
                        initSDK();// 初始化sdk
                        handleLogin();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 不同意隐私协议
                        showCancelPolicy();
                    }
                });
    }

    /**
     * This is the second-chance dialog. Its first button reopens the agreement dialog, so the user
     * can move between the two without limit; its second button closes every activity tracked by
     * ActivityCollector.
     */
    private void showCancelPolicy() {
        // 弹框显示不同意协议
        DialogUtil.showPolicyCancelDialog(LunchActivity.this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAgreePolicy();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 不同意，直接退出
                        ActivityCollector.finishAll();
                    }
                });
    }

    private void saveAgreement() {
        SpUtil.putPref(LunchActivity.this, "isAgreePolicy", true);
    }

    /**
     * SDK set-up is handed the application instance before the wake-up request, so OpenInstall is
     * queried only after that set-up call returns.
     */
    private void initSDK() {
        SDKInitUtil.initSDK(BaseApplication.instance());
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Logged-out users go to the login screen with a fade-in and no exit animation, and this
     * activity finishes. Logged-in users must first complete LoginUtil's login, and only its
     * onSuccess opens MainActivity. onFail is empty, so a failed login leaves this screen showing.
     */
    private void handleLogin() {
        if (!Utils.isLogin(getActivity())) {
            Utils.goToLogin(getActivity(), false);
            overridePendingTransition(android.R.anim.fade_in, 0);
            finish();
        } else {
            LoginUtil.loginComplete(new LoginUtil.IMLoginListener() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(LunchActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, 0);
                    finish();
                }

                @Override
                public void onFail() {
                }
            }, getActivity(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }
}
