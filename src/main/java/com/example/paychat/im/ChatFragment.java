/*
 * Runs a chat screen and its paid video-call invite flow. onCreateView inflates the layout and
 * init reads a ChatInfo from the arguments, then initView wires the ChatLayout, title bar and
 * message clicks before ChatLayoutHelper is attached. The helper reports gift sends, which drive
 * the gift rain, and item clicks, which start a two-step server check: findCustomerInfo shows an
 * invite dialog with the peer's price, and confirming it calls isAllowVideo, which may start the
 * call. sendIMVideo and sendFlashVideo build JSON custom messages from a "path,url" string and the
 * input layout's video extras.
 */
package com.example.paychat.im;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.FindCustomerInfoBean;
import com.example.paychat.bean.IsAllowVideoBean;
import com.example.paychat.immessage.BaseFragment;
import com.example.paychat.immessage.ChatLayout;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.example.paychat.view.RainView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends BaseFragment {
    private ChatLayout mChatLayout;
    private View mBaseView;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private ChatLayoutHelper mChatLayoutHelper;
    private String TAG = "ChatFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run after inflation because initView and the gift rain look up their views
        // inside mBaseView.
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        init();
        return mBaseView;
    }

    private void initView() {
        mChatLayout = ((ChatLayout) mBaseView.findViewById(R.id.chat_layout));
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Only one-to-one conversations get a right-button handler here, opening the peer's page
        // by the conversation id; group chats get none from this code.
        if(mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToUserPage(getActivity(), mChatInfo.getId(), "");
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The menu is shown for one below the reported position, so a long click at
                // position 3 uses index 2.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                // A click with no message info is ignored rather than opening a page for an
                // unknown sender.
                if(info == null) return;
                Utils.goToUserPage(getActivity(), info.getFromUser(), "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        // getArguments() is not null-checked. If there is no "chatInfo" entry, init stops here,
        // leaving mChatLayout and mChatLayoutHelper null. onDestroy checks for the null layout.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if(mChatInfo == null) return;
        initView();
        // The activity is passed twice, once cast to BaseActivity, so hosting this fragment in any
        // other activity type throws ClassCastException here.
        mChatLayoutHelper = new ChatLayoutHelper(getActivity(), mChatInfo.getId(), (BaseActivity) getActivity());
        // Must follow initView, which is where mChatLayout is assigned.
        mChatLayoutHelper.customizeChatLayout(mChatLayout);
        // 送出礼物后在聊天页上下礼物雨
        final RainView rainView = mBaseView.findViewById(R.id.rv_gift);
        mChatLayoutHelper.setOnSendGiftListener(new ChatLayoutHelper.OnSendGiftListener() {
            @Override
            public void onSendGift(int resId) {
                // Both overloads use the same stop, set image, start sequence, so a second gift
                // rains its own image. Only the image source differs: a resource id here, a url
                // below.
                rainView.start(false);
                rainView.setImgResId(resId);
                rainView.start(true);
            }

            @Override
            public void onSendGift(String imgUrl) {
                rainView.start(false);
                rainView.setImageUrl(imgUrl);
                rainView.start(true);
            }
        });
        Log.i(TAG, "onResume-ChatFragment: ");
        mChatLayoutHelper.setOnItemClickListener(new ChatLayoutHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked view and position are ignored, so every item reported by the helper
                // leads to the same price lookup.
                findCustomerInfo();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the chat is no longer in the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mChatLayout != null){
            // The null check covers the case where init returned early and the layout was never
            // bound.
            mChatLayout.exitChat();
        }
    }

    private void findCustomerInfo(){
        Service service = BaseApplication.retrofit.create(Service.class);
        // The request pairs the conversation's peer id with the logged-in user's id.
        Call<FindCustomerInfoBean> call = service.findCustomerInfo(mChatInfo.getId(), Utils.getUserId(getActivity()));
        call.enqueue(new Callback<FindCustomerInfoBean>() {
            @Override
            public void onResponse(Call<FindCustomerInfoBean> call, Response<FindCustomerInfoBean> response) {
                // A missing body is treated like a network failure. With Retrofit this happens for
                // non-2xx replies, while transport errors go to onFailure.
                if(response.body() == null){
                    Utils.requestFailToast(getActivity());
                    return;
                }
                if(response.body().getCode() != 0){
                    Utils.show(getActivity(), response.body().getMessage());
                }else{
                    // On code 0 the peer's post price is read from the nested data and shown in an
                    // invite dialog. Only its click listener moves on to the permission check.
                    Utils.showInviteVideoChat(getActivity(), response.body().getData().getCustomerInfo().getPost_price(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isAllowVideo();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<FindCustomerInfoBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void isAllowVideo(){
        Service service = BaseApplication.retrofit.create(Service.class);
        Call<IsAllowVideoBean> call = service.isAllowVideo(mChatInfo.getId(), Utils.getUserId(getActivity()));
        call.enqueue(new Callback<IsAllowVideoBean>() {
            @Override
            public void onResponse(Call<IsAllowVideoBean> call, Response<IsAllowVideoBean> response) {
                if(response.body() == null){
                    Utils.requestFailToast(getActivity());
                    return;
                }
                // Code 0 starts the call through the helper. -2 shows a recharge hint with the
                // insufficient-funds text. Any other code shows the server's own message.
                switch (response.body().getCode()){
                    case 0:
                        mChatLayoutHelper.startVideoCall();
                        break;
                    case -2:
                        String tip = getActivity().getResources().getString(R.string.not_sufficient_funds_3_minute);
                        Utils.showChargeHint(getActivity(), tip);
                        break;
                    default:
                        Utils.show(getActivity(), response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<IsAllowVideoBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * Expects "path,url". For "a.mp4,b.jpg" the path is a.mp4 and the preview is b.jpg. For
     * "a.mp4" or "a.mp4," split drops the trailing empty part, url is "", and the preview falls
     * back to a.mp4. Cost, income and intimacy remind come from the input layout's chat expense
     * data, which must already be loaded. video_time is divided by 1000 with integer division, so
     * 5999 becomes 5.
     */
    public void sendIMVideo(String pathUrl){
        if(!TextUtils.isEmpty(pathUrl)){
            // "path,url": the thumbnail url may be missing
            String[] parts = pathUrl.split(",");
            String path = parts[0];
            String url = parts.length > 1 ? parts[1] : "";
            MyCustomMessage message = new MyCustomMessage();
            message.cost = mChatLayout.getInputLayout().getChatExpenseBean().getData().getCost();
            message.income = mChatLayout.getInputLayout().getChatExpenseBean().getData().getIncome();
            message.op_id = mChatLayout.getChatInfo().getId() + "";
            message.businessID = "video_link";
            message.setIntimacyRemind(mChatLayout.getInputLayout().getChatExpenseBean().getData().getIntimacyRemind());
            message.setVideoDuration(mChatLayout.getInputLayout().getVideoData().getLongExtra("video_time", 0) / 1000);
            message.setVideoPath(path);
            message.imageurl = TextUtils.isEmpty(url) ? path : url;
            message.setSizeWidth(mChatLayout.getInputLayout().getVideoData().getIntExtra("image_width", 0));
            message.setSizeHeight(mChatLayout.getInputLayout().getVideoData().getIntExtra("image_height", 0));
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(Utils.getGson().toJson(message));
            // The message is built as a custom MessageInfo from the JSON and sent through the chat
            // layout itself.
            mChatLayout.sendMessage(messageInfo, false);
        }
    }

    /**
     * Unlike sendIMVideo, this sets no cost, income or intimacy fields, marks the message with
     * flash set to 1 and records the sender. It is then handed to the input layout as a raw JSON
     * string instead of a MessageInfo.
     */
    public void sendFlashVideo(String pathUrl){
        if(!TextUtils.isEmpty(pathUrl)){
            String[] parts = pathUrl.split(",");
            String path = parts[0];
            // As in sendIMVideo, a path with no url part also serves as its own preview image.
            String url = parts.length > 1 ? parts[1] : path;
            MyCustomMessage message = new MyCustomMessage();
            message.op_id = mChatLayout.getChatInfo().getId() + "";
            message.businessID = "video_link";
            // Same millisecond-to-second truncation as sendIMVideo, with 0 when the extra is
            // absent.
            message.setVideoDuration(mChatLayout.getInputLayout().getVideoData().getLongExtra("video_time", 0) / 1000);
            message.setVideoPath(path);
            message.imageurl = url;
            message.setFlash(1);
            message.setSizeWidth(mChatLayout.getInputLayout().getVideoData().getIntExtra("image_width", 0));
            message.setSizeHeight(mChatLayout.getInputLayout().getVideoData().getIntExtra("image_height", 0));
            message.fromUser = Utils.getUserId(getActivity());
            String messageString = Utils.getGson().toJson(message);
            mChatLayout.getInputLayout().sendIMFlash(messageString);
        }
    }


}
