/*
 * Collects text, voice, photos and videos in a chat screen and turns each into a paid or flash
 * send. A send action stores its content in one of the mPending fields and asks
 * UserCommandPresenter to charge. The charge result comes back through sendIMtext, sendIMImage,
 * sendIMVoice or sendIMVideo, which read those fields, upload any media and build a
 * MyCustomMessage. setChatLayout must run before any send, because the peer id and outgoing
 * messages both go through mChatLayout. The hosting context must lead to an Activity that also
 * implements LoadingListener.
 */
package com.example.paychat.immessage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.paychat.R;
import com.example.paychat.bean.ChatExpenseBean;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.im.MyCustomMessage;
import com.example.paychat.im.interfaces.IUserCommandView;
import com.example.paychat.im.presenter.UserCommandPresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.upload.bean.UploadData;
import com.example.paychat.upload.view.UploadDialogActivity;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏：文字、按住说话、表情，以及"更多"面板（相册、拍摄、录像和 addAction 加入的操作）。
 * 文字、图片、语音、视频先经 UserCommandPresenter 扣费（chatExpense），扣费结果回到本类后
 * 取临时密钥、上传文件，再作为自定义消息（MyCustomMessage）发出；视频交给 ChatFragment 组装发送。
 * 阅后即焚的图片、视频不扣费，上传后交给服务器发出（sendIMFlash）。
 */
public class InputLayout extends LinearLayout implements IUserCommandView {
    private static final String TAG = InputLayout.class.getSimpleName();
    // 视频上传框的请求码，结果在 MyChatActivity.onActivityResult
    public static final int REQUEST_UPLOAD_VIDEO = 2001;
    /**
     * Chosen instead of REQUEST_UPLOAD_VIDEO when uploadVideo runs for a flash video, so
     * MyChatActivity can route the result to sendFlashVideo.
     */
    public static final int REQUEST_UPLOAD_FLASH_VIDEO = 2002;

    private EditText mTextInput;
    private TextView mVoiceRecordBtn;
    private ImageView mVoiceBtn;
    private ImageView mMoreBtn;
    private TextView mSendBtn;
    private FrameLayout mFacePanel;
    private GridLayout mMorePanel;
    private FaceFragment mFaceFragment;

    /**
     * Set by ChatLayout.initDefault. getPeerId, startVideoCall_my and sendCustomMessage all
     * dereference it, so it must be set before any of them run.
     */
    private ChatLayout mChatLayout;
    /**
     * Built with this view, so charge results return through the IUserCommandView methods below.
     */
    private UserCommandPresenter mPresenter;
    /**
     * Extra actions from addAction are shown after the built-in ones. Entries are only ever added,
     * so adding the same unit twice shows it twice.
     */
    private final List<InputMoreActionUnit> mCustomActions = new ArrayList<>();
    /**
     * The first three flags are read only in showMorePanel, so a change takes effect the next time
     * the panel opens. mMoreInputDisable is read by refreshSendButton.
     */
    private boolean mCaptureDisable;
    private boolean mSendPhotoDisable;
    private boolean mVideoRecordDisable;
    private boolean mMoreInputDisable;
    private boolean mVoiceMode;

    // 扣费成功后要发出的内容
    private String mPendingText;
    /**
     * Each pending field holds only the latest pick. sendIMImage and sendIMVoice copy theirs into
     * locals before uploading, so a later pick cannot change a transfer already under way.
     */
    private String mPendingImagePath;
    private String mPendingVoicePath;
    /**
     * Whole seconds, as computed in stopRecord.
     */
    private long mPendingVoiceDuration;
    private String mPendingVideoPath;
    /**
     * Latest charge result from any send; uploadVideo also hands it to getTempKey.
     */
    private ChatExpenseBean mChatExpenseBean;
    /**
     * Starts as an empty Intent and is replaced on every video pick, flash or not, by
     * buildVideoData.
     */
    private Intent mVideoData = new Intent();

