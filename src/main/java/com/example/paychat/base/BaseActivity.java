/*
 * Common base for the app's activities. `onCreate` locks portrait, runs the `beforeSetContent`
 * hook and picks one of two themes. It then registers the activity with `ActivityCollector`, draws
 * content under a transparent status bar and registers a shared IM listener. Location is set up
 * only if the user has agreed to the policy. `initLocation` builds the AMap client and its
 * options, `startLocation` applies them and starts a fix, and the listener keeps the first fix
 * with a city and then stops. `onDestroy` undoes the registration and tears the client down. The
 * class also offers EasyPermissions-based permission requests, a loading dialog and network
 * checks.
 */
package com.example.paychat.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.paychat.R;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.util.DemoLog;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomProgressDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements LoadingListener {
    /**
     * Set to this activity in `onCreate` and null before it.
     */
    protected Context mContext;
    protected boolean changeStateBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The hook and the theme come before any subclass calls `setContentView`, because a theme
        // must be applied before its views are inflated.
        beforeSetContent();
        setTheme(ProjectConfig.isIsTaiWanProject() ? R.style.main_theam_tw : R.style.main_theam);
        mContext = this;
        // Paired with `removeActivity` in `onDestroy`.
        ActivityCollector.addActivity(this);
        Window window = getWindow();
        //布局延伸到状态栏下方，状态栏背景透明
        View decorView = window.getDecorView();
        // Content now starts at the very top of the screen, under the status bar, so subclasses
        // must leave room for it themselves.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The listener is static, so registering it holds no reference to this activity.
        TUIKit.addIMEventListener(mIMEventListener);

        // Without consent, `mLocationClient` stays null: `onDestroy` skips teardown, and
        // `startLocation` will only initialize the client.
        if (SpUtil.getPrefBoolean(this, "isAgreePolicy")) {
            initLocation();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself available. Any exception,
     * such as a null service, yields false.
     */
    public static boolean NetIsOK(Context context) {
        boolean result;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            result = activeNetInfo != null && activeNetInfo.isAvailable();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Empty by default. Subclasses override it to run code before the theme is set.
     */
    protected void beforeSetContent() {
    }

    private static final int RC_MANIFEST_GROUPS_PERM = 124;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Null when consent was missing or construction threw in `initLocation`.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 退出程序
     *
     * @param context
     */
    public static void logout(Context context) {
        // Both overloads end in `Utils.logoutLine`, so the result is the same whichever is called.
        logout(context, false);
    }

    /**
     * 退出程序
     *
     * @param context
     */
    public static void logout(Context context, boolean isTheProgressBarShows) {
        Utils.logoutLine(context);
    }

    /**
     * Requested together as one group. `hasPermission` is true only when every entry is granted.
     */
    private static final String[] MANIFEST_GROUPS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
    };

    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onStart() {
        DemoLog.i(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        DemoLog.i(TAG, "onResume");
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        DemoLog.i(TAG, "onPause");
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        DemoLog.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DemoLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // Dismissing first keeps at most one loading dialog on screen.
        dismissLoading();
        CustomProgressDialog.show_loading(this);
    }

    @Override
    public void dismissLoading() {
        CustomProgressDialog.dismiss_loading();
    }

    public Context getContext() {
        return this;
    }

    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
        }

        @Override
        public void onUserSigExpired() {
            ToastUtil.toastLongMessage("账号已过期，请重新登录");
        }
    };

    private boolean hasPermission() {
        return EasyPermissions.hasPermissions(this, MANIFEST_GROUPS);
    }

    @AfterPermissionGranted(RC_MANIFEST_GROUPS_PERM)
    public void manifestGroupsTask() {
        // Nothing happens when all permissions are already granted. After a grant, EasyPermissions
        // calls this method again through the annotation.
        if (hasPermission()) {
        } else {
            EasyPermissions.requestPermissions(
                    this, getString(R.string.permission_dialog),
                    RC_MANIFEST_GROUPS_PERM, MANIFEST_GROUPS
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run `@AfterPermissionGranted` methods on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public Context returnContext() {
        return this;
    }

    /**
     * 判断本activity是否可以旋转
     *
     * @return 结果
     */
    public boolean isActivityCanRotation() {
        // Reads the system auto-rotate setting, treating an unset value as 0, that is, false. It
        // does not reflect the portrait lock set in `onCreate`.
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 0;
    }


    /**
     * 定位
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Both stay 0.0 until a fix with a city arrives.
     */
    private double longitude, latitude;//经纬度

    public void initLocation() {
        //初始化client
        try {
            // The application context keeps the client from holding on to this activity.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            // The options are only created here. `initLocation` never starts locating, and
            // `startLocation` applies the options.
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }

    }

    /**
     * 设置参数
     */
    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping first restarts the client with the current options. When the client is null
            // the call only initializes it. A second `startLocation` call then starts the fix.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } else {
            initLocation();
        }
    }

    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // Fixes without a city are ignored, so the client keeps running until one has a city.
            if (TextUtils.isEmpty(loc.getCity())) {
                return;
            }
            Utils.saveLocation(getActivity(), loc.getProvince(), loc.getCity());
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            // Stops after the first usable fix, which makes each `startLocation` call a one-shot
            // request.
            mLocationClient.stopLocation();
        }
    };

    /**
     * Returns 0.0 until the listener has stored a fix.
     */
    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

}
