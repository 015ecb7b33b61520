package com.example.paychat.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.PushData;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.bean.UnReadMsg;
import com.example.paychat.function.driftbottle.interfaces.OnBottleChangeEvent;
import com.example.paychat.function.home.interfaces.OpenPageEvent;
import com.example.paychat.function.love.view.LoveIndexFragment;
import com.example.paychat.function.square.view.SquareFragment;
import com.example.paychat.function.update.presenter.UpdatePresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomEnter;
import com.example.paychat.live.interfaces.ILiveRoomExpenseView;
import com.example.paychat.live.interfaces.ILiveRoomListView;
import com.example.paychat.live.presenter.LiveRoomExpensePresenter;
import com.example.paychat.live.presenter.LiveRoomListPresenter;
import com.example.paychat.live.view.LiveRoomPlayerActivity;
import com.example.paychat.main.event.EnterLiveRoomEvent;
import com.example.paychat.main.event.GetUnReadMsgEvent;
import com.example.paychat.main.model.UnReadMsgModel;
import com.example.paychat.push.tencent.PushHandlerActivity;
import com.example.paychat.util.Utils;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 主页面：底部四个 tab（首页、广场、恋爱、我的），fragment 第一次选中时添加，之后 show/hide 切换。
 * 接收切换 tab、刷新未读消息和进入直播间的事件。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ILiveRoomListView, ILiveRoomExpenseView {
    public static final int TAB_HOME = 0;
    public static final int TAB_SQUARE = 1;
    public static final int TAB_LOVE = 2;
    public static final int TAB_MY = 3;

    private TextView[] tabViews;
    private final Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;
    private TextView tvUnreadCount;
    // "我的"上的未读数：系统消息加上 IM 未读消息
    private int noticeUnread;
    private int imUnread;
    private final ConversationManagerKit.MessageUnreadWatcher imUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
        @Override
        public void updateUnread(int count) {
            imUnread = count;
            showUnreadCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_square),
                (TextView) findViewById(R.id.tv_tab_love),
                (TextView) findViewById(R.id.tv_tab_my)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        tvUnreadCount = findViewById(R.id.tv_unread_count);
        selectTab(TAB_HOME);
        // 进入主页时检查新版本
        new UpdatePresenter().checkUpdate(this);
        // 定位，同城列表读取定位保存的城市
        startLocation();
        EventBus.getDefault().register(this);
        ConversationManagerKit.getInstance().addUnreadWatcher(imUnreadWatcher);
        imUnread = ConversationManagerKit.getInstance().getUnreadTotal();
        refreshUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ConversationManagerKit.getInstance().removeUnreadWatcher(imUnreadWatcher);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPage(OpenPageEvent event) {
        selectTab(event.getPageIndex());
        if (event.getPageIndex() == TAB_HOME) {
            ((HomeNewFragment) fragments[TAB_HOME]).openOlineFemale();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadMsg(GetUnReadMsgEvent event) {
        refreshUnreadCount();
    }

    /**
     * 推送消息（MyPushBaseReceiver 发出）交给推送链接页，按类型打开对应页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushData pushData) {
        Uri uri = new Uri.Builder().scheme("paychat").authority("push")
                .appendQueryParameter("type", String.valueOf(pushData.getType()))
                .appendQueryParameter("customer_id", pushData.getCustomerId()).build();
        startActivity(new Intent(this, PushHandlerActivity.class).setData(uri));
    }

    /**
     * 漂流瓶弹窗关闭（瓶子已隐藏）：恋爱页在瓶子全部隐藏时刷新漂流瓶
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottleChange(OnBottleChangeEvent event) {
        if (fragments[TAB_LOVE] != null) {
            ((LoveIndexFragment) fragments[TAB_LOVE]).loadRefresh();
        }
    }

    /**
     * 系统消息未读数（加上 IM 未读消息）显示在"我的"上
     */
    private void refreshUnreadCount() {
        new UnReadMsgModel().getUnReadMsg(this, new CallbackSuccessListener<UnReadMsg>() {
            @Override
            public void onSuccess(UnReadMsg unReadMsg) {
                noticeUnread = unReadMsg.getCount();
                showUnreadCount();
            }
        });
    }

    private void showUnreadCount() {
        int count = noticeUnread + imUnread;
        tvUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnreadCount.setText(String.valueOf(count));
    }

    /**
     * 唤醒链接带来的直播间：启动页在主页面之前发出，所以是粘性事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEnterLiveRoom(EnterLiveRoomEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        new LiveRoomListPresenter(this).roomEnter(this, event.getRoomId());
    }

    @Override
    public void getData(BaseModel<List<LiveRoom>> model) {
    }

    /**
     * 可以观看时直接进入，否则先付费
     */
    @Override
    public void roomEnter(BaseModel<LiveRoomEnter> model) {
        final LiveRoomEnter enter = model.getData();
        if (enter.getAllowWatch() == 1) {
            goToLiveRoom(enter.getRoomId(), enter.getPlayUrl());
        } else {
            Utils.showFriendlyReminderDialog(this, getResources().getString(R.string.live_room_free_time_over_hint_title),
                    getResources().getString(R.string.live_room_free_time_over_hint).replace("_", enter.getPrice() + getResources().getString(R.string.app_currency)),
                    getResources().getString(R.string.pay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new LiveRoomExpensePresenter(MainActivity.this).roomExpense(MainActivity.this, enter.getRoomId() + "");
                        }
                    }, "", null);
        }
    }

    @Override
    public void roomExpense(BaseModel<RoomExpense> model) {
        goToLiveRoom(model.getData().getRoomId(), model.getData().getPlayUrl());
    }

    private void goToLiveRoom(int roomId, String playUrl) {
        Intent intent = new Intent(this, LiveRoomPlayerActivity.class);
        intent.putExtra("roomId", roomId + "");
        intent.putExtra("playUrl", playUrl);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tv_tab_square:
                selectTab(TAB_SQUARE);
                break;
            case R.id.tv_tab_love:
                selectTab(TAB_LOVE);
                break;
            case R.id.tv_tab_my:
                selectTab(TAB_MY);
                break;
        }
    }

    /**
     * 切换到第 index 个 tab（0 首页，1 广场，2 恋爱，3 我的）
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index]);
        }
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
        currentTab = index;

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == index
                    ? R.color.index_tab_selected_text_color : R.color.index_tab_unselect_text_color));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_SQUARE:
                return new SquareFragment();
            case TAB_LOVE:
                return new LoveIndexFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                return new HomeNewFragment();
        }
    }
}
