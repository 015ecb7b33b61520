/*
 * Plays a live room stream for a viewer and keeps the room's header, fan ranking, gifts and follow
 * state in step with the server. onCreate inflates the layout and binds views, then initView reads
 * roomId and playUrl from the intent and builds the chat, the presenters and the player. It also
 * starts a 10-second timer that re-requests room details. Presenters answer through the
 * view-interface callbacks below: roomDetailed fills liveRoomDetail, which the click handlers
 * read. When roomDetailed sees the room closed, it stops polling and playback and requests the end
 * summary, which liveEnd shows in a popup. Gifts flow from getGiftList into the gift popup, then
 * into getGift, which animates the gift locally and broadcasts it through the chat.
 */
package com.example.paychat.live.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.FansListAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.bean.ReceivedGift;
import com.example.paychat.bean.RelationData;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.live.bean.AudienceList;
import com.example.paychat.live.bean.LiveEnd;
import com.example.paychat.live.bean.LiveRoomClose;
import com.example.paychat.live.bean.LiveRoomDetail;
import com.example.paychat.live.im.bean.TXUserInfo;
import com.example.paychat.live.im.interfaces.LiveRoomCallback;
import com.example.paychat.live.interfaces.ILiveRoomExpensePresenter;
import com.example.paychat.live.interfaces.ILiveRoomExpenseView;
import com.example.paychat.live.interfaces.ILiveRoomPresenter;
import com.example.paychat.live.interfaces.ILiveRoomSharePresenter;
import com.example.paychat.live.interfaces.ILiveRoomShareView;
import com.example.paychat.live.interfaces.ILiveRoomView;
import com.example.paychat.live.presenter.LiveRoomExpensePresenter;
import com.example.paychat.live.presenter.LiveRoomPresenter;
import com.example.paychat.live.presenter.LiveRoomSharePresenter;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.interfaces.IRelationPresenter;
import com.example.paychat.main.interfaces.IRelationView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.main.presenter.RelationPresenter;
import com.example.paychat.main.view.SendGiftView;
import com.example.paychat.my.ReportActivity;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.RainView;
import com.example.paychat.view.ReceivedGiftAnimator;
import com.example.paychat.view.ReceivedGiftView;
import com.example.zhouwei.library.CustomPopWindow;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <h1>观看直播间</h1>
 */

