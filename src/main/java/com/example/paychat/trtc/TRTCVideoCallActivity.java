/*
 * Runs the video call screen on the shared TRTCAVCallImpl instance, for the caller
 * (startCallSomeone, startCallSomePeople) and for the callee (startBeingCall). onCreate finds the
 * views, reads the peer id and then calls initData. initData registers mTRTCAVCallListener and
 * shows either the ringing view or the inviting view, and SDK callbacks then switch to the calling
 * view, start the per-second clock and end the screen. When the stored "sex" value is "1",
 * entering the calling state posts a call-start record keyed by the room id, and a 10-second timer
 * polls the balance endpoint. Gifts, follow state, fan count and in-call text messages go through
 * presenters and a TrtcChatLayout bound to op_id, and onDestroy stops the timers, posts the end
 * record and detaches the listener.
 */
package com.example.paychat.trtc;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.BlackListBean;
import com.example.paychat.bean.CustomVideoMessageBean;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.bean.ReceivedGift;
import com.example.paychat.bean.RelationData;
import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.bean.VideoEndCallBean;
import com.example.paychat.function.chat.view.TrtcChatLayout;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.interfaces.IMyPresenter;
import com.example.paychat.main.interfaces.IMyView;
import com.example.paychat.main.interfaces.IRelationPresenter;
import com.example.paychat.main.interfaces.IRelationView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.main.presenter.MyPresenter;
import com.example.paychat.main.presenter.RelationPresenter;
import com.example.paychat.main.view.SendGiftView;
import com.example.paychat.my.VideoCostActivity;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.example.paychat.view.RainView;
import com.example.paychat.view.ReceivedGiftAnimator;
import com.example.paychat.view.ReceivedGiftView;
import com.example.zhouwei.library.CustomPopWindow;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.yingbo.SpUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频通话的主页面
 */
public class TRTCVideoCallActivity extends BaseActivity implements IGiftView, IMyView, IRelationView, View.OnClickListener {

    /**
     * One tag shared by the TUIKitLog and android.util.Log calls, so both kinds of log line can be
     * filtered together.
     */
    private static final String TAG = "TRTCVideoCallActivity_trtc";

    /**
     * Intent extra key that holds TYPE_CALL or TYPE_BEING_CALLED. When it is absent, both
     * beforeSetContent and initData fall back to TYPE_BEING_CALLED, so a bare launch is treated as
     * an incoming call.
     */
    public static final String PARAM_TYPE = "type";
    public static final int TYPE_BEING_CALLED = 1;
    public static final int TYPE_CALL = 2;

    public static final String PARAM_GROUP_ID = "group_id";
    /**
     * Holds an IntentParams list of callees. initID takes its first entry as op_id, and initData
     * registers every entry in mCallUserModelMap.
     */
    public static final String PARAM_USER = "user_model";
    /**
     * Callee-side extras: the sponsor's UserModel, which supplies the avatar and name shown while
     * ringing, and an IntentParams list of the other invitees.
     */
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";

    /**
     * Caps the avatars drawn by showOtherInvitingUserView: with 6 other invitees, only indices 0
     * to 3 get an ImageView.
     */
    private static final int MAX_SHOW_INVITING_USER = 4;
    /**
     * Corner radius passed to every GlideEngine.loadCornerImage call on this screen.
     */
    private static final int RADIUS = 30;

    private LinearLayout mMuteLl;
    private ImageView mHangupImg;
    private LinearLayout mHangupLl;
    private ImageView mHandsfreeImg;
    private LinearLayout mHandsfreeLl;
    private LinearLayout ll_gift, ll_msg, ll_change_camear, ll_close_camear;

    //接听布局
    private ImageView mDialingImg;
    private LinearLayout mDialingLl;

    private ImageView mMuteImg;
    /**
     * Starting mic and speaker states. initListener copies them onto the icons' activated state,
     * so the icons match before the first tap.
     */
    private boolean isMuteMic = false;
    private boolean isHandsFree = true;
    private TRTCVideoLayoutManager mLayoutManagerTrtc;

    private Ringtone mRingtone;
    private Vibrator mVibrator;

    private Group mSponsorGroup;
    private ImageView mSponsorAvatarImg;
    private TextView mSponsorUserNameTv;

    private Group mInvitingGroup;
    private LinearLayout mImgContainerLl;

    private CustomPopWindow mTextPopWindow;
    private EditText etMessage;

    private boolean isRainning = false;
    private boolean mIsExit;

    private ITRTCAVCall mITRTCAVCall;

    /**
     * The list and the id-keyed map hold the same UserModel objects. Every add or remove in this
     * class touches both, so a map lookup in a listener callback finds the object the list holds.
     */
    private List<UserModel> mCallUserModelList = new ArrayList<>();
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();
    private List<UserModel> mOtherInvitingUserModelList;
    private UserModel mSponsorUserModel;
    private UserModel mSelfModel;
    private String mGroupId;
    private int mCallType;
    /**
     * Elapsed call seconds. The time thread increments it and the UI thread reads it to draw
     * mTimeTv.
     */
    private int mTimeCount;
    private TextView mTimeTv;
    /**
     * The runnable also serves as a "clock running" flag: showTimeCount returns early while it is
     * non-null, and stopTimeCount sets it back to null.
     */
    private Runnable mTimeRunnable;
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;

    private String my_id;
    private String op_id;
    /**
     * Room id as a string, set in onUserEnter. While it is empty, showTimeCount skips
     * addVideoRecord and videoEndCall returns without posting.
     */
    private String channelId;

    private LinearLayout llFollow;
    private ImageView ivAvatar;
    private TextView tvNickname, tvFans;
    private Button btnFollow;

    private LinearLayout llInviting;
    private ImageView ivInvitingAvatar;
    private TextView tvInvitingNickname;

