/*
 * Lists love posts page by page with pull-to-refresh and load-more, shows a horizontal strip of
 * successful matches above them, and links to three other screens. initView binds the views,
 * builds the presenter and both adapters over lists the fragment owns, and calls refresh. The
 * presenter answers through the ILoveListView callbacks, which append to those lists and notify
 * the adapters. refresh empties both lists and restarts paging at 1, while load-more raises page
 * and asks for the next one, so the list grows by appending. onResume shows the post button only
 * to a logged-in user.
 */
package com.example.paychat.function.love.view;

import android.content.Intent;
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
import com.example.paychat.adapter.SuccessfulAffinityAdapter;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.interfaces.ILoveListPresenter;
import com.example.paychat.function.love.interfaces.ILoveListView;
import com.example.paychat.function.love.presenter.LoveListPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 约爱Fragment
 */
public class LoveHomeFragment extends LazyLoadBaseFragment implements ILoveListView {
    @BindView(R.id.ll_more_succeful)
    LinearLayout llMoreSucceful;
    @BindView(R.id.rv_successful_affinity)
    RecyclerView rvSuccessfulAffinity;
    @BindView(R.id.tv_my_love)
    TextView tvMyLove;
    @BindView(R.id.rv_love_list)
    RecyclerView rvLoveList;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.iv_request_love)
    ImageView ivRequestLove;

    private SuccessfulAffinityAdapter successfulAffinityAdapter;
    private LoveListAdapter loveListAdapter;
    private ILoveListPresenter loveListPresenter;

    /**
     * Next page number to request; refresh sets it back to 1, and each load-more adds 1 before
     * asking.
     */
    private int page = 1;
    /**
     * Posts per request for the main list.
     */
    private int pageSize = 10;

    /**
     * Both lists are shared with their adapters, so they are changed in place and never replaced.
     */
    private List<LovePost> loveList;// 恋爱列表
    private List<SuccessLoveList> successLoveList; // 成功恋爱列表

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request, so the first load-more after a refresh asks for
            // page 2.
            page++;
            loveListPresenter.getLoveList(this, page, pageSize);
        });
        // The listeners above read loveListPresenter only when they fire, so creating it after
        // them works, but it must exist before the refresh at the end.
        loveListPresenter = new LoveListPresenter(this);
        loveList = new ArrayList<>();
        successLoveList = new ArrayList<>();
        loveListAdapter = new LoveListAdapter(getActivity(), loveList);

        successfulAffinityAdapter = new SuccessfulAffinityAdapter(getActivity(), successLoveList);
        rvLoveList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLoveList.setAdapter(loveListAdapter);
        rvSuccessfulAffinity.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvSuccessfulAffinity.setAdapter(successfulAffinityAdapter);
        // Loads the first page once the views and adapters are ready.
        refresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_love_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so logging in or out on another screen updates the button on
        // return.
        ivRequestLove.setVisibility(Utils.isLogin(getActivity()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing and notifying first empties the screen at once; the results then arrive through the
     * callbacks below and are appended.
     */
    private void refresh() {
        page = 1;
        loveList.clear();
        successLoveList.clear();
        loveListAdapter.notifyDataSetChanged();
        successfulAffinityAdapter.notifyDataSetChanged();
        loveListPresenter.getLoveList(this, page, pageSize);
        // Successful matches always load page 1 with size 10 and are not paged further.
        loveListPresenter.getSuccessLoveList(this, 1, 10);
    }

    @OnClick({R.id.ll_more_succeful, R.id.tv_my_love, R.id.iv_request_love})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more_succeful:
                //查看更多成功案例
                startActivity(new Intent(getActivity(), SuccessfulAffinityActivity.class));
                break;
            case R.id.tv_my_love:
                //我发布的约爱
                startActivity(new Intent(getActivity(), MyLoveActivity.class));
                break;
            case R.id.iv_request_love:
                //我要约爱
                startActivity(new Intent(getActivity(), RequestLoveActivity.class));
                break;
        }
    }

    @Override
    public void getLoveList(List<LovePost> list) {
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more asked for the data.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        // Appends, so page 2 follows page 1; an empty result adds nothing but still ends the
        // animations.
        loveList.addAll(list);
        loveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSuccessLoveList(List<SuccessLoveList> list) {
        // Appended only; the refresh animation is ended by getLoveList, not here.
        successLoveList.addAll(list);
        successfulAffinityAdapter.notifyDataSetChanged();
    }

}