public class LiveRoomPlayerActivity extends BaseActivity implements ILiveRoomView, ILiveRoomExpenseView,
        IGiftView , View.OnClickListener, IRelationView, ILiveRoomShareView {

    /**
     * Anchor for the end-of-live popup and the share QR code view.
     */
    @BindView(R.id.fl_container)
    FrameLayout      flContainer;
    @BindView(R.id.iv_avatar)
    CircleImageView  ivAvatar;
    @BindView(R.id.tv_name)
    TextView         tvName;
    @BindView(R.id.tv_attention)
    TextView         tvAttention;
    @BindView(R.id.tv_fans)
    TextView         tvFans;
    @BindView(R.id.tv_viewer_num)
    TextView         tvViewerNum;
    @BindView(R.id.rv_gift)
    RainView         rvGift;
    /**
     * Wrapped by receivedGiftAnimator at the end of initView; all gift animations are drawn here.
     */
    @BindView(R.id.rgv_gift)
    ReceivedGiftView rgvGift;
    /**
     * Tapping it opens the chat input dialog through liveRoomChat.
     */
    @BindView(R.id.tv_live)
    TextView         etLive;
    @BindView(R.id.vv_live_video)
    TXCloudVideoView vvLiveVideo;
    @BindView(R.id.iv_live_close)
    ImageView        ivLiveClose;
    @BindView(R.id.iv_live_share)
    ImageView        ivLiveShare;
    @BindView(R.id.iv_live_gift)
    ImageView        ivLiveGift;
    /**
     * This button, change camera and reset are shown only when initView(true) is used; this
     * activity calls initView(false), so they stay hidden.
     */
    @BindView(R.id.iv_live_beauty)
    ImageView        ivLiveBeauty;
    @BindView(R.id.iv_live_change_camera)
    ImageView        ivLiveChangeCamera;
    @BindView(R.id.iv_live_reset)
    ImageView        ivLiveReset;
    @BindView(R.id.iv_live_complain)
    ImageView        ivLiveComplain;
    /**
     * Horizontal fan ranking backed by audienceLists.
     */
    @BindView(R.id.rv_fans)
    RecyclerView     rvFans;
    @BindView(R.id.rl_live_user)
    RelativeLayout   rlLiveUser;

    private LayoutInflater               inflater;
    private FansListAdapter              fansListAdapter;
    /**
     * This view and its popup are created on the first gift tap and reused afterwards.
     */
    private SendGiftView                 sendGiftView;
    private CustomPopWindow              sendGiftViewPopWindow;
    /**
     * Filled in place by getGiftList so the same list object that is handed to SendGiftView stays
     * in use.
     */
    private List<Gift>                   gifts;
    /**
     * The fans adapter is built on this instance, so roomDetailed clears and refills it rather
     * than replacing it.
     */
    private List<AudienceList>           audienceLists;
    private IGiftPresenter               giftPresenter;
    // 直播间详情
    private LiveRoomDetail liveRoomDetail;
    // 直播间id
    private String                       roomId;
    // 播放地址
    private String                       playUrl;
    // 直播间功能
    private LiveRoomChat                 liveRoomChat;
    // 直播间功能presenter
    private ILiveRoomPresenter           liveRoomPresenter;
    // 直播间播放器
    private LiveRoomPlayerView           liveRoomPlayerView;
    // 直播间收费管理
    private ILiveRoomExpensePresenter    liveRoomExpensePresenter;
    // 关注操作
    private IRelationPresenter           relationPresenter;
    // 收到礼物展示view
    private ReceivedGiftAnimator         receivedGiftAnimator;
    // 分享二维码view
    private ShareQrCodeView              shareQrCodeView;
    /**
     * Requests the share QR code; the result arrives in getQRcode.
     */
    private ILiveRoomSharePresenter      liveRoomSharePresenter;
    // 轮询时间定时器
    private Timer                        checkTimer;
    //    10秒钟轮询
    private int                          loopTime  = 10 * 1000;
    // 布局
    private View                         contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflated view is kept in contentView because LiveRoomChat and LiveRoomPlayerView are
        // both built from it.
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(R.layout.activity_live_room, null);
        setContentView(contentView);
        // Binding must come after setContentView and before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    //轮询
    public void startTime() {
//        轮询,十秒钟一次
        checkTimer = new Timer();
        // Delay 0 with period loopTime means the first poll fires at once and then every 10,000
        // ms, on the Timer's own thread; each poll's answer lands in roomDetailed.
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
//                如果是直播过程中，检查直播状态
                if (liveRoomPresenter != null) {
                    liveRoomPresenter.roomDetailed(LiveRoomPlayerActivity.this, roomId);
                }
            }
        }, 0, loopTime);
    }

    /**
     * Cancels the timer and clears the field, so repeated calls do nothing and a later startTime
     * builds a fresh Timer.
     */
    public void stopTime() {
//        停止检查直播是否结束
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
    }

    /**
     * Also serves as the listener handed to LiveFinishView in liveEnd, where tv_confirm closes the
     * activity.
     */
    @OnClick(value = {R.id.tv_attention, R.id.iv_live_complain, R.id.iv_live_share, R.id.iv_live_gift,
            R.id.iv_live_close, R.id.tv_live})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_close:
                // Closing leaves the chat group, whose result is only logged, then stops playback
                // and asks the server to leave. The activity closes only when the presenter
                // answers through roomLeave().
                if (liveRoomChat != null) {
//                    离开群聊
                    liveRoomChat.leaveRoom(new LiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            Log.d("gmkj", "销毁直播间:" + code + "," + msg);
                        }
                    });
                }
                if (liveRoomPlayerView != null) {
                    liveRoomPlayerView.stopPlay();
                }
                liveRoomPresenter.roomLeave(this, roomId);
                break;
            case R.id.tv_live:
                // liveRoomChat is created in initView, before any click can arrive.
                liveRoomChat.showInputMsgDialog();
                break;
            case R.id.tv_confirm:
                finish();
                break;
            case R.id.iv_add_attention:
            case R.id.tv_attention:
                if (liveRoomDetail != null) {
//                    绑定关注
                    switch (liveRoomDetail.getIs_attention()) {
                        case "0":
                            relationPresenter.bindRelation(this, "" + liveRoomDetail.getCustomer_id(), "1");
                            break;
                        case "1":
                            relationPresenter.bindRelation(this, "" + liveRoomDetail.getCustomer_id(), "2");
                            break;
                    }
                }
                break;
            case R.id.iv_avatar:
//                进入他人信息界面
                if (liveRoomDetail != null) {
                    // Opens the anchor's user page, then closes this room; finish runs even when
                    // no details have arrived yet.
                    Utils.goToUserPage(this, "" + liveRoomDetail.getCustomer_id(), liveRoomDetail.getNick_name());
                }
                finish();
                break;
            case R.id.iv_live_complain:
//                举报
                if (liveRoomDetail != null) {
                    Intent intent = new Intent(getActivity(), ReportActivity.class);
                    // The anchor's customer id is passed as a string under the key opCustomerId.
                    intent.putExtra("opCustomerId", liveRoomDetail.getCustomer_id() + "");
                    startActivity(intent);
                }
                break;
            case R.id.iv_live_share:
//                获取二维码
                liveRoomSharePresenter.getQRcode(getActivity(), roomId);
                break;
            case R.id.iv_live_gift:
                showGiftList(view);
                break;
        }
    }

    private void initView() {
        if (getIntent() != null) {
            // roomId and playUrl must be read before LiveRoomChat, the room-detail request and the
            // player are built, since each takes them.
            roomId = getIntent().getStringExtra("roomId");
            playUrl = getIntent().getStringExtra("playUrl");
        } else {
            finish();
        }

//        初始化聊天室
        liveRoomChat = new LiveRoomChat(this, contentView, roomId, false);
        // The chat hands over a gift message as ReceivedGift JSON, which is parsed and animated
        // the same way as a gift sent from here.
        liveRoomChat.setSendGiftListener(new CallbackListener<String>() {
            @Override
            public void onSuccess(String msg) {
//                发送礼物回调
                receivedGiftAnimator.starGiftAnimation(Utils.getGson().fromJson(msg, ReceivedGift.class));
            }

            @Override
            public void onFail(Object msg) {
            }
        });

//        初始化礼物数据集合
        gifts = new ArrayList<>();
//        初始化粉丝贡献榜
        audienceLists = new ArrayList<>();
        // Horizontal list over audienceLists, refreshed by roomDetailed.
        fansListAdapter = new FansListAdapter(getActivity(), audienceLists);
        rvFans.setAdapter(fansListAdapter);
        rvFans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

//        初始化直播间费用管理
        liveRoomExpensePresenter = new LiveRoomExpensePresenter(this);
//        初始化直播间功能
        liveRoomPresenter = new LiveRoomPresenter(this);
        // First room-detail request; startTime below also polls immediately, so two answers can
        // arrive close together.
        liveRoomPresenter.roomDetailed(this, roomId);
//        初始化关注接口
        relationPresenter = new RelationPresenter(this);
//        初始化礼物接口
        giftPresenter = new GiftPresenter(this);
        // Preloads gifts so the first gift tap can open the popup; showGiftList fetches again if
        // the list is still empty.
        giftPresenter.getGiftList(this);

//        初始化直播间播放器
        liveRoomPlayerView = new LiveRoomPlayerView(this, contentView, playUrl);
//        直播间结束回调
        liveRoomPlayerView.setLiveEndListener(new CallbackListener() {
            @Override
            public void onSuccess(Object msg) {
//                        结束直播
                liveRoomPresenter.liveEnd(LiveRoomPlayerActivity.this, roomId);
            }

            @Override
            public void onFail(Object msg) {
            }
        });
//        直播间状态轮询
        startTime();

//        分享二维码
        liveRoomSharePresenter = new LiveRoomSharePresenter(this);

        // Both gift paths, from the chat listener and from getGift, animate through this object.
        receivedGiftAnimator = new ReceivedGiftAnimator(rgvGift);
    }

    @Override
    public void roomExpense(BaseModel<RoomExpense> model) {
    }

    /**
     * Handles both the first request and every poll. It assumes model.getData() is non-null and
     * then reapplies the viewer layout and header each time.
     */
    @Override
    public void roomDetailed(BaseModel<LiveRoomDetail> model) {
        liveRoomDetail = model.getData();
//            初始化控件
        initView(false);
        Utils.loadImage(getActivity(), liveRoomDetail.getPhoto(), ivAvatar, 1);
        tvName.setText(liveRoomDetail.getNick_name());
        tvFans.setText(liveRoomDetail.getFans_cnt() + "");
        tvAttention.setText(getResources().getString(liveRoomDetail.getIs_attention().equals("0") ? R.string.filter_attention : R.string.focused));
        // The "_" in the template is replaced by the audience count, so a count of 25 yields the
        // template text with 25 in place of "_".
        tvViewerNum.setText(getResources().getString(R.string.audience_num_).replace("_", "" + liveRoomDetail.getRoom_audience_cnt()));
//        免费观看时长已用完，提示付费
        if (liveRoomDetail.getAllowWatch() == 0) {
            Utils.showFriendlyReminderDialog(getActivity(), getResources().getString(R.string.live_room_free_time_over_hint_title),
                    getResources().getString(R.string.live_room_free_time_over_hint).replace("_", liveRoomDetail.getPrice() + getResources().getString(R.string.app_currency)),
                    getResources().getString(R.string.pay),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Paying requests roomExpense; its callback below does nothing with
                            // the answer.
                            liveRoomExpensePresenter.roomExpense(LiveRoomPlayerActivity.this, roomId + "");
                        }
                    },
                    "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        }
//        更新粉丝贡献榜
        audienceLists.clear();
        audienceLists.addAll(model.getData().getAudienceList());
        fansListAdapter.notifyDataSetChanged();
        // The poll stops once the live is closed; otherwise stopTime is called from onDestroy.
        if (model.getData().isClose() == 1) {
            stopTime();
//                    直播结束
            if (liveRoomPresenter != null) {
                liveRoomPresenter.liveEnd(LiveRoomPlayerActivity.this, roomId);
            }
            if (liveRoomPlayerView != null) {
                liveRoomPlayerView.stopPlay();
            }
        }

    }

    @Override
    public void roomClose(BaseModel<LiveRoomClose> model) {
    }

    /**
     * 直播结束
     *
     * @param liveEnd
     */
    @Override
    public void liveEnd(LiveEnd liveEnd) {
        // Builds the end-of-live view from the summary, routes its clicks to onClick, and shows it
        // as a popup over flContainer.
        View view = inflater.inflate(R.layout.view_finish_live, null);
        LiveFinishView liveFinishView = new LiveFinishView(this, view);
        liveFinishView.setLiveEndView(liveEnd);
//                    点击事件
        liveFinishView.setOnClickListener(this);
        Utils.openPopWindow(this, flContainer, view, true, false);
    }

    /**
     * The server confirmed leaving, so the activity closes.
     */
    @Override
    public void roomLeave() {
        finish();
    }

    /**
     * Switches controls between anchor and viewer: viewers get follow, report and gift, while
     * camera, reset and beauty are anchor-only; the share icon differs per role.
     */
    private void initView(boolean isAnchor) {
        tvAttention.setVisibility(isAnchor ? View.INVISIBLE : View.VISIBLE);
        ivLiveComplain.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        ivLiveChangeCamera.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        ivLiveGift.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        ivLiveReset.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        ivLiveBeauty.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        ivLiveShare.setImageResource(isAnchor ? R.mipmap.icon_share_2 : R.mipmap.icon_live_room_share);
    }

    @Override
    public void getGift(PostGiftBean model) {
//        显示礼物展示
        ReceivedGift receivedGift = new ReceivedGift();
        // The sender's nickname and photo come from values stored locally through SpUtil, with ""
        // when absent.
        receivedGift.setNickName(SpUtil.getParam(getActivity(), "nickName", "").toString());
        receivedGift.setPhoto(SpUtil.getParam(getActivity(), "photo", "").toString());
        receivedGift.setGiftName(model.getData().getGiftName());
        receivedGift.setCost2(model.getData().getCost2());
        // The gift id is prefixed with "YB", so id 7 becomes "YB7".
        receivedGift.setGiftId("YB" + model.getData().getGiftId());
        receivedGiftAnimator.starGiftAnimation(receivedGift);

//        发送礼物消息
        liveRoomChat.sendGift(Utils.getGson().toJson(receivedGift));
        TXUserInfo txUserInfo = new TXUserInfo();
        txUserInfo.setUserId(Utils.getUserId(getActivity()));
        liveRoomChat.handleGiftMsg(txUserInfo, Utils.getGson().toJson(receivedGift));
//        更新本地余额
        Utils.updateUserBalance(getActivity(), model.getData().getBal().getGains_bal() + model.getData().getBal().getRecharge_bal());
        // The popup exists here because gifts are sent only from it.
        sendGiftViewPopWindow.dissmiss();
    }

    @Override
    public void getGiftList(List<Gift> gifts) {
        // Clearing and refilling keeps the list object that SendGiftView was given.
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    /**
     * With no gifts loaded, a fetch is started and nothing opens, so the user has to tap again.
     * The first successful tap builds the popup and its view; later taps refresh the gifts and
     * show the same popup at the bottom.
     */
    private void showGiftList(View view) {
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
            return;
        }
        if (sendGiftView == null && sendGiftViewPopWindow == null) {
            View sendGiftLayout = inflater.inflate(R.layout.popwindow_layout_giftall, null);
            sendGiftViewPopWindow = Utils.openPopWindow(getActivity(), view, sendGiftLayout, true);
            sendGiftView = new SendGiftView(getActivity(), sendGiftLayout, sendGiftViewPopWindow);
            sendGiftView.setGifts(gifts);
            sendGiftView.setSendGiftListener(new CallbackListener<Integer>() {
                @Override
                public void onSuccess(Integer msg) {
//                                    发送礼物
                    if (liveRoomDetail != null) {
                        // msg is the tapped position in gifts; one gift is sent to the anchor for
                        // this room.
                        giftPresenter.sendGift(LiveRoomPlayerActivity.this, "" + liveRoomDetail.getCustomer_id(), gifts.get(msg).getId() + "", 1, roomId);
                    }
                }

                @Override
                public void onFail(Object msg) {

                }
            });
        } else {
            sendGiftView.setGifts(gifts);
            sendGiftViewPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Polling must stop and the player be destroyed so neither outlives the activity.
        super.onDestroy();
        stopTime();
        if (liveRoomPlayerView != null) {
            liveRoomPlayerView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Playback stops before the default back handling closes the activity.
        if (liveRoomPlayerView != null) {
            liveRoomPlayerView.stopPlay();
        }
        super.onBackPressed();
    }

    @Override
    public void bindRelation(RelationData relationData) {
        // Bind type 1 (follow) stores "1" and type 2 (unfollow) stores "0"; other types leave the
        // flag as it is, then the label is redrawn from it.
        switch (relationData.getBindType()) {
            case 1:
                liveRoomDetail.setIs_attention("1");
                break;
            case 2:
                liveRoomDetail.setIs_attention("0");
                break;
        }
        tvAttention.setText(getResources().getString(liveRoomDetail.getIs_attention().equals("0") ? R.string.filter_attention : R.string.focused));
    }

    @Override
    public void getQRcode(String path) {
        // The share view is created once and reused for later shares.
        if (shareQrCodeView == null) {
            shareQrCodeView = new ShareQrCodeView(getActivity());
        }
        shareQrCodeView.open(flContainer, path);
    }
}
