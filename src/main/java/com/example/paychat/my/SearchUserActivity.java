/*
 * Searches users by keyword and city and shows the results in a paged pull-to-refresh list of ten
 * rows per page. keyword, city, pageIndex and list are shared state. The keyboard's send action
 * sets keyword, and a city picked in ChooseCityActivity arrives as an EventBus MessageEvent tagged
 * "5" and sets city; both then call refresh, which restarts at page 1 with an empty list.
 * Load-more advances the page, and search appends the results, rolling the page back on failure.
 * EventBus registration spans onCreate to onDestroy, so the city event reaches this screen while
 * the picker is on top.
 */
package com.example.paychat.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.SearchUserAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.SearchUser;
import com.example.paychat.live.view.SearchLiveRoomActivity;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 搜索用户：按关键字和城市搜索，点击一行打开该用户主页；标题栏的"直播间"打开直播间列表
 * */
public class SearchUserActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit)
    EditText editSearch;
    @BindView(R.id.tv_filter_city)
    TextView tvFilterCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchUserAdapter adapter;
    private List<SearchUser> list = new ArrayList<>();
    private int pageIndex = 1;
    private int pageItemCount = 10;
    /**
     * Starts empty, so the search at the end of onCreate is sent with no keyword.
     */
    private String keyword = "";
    /**
     * Holds the city text as shown in tvFilterCity, including its appended suffix; empty means no
     * city filter.
     */
    private String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        // Must stay registered while ChooseCityActivity is open, because the chosen city comes
        // back as an event rather than as an activity result.
        EventBus.getDefault().register(this);

        adapter = new SearchUserAdapter(R.layout.item_search_user, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.goToUserPage(getActivity(), "" + list.get(position).getCustomerId(), list.get(position).getNickName());
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action starts a search. Because true is returned for every action,
                // other editor actions are consumed without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    keyword = v.getText().toString().trim();
                    refresh();
                }
                return true;
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down keeps the current keyword and city and re-runs the search from page 1.
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Advanced before the request; every failure path in search puts it back.
            pageIndex++;
            search();
        });
        search();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery, so no city event can reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back, R.id.tv_filter_city, R.id.tv_live_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_live_room:
                startActivity(new Intent(getActivity(), SearchLiveRoomActivity.class));
                break;
            case R.id.tv_filter_city:
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                // The "5" tag is what getFilterSelectedCity checks; events with any other tag are
                // ignored.
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择城市后按新城市从第一页重新搜索
     */
    @Subscribe
    public void getFilterSelectedCity(MessageEvent event) {
        if ("5".equals(event.getWhich())) {
            tvFilterCity.setText(event.getCity() + "市");
            // The city is read back from the label, so the query carries the same suffix. For
            // example, an event city "A" becomes "A市" in both the label and the request.
            city = tvFilterCity.getText().toString();
            refresh();
        }
    }

    private void refresh() {
        // Resetting before search keeps the new first page from being appended after old results.
        pageIndex = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        search();
    }

    private void search() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .search(keyword, pageIndex, pageItemCount, city)
                .enqueue(new Callback<BaseModel<List<SearchUser>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<SearchUser>>> call, Response<BaseModel<List<SearchUser>>> response) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.code() != 200) {
                            // A failed page is rolled back unless it is page 1, so the next
                            // load-more retries it.
                            if (pageIndex > 1) pageIndex--;
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // HTTP 200 with a nonzero code is a server refusal; its message is shown
                        // and the list is left unchanged.
                        if (response.body().getCode() != 0) {
                            if (pageIndex > 1) pageIndex--;
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        List<SearchUser> data = response.body().getData();
                        // An empty or null page shows the no-more-data footer without rolling back
                        // pageIndex.
                        if (data == null || data.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            list.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<SearchUser>>> call, Throwable t) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Same rollback as for a non-200 response, so a network error does not
                        // skip a page.
                        if (pageIndex > 1) pageIndex--;
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