    // 录音
    private MediaRecorder mRecorder;
    /**
     * Cache file of the current or last recording, with a new name for each press built from the
     * current time in milliseconds.
     */
    private String mRecordPath;
    /**
     * elapsedRealtime at the moment recording started, so the measured length is unaffected by
     * wall-clock changes.
     */
    private long mRecordStart;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_chat_input, this);
        // The presenter is created before initView so the listeners wired there can already use
        // it.
        mPresenter = new UserCommandPresenter(this);
        initView();
    }

    void setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
    }

    private void initView() {
        mTextInput = findViewById(R.id.et_chat_input);
        mVoiceRecordBtn = findViewById(R.id.tv_voice_record);
        mVoiceBtn = findViewById(R.id.iv_input_voice);
        mMoreBtn = findViewById(R.id.iv_input_more);
        mSendBtn = findViewById(R.id.tv_input_send);
        mFacePanel = findViewById(R.id.fl_input_face);
        mMorePanel = findViewById(R.id.gl_input_more);
        TextView faceBtn = findViewById(R.id.tv_input_face);

        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") in sendIMtext, so the send and
                // more buttons track the text.
                refreshSendButton();
            }
        });
        mTextInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFacePanel.setVisibility(GONE);
                mMorePanel.setVisibility(GONE);
            }
        });
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTextInput.getText().toString();
                // Whitespace-only input is ignored, but a non-blank message keeps its original
                // spacing because the untrimmed text is stored.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                mPendingText = text;
                // Nothing is sent here. The text goes out in sendIMtext once the charge succeeds,
                // and only then is the field cleared.
                mPresenter.sendIMtext(getLoadingListener(), getPeerId());
            }
        });
        mVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoiceMode(!mVoiceMode);
            }
        });
        faceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFacePanel.getVisibility() == VISIBLE) {
                    mFacePanel.setVisibility(GONE);
                } else {
                    showFacePanel();
                }
            }
        });
        mMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMorePanel.getVisibility() == VISIBLE) {
                    mMorePanel.setVisibility(GONE);
                } else {
                    showMorePanel();
                }
            }
        });
        // 按下开始录音，松开发送，被打断则不发
        mVoiceRecordBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event keeps the gesture on this button, so it receives
                // the matching ACTION_UP or ACTION_CANCEL. A cancel stops recording without
                // sending.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mVoiceRecordBtn.setText("松开 发送");
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        mVoiceRecordBtn.setText("按住 说话");
                        stopRecord(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mVoiceRecordBtn.setText("按住 说话");
                        stopRecord(false);
                        break;
                }
                return true;
            }
        });
    }

    private void refreshSendButton() {
        // Send and more are mutually exclusive: "hi" shows send and hides more, while "  " counts
        // as empty and shows more unless mMoreInputDisable is set.
        boolean hasText = mTextInput.getText().toString().trim().length() > 0;
        mSendBtn.setVisibility(hasText ? VISIBLE : GONE);
        mMoreBtn.setVisibility(!hasText && !mMoreInputDisable ? VISIBLE : GONE);
    }

    private void setVoiceMode(boolean voiceMode) {
        mVoiceMode = voiceMode;
        mVoiceBtn.setImageResource(voiceMode ? android.R.drawable.ic_menu_edit : android.R.drawable.ic_btn_speak_now);
        mTextInput.setVisibility(voiceMode ? GONE : VISIBLE);
        mVoiceRecordBtn.setVisibility(voiceMode ? VISIBLE : GONE);
        // Switching mode in either direction closes both panels and the keyboard.
        mFacePanel.setVisibility(GONE);
        mMorePanel.setVisibility(GONE);
        hideSoftInput();
    }

    private void showFacePanel() {
        // Leaves voice mode first so the text field, where emojis are inserted, is visible.
        if (mVoiceMode) {
            setVoiceMode(false);
        }
        hideSoftInput();
        mMorePanel.setVisibility(GONE);
        mFacePanel.setVisibility(VISIBLE);
        // The FaceFragment is created and attached once, then reused. Attaching needs this view to
        // sit inside a Fragment, since FragmentManager.findFragment throws otherwise.
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    int index = mTextInput.getSelectionStart();
                    Editable editable = mTextInput.getText();
                    // A cursor at the start (0), or no selection (-1), leaves nothing before it to
                    // delete.
                    if (index <= 0) {
                        return;
                    }
                    // 光标前是一个完整的表情标签时整个删掉，否则删一个字
                    boolean isDeleted = false;
                    // Example: with "ab[x]" and the cursor at 5, char 4 is ']', the scan finds '['
                    // at 2, and "[x]" is deleted whole if FaceManager.isFaceChar accepts it. The
                    // scan stops at the first '[' either way, and an unrecognised tag loses only
                    // its ']'.
                    if (editable.charAt(index - 1) == ']') {
                        for (int i = index - 2; i >= 0; i--) {
                            if (editable.charAt(i) == '[') {
                                if (FaceManager.isFaceChar(editable.subSequence(i, index).toString())) {
                                    editable.delete(i, index);
                                    isDeleted = true;
                                }
                                break;
                            }
                        }
                    }
                    if (!isDeleted) {
                        editable.delete(index - 1, index);
                    }
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    int index = mTextInput.getSelectionStart();
                    Editable editable = mTextInput.getText();
                    // Inserts the emoji's text tag at the cursor, then hands the full text to
                    // FaceManager.handlerEmojiText to redraw the field.
                    editable.insert(index, emoji.getFilter());
                    FaceManager.handlerEmojiText(mTextInput, editable.toString(), true);
                }

                // Taps on custom face groups are ignored here.
                @Override
                public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                }
            });
            FragmentManager fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
            // commitAllowingStateLoss lets the attach go ahead even after the host's state has
            // been saved.
            fragmentManager.beginTransaction().replace(R.id.fl_input_face, mFaceFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 更多面板：内置操作（没被禁用的）在前，addAction 加入的在后
     */
    private void showMorePanel() {
        // The panel is rebuilt from scratch each time it opens, which is how flag and addAction
        // changes made since the last opening take effect.
        hideSoftInput();
        mFacePanel.setVisibility(GONE);
        List<InputMoreActionUnit> actions = new ArrayList<>();
        if (!mSendPhotoDisable) {
            actions.add(buildAction(R.mipmap.ic_photo, R.string.send_img, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startSendPhoto_my(getContext(), getPeerId());
                }
            }));
        }
        if (!mCaptureDisable) {
            actions.add(buildAction(R.mipmap.ic_camera, R.string.send_take_photo, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCapture_my(getContext(), getPeerId(), false);
                }
            }));
        }
        if (!mVideoRecordDisable) {
            actions.add(buildAction(R.mipmap.icon_video, R.string.video_record, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startVideoRecord_my(getContext(), getPeerId(), false);
                }
            }));
        }
        actions.addAll(mCustomActions);

        mMorePanel.removeAllViews();
        // Each cell gets an equal share of the screen width: a 1080-pixel screen and a 4-column
        // grid would give 270 pixels per item.
        int itemWidth = getResources().getDisplayMetrics().widthPixels / mMorePanel.getColumnCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final InputMoreActionUnit unit : actions) {
            // Inflated without attaching, so the GridLayout params below, with the computed width,
            // are the ones used.
            View item = inflater.inflate(R.layout.item_chat_more_action, mMorePanel, false);
            ((ImageView) item.findViewById(R.id.iv_action_icon)).setImageResource(unit.getIconResId());
            ((TextView) item.findViewById(R.id.tv_action_title)).setText(unit.getTitleId());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A unit without a listener is still shown but does nothing when tapped.
                    if (unit.getOnClickListener() != null) {
                        unit.getOnClickListener().onClick(v);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = itemWidth;
            mMorePanel.addView(item, params);
        }
        mMorePanel.setVisibility(VISIBLE);
    }

    private InputMoreActionUnit buildAction(int iconResId, int titleId, OnClickListener listener) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(iconResId);
        unit.setTitleId(titleId);
        unit.setOnClickListener(listener);
        return unit;
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
    }

    /**
     * Takes effect the next time the more panel opens.
     */
    public void addAction(InputMoreActionUnit action) {
        mCustomActions.add(action);
    }

    public void disableCaptureAction(boolean disable) {
        mCaptureDisable = disable;
    }

    /**
     * 本输入栏没有发文件这一项（应用没有文件消息），无事可做
     */
    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
        mSendPhotoDisable = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }

    /**
     * 本输入栏没有内置的视频通话项（视频通话由 ChatLayoutHelper 加入，先问价格），无事可做
     */
    public void disableVideoCall() {
    }

    public void disableMoreInput(boolean disable) {
        mMoreInputDisable = disable;
        // Unlike the other flags, this one acts at once: the panel is hidden and the buttons are
        // refreshed.
        if (disable) {
            mMorePanel.setVisibility(GONE);
        }
        refreshSendButton();
    }

    /**
     * 相册选一张图片，扣费后发出
     */
    public void startSendPhoto_my(Context context, final String opId) {
        // Asks for at most one image and uses result.get(0). The context is cast to Activity, so
        // it must be one.
        Utils.selectImage((Activity) context, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                mPendingImagePath = result.get(0).getPath();
                mPresenter.sendIMImage(getLoadingListener(), opId);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 拍一张照片（取自选图器）；isFlash 为 true 时作为阅后即焚图片发出，不扣费
     */
    public void startCapture_my(Context context, final String opId, final boolean isFlash) {
        // Uses the same image picker as startSendPhoto_my. Only the flash branch differs: it skips
        // the charge.
        Utils.selectImage((Activity) context, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                String path = result.get(0).getPath();
                if (isFlash) {
                    sendFlashImage(path, opId);
                } else {
                    mPendingImagePath = path;
                    mPresenter.sendIMImage(getLoadingListener(), opId);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 录一段视频（取自选图器的视频）；isFlash 为 true 时作为阅后即焚视频发出，不扣费
     */
    public void startVideoRecord_my(Context context, final String opId, final boolean isFlash) {
        // Opens the gallery filtered to videos, with a single selection allowed.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = result.get(0).getPath();
                        // Metadata is read before the branch, so getVideoData reflects this pick
                        // for both flash and paid videos.
                        mVideoData = buildVideoData(path);
                        if (isFlash) {
                            uploadVideo(path, true);
                        } else {
                            mPendingVideoPath = path;
                            mPresenter.sendIMVideo(getLoadingListener(), opId);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 与当前会话的对方视频通话（价格和余额已由调用方确认）
     */
    public void startVideoCall_my() {
        // Passes the peer id and chat name along with the stored "usersign" value, which is empty
        // if unset. This needs mChatLayout and its ChatInfo.
        Utils.callUserIMVideo(getContext(), getPeerId(), mChatLayout.getChatInfo().getChatName(),
                SpUtil.getParam(getContext(), "usersign", "").toString());
    }

    /**
     * 阅后即焚消息交给服务器发给对方
     */
    public void sendIMFlash(String msgData) {
        // Flash content skips both the charge and mChatLayout: the presenter sends the JSON for
        // this peer.
        mPresenter.sendIMFlash(getLoadingListener(), getPeerId(), msgData);
    }

    /**
     * 最近一次扣费的结果
     */
    public ChatExpenseBean getChatExpenseBean() {
        return mChatExpenseBean;
    }

    /**
     * 最近一次选中视频的时长（video_time，毫秒）和画面宽高（image_width、image_height）
     */
    public Intent getVideoData() {
        return mVideoData;
    }

    @Override
    public void sendIMtext(ChatExpenseBean chatExpenseBean) {
        // Called back once the text charge succeeds; the input is cleared only after the message
        // has been handed to the chat layout.
        mChatExpenseBean = chatExpenseBean;
        MyCustomMessage message = newPaidMessage("TextMessage", chatExpenseBean);
        message.content = mPendingText;
        sendCustomMessage(message);
        mTextInput.setText("");
    }

    @Override
    public void sendIMImage(ChatExpenseBean chatExpenseBean) {
        mChatExpenseBean = chatExpenseBean;
        final String path = mPendingImagePath;
        // Two async steps run in order: getTempKey, then upload with type code 3, the same code
        // used for a video's first-frame image. The message is sent only after both succeed.
        mPresenter.getTempKey(getLoadingListener(), chatExpenseBean, new CallbackSuccessListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(final ChatExpenseBean bean) {
                upload(path, 3, new CallbackSuccessListener<UploadMedia>() {
                    @Override
                    public void onSuccess(UploadMedia media) {
                        MyCustomMessage message = newPaidMessage("image_link", bean);
                        message.imageurl = media.getUrl();
                        // Width and height are read from the local file, not from the uploaded
                        // copy.
                        setImageSize(message, path);
                        sendCustomMessage(message);
                    }
                });
            }
        });
    }

    @Override
    public void sendIMVoice(ChatExpenseBean chatExpenseBean) {
        mChatExpenseBean = chatExpenseBean;
        final String path = mPendingVoicePath;
        final long duration = mPendingVoiceDuration;
        mPresenter.getTempKey(getLoadingListener(), chatExpenseBean, new CallbackSuccessListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(final ChatExpenseBean bean) {
                // Same chain as for images, but with type code 2 and the duration captured before
                // the async steps began.
                upload(path, 2, new CallbackSuccessListener<UploadMedia>() {
                    @Override
                    public void onSuccess(UploadMedia media) {
                        MyCustomMessage message = newPaidMessage("AVAudio_link", bean);
                        message.urlAVAudio = media.getUrl();
                        message.duration = duration;
                        sendCustomMessage(message);
                    }
                });
            }
        });
    }

    @Override
    public void sendIMVideo(ChatExpenseBean chatExpenseBean) {
        mChatExpenseBean = chatExpenseBean;
        // The charge is stored first because uploadVideo passes mChatExpenseBean to getTempKey.
        uploadVideo(mPendingVideoPath, false);
    }

    /**
     * Fills the fields that every paid message shares: cost, income and intimacy reminder from the
     * charge result's data, plus the current peer as op_id.
     */
    private MyCustomMessage newPaidMessage(String businessID, ChatExpenseBean bean) {
        MyCustomMessage message = new MyCustomMessage();
        message.businessID = businessID;
        message.cost = bean.getData().getCost();
        message.income = bean.getData().getIncome();
        message.op_id = getPeerId();
        message.setIntimacyRemind(bean.getData().getIntimacyRemind());
        return message;
    }

    private void sendCustomMessage(MyCustomMessage message) {
        // The message is turned into JSON with the shared Gson and wrapped as a custom IM message.
        // ChatLayout.sendMessage then sends it without retry and toasts any error.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(Utils.getGson().toJson(message));
        mChatLayout.sendMessage(info, false);
    }

    private void sendFlashImage(final String path, final String opId) {
        // Passes null instead of a charge result because flash images are not charged. Unlike paid
        // messages, this one carries flash 1 and fromUser, and goes out through sendIMFlash
        // instead of the chat layout.
        mPresenter.getTempKey(getLoadingListener(), null, new CallbackSuccessListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(ChatExpenseBean bean) {
                upload(path, 3, new CallbackSuccessListener<UploadMedia>() {
                    @Override
                    public void onSuccess(UploadMedia media) {
                        MyCustomMessage message = new MyCustomMessage();
                        message.op_id = opId;
                        message.businessID = "image_link";
                        message.imageurl = media.getUrl();
                        message.setFlash(1);
                        setImageSize(message, path);
                        message.fromUser = Utils.getUserId(getContext());
                        sendIMFlash(Utils.getGson().toJson(message));
                    }
                });
            }
        });
    }

    /**
     * 首帧和视频交给上传框（UploadDialogActivity）逐个上传，返回的 uploadPath 为"视频地址,首帧地址,"，
     * 由 MyChatActivity 交给 ChatFragment 发出；取不到首帧时用视频本身
     */
    private void uploadVideo(final String path, final boolean isFlash) {
        // Sends the stored charge result for paid and flash videos alike; once the key arrives,
        // the work moves to UploadDialogActivity.
        mPresenter.getTempKey(getLoadingListener(), mChatExpenseBean, new CallbackSuccessListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(ChatExpenseBean bean) {
                String thumbPath = Utils.saveBitmapFile(getContext(), Utils.getVideoThumb(path), "chat_video_thumb");
                List<UploadData> data = new ArrayList<>();
                // Example: if a first frame was saved, the upload list is [frame with code 3,
                // video with code 1]. If saving returned an empty path, it is [video, video], both
                // with code 1.
                data.add(TextUtils.isEmpty(thumbPath) ? new UploadData(path, 1) : new UploadData(thumbPath, 3));
                data.add(new UploadData(path, 1));
                Intent intent = new Intent(getContext(), UploadDialogActivity.class);
                // The list travels as a JSON extra, and the result returns to the hosting
                // Activity's onActivityResult, as in MyChatActivity. The context must be an
                // Activity, given the cast.
                intent.putExtra("data", Utils.getGson().toJson(data));
                ((Activity) getContext()).startActivityForResult(intent, isFlash ? REQUEST_UPLOAD_FLASH_VIDEO : REQUEST_UPLOAD_VIDEO);
            }
        });
    }

    /**
     * 上传一个文件；OSS 在它自己的线程上回调，结果交回主线程
     */
    private void upload(String path, int mediaType, final CallbackSuccessListener<UploadMedia> listener) {
        // path must be a local file, since it is turned into a file Uri. The caller's listener
        // runs on the UI thread, so it can build and send messages directly.
        Utils.uploadMedia(getLoadingListener(), Uri.fromFile(new File(path)), mediaType, new CallbackSuccessListener<UploadMedia>() {
            @Override
            public void onSuccess(final UploadMedia media) {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(media);
                    }
                });
            }
        });
    }

    private void setImageSize(MyCustomMessage message, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating the bitmap. If the
        // file cannot be decoded, both are -1, and the message carries -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        message.setSizeWidth(options.outWidth);
        message.setSizeHeight(options.outHeight);
    }

    private Intent buildVideoData(String path) {
        Intent data = new Intent();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata returns null for a missing key, so parsing throws and the later
            // extras are skipped. For example, with no width the intent holds only video_time.
            data.putExtra("video_time", Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            data.putExtra("image_width", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            data.putExtra("image_height", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (RuntimeException e) {
            Log.w(TAG, "read video info failed: " + e.getMessage());
        } finally {
            try {
                // release runs even after a failed read; the catch covers the checked IOException
                // it may declare as well as runtime errors.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "release retriever failed: " + e.getMessage());
            }
        }
        return data;
    }

    private void startRecord() {
        // Without the record-audio permission nothing starts and mRecorder stays null, so the
        // matching stopRecord returns at once.
        if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            return;
        }
        mRecordPath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            // The MediaRecorder calls must come in this order: source, format, encoder, output
            // file, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordPath);
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "start record failed: " + e.getMessage());
            // On any setup failure the recorder is released and nulled, so a later stopRecord does
            // nothing.
            mRecorder.release();
            mRecorder = null;
            ToastUtil.toastShortMessage("录音失败");
        }
    }

    /**
     * 停止录音；send 为 true 且录满 1 秒时扣费后发出
     */
    void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        try {
            // stop throws when no valid audio was captured, such as after a very short press. That
            // recording is then discarded, never sent.
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.w(TAG, "stop record failed: " + e.getMessage());
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (!send) {
            return;
        }
        // Integer division truncates to whole seconds: 1900 ms gives 1 and is sent, while 900 ms
        // gives 0 and is rejected.
        long duration = (SystemClock.elapsedRealtime() - mRecordStart) / 1000;
        if (duration < 1) {
            ToastUtil.toastShortMessage("说话时间太短");
            return;
        }
        mPendingVoicePath = mRecordPath;
        mPendingVoiceDuration = duration;
        // Like text, the voice clip goes out only after the charge comes back through sendIMVoice.
        mPresenter.sendIMVoice(getLoadingListener(), getPeerId());
    }

    private String getPeerId() {
        // Needs both setChatLayout and ChatLayout.setChatInfo to have run.
        return mChatLayout.getChatInfo().getId();
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found; a chain that ends in a
        // non-Activity context makes the cast throw.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * 聊天页（BaseActivity）负责加载框
     */
    private LoadingListener getLoadingListener() {
        // The host Activity must implement LoadingListener, or this cast throws.
        return (LoadingListener) getActivity();
    }
}