    private List<Gift> gifts;
    private LayoutInflater inflater;
    private IGiftPresenter giftPresenter;
    private IMyPresenter myPresenter;
    private SendGiftView sendGiftView;
    private CustomPopWindow sendGiftViewPopWindow;
    private LinearLayout ll_msg_layout;
    private RecyclerView rvCustomMessage;
    private FrameLayout clRoot;
    private IRelationPresenter relationPresenter;
    private RainView rvGift;
    private TrtcChatLayout trtcChatLayout;

    /**
     * Fan count taken from the size of the getFans result and adjusted by one on each bindRelation
     * reply.
     */
    private int mAnchorFans;

    private ReceivedGiftView rgvGift;
    private ReceivedGiftAnimator receivedGiftAnimator;

    private LinearLayout llCamera;
    private Switch swCamera;
    private TextView tvCamera;

    /**
     * Local camera state. isFrontCamera picks the lens on switchCamera, and isCloseCamera drives
     * settingCamera's toggle and the camera label.
     */
    private boolean isFrontCamera = true;
    private boolean isCloseCamera = false;
    private List<CustomVideoMessageBean> mVideoMessageList = new ArrayList<>();
    private View view_input;
    private ImageView iv_close;
    /**
     * Becomes true when startVideoBalanceReminder runs. videoEndCall only toasts a server error
     * message after that point.
     */
    private boolean isConnect = false;
    /**
     * Ensures addVideoRecord runs at most once for this activity, even though showCallingView and
     * with it showTimeCount can run more than once.
     */
    private boolean isVideoRecordAdded = false;

    /**
     * Starts the caller side for the listed users. Clearing the shared waiting flag first keeps
     * beforeSetContent from treating the new screen as stale. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it.
     */
    public static void startCallSomeone(Context context, List<UserModel> userInfoList) {
        TUIKitLog.i(TAG, "startCallSomeone");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        starter.putExtra(PARAM_USER, new IntentParams(userInfoList));
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Group variant of startCallSomeone. The group id travels in PARAM_GROUP_ID and is passed to
     * groupCall by startInviting.
     */
    public static void startCallSomePeople(Context context, List<UserModel> userInfoList, String groupId) {
        TUIKitLog.i(TAG, "startCallSomePeople");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra(PARAM_GROUP_ID, groupId);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        starter.putExtra(PARAM_USER, new IntentParams(userInfoList));
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Starts the callee side. beingUser is the sponsor shown while ringing, and userModels are the
     * other invitees whose avatars appear under the sponsor.
     */
    public static void startBeingCall(Context context, UserModel beingUser, List<UserModel> userModels) {
        TUIKitLog.i(TAG, "startBeingCall--app:ddd");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        starter.putExtra(PARAM_BEINGCALL_USER, beingUser);
        starter.putExtra(PARAM_OTHER_INVITING_USER, new IntentParams(userModels));
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissLoading();
        TUIKitLog.i(TAG, "onCreate");
        setContentView(R.layout.activity_video_online_call);
        // Camera and microphone checks come before initData opens the camera for the local
        // preview.
        PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
        PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO);
        // The vibrator and ringtone are obtained before initData, because an incoming call starts
        // both right away.
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // Order matters: initView creates myPresenter and finds the views that initID, initData
        // and initListener use, so it must run first.
        initView();
        initID();
        initData();
        initListener();
    }

    @Override
    protected void beforeSetContent() {
        // FLAG_SECURE keeps the video frames out of screenshots, screen recordings and the
        // recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the message input
        // visible. STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mCallType = getIntent().getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        TUIKitLog.i(TAG, "mCallType: " + mCallType);
        if (mCallType == TYPE_BEING_CALLED) { //是否是被呼方，不是被呼方直接启动
            // The shared flag is true only after finishActivity has run and no start method has
            // cleared it since. An incoming-call launch in that state is finished at once, before
            // any UI is built.
            boolean finished = ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).isWaitingLastActivityFinished();
            if (finished) {
                TUIKitLog.w(TAG, "ignore activity launch");
                finishActivity();
                return;
            }
        }
        // Clears this app's posted notifications, such as a pending incoming-call notice, once the
        // call screen actually opens.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature only takes effect if it is called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.changeStateBar = false;
    }

    private void initID() {
        // Local user id. It is sent with the start, end and balance-reminder requests.
        my_id = Utils.getUserId(getActivity());
        Log.i(TAG, "my_id: " + my_id);
        try {
            // op_id comes from the first PARAM_USER entry. On the callee side that extra is
            // absent, so reading mUserModels throws and the catch logs it, and op_id stays unset
            // until onUserEnter assigns it.
            op_id = ((IntentParams) getIntent().getSerializableExtra(PARAM_USER)).mUserModels.get(0).userId;
            // Only when the stored "sex" value is "1" does the screen ask for the peer's profile,
            // delivered to getUserInfo, and for the fan count.
            if ("1".equals(SpUtil.getParam(this,"sex","").toString())){
                myPresenter.findUserInfo(getActivity(), op_id);
                //获取粉丝数
                getFans(op_id);
            }

        } catch (Exception e) {
            Log.e("testtest", "testtest");
            e.printStackTrace();
        }
    }

