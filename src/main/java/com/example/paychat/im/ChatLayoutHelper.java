/*
 * Customizes a chat screen for one conversation partner, identified by op_id, and sends gifts in
 * it. The constructor starts loading the gift list at once; the presenter answers through the
 * IGiftView callbacks getGiftList and getGift. customizeChatLayout must run before any gift is
 * sent or startVideoCall is called, because it stores the ChatLayout both of them use. It also
 * sets the top notice, the bubble look and the "more" panel actions, which differ by op_id and the
 * user's sex value. CustomMessageDraw parses each custom message's JSON and passes it to a drawing
 * controller chosen by businessID.
 */
package com.example.paychat.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.paychat.R;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.im.helper.CustomHelloMessage;
import com.example.paychat.im.helper.CustomHelloTIMUIController;
import com.example.paychat.im.helper.CustomImgTIMUIController;
import com.example.paychat.im.helper.CustomSystemTIMUIController;
import com.example.paychat.im.helper.CustomTextTIMUIController;
import com.example.paychat.im.helper.CustomVideoTIMUIController;
import com.example.paychat.im.helper.CustomVoiceTIMUIController;
import com.example.paychat.im.view.SelectDestoryTypeView;
import com.example.paychat.immessage.ChatLayout;
import com.example.paychat.immessage.InputLayout;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.main.view.SendGiftView;
import com.example.paychat.my.ReportActivity;
import com.example.paychat.util.DateFormatUtils;
import com.example.paychat.util.DemoLog;
import com.example.paychat.util.ResourceHelper;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面布局辅助类，用于自定义消息布局和事件监听器
 */
public class ChatLayoutHelper implements IGiftView{
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    // 上下文
    private Context mContext;
    /**
     * Set only in customizeChatLayout; getGift and startVideoCall read it and will fail if that
     * method has not run yet.
     */
    private ChatLayout mChatLayout;
    private OnSendGiftListener mOnSendGiftListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Refilled by the getGiftList callback; showGiftList gives it to SendGiftView, and the send
     * listener picks a gift from it by index.
     */
    private List<Gift> gifts;
    private String op_id;
    private LoadingListener loadingListener;
    private LayoutInflater inflater;
    private IGiftPresenter giftPresenter;
    /**
     * Created together with sendGiftView the first time the gift panel opens, then reused on each
     * later open.
     */
    private CustomPopWindow sendGiftViewPopWindow;       //礼物弹窗
    private SendGiftView sendGiftView;
    /**
     * Built on the first tap of the burn-after-reading action and reused after that.
     */
    private SelectDestoryTypeView selectDestoryTypeView;
    /**
     * The gift request starts here, so the list may already be filled by the time the user first
     * opens the gift panel.
     */
    public ChatLayoutHelper(Context context, String op_id, LoadingListener loadingListener) {
        this.mContext = context;
        this.op_id = op_id;
        this.loadingListener = loadingListener;
        inflater = LayoutInflater.from(mContext);
        gifts = new ArrayList<>();
        giftPresenter = new GiftPresenter(this);
        giftPresenter.getGiftList(loadingListener);
    }

    /**
     * 自定义聊天布局
     *
     * @param chatLayout 布局view
     */
    public void customizeChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;

