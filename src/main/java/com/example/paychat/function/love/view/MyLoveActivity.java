/*
 * Shows the current user's love posts in a pull-to-refresh, paged list. A pull resets to page 1
 * and reloads, and a load-more gesture asks the presenter for the next page. The presenter hands
 * each page back through getLoveList, which appends it to the list the adapter draws from. The
 * list also reloads when an activity started from here returns RESULT_OK.
 */
package com.example.paychat.function.love.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.LoveListAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.interfaces.ILoveListPresenter;
import com.example.paychat.function.love.interfaces.ILoveListView;
import com.example.paychat.function.love.presenter.LoveListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyLoveActivity extends BaseActivity implements ILoveListView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    private LoveListAdapter loveListAdapter;
    private List<LovePost> data;
    /**
     * Page number sent with the next request; it starts at 1 and each refresh sets it back to 1.
     */
    private int page = 1;

    private ILoveListPresenter loveListPresenter;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_love);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.my_love);
        loveListPresenter = new LoveListPresenter(this);
        data = new ArrayList<>();
        loveListAdapter = new LoveListAdapter(getActivity(), data);
        loveListAdapter.setMine(true);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(loveListAdapter);
        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> refresh());
        // The page is advanced before the request, so with pageSize 10 the second load-more after
        // a refresh asks for page 3 with size 10.
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loveListPresenter.getMyLoveList(MyLoveActivity.this, page, pageSize);
        });
        refresh();
    }

    private void refresh() {
        page = 1;
        // Clearing and notifying before the request keeps old rows off the screen, and stops the
        // reply from being appended after them.
        data.clear();
        loveListAdapter.notifyDataSetChanged();
        loveListPresenter.getMyLoveList(MyLoveActivity.this, page, pageSize);
    }

    @OnClick(R.id.iv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void getLoveList(List<LovePost> loveList) {
        // Both indicators are stopped because this one callback answers a refresh and a load-more
        // alike; an empty page adds no rows.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        data.addAll(loveList);
        loveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSuccessLoveList(List<SuccessLoveList> successLoveLists) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list as it is.
        if (resultCode == RESULT_OK)
            refresh();
    }
}