    /**
     * 结束
     */
    private void finishActivity() {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).setWaitingLastActivityFinished(true);
        closeAll();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hangs up before the default back handling finishes the activity, so leaving by back also
        // ends the call for the other side.
        mITRTCAVCall.hangup();
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: 结束视频");
        // The ringtone and vibration are stopped here too, because the activity can be destroyed
        // while an incoming call is still ringing.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mRingtone != null) {
            mRingtone.stop();
        }
        // The shared call instance outlives this activity. Closing the camera and removing the
        // listener stop it from driving views of a destroyed screen.
        if (mITRTCAVCall != null) {
            mITRTCAVCall.closeCamera();
            //移除回调
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
        //停止计时
        stopTimeCount();
        // The time thread is quit only after stopTimeCount has removed the pending tick.
        // stopTimeCount also posts the call-end record through videoEndCall.
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }

        // Leaves the in-call chat only if a chat layout was ever created, either by onUserEnter or
        // by the first sent message.
        if (trtcChatLayout != null) {
            trtcChatLayout.exitChat();
        }
        //停止视频余额提醒
        stopVideoBalanceReminder();
    }

    private void initListener() {
        mMuteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, then applies it to the SDK and to the icon, where the
                // activated state means muted.
                isMuteMic = !isMuteMic;
                mITRTCAVCall.setMicMute(isMuteMic);
                mMuteImg.setActivated(isMuteMic);
                ToastUtil.toastLongMessage(isMuteMic ? "开启静音" : "关闭静音");
                Log.i(TAG, "onClick: 静音w");
            }
        });
        mHandsfreeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isHandsFree true routes audio to the speaker and false to the earpiece. The
                // icon's activated state follows the flag.
                isHandsFree = !isHandsFree;
                mITRTCAVCall.setHandsFree(isHandsFree);
                mHandsfreeImg.setActivated(isHandsFree);
                ToastUtil.toastLongMessage(isHandsFree ? "使用扬声器" : "使用听筒");
                Log.i(TAG, "onClick: 扬声器w");
            }
        });
        ll_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes op_id as it is at tap time. After onUserEnter that is the id of the user
                // in the room.
                showGiftList(v, op_id);
            }
        });
        ll_msg.setOnClickListener(this);
        ll_change_camear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the call, so the first tap passes false and switches
                // to the rear camera.
                isFrontCamera = !isFrontCamera;
                mITRTCAVCall.switchCamera(isFrontCamera);
                Log.i(TAG, "onClick: 切换后置摄像头w");
            }
        });
        ll_close_camear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: 关闭摄像头w");
                settingCamera();
            }
        });
        mMuteImg.setActivated(isMuteMic);
        mHandsfreeImg.setActivated(isHandsFree);

        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current label: the focus text sends "1"
                // and the focused text sends "2". Any other label does nothing. The label only
                // changes when bindRelation receives the server's answer.
                if (btnFollow.getText().equals(getResources().getString(R.string.focus))) {
                    relationPresenter.bindRelation(getActivity(), op_id, "1");
                } else if (btnFollow.getText().equals(getResources().getString(R.string.focused))) {
                    relationPresenter.bindRelation(getActivity(), op_id, "2");
                }
            }
        });
        ll_msg_layout.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * Toggles the local camera. Reopening draws into the self user's video view that
     * mLayoutManagerTrtc allocated in showWaitingResponseView or showInvitingView. The label is
     * set from the new state, so it reads camera_closed right after a close.
     */
    private void settingCamera() {
        /**是否关闭摄像头，关闭true*/
        if (isCloseCamera) {
            isCloseCamera = false;
            mITRTCAVCall.openCamera(true, mLayoutManagerTrtc.findCloudViewView(mSelfModel.userId).getVideoView());
        } else {
            mITRTCAVCall.closeCamera();
            isCloseCamera = true;
        }
        tvCamera.setText(!isCloseCamera ? R.string.camera_opened : R.string.camera_closed);
    }

    @Override
    public void onClick(View view) {
        // Handles the message button and the close icon. Other ids routed here, such as llCamera,
        // reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.ll_msg_my:
                handleLogic_msg(view_input);
                showMsgLayout(View.VISIBLE);
                break;
            case R.id.iv_close:
                showMsgLayout(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The input row, the message list and the close icon are shown or hidden together, so they
     * cannot get out of step.
     */
    private void showMsgLayout(int visibility) {
        view_input.setVisibility(visibility);
        rvCustomMessage.setVisibility(visibility);
        iv_close.setVisibility(visibility);
    }

    /**
     * Rebinds the input row inside v each time the message button is tapped. setOnClickListener
     * replaces the earlier listeners, so they do not pile up.
     */
    private void handleLogic_msg(View v) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_ok:
                        try {
                            //发送文本类型消息
                            String msg = etMessage.getText().toString();
                            // Empty input is dropped. This path does not trim, while the keyboard
                            // send action does.
                            if (TextUtils.isEmpty(msg))
                                return;
                            etMessage.setText("");
                            sendTextMsg(msg);
                        } catch (UnsupportedEncodingException e) {
                            Log.e(TAG, e.getMessage());
                        }
                        break;
                    // Dismisses the text pop-up only if one exists.
                    case R.id.close:
                        if (mTextPopWindow != null) {
                            mTextPopWindow.dissmiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        etMessage = v.findViewById(R.id.edit_video_msg);
        v.findViewById(R.id.close).setOnClickListener(clickListener);
        v.findViewById(R.id.btn_ok).setOnClickListener(clickListener);
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND is consumed. Any other action returns false and is left to
                // the default editor handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    handled = true;
                    //发送文本类型消息
                    String msg = view.getText().toString().trim();
                    if (TextUtils.isEmpty(msg))
                        return handled;
                    etMessage.setText("");
                    try {
                        sendTextMsg(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return handled;
            }
        });
    }

    private void sendTextMsg(String msg) throws UnsupportedEncodingException {
        // Creates the chat layout on demand when the user writes before onUserEnter has run
        // initCustomMessage. The layout binds to whatever op_id holds at that moment.
        if (trtcChatLayout == null) {
            initTrrcChatLayout();
        }
        trtcChatLayout.sendTextMsg(msg);
        //隐藏软键盘
        hideKeyboard(etMessage);
        //显示消息布局
        showMsgLayout(View.VISIBLE);
    }

    private void initData() {
        // The listener added here is removed in onDestroy. Until then every SDK callback below
        // reaches this activity.
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(this);
        mITRTCAVCall.addListener(mTRTCAVCallListener);

        // A separate HandlerThread runs the once-a-second clock ticks away from the main looper.
        // onDestroy quits it.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        Intent intent = getIntent();
        mSelfModel = ProfileManager.getInstance().getUserModel();

        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        mGroupId = intent.getStringExtra(PARAM_GROUP_ID);
        // Callee branch: it remembers the sponsor and the other invitees, shows the ringing view,
        // then starts vibration and the ringtone.
        if (mCallType == TYPE_BEING_CALLED) {
            mSponsorUserModel = (UserModel) intent.getSerializableExtra(PARAM_BEINGCALL_USER);
            IntentParams params = (IntentParams) intent.getSerializableExtra(PARAM_OTHER_INVITING_USER);
            if (params != null) {
                mOtherInvitingUserModelList = params.mUserModels;
            }
            showWaitingResponseView();
            // Pattern {0, 1000, 1000} with repeat index 0 means: no delay, vibrate 1 s, pause 1 s,
            // then loop from the start until cancel() is called.
            long[] pattern = {0, 1000, 1000};
            mVibrator.vibrate(pattern, 0);
            mRingtone.play();
        } else {
            // Caller branch: each callee goes into the map. op_id ends up as the last listed id,
            // so with a single callee it matches the id initID read.
            IntentParams params = (IntentParams) intent.getSerializableExtra(PARAM_USER);
            if (params != null) {
                mCallUserModelList = params.mUserModels;
                for (UserModel userModel : mCallUserModelList) {
                    mCallUserModelMap.put(userModel.userId, userModel);
                    op_id = userModel.userId;
                }
                // The invitation goes out before the inviting view opens the local preview.
                startInviting();
                showInvitingView();
            }
        }
    }

    private void startInviting() {
        // groupCall takes plain ids, so they are copied out of the UserModels in list order.
        List<String> userModelList = new ArrayList<>();
        for (UserModel userModel : mCallUserModelList) {
            userModelList.add(userModel.userId);
        }
        // 视频通话
        mITRTCAVCall.groupCall(userModelList, 2, mGroupId);
    }

    private void initView() {
        mMuteImg = findViewById(R.id.img_mute);
        mMuteLl = findViewById(R.id.ll_mute);
        mHangupImg = findViewById(R.id.img_hangup);
        mHangupLl = findViewById(R.id.ll_hangup);
        mHandsfreeImg = findViewById(R.id.img_handsfree);
        mHandsfreeLl = findViewById(R.id.ll_handsfree);

        ll_gift = findViewById(R.id.ll_gift);
        ll_msg = findViewById(R.id.ll_msg_my);
        ll_change_camear = findViewById(R.id.ll_change_camear);
        ll_close_camear = findViewById(R.id.ll_close_camear);

        mDialingImg = findViewById(R.id.img_dialing);
        mDialingLl = findViewById(R.id.ll_dialing);

        // The layout manager maps user ids to video tiles. addUserToManager, findCloudViewView and
        // recyclerCloudViewView all go through it.
        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        mInvitingGroup = findViewById(R.id.group_inviting);
        mImgContainerLl = findViewById(R.id.ll_img_container);
        mTimeTv = findViewById(R.id.tv_time);
        mSponsorAvatarImg = findViewById(R.id.img_sponsor_avatar);
        mSponsorUserNameTv = findViewById(R.id.tv_sponsor_user_name);
        mSponsorGroup = findViewById(R.id.group_sponsor);
        clRoot = findViewById(R.id.cl_online_call_root);
        rvCustomMessage = findViewById(R.id.rv_online_call_messages);
        ll_msg_layout = findViewById(R.id.ll_msg_layout);
        view_input = findViewById(R.id.view_input);
        iv_close = findViewById(R.id.iv_close);
        view_input.setVisibility(View.GONE);
        // The RainView fills the root and is added after the layout's children, so the FrameLayout
        // draws it on top. Being non-clickable lets taps reach the controls beneath.
        rvGift = new RainView(this);
        rvGift.setClickable(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rvGift.setLayoutParams(layoutParams);
        clRoot.addView(rvGift);
        llFollow = findViewById(R.id.ll_online_call_follow);
        ivAvatar = findViewById(R.id.iv_online_call_avatar);
        tvNickname = findViewById(R.id.tv_online_call_name);
        tvFans = findViewById(R.id.tv_online_call_fans);
        btnFollow = findViewById(R.id.btn_online_call_follow);

        llInviting = findViewById(R.id.ll_inviting_info);
        ivInvitingAvatar = findViewById(R.id.iv_online_call_inviting_avatar);
        tvInvitingNickname = findViewById(R.id.tv_online_call_inviting_nickname);

        // The gift list starts empty and is filled by the getGiftList callback. showGiftList asks
        // again if it is still empty on tap.
        gifts = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        giftPresenter = new GiftPresenter(this);
        giftPresenter.getGiftList(this);
        myPresenter = new MyPresenter(this);
        relationPresenter = new RelationPresenter(this);
        rgvGift = findViewById(R.id.rgv_gift);
        // The animator plays gifts received through the chat layout's gift callback on rgvGift.
        receivedGiftAnimator = new ReceivedGiftAnimator(rgvGift);

        llCamera = findViewById(R.id.ll_camera);
        swCamera = findViewById(R.id.sw_camera);
        tvCamera = findViewById(R.id.tv_camera);

        llCamera.setOnClickListener(this);

        // isChecked is not read. Every change just flips the camera state through settingCamera.
        swCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingCamera();
            }
        });
    }

    /**
     * Ringing state for the callee: local preview, the sponsor's avatar and name, and only the
     * hang-up and answer buttons. Reject stops ringing, rejects and finishes. Answer stops
     * ringing, accepts and switches to showCallingView.
     */
    public void showWaitingResponseView() {
        mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout tRTCVideoLayout = addUserToManager(mSelfModel);
        // If the layout manager has no free tile for the local user, the rest of the ringing UI,
        // including the buttons' listeners, is not set up.
        if (tRTCVideoLayout == null) {
            return;
        }
        tRTCVideoLayout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, tRTCVideoLayout.getVideoView());

        mSponsorGroup.setVisibility(View.VISIBLE);
        GlideEngine.loadCornerImage(mSponsorAvatarImg, mSponsorUserModel.userAvatar
                , null, RADIUS);
        mSponsorUserNameTv.setText(mSponsorUserModel.userName);
        llCamera.setVisibility(View.GONE);

        mHangupLl.setVisibility(View.VISIBLE);
        mDialingLl.setVisibility(View.VISIBLE);

        mHandsfreeLl.setVisibility(View.GONE);
        ll_gift.setVisibility(View.GONE);
        ll_msg.setVisibility(View.GONE);
        ll_change_camear.setVisibility(View.GONE);
        ll_close_camear.setVisibility(View.GONE);
        mMuteLl.setVisibility(View.GONE);

        mHangupLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVibrator.cancel();
                mRingtone.stop();
                mITRTCAVCall.reject();
                finishActivity();
            }
        });
        mDialingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVibrator.cancel();
                mRingtone.stop();
                mITRTCAVCall.accept();
                showCallingView();
            }
        });
        // The other invitees' avatars are drawn last, below the sponsor's details.
        showOtherInvitingUserView();
    }

    /**
     * Caller state while the invitation is pending: local preview plus a hang-up button.
     * Everything else stays hidden until onUserEnter switches to showCallingView.
     */
    public void showInvitingView() {
        mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout tRTCVideoLayout = addUserToManager(mSelfModel);
        if (tRTCVideoLayout == null) {
            return;
        }
        tRTCVideoLayout.setVideoAvailable(true);
        mITRTCAVCall.openCamera(true, tRTCVideoLayout.getVideoView());

        mHangupLl.setVisibility(View.VISIBLE);
        // Hanging up here goes through finishVideo, which calls hangup on the SDK before
        // finishing.
        mHangupLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishVideo();
            }
        });
        mDialingLl.setVisibility(View.GONE);
        mHandsfreeLl.setVisibility(View.GONE);
        ll_gift.setVisibility(View.GONE);
        ll_msg.setVisibility(View.GONE);
        ll_change_camear.setVisibility(View.GONE);
        ll_close_camear.setVisibility(View.GONE);
        mMuteLl.setVisibility(View.GONE);

        hideOtherInvitingUserView();
        mSponsorGroup.setVisibility(View.GONE);
    }

    /**
     * Reached both from the callee's answer and from onUserEnter, so it can run more than once in
     * one call. Each run rebinds the hang-up listener and calls showTimeCount, whose guards keep
     * one clock and one start record.
     */
    public void showCallingView() {
        // Reads the stored "sex" value; "1" enables the close-camera button and the follow row.
        boolean anchor = "1".equals(SpUtil.getParam(TRTCVideoCallActivity.this, "sex", "").toString());
        mSponsorGroup.setVisibility(View.GONE);
        mHangupLl.setVisibility(View.VISIBLE);
        mDialingLl.setVisibility(View.GONE);
        llCamera.setVisibility(View.GONE);

        mHandsfreeLl.setVisibility(View.GONE);
        ll_gift.setVisibility(View.VISIBLE);
        ll_msg.setVisibility(View.VISIBLE);
        ll_change_camear.setVisibility(View.VISIBLE);
        // Only the anchor ("1") side gets the close-camera button.
        ll_close_camear.setVisibility(anchor ? View.VISIBLE : View.GONE);
        mMuteLl.setVisibility(View.VISIBLE);
        mHangupLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishVideo();
            }
        });
        showTimeCount();
        hideOtherInvitingUserView();
        if (anchor) {
            llFollow.setVisibility(View.VISIBLE);
        }
        llInviting.setVisibility(View.GONE);
    }

    /**
     * 展示时间,
     */
    private void showTimeCount() {
        // This check reads "sex" through com.example.paychat.util.SpUtil, while the other checks
        // use com.tencent.yingbo.SpUtil.
        String sex = com.example.paychat.util.SpUtil.getParam(this, "sex", "").toString();
        if (sex.equals("1")) {
            // This runs before the guard below. The record request is sent once per activity,
            // and only after onUserEnter has set channelId.
            if (!isVideoRecordAdded && !TextUtils.isEmpty(channelId)) {
                isVideoRecordAdded = true;
                addVideoRecord();
            }
        }else {
            Log.i(TAG, "showTimeCount: 只能男发女");
        }
        Log.i("计费", "showTimeCount: ");
        // A running clock is kept. The reset below happens only for the first start after creation
        // or after stopTimeCount.
        if (mTimeRunnable != null) {
            return;
        }
        mTimeCount = 0;
        mTimeTv.setText(getShowTime(0));
        if (mTimeRunnable == null) {
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs on mTimeHandlerThread. It increments the count there, hands the text
                    // update to the UI thread and reposts itself, so the clock advances about one
                    // second per tick until removeCallbacks.
                    mTimeCount++;
                    if (mTimeTv != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTimeTv.setText(getShowTime(mTimeCount));
                            }
                        });
                    }
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);
                }
            };
        }
        // The first tick comes 1000 ms after the display was set to 00:00.
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * Posts the call-start record for my_id, op_id and channelId. HTTP 200 with body code 0 starts
     * the balance reminder. Any other code shows the server message and hangs up. A missing body
     * throws inside the try, which shows the generic failure toast and hangs up, as a network
     * failure does.
     */
    private void addVideoRecord() {
        Log.d("gmkj", "视频开始ID:" + channelId);
        BaseApplication.retrofit.create(Service.class)
                .addVideoRecord(my_id, op_id, channelId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        try {
                            Log.i(TAG, "onResponse----开始视频");
                            Log.i(TAG, "开始视频my_id----" + my_id);
                            Log.i(TAG, "开始视频op_id----" + op_id);
                            Log.i(TAG, "开始视频channelId----" + channelId);

                            if (response.code() == 200 && response.body().getCode() == 0) {
                                Log.i(TAG, "开始视频计费");
                                startVideoBalanceReminder();//开始视频提醒
                            } else {
                                Toast.makeText(TRTCVideoCallActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                mITRTCAVCall.hangup();
                            }
                        } catch (Exception ex) {
                            Utils.requestFailToast(getActivity());
                            mITRTCAVCall.hangup();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Utils.requestFailToast(getActivity());
                        mITRTCAVCall.hangup();
                    }
                });
    }


    /**
     * Called from onDestroy. It posts the end record, removes the pending tick and clears the
     * runnable so a later showTimeCount could start fresh.
     */
    private void stopTimeCount() {
        Log.i("计费", "stopTimeCount: ");
        //视频结束记录
        videoEndCall();
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * 视频结束记录
     */
    private void videoEndCall() {
        Log.d("gmkj", "视频结束ID:" + channelId);
        // Without a room id, no start record was keyed, so there is nothing to close.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        BaseApplication.retrofit.create(Service.class)
                .videoEndCall(my_id, channelId).enqueue(new Callback<VideoEndCallBean>() {
            @Override
            public void onResponse(Call<VideoEndCallBean> call, Response<VideoEndCallBean> response) {
                // On success, opens the cost summary with the returned data and the peer id, then
                // stops the balance polling.
                if (response.code() == 200 && response.body().getCode() == 0) {
                    Intent intent = new Intent(TRTCVideoCallActivity.this, VideoCostActivity.class);
                    intent.putExtra("data", response.body().getData());
                    intent.putExtra("op_id", op_id);
                    startActivity(intent);
                    stopVideoBalanceReminder();
                } else {
                    // Server errors are only shown once the call had connected, that is after
                    // startVideoBalanceReminder set isConnect.
                    if (isConnect && response.body() != null) {
                        Toast.makeText(TRTCVideoCallActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<VideoEndCallBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());

            }
        });
    }

    /**
     * 获取展示时间，秒数转化为"07:20"格式
     */
    private String getShowTime(int second) {
        // Minutes are not wrapped into hours: 440 s gives "07:20" and 3725 s gives "62:05".
        return String.format("%02d:%02d", second / 60, second % 60);
    }

    /**
     * 展示其他被邀请用户列表
     */
    private void showOtherInvitingUserView() {
        // Null or empty means there are no other invitees, and the inviting group stays hidden.
        if (mOtherInvitingUserModelList == null || mOtherInvitingUserModelList.size() == 0) {
            return;
        }
        mInvitingGroup.setVisibility(View.VISIBLE);
        int imageSize = getResources().getDimensionPixelOffset(R.dimen.small_image_size);
        int imageMargin = getResources().getDimensionPixelOffset(R.dimen.small_image_left_margin);
        // Draws at most MAX_SHOW_INVITING_USER avatars of fixed size in list order.
        for (int i = 0; i < mOtherInvitingUserModelList.size(); i++) {
            if (i >= MAX_SHOW_INVITING_USER) {
                break;
            }
            UserModel userModel = mOtherInvitingUserModelList.get(i);
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            // Only avatars after the first get the left margin, so the row starts flush.
            if (i != 0) {
                params.leftMargin = imageMargin;
            }
            imageView.setLayoutParams(params);
            GlideEngine.loadCornerImage(imageView, userModel.userAvatar, null, RADIUS);
            mImgContainerLl.addView(imageView);
        }
    }

    private void hideOtherInvitingUserView() {
        mInvitingGroup.setVisibility(View.GONE);
    }

    /**
     * Gets a tile for the user from the layout manager and fills its name and, when there is an
     * avatar URL, its corner-cropped head image. Callers stop their work when this returns null.
     */
    private TRTCVideoLayout addUserToManager(UserModel userModel) {
        //关联view和userId
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);

        //当前已经进入同一房间的用户，找不到曾经保存的位置映射信息，房间已经满了
        if (layout == null) {
            return null;
        }

        layout.getUserNameTv().setText(userModel.userName);
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadCornerImage(layout.getHeadImg(), userModel.userAvatar, null, RADIUS);
        }
        return layout;
    }


    /**
     * 屏蔽返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key-down as handled, so Activity's default back-key
        // processing in onKeyDown is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    private void initCustomMessage() {
        // isShowMessageList makes this run at most once per activity, so only one chat layout and
        // one hide timer are created.
        if (isShowMessageList) {
            return;
        }
        isShowMessageList = true;
        initTrrcChatLayout();
        // The Handler binds to the calling thread's looper. onUserEnter calls this on the UI
        // thread, so the hide runs there 5000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvCustomMessage.setVisibility(View.GONE);
                    }
                });
            }
        }, 5000);

    }

    private void initTrrcChatLayout() {

        // Type 1 with op_id as id binds the chat to the peer in the call. op_id must already hold
        // that peer's id when this runs.
        ChatInfo chatInfo = new ChatInfo();
        // 设置聊天类型（单聊）
        chatInfo.setType(1);
        // 设置聊天会话 ID
        chatInfo.setId(op_id);
        trtcChatLayout = new TrtcChatLayout(getActivity(), chatInfo, rvCustomMessage);
        // Gifts arriving through the chat are played on rgvGift by the animator.
        trtcChatLayout.setReceivedGiftCallbackListener(new CallbackSuccessListener<ReceivedGift>() {
            @Override
            public void onSuccess(ReceivedGift receivedGift) {
                receivedGiftAnimator.starGiftAnimation(receivedGift);
            }
        });
        // Any incoming text message brings the message list, input row and close icon back into
        // view.
        trtcChatLayout.setReceivedMsgCallBackListener(new CallbackSuccessListener<String>() {
            @Override
            public void onSuccess(String data) {
                showMsgLayout(View.VISIBLE);
            }
        });

    }


    private void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Hides the keyboard from etMessage's window only while the input method manager reports it is
     * active.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Dismisses the text pop-up when one was created. finishActivity calls this before finish.
     */
    private void closeAll() {
        if (mTextPopWindow != null)
            mTextPopWindow.dissmiss();
    }

    private boolean isShowMessageList = false;
    private int time = 0;


    /**
     * 获取粉丝数
     */
    private void getFans(String op_id) {
        // Fetches the peer's relation list with type "4" and reads the fan count from the length
        // of the returned list.
        BaseApplication.retrofit
                .create(Service.class)
                .getRelationList(op_id, "4", 1, 1000)
                .enqueue(new Callback<BaseModel<List<BlackListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<BlackListBean>>> call, Response<BaseModel<List<BlackListBean>>> response) {
                        try {
                            if (response.code() == 200 && response.body().getCode() == 0) {
                                List<BlackListBean> list = response.body().getData();
                                // The count shown is the number of entries returned: 37 entries
                                // display "37".
                                mAnchorFans = list.size();
                                tvFans.setText(mAnchorFans + "");

                                BlackListBean myBean = new BlackListBean();
                                myBean.setCustomer_id(my_id);
                                // Whether the local user already follows is decided by
                                // list.contains with a probe that carries only my_id, so it
                                // depends on BlackListBean's equals.
                                if (list.contains(myBean)) {
                                    btnFollow.setText("已关注");
                                }
                            } else {
                                // A non-zero server code shows the message. Exceptions and network
                                // failures leave the fan count and button unchanged.
                                Utils.show(TRTCVideoCallActivity.this, response.body().getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<BlackListBean>>> call, Throwable t) {

                    }
                });

    }


    /**
     * 呼叫及开始视频
     */
    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(final List<String> userIdList) {

        }

        @Override
        public void onUserEnter(final String userId) {
            // The work is posted to the UI thread because it updates views and the shared user
            // list and map.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // op_id and channelId are set before showCallingView, because showTimeCount
                    // needs channelId to post the start record.
                    op_id = userId;
                    Log.d("gmkj", "进入房间的id:" + op_id);
                    channelId = String.valueOf(mITRTCAVCall.getCurrentRoomId());
                    showCallingView();
                    //增加用户
                    UserModel userModel = new UserModel();
                    userModel.userId = userId;
                    userModel.phone = "";
                    userModel.userName = userId;
                    userModel.userAvatar = "";

                    mCallUserModelList.add(userModel);
                    mCallUserModelMap.put(userModel.userId, userModel);

                    //展示头像
                    TRTCVideoLayout videoView = addUserToManager(userModel);
                    // With no free tile, the user still stays in the list and map, but no video
                    // tile and no chat are set up.
                    if (videoView == null) {
                        return;
                    }
                    // The tile starts without video. onUserVideoAvailable turns it on and starts
                    // the remote view.
                    videoView.setVideoAvailable(false);
                    initCustomMessage();
                    //获取用户名
                    ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel model) {
                            // The map lookup drops the result if onUserLeave removed the user
                            // before the profile arrived. The tile is refreshed only if it still
                            // exists.
                            UserModel callUserModel = mCallUserModelMap.get(model.userId);
                            if (callUserModel != null) {
                                callUserModel.userName = model.userName;
                                callUserModel.userAvatar = model.userAvatar;
                                callUserModel.phone = model.phone;
                                TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(model.userId);
                                if (layout != null) {
                                    GlideEngine.loadCornerImage(layout.getHeadImg(), callUserModel.userAvatar
                                            , null, RADIUS);
                                    layout.getUserNameTv().setText(callUserModel.userName);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.toastLongMessage("获取用户" + userId + "的资料失败");
                        }
                    });

                }
            });
        }

        @Override
        public void onUserLeave(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Frees the tile and removes the user from both collections. The call itself
                    // is not ended here.
                    mLayoutManagerTrtc.recyclerCloudViewView(userId);
                    UserModel user = mCallUserModelMap.remove(userId);
                    if (user != null) {
                        mCallUserModelList.remove(user);
                    }
                }
            });
        }

        @Override
        public void onReject(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only users this screen tracks count. A tracked callee's rejection shows a
                    // toast and finishes the screen.
                    if (mCallUserModelMap.containsKey(userId)) {
                        mLayoutManagerTrtc.recyclerCloudViewView(userId);
                        UserModel user = mCallUserModelMap.remove(userId);
                        if (user != null) {
                            mCallUserModelList.remove(user);
                            ToastUtil.toastLongMessage(user.userName + "拒绝通话");
                            finishActivity();
                        }
                    }
                }
            });
        }

        @Override
        public void onNoResp(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A tracked user who did not answer is removed with a toast, but the screen
                    // stays open.
                    if (mCallUserModelMap.containsKey(userId)) {
                        mLayoutManagerTrtc.recyclerCloudViewView(userId);
                        UserModel user = mCallUserModelMap.remove(userId);
                        if (user != null) {
                            mCallUserModelList.remove(user);
                            ToastUtil.toastLongMessage(user.userName + "无响应");
                        }
                    }
                }
            });
        }

        @Override
        public void onLineBusy(final String userId) {
            // Same removal as onNoResp with a busy toast. This callback is handled on the thread
            // that invoked it.
            if (mCallUserModelMap.containsKey(userId)) {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                UserModel user = mCallUserModelMap.remove(userId);
                if (user != null) {
                    mCallUserModelList.remove(user);
                    ToastUtil.toastLongMessage(user.userName + "忙线");
                }
            }
        }

        @Override
        public void onCallingCancel() {
            // The sponsor's name is only known on the callee side. The screen finishes either way.
            if (mSponsorUserModel != null) {
                ToastUtil.toastLongMessage(mSponsorUserModel.userName + " 取消了通话");
            }
            finishActivity();
        }

        @Override
        public void onCallingTimeout() {
            // Same as onCallingCancel with a timeout message.
            if (mSponsorUserModel != null)
                ToastUtil.toastLongMessage(mSponsorUserModel.userName + " 通话超时");
            finishActivity();
        }

        @Override
        public void onCallEnd() {
            // The SDK reports the end of the call, and the screen closes through finishActivity.
            finishActivity();
        }

        @Override
        public void onUserVideoAvailable(final String userId, boolean isVideoAvailable) {
            // Tiles exist only for users that addUserToManager placed. The remote stream starts or
            // stops only when a tile is found.
            TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
            if (layout != null) {
                layout.setVideoAvailable(isVideoAvailable);
                if (isVideoAvailable) {
                    mITRTCAVCall.startRemoteView(userId, layout.getVideoView());
                } else {
                    mITRTCAVCall.stopRemoteView(userId);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onError(int code, final String msg) {
            // Any SDK error closes the screen without showing the message.
            finishActivity();
        }

        @Override
        public void onUserVoiceVolume(final Map<String, Integer> volumeMap) {
            // Each entry maps a user id to a volume. Ids with no tile are skipped.
            Iterator<Map.Entry<String, Integer>> iterator = volumeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(key);
                if (layout != null) {
                    layout.setAudioVolumeProgress(entry.getValue());
                }
            }
        }
    };


    @Override
    public void getGiftList(List<Gift> giftList) {
        // clear and addAll refill the existing gifts list in place instead of assigning a new list
        // to the field.
        gifts.clear();
        gifts.addAll(giftList);
    }

    /**
     * 弹出礼物列表
     *
     * @param anchorBottom
     * @param opId         主播的id
     */
    private void showGiftList(View anchorBottom, String opId) {
        // With no gifts loaded yet, a tap only requests them again; the user has to tap once more
        // after they arrive.
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
        } else {
            // The first tap builds the pop-up and its SendGiftView. Later taps reuse both and show
            // the pop-up at the bottom.
            if (sendGiftView == null && sendGiftViewPopWindow == null) {
                View contentView = inflater.inflate(R.layout.popwindow_layout_giftall, null);
                sendGiftViewPopWindow = Utils.openPopWindow(getActivity(), anchorBottom, contentView, true);
                sendGiftView = new SendGiftView(getActivity(), contentView, sendGiftViewPopWindow);
                sendGiftView.setGifts(gifts);
                //礼物赠送事件监听
                sendGiftView.setSendGiftListener(new CallbackSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(Integer position) {
                        // position indexes into gifts, and the receiver is the opId captured when
                        // the pop-up was first built. The gift id is sent as a string.
                        giftPresenter.sendGift(TRTCVideoCallActivity.this, opId, gifts.get(position).getId() + "");
                        sendGiftView.close();
                    }
                });
            } else {
                // Reuse path: hands the current gift list to the existing view, then shows the
                // existing pop-up anchored at the bottom.
                sendGiftView.setGifts(gifts);
                sendGiftViewPopWindow.showAtLocation(anchorBottom, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public void getGift(PostGiftBean bean) {
        // Confirms the sent gift with its name and cost, then echoes it into the chat through
        // trtcChatLayout.
        Toast.makeText(getActivity(), "礼物:" + bean.getData().getGiftName() + bean.getData().getCost() + "已送出", Toast.LENGTH_SHORT).show();
        //展示自己发送的礼物消息
        trtcChatLayout.sendGift(bean);
    }

    @Override
    public void getMyInfo(UserInfoBean bean) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // The same profile fills both the follow row and the inviting row.
        tvNickname.setText(bean.getNick_name());
        Glide.with(this).load(bean.getPhoto()).into(ivAvatar);

        tvInvitingNickname.setText(bean.getNick_name());
        Glide.with(this).load(bean.getPhoto()).into(ivInvitingAvatar);
    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void bindRelation(RelationData data) {
        // bindType 1 (followed) adds one fan and sets the focused label. Type 2 (unfollowed)
        // subtracts one and sets the focus label. Other types are ignored.
        switch (data.getBindType()) {
            case 1://关注成功
                mAnchorFans++;
                tvFans.setText(mAnchorFans + "");
                btnFollow.setText(getResources().getString(R.string.focused));
                break;
            case 2://取消关注
                mAnchorFans--;
                tvFans.setText(mAnchorFans + "");
                btnFollow.setText(getResources().getString(R.string.focus));
                break;
        }
    }

    //视频余额提醒
    private Timer videoBalanceReminderTimer;

    /**
     * 开始视频
     */
    public void startVideoBalanceReminder() {
        // isConnect is set first. Any previous timer is cancelled so only one poller runs.
        isConnect = true;
        stopVideoBalanceReminder();
        videoBalanceReminderTimer = new Timer();
        // Delay 0 and period 10000 mean the first poll goes out at once and then one every 10 s,
        // on the Timer's own thread.
        videoBalanceReminderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                time++;
                videoBalanceReminder();
            }
        }, 0, 10000);
    }

    /**
     * 停止视频
     */
    public void stopVideoBalanceReminder() {
        // Cancelling and nulling the timer lets this be called repeatedly, from onDestroy,
        // videoEndCall and startVideoBalanceReminder.
        if (videoBalanceReminderTimer != null) {
            videoBalanceReminderTimer.cancel();
            videoBalanceReminderTimer = null;
        }
    }

    /**
     * 视频余额提醒
     */
    public void videoBalanceReminder() {
        // Asks the server about the balance for this call. Non-200 HTTP replies are ignored.
        BaseApplication.retrofit.create(Service.class)
                .videoBalanceReminder(my_id, op_id, channelId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.code() == 200) {
                            switch (response.body().getCode()) {
                                // Code 0 means the balance is sufficient, and nothing happens.
                                case 0:

                                    break;
                                // Code -5 shows the low-balance hint and the call continues.
                                case -5:
                                    Utils.showChargeHint(getActivity(), getResources().getString(R.string.not_sufficient_funds_3_minute), null);
                                    break;
                                // Any other code ends the call through finishVideo.
                                default:
                                    finishVideo();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // A network failure hangs up. The SDK's end-of-call callback is what
                        // closes the screen.
                        mITRTCAVCall.hangup();
                    }
                });
    }

    /**
     * hangup runs before finishActivity, so the remote side is released before this screen closes.
     */
    private void finishVideo() {
        mITRTCAVCall.hangup();
        finishActivity();
    }

}
