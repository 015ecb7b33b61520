/*
 * Lists live rooms in a paged two-column grid, filtered by a city the user picks, and lets the
 * user enter a tapped room, paying first when the server returns allowWatch 0. City choices come
 * back from ChooseCityActivity as EventBus MessageEvents; the activity registers in onCreate and
 * unregisters in onDestroy. Every page request goes through searchLiveRoom to
 * LiveRoomListPresenter, and the results arrive in getData, which appends them to the list the
 * adapter displays. Tapping a room asks that presenter for entry rules. roomEnter then either
 * opens the player or offers payment through LiveRoomExpensePresenter, and roomExpense opens the
 * player after payment.
 */
package com.example.paychat.live.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.LiveRoomAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomEnter;
import com.example.paychat.live.interfaces.ILiveRoomExpensePresenter;
import com.example.paychat.live.interfaces.ILiveRoomExpenseView;
import com.example.paychat.live.interfaces.ILiveRoomListPresenter;
import com.example.paychat.live.interfaces.ILiveRoomListView;
import com.example.paychat.live.presenter.LiveRoomExpensePresenter;
import com.example.paychat.live.presenter.LiveRoomListPresenter;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播室搜索
 */
public class SearchLiveRoomActivity extends BaseActivity implements ILiveRoomListView, ILiveRoomExpenseView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_filter_city)
    TextView tvFilterCity;
    @BindView(R.id.edit)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView rvLiveRoom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    /**
     * This list is shared with the adapter by reference. It is cleared and refilled in place and
     * is only assigned in initView, so notifyDataSetChanged sees every change.
     */
    private List<LiveRoom> data;
    private LiveRoomAdapter liveRoomAdapter;
    private ILiveRoomListPresenter liveRoomListPresenter;
    private ILiveRoomExpensePresenter liveRoomExpensePresenter;
    /**
     * The page number starts at 1. It is reset to 1 on pull-to-refresh and on a send action, and
     * raised by one on each load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The city is set only by getFilterSelectedCity, so the first load in initView sends an empty
     * string.
     */
    private String city = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind, so a MessageEvent that reaches
        // getFilterSelectedCity finds tvFilterCity already bound.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //反注册EventBus
    }

    private void initView() {
        llHeader.setVisibility(View.GONE);
        data = new ArrayList<>();
        liveRoomAdapter = new LiveRoomAdapter(this, data);
        liveRoomAdapter = new LiveRoomAdapter(getActivity(), data);
        // The adapter reports a tapped room as an Integer. It is turned into a string for
        // roomEnter, and the server's answer comes back in this activity's roomEnter.
        liveRoomAdapter.setCallbackListener(new CallbackListener<Integer>() {
            @Override
            public void onSuccess(Integer object) {
                liveRoomListPresenter.roomEnter(SearchLiveRoomActivity.this, object + "");
            }

            @Override
            public void onFail(Object object) {

            }
        });
        rvLiveRoom.setAdapter(liveRoomAdapter);
        rvLiveRoom.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        editSearch.setHint(R.string.search_hint_2);
        // Only IME_ACTION_SEND stores the typed text in title and restarts from page 1. Returning
        // true consumes every editor action, including the ones that start nothing.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    title = v.getText().toString();
                    page = 1;
                    // The list is cleared and the adapter notified before the request. The old
                    // rows disappear at once, and the new page 1 is not appended after them.
                    data.clear();
                    liveRoomAdapter.notifyDataSetChanged();
                    searchLiveRoom();
                }
                return true;
            }
        });

        slRefresh.setRefreshHeader(new ClassicsHeader(this));
        slRefresh.setRefreshFooter(new ClassicsFooter(this));
        slRefresh.setOnRefreshListener(layout -> {
            page = 1;
            data.clear();
            liveRoomAdapter.notifyDataSetChanged();
            searchLiveRoom();
        });
        // Load-more raises the page without clearing, so getData appends the next page after the
        // rows already shown. For example, after two load-mores page is 3.
        slRefresh.setOnLoadMoreListener(layout -> {
            page++;
            searchLiveRoom();
        });
        // The presenters are created before the first searchLiveRoom call, which needs
        // liveRoomListPresenter. The adapter and editor callbacks read these presenters only when
        // they fire, which happens later.
        liveRoomListPresenter = new LiveRoomListPresenter(this);
        liveRoomExpensePresenter = new LiveRoomExpensePresenter(this);
        searchLiveRoom();
    }

    private void searchLiveRoom() {
        //查询搜索用户性别
        String sex = "-1";
        //查询搜索用户年龄(最小最大)值
        String age = "18,65";
        // Integer.valueOf parses "-1" to -1. The age range goes as the single string "18,65", and
        // the third argument is the chosen city.
        this.liveRoomListPresenter.fetchRoomList(this, Integer.valueOf(sex), city, age, this.page, this.pageSize);
    }

    /**
     * The city button opens ChooseCityActivity with type "5", the tag that getFilterSelectedCity
     * matches. The choice comes back as an event, not as an activity result.
     */
    @OnClick({R.id.back, R.id.tv_filter_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_filter_city:
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void roomExpense(BaseModel<RoomExpense> model) {
        // Runs after a successful payment and goes straight to the player with the room id and
        // play URL from the server's reply.
        goToLiveRoom(model.getData().getRoomId(), model.getData().getPlayUrl());
    }

    @Override
    public void getData(BaseModel<List<LiveRoom>> model) {
        // Both finish calls run on every reply, so neither the refresh indicator nor the load-more
        // indicator stays active, whichever gesture started the request.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();

        // A null model or an empty page marks the end of the data and stops further load-more. For
        // example, if page 3 returns no rooms, the footer reports that there is no more data.
        if (model != null && !model.getData().isEmpty()) {
            data.addAll(model.getData());
            liveRoomAdapter.notifyDataSetChanged();
        } else {
            slRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void roomEnter(BaseModel<LiveRoomEnter> roomEnterBaseModel) {
        // allowWatch 1 opens the player directly. allowWatch 0 shows a dialog whose message has
        // the underscore replaced by the price and the currency, and its pay button requests
        // roomExpense for that room. Any other value does nothing.
        switch (roomEnterBaseModel.getData().getAllowWatch()) {
            case 0:
                Utils.showFriendlyReminderDialog(getActivity(), getResources().getString(R.string.live_room_free_time_over_hint_title),
                        getResources().getString(R.string.live_room_free_time_over_hint).replace("_", roomEnterBaseModel.getData().getPrice() + getResources().getString(R.string.app_currency)),
                        getResources().getString(R.string.pay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //付费进入
                                liveRoomExpensePresenter.roomExpense(SearchLiveRoomActivity.this, roomEnterBaseModel.getData().getRoomId() + "");
                            }
                        }, "", null);
                break;
            case 1:
                goToLiveRoom(roomEnterBaseModel.getData().getRoomId(), roomEnterBaseModel.getData().getPlayUrl());
                break;
            default:
                break;
        }
    }

    /**
     * roomId travels as a String extra, so the receiving activity has to read it with
     * getStringExtra.
     */
    private void goToLiveRoom(int roomId, String playUrl) {
        //跳转到直播间
        Intent intent = new Intent(getContext(), LiveRoomPlayerActivity.class);
        intent.putExtra("roomId", roomId + "");
        intent.putExtra("playUrl", playUrl);
        getContext().startActivity(intent);
    }

    /**
     * Only events tagged "5" are handled. The city label gets the 市 suffix, and city stores that
     * full label, so later requests send it with the suffix. Picking a city does not reload the
     * list by itself.
     */
    @Subscribe
    public void getFilterSelectedCity(MessageEvent event) {
        switch (event.getWhich()) {
            case "5":
                tvFilterCity.setText(event.getCity() + "市");
                city = tvFilterCity.getText().toString();
                break;
            default:
                break;
        }
    }
}
