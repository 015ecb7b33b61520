/*
 * Lists online male users, optionally limited to one city, loaded ten at a time through
 * UserSearchModel.searchMaleUser. The city extra is normalized once in onCreate, then used in the
 * title and in every request. Refresh restarts at page 1 with an empty list, and load-more
 * advances the page. A failed request rolls the page back, and tapping a row opens that user's
 * page.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.example.paychat.bean.SearchUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.main.interfaces.IUserSearchModel;
import com.example.paychat.main.model.UserSearchModel;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/*
 * 在线男生：首页筛选选“男”或漂流瓶页“在线男生”打开，city 为筛选的城市（可为空）
 * */
public class SearchMaleUserActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchUserAdapter adapter;
    private List<SearchUser> list = new ArrayList<>();
    /**
     * Must exist before the first getData call at the end of onCreate.
     */
    private IUserSearchModel userSearchModel;
    private int pageIndex = 1;
    private int pageItemCount = 10;
    /**
     * Never null after onCreate; an empty string means no city filter.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_male_user);
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("city");
        // 与首页筛选相同：占位文字和空值都不按城市筛选
        if (city == null || city.equals("不限") || city.equals("选择城市")) {
            city = "";
        }
        // The title gets the city and a separator as a prefix only when a city remains after
        // normalizing.
        tvTitle.setText(TextUtils.isEmpty(city) ? "在线男生" : city + " · 在线男生");

        userSearchModel = new UserSearchModel();
        adapter = new SearchUserAdapter(R.layout.item_search_user, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric customer id becomes a String by concatenation. position indexes the
                // same list the adapter displays.
                Utils.goToUserPage(getActivity(), "" + list.get(position).getCustomerId(), list.get(position).getNickName());
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(layout -> {
            // Page and rows are reset before fetching, so the new first page replaces the old rows
            // instead of following them.
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Advanced before the request; onFail undoes it so the same page is asked for next
            // time.
            pageIndex++;
            getData();
        });
        getData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        userSearchModel.searchMaleUser(this, city, pageIndex, pageItemCount, new CallbackListener<List<SearchUser>>() {
            @Override
            public void onSuccess(List<SearchUser> data) {
                // Both are finished because the callback cannot tell a refresh from a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An empty or null page shows the no-more-data footer and leaves pageIndex where
                // it is.
                if (data == null || data.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Object obj) {
                // The page stays at 1 when the first page fails, so a later refresh or load-more
                // starts from a valid page.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
