/*
 * Sets up process-wide services when the application starts. It builds a shared Retrofit instance
 * whose OkHttp client adds session and device headers to every request, and it configures XUpdate
 * version checks. The remaining SDKs are initialized only when the "isAgreePolicy" preference is
 * true. A lifecycle callback counts started activities to detect when the whole app moves between
 * foreground and background. Going to background reports the unread total to the IM offline-push
 * manager and starts message and badge listeners, while returning to foreground reports that state
 * and removes them.
 */
package com.example.paychat.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.example.paychat.function.update.bean.OKHttpUpdateHttpService;
import com.example.paychat.http.CustomGsonConverterFactory;
import com.example.paychat.im.MessageNotification;
import com.example.paychat.im.push.HUAWEIHmsMessageService;
import com.example.paychat.util.Debug_Log;
import com.example.paychat.util.DemoLog;
import com.example.paychat.util.MyUtils;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.SDKInitUtil;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class BaseApplication extends Application{
    /**
     * Assigned in onCreate, so instance() returns null for any caller that runs before the
     * Application is created.
     */
    private static BaseApplication instance;
    /**
     * Built once in onCreate and shared by callers. It stays null until then.
     */
    public static Retrofit retrofit;// retrofit对象
    private static String TAG = "BaseApplication";

    public static BaseApplication instance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields are set before the client is built because genericClient reads mAppContext
        // to choose the log level and its header interceptor calls instance().
        instance = this;
        mAppContext = this;
        retrofit = new Retrofit.Builder()// 初始化OkHttpClient
                .client(genericClient())
                .baseUrl(ProjectConfig.getBaseUrl())// 主机地址
                .addConverterFactory(CustomGsonConverterFactory.create()) //自定义Gson转换器
                .build();
        initUpdate(); //初始化版本更新
        //预初始化
        SDKInitUtil.preInitUmeng(this);
        // Without the stored agreement flag, only the Umeng pre-initialization above runs at
        // startup.
        if(SpUtil.getPrefBoolean(this,"isAgreePolicy")){
            //初始化SDK
            SDKInitUtil.initSDK(this);
        }
        // 前后台切换：IM 离线推送、桌面角标
        registerActivityLifecycle();
    }
    public static Context mAppContext;
    public static Context getmAppContext(){
        return  mAppContext;
    }
    /**
     * Created when the class loads, with no Looper argument, so it is bound to the Looper of the
     * thread that loads this class.
     */
    public static Handler sGlobalHandler = new Handler();
    public static Handler getGlobalHandler() { return sGlobalHandler; }

    public void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    /**
     * Looks up this pid among the running processes and compares that process's name with the
     * package name. A process whose name differs from the package name, such as one with a
     * ":suffix", gets false, as does a pid missing from the list.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    /**
     * Keeps a running count of started-but-not-stopped activities. Moving between activities never
     * drops it to zero, so only whole-app transitions trigger the push calls.
     */
    class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {
        /**
         * Set from the activity that just stopped. The start that follows a configuration-change
         * recreate is then not treated as the app entering foreground.
         */
        private boolean isChangingConfiguration;
        private int foregroundActivities = 0;
        /**
         * Registered only while the app is in background. It logs the offline-push title and
         * description of each new message.
         */
        private IMEventListener mIMEventListener = new IMEventListener(){
            @Override
            public void onNewMessage(V2TIMMessage v2TIMMessage) {
                if(v2TIMMessage!=null){
                    V2TIMOfflinePushInfo offlineInfo = v2TIMMessage.getOfflinePushInfo();
                    MessageInfo info = MessageInfoUtil.createMessageInfo(v2TIMMessage);
                    Debug_Log.d("im_push","IMEventListener通知，title:"+offlineInfo.getTitle()+",dec:"
                            +offlineInfo.getDesc()+",content:"+info.getExtra().toString());
                }

            }
        };
        /**
         * Registered only while in background. It forwards every unread-count change to
         * HUAWEIHmsMessageService.updateBadge.
         */
        private ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher(){
            @Override
            public void updateUnread(int count) {
                //更新桌面角标
                Debug_Log.d("im_push","角标MessageUnreadWatcher，count："+count);
                HUAWEIHmsMessageService.updateBadge(BaseApplication.this, count);
            }
        };

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            DemoLog.i("im_push", "onActivityCreated bundle: " + savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            DemoLog.i("im_push", "++++onActivityStarted+++foregroundActivities:" + foregroundActivities
                    + ",isChangingConfiguration:" + isChangingConfiguration);
            // Example: opening A makes the count 1, which is foreground. A launching B makes it 2,
            // then A stopping makes it 1, so no transition fires. Leaving B makes it 0, which is
            // background.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                // 应用切到前台
                DemoLog.i("im_push", "application enter foreground");
                // After notifying the push manager, removes the background-only listeners and
                // cancels pending notification timeouts, so badge updates and message logging run
                // only while the app is in background.
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        DemoLog.e("im_push", "doForeground err = "
                                + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        DemoLog.i("im_push", "doForeground success");
                    }
                });
                //结束im监听
                TUIKit.removeIMEventListener(mIMEventListener);
                //结束未读数量监听
                ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher);
                //结束消息通知的超时处理
                MessageNotification.getInstance().cancelTimeout();

            }
            // Cleared after every start, so the flag suppresses only the single start that follows
            // a configuration-change stop.
            isChangingConfiguration = false;
        }


        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // Checks the stopping activity directly. Rotating the last visible activity drops the
            // count to 0 but is not treated as going to background.
            if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                // 应用切到后台
                DemoLog.i("im_push", "application enter background");
                // The current unread total is passed to doBackground along with the state change.
                int unReadMsg = ConversationManagerKit.getInstance().getUnreadTotal();
                Debug_Log.i("im_push","后台未读消息数量："+unReadMsg);
                V2TIMManager.getOfflinePushManager().doBackground(unReadMsg, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        DemoLog.e("im_push", "doBackground err = "
                                + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        DemoLog.i("im_push", "doBackground success");
                    }
                });
                //开始im监听
                TUIKit.addIMEventListener(mIMEventListener);
                //开始未读数量监听
                ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher);
            }
            // Recorded after the check so that the recreated activity's start, which brings the
            // count back to 1, skips the foreground branch.
            isChangingConfiguration = activity.isChangingConfigurations();
            DemoLog.i("im_push", "++++onActivityStopped+++foregroundActivities:" + foregroundActivities
                    + ",isChangingConfiguration:" + isChangingConfiguration);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            DemoLog.i("im_push", "++++onActivityDestroyed+++");
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }
    }

    /**
     * Static and builds a new client on each call. Header values are read per request, so a token
     * stored after login applies without rebuilding the client.
     */
    public static OkHttpClient genericClient() {
        // Logs full bodies only when the app is debuggable and mAppContext is already set;
        // otherwise the level is NONE. The "token" header is redacted in whatever gets logged.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("gmkj", "请求参数:" + message);
            }
        });
        // 设定日志等级
        httpLoggingInterceptor.setLevel(mAppContext != null
                && (mAppContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // 日志中隐藏登录凭证
        httpLoggingInterceptor.redactHeader("token");

        // The header interceptor is added before the logging interceptor. OkHttp runs application
        // interceptors in the order they are added, so logged requests include the added headers.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // device-model removes every run of spaces from the system name; for
                        // example, "Pixel 4 XL" becomes "Pixel4XL".
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                .addHeader("token", Utils.getUserData(BaseApplication.instance()).getToken())
                                .addHeader("device-type", "1")
                                .addHeader("app-version", MyUtils.getVersionName(BaseApplication.instance()))
                                .addHeader("device-only-code",Utils.getTencentPushToken(BaseApplication.instance()))
                                .addHeader("device-version",SystemTool.getSystemVersion())
                                .addHeader("device-model",SystemTool.getSystemName().replaceAll(" +",""))

                                .build();
                        return chain.proceed(request);
                    }
                })

                .connectTimeout(60,TimeUnit.SECONDS) //连接
                .readTimeout(60, TimeUnit.SECONDS) //读取
                .writeTimeout(60,TimeUnit.SECONDS) //写入
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return httpClient;


    }

    /**
     * Every update check sends versionCode and the package name as default parameters. Failures
     * print a stack trace and show a toast, except for error code 2004, which gets no toast.
     */
    private void initUpdate() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)               //不限制只在wifi下检查版本更新
                .isGet(true)                     //默认设置使用get请求检查版本
                .isAutoMode(false)               //默认非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                        //对不同错误进行处理
                        if (error.getCode() != 2004) {
                            ToastUtils.toast(error.toString());
                        }
                    }
                })
                .supportSilentInstall(false)   //是否使用静默安装模式
                .setIUpdateHttpService(new OKHttpUpdateHttpService())      //使用OkHttp进行网络请求
                .init(this);                     //这个必须初始化
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        Debug_Log.d(TAG,"+++++++++++++++++++++++++onTerminate+++++++++++++++++++++++");
    }
}
