/*
 * Base activity for screens built on GSY's video detail player. On creation it locks portrait,
 * registers itself with ActivityCollector, and optionally styles the system bars. It also
 * registers a shared IM listener that toasts on forced logout or an expired user signature.
 * Loading callbacks delegate to CustomProgressDialog, and playback starts automatically once the
 * player builder is initialized.
 */
package com.example.paychat.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.example.paychat.R;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.view.CustomProgressDialog;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public abstract class BaseVideoActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements LoadingListener {
    protected Context mContext;
    protected boolean changeStateBar = true; //是否自定义状态栏
    /**
     * Static, so every instance registers the same listener object in onCreate. It is not removed
     * in this class.
     */
    private static IMEventListener mIMEventListener = new IMEventListener(){
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
        }
        @Override
        public void onUserSigExpired() {
            ToastUtil.toastLongMessage("账号已过期，请重新登录");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        mContext = this;
        ActivityCollector.addActivity(this);
        // changeStateBar is read after super.onCreate, so a subclass that wants the default bars
        // must set it to false before this point, for example in a field initializer.
        if ((Build.VERSION.SDK_INT >= 21) && changeStateBar) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//取消透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));//设置 虚拟按键栏 的颜色
            // Existing visibility bits are kept and the light-bar flags are OR-ed in, so dark
            // icons are added without clearing other flags.
            int mUIFlagTypeChange = getWindow().getDecorView().getSystemUiVisibility();
            mUIFlagTypeChange |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//设置状态栏黑色字体
            mUIFlagTypeChange |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;//设置导航栏图标黑色
            getWindow().getDecorView().setSystemUiVisibility(mUIFlagTypeChange);
        }
        //全局监听
        TUIKit.addIMEventListener(mIMEventListener);
    }
    /**
     * Mirrors addActivity in onCreate so that ActivityCollector does not keep destroyed
     * activities.
     */
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
    @Override
    public void showLoading() {
        CustomProgressDialog.show_loading(this);
    }
    @Override
    public void dismissLoading() {
        CustomProgressDialog.dismiss_loading();
    }

    @Override
    public Context returnContext() {
        return this;
    }
    public Activity getActivity(){
        return this;
    }
    public Context getContext(){
        return this;
    }
    public LoadingListener getLoading(){
        return this;
    }
    @Override
    public void initVideoBuilderMode() { //实现自动播放
        super.initVideoBuilderMode ();
        getGSYVideoPlayer ().getCurrentPlayer ().getStartButton ().performClick ();
    }

}