        // 顶部提示栏：特定会话显示问候语，其他会话显示提示和举报入口
        if ("903191".equals(op_id)) {
            // Reads the stored nickname; if none is saved, the default "" leaves an empty name in
            // the greeting.
            String nickName = (String) SpUtil.getParam(mContext, "nickName", "");
            // Assembled as a newline, "Hi，", the day-period text, a space, the nickname, "!  ",
            // the question prompt and a newline, which pads the notice above and below.
            String tip = "\nHi，" + DateFormatUtils.getDayPeriodTip() + " " + nickName + "!  "
                    + mContext.getResources().getString(R.string.something_question_to_say) + "\n";
            NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
            noticeLayout.alwaysShow(true);
            TextView content = noticeLayout.getContent();
            content.setText(tip);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            noticeLayout.getContentExtra().setText("");
        } else {
            NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
            noticeLayout.alwaysShow(true);
            // The chat_hint string is formatted with the app currency name, and the extra text
            // becomes a report label.
            noticeLayout.getContent().setText(String.format(mContext.getResources().getString(R.string.chat_hint),
                    mContext.getResources().getString(R.string.app_currency)));
            noticeLayout.getContentExtra().setText("举报");
            // Tapping the notice opens ReportActivity for the current partner under the key
            // opCustomerId.
            noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    intent.putExtra("opCustomerId", op_id);
                    mContext.startActivity(intent);
                }
            });
        }

        // 自定义头像，背景
        mChatLayout.getMessageLayout().setBackgroundColor(mContext.getResources().getColor(R.color.app_bg_color_mian));
        mChatLayout.getMessageLayout().setAvatarRadius(50);
        // ColorDrawable(0) is fully transparent, so neither side draws a bubble background; custom
        // controllers supply the look.
        mChatLayout.getMessageLayout().setRightBubble(new ColorDrawable(0));
        mChatLayout.getMessageLayout().setLeftBubble(new ColorDrawable(0));

        // 自定义消息格式
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());

        // 针对输入面板定制更多面板
        InputLayout inputLayout = mChatLayout.getInputLayout();
        inputLayout.disableCaptureAction(true);  //关闭拍照
        inputLayout.disableVideoCall();
        inputLayout.disableSendFileAction(true);    //关闭发送文件
        inputLayout.disableSendPhotoAction(true); //禁用发送图片

        inputLayout.disableVideoRecordAction(true);  //禁用视频录制
        // For that one fixed op_id, the whole "more" input panel is turned off on top of the
        // single actions disabled above.
        if ("903191".equals(op_id)) inputLayout.disableMoreInput(true);  //禁用更多输入功能

        // The video-call action is added only when the stored user's sex value is "1".
        if ("1".equals(Utils.getUserData(mContext).getSex())) {
            InputMoreActionUnit videoCallUnit = new InputMoreActionUnit();
            videoCallUnit.setIconResId(R.mipmap.ic_video);
            videoCallUnit.setTitleId(R.string.video_call);
            videoCallUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        // The click is passed on as position 0; the page that set the listener
                        // decides what to do with it.
                        mOnItemClickListener.onItemClick(v,0);
                    }
                }
            });
            inputLayout.addAction(videoCallUnit);
        }

        //发图片
        InputMoreActionUnit photoUnit = new InputMoreActionUnit();
        photoUnit.setIconResId(R.mipmap.ic_photo);
        photoUnit.setTitleId(R.string.send_img);
        photoUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "自定义按钮发图片: ");
                // The photo is sent in the name of this conversation's op_id.
                inputLayout.startSendPhoto_my(mContext,op_id);
            }
        });
        inputLayout.addAction(photoUnit);

        InputMoreActionUnit giftUnit = new InputMoreActionUnit();
        giftUnit.setIconResId(R.mipmap.ic_gift);
        giftUnit.setTitleId(R.string.send_gift);
        giftUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the op_id captured when the layout was customized.
                showGiftList(v,op_id);
            }
        });
        inputLayout.addAction(giftUnit);

        //发拍照
        InputMoreActionUnit cameraUnit = new InputMoreActionUnit();
        cameraUnit.setIconResId(R.mipmap.ic_camera);
        cameraUnit.setTitleId(R.string.send_take_photo);
        cameraUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "自定义按钮发拍照: ");
                    // The last argument is false here and true in the burn-after-reading branch
                    // below, which is how the two kinds of capture are told apart.
                    inputLayout.startCapture_my(mContext,op_id,false);
            }
        });
        inputLayout.addAction(cameraUnit);

        //发视频
        InputMoreActionUnit recordUnit = new InputMoreActionUnit();
        recordUnit.setIconResId(R.mipmap.icon_video);
        recordUnit.setTitleId(R.string.video_record);
        recordUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputLayout.startVideoRecord_my(mContext,op_id,false);
            }
        });
        inputLayout.addAction(recordUnit);


        //阅后即焚
        if ("0".equals(Utils.getUserData(mContext).getSex())) {
            InputMoreActionUnit destroyUnit = new InputMoreActionUnit();
            destroyUnit.setIconResId(R.mipmap.icon_destroy_msg);
            destroyUnit.setTitleId(R.string.destory_msg);
            destroyUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectDestoryTypeView == null)
                        selectDestoryTypeView = new SelectDestoryTypeView(mContext, new CallbackSuccessListener<Integer>() {
                            @Override
                            public void onSuccess(Integer status) {
                                // Status 0 starts a photo capture and 1 starts a video recording,
                                // both with the burn flag set; any other value starts nothing but
                                // still closes the chooser.
                                switch (status) {
                                    case 0:inputLayout.startCapture_my(mContext,op_id,true); break;
                                    case 1:inputLayout.startVideoRecord_my(mContext,op_id,true);break;
                                }
                                if (selectDestoryTypeView != null)
                                    selectDestoryTypeView.close();
                            }
                        });

                    selectDestoryTypeView.open(v);
                }
            });
            inputLayout.addAction(destroyUnit);
        }
    }


    /**
     * 自定义消息的绘制回调，按 businessID 交给对应的控制器绘制
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo msg) {
            // Only custom elements are handled here; text, image and other built-in types return
            // at once.
            if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            V2TIMCustomElem elem = msg.getTimMessage().getCustomElem();
            MyCustomMessage data = null;
            try {
                // The raw element bytes are read as a string and mapped onto MyCustomMessage; a
                // parse error is logged and leaves data null.
                data = new Gson().fromJson(new String(elem.getData()), MyCustomMessage.class);
            }catch (Exception e){
                DemoLog.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            // Covers both a caught parse failure and a payload that Gson maps to null, so no
            // controller ever gets a null message.
            if (data == null) {
                DemoLog.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }

            // Copies the sender, the self flag and the whole MessageInfo onto the parsed object so
            // the controllers can lay the message out on the correct side.
            data.fromUser = msg.getFromUser();
            data.self = msg.isSelf();
            data.setInfo(msg);
            Log.d("dimon","消息类型::"+data);

            // Messages without a businessID (the in-call chat's) go to the default branch.
            switch (String.valueOf(data.businessID)){
                case "gift_link": CustomHelloTIMUIController.onDraw(viewGroup, data, mContext);break;
                case "image_link":CustomImgTIMUIController.onDraw(viewGroup, data, mContext); break;
                case "TextMessage":CustomTextTIMUIController.onDraw(viewGroup, data, mContext); break;
                case "AVAudio_link":CustomVoiceTIMUIController.onDraw(viewGroup, data, mContext);break;
                case "video_link":CustomVideoTIMUIController.onDraw(viewGroup, data, mContext);break;
                default:
                    // In the default branch the content comes from the MessageInfo's extra text,
                    // not from the JSON payload.
                    data.content = String.valueOf(msg.getExtra());
                    CustomSystemTIMUIController.onDraw(viewGroup, data ,mContext);
            }
        }
    }

    @Override
    public void getGift(PostGiftBean bean) {
        // The animation resource name is "yb" plus the gift id; for gift id 12 this looks up the
        // mipmap "yb12".
        showGiftRain("yb"+bean.getData().getGiftId());
        Gson gson = new Gson();
        MyCustomMessage customMessage = new MyCustomMessage();
        customMessage.giftName = bean.getData().getGiftName();
        // This businessID makes CustomMessageDraw send the message to CustomHelloTIMUIController
        // when it is shown.
        customMessage.businessID = "gift_link";
        // Cost and income are turned into strings by appending "" before they go into the JSON.
        customMessage.cost = bean.getData().getCost()+"";
        customMessage.income = bean.getData().getIncome()+"";
        customMessage.gift_url = bean.getData().getGiftImage();
        customMessage.op_id = op_id+"";
        customMessage.setIntimacyRemind(bean.getData().getIntimacyRemind());
        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customMessage));
        // Sends through the layout stored by customizeChatLayout.
        mChatLayout.sendMessage(info, false);
    }

    @Override
    public void getGiftList(List<Gift> gifts) {
        // Clearing and refilling, instead of assigning a new list, keeps the field on the same
        // list object that showGiftList hands to SendGiftView.
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    /**
     * 礼物雨
     */
    private void showGiftRain(String resName) {
        // With no listener set, the gift is still sent as a message but no animation plays.
        if(mOnSendGiftListener!=null){
            mOnSendGiftListener.onSendGift(ResourceHelper.getInstance(mContext).getMipmapByName(resName));
        }
    }

    /**
     * Two overloads, one for a resource id and one for an image URL; this class only calls the
     * resource-id form.
     */
    public interface OnSendGiftListener {
        void onSendGift(int resId);
        void onSendGift(String imgUrl);
    }

    public void setOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        mOnSendGiftListener = onSendGiftListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Depends on customizeChatLayout having stored mChatLayout first.
     */
    public void startVideoCall() {
        mChatLayout.getInputLayout().startVideoCall_my();
    }

    /**
     * An input fragment with two buttons; each shows a toast and, when a chat layout is attached,
     * sends a default CustomHelloMessage as custom JSON.
     */
    public static class CustomInputFragment extends BaseInputFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button btn1 = view.findViewById(R.id.test_send_message_btn1);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // getChatLayout may be null while the fragment is not attached to a chat, so
                    // sending is skipped then.
                    if (getChatLayout() !=null) {
                        Gson gson = new Gson();
                        CustomHelloMessage data = new CustomHelloMessage();
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(data));
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            Button btn2 = view.findViewById(R.id.test_send_message_btn2);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if (getChatLayout() !=null) {
                        Gson gson = new Gson();
                        CustomHelloMessage data = new CustomHelloMessage();
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(data));
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            return view;
        }
    }

    private void showGiftList(View view, String op_id) {
        // If the list has not loaded yet, the tap only asks for it again and shows nothing; the
        // user has to tap once more after the callback fills gifts.
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(loadingListener);
            return;
        }
        // First open: inflates the panel, opens it as a popup anchored at the tapped view, and
        // wires the send callback a single time.
        if(sendGiftView == null && sendGiftViewPopWindow == null){
            View contentView = inflater.inflate(R.layout.popwindow_layout_giftall, null);
            sendGiftViewPopWindow = Utils.openPopWindow(mContext, view, contentView, true);
            sendGiftView = new SendGiftView(mContext, contentView,sendGiftViewPopWindow);
            sendGiftView.setGifts(gifts);
            sendGiftView.setSendGiftListener(new CallbackSuccessListener<Integer>() {
                @Override
                public void onSuccess(Integer model) {
                    // model is the index of the chosen gift in gifts; the presenter's reply comes
                    // back through getGift, which plays the animation and posts the gift message.
                    giftPresenter.sendGift(loadingListener, op_id, gifts.get(model).getId() + "", 2, "");
                    sendGiftView.close();
                }
            });
        }else{
            // Later opens pass the current list again and reshow the same popup at the bottom of
            // the screen.
            sendGiftView.setGifts(gifts);
            sendGiftViewPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

}
