/*
 * Shows one user's posts as a vertical list and pages through them with the dynamic presenter.
 * initView binds the views, reads customerId from the arguments, wires the click handlers, creates
 * the presenter and asks for page 1. refreshData and loadMoreData change page and call
 * findMyAction again, and getDynamicList appends each page it receives to the shared list. A like
 * goes through the presenter, and postDynamicLike applies it locally at the remembered
 * likePosition.
 */
package com.example.paychat.my.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_Adapter;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.dynamic.DynamicDetailsActivity;
import com.example.paychat.dynamic.interfaces.IDynamicPresenter;
import com.example.paychat.dynamic.interfaces.IDynamicView;
import com.example.paychat.dynamic.presenter.DynamicPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页 / 我的媒体：该用户发布的动态（findMyAction）。
 * 下拉刷新和加载更多由宿主页的刷新控件触发，经 refreshData / loadMoreData 传进来
 */
@SuppressLint("ValidFragment")
public class UserNewsFragment extends LazyLoadBaseFragment implements IDynamicView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String customerId;
    private List<Dynamic> list = new ArrayList<>();
    private Dynamic_Adapter adapter;
    private IDynamicPresenter dynamicPresenter;
    /**
     * 宿主页的刷新控件，请求结束时收起；由代码发起的刷新为 null
     */
    private RefreshLayout refreshLayout;
    /**
     * Starts at 1, and each loadMoreData adds one. pageItemCount is sent with every request as the
     * page size.
     */
    private int page = 1;
    private int pageItemCount = 10;
    /**
     * Index of the item whose like was last sent, or -1 when none. postDynamicLike reads it.
     */
    private int likePosition = -1;

    public UserNewsFragment() {
    }

    public UserNewsFragment(String customerId) {
        this.customerId = customerId;
        // Kept in the arguments too, which survive when the system recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("customerId", customerId);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_news;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Reads the id from the arguments rather than the field, so a fragment the system rebuilds
        // with the no-argument constructor still has it.
        customerId = getArguments().getString("customerId");
        adapter = new Dynamic_Adapter(R.layout.item_dynamic, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 列表放在宿主页的滚动区域里，由外层滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                // The tapped Dynamic goes to the details screen as the "bean" extra.
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_btn_2) {
                    //点赞
                    likePosition = position;
                    // Only the ll_btn_2 child sends a like. Its position is stored first, because
                    // the presenter's reply carries no index.
                    dynamicPresenter.postDynamicLike(UserNewsFragment.this, Utils.getUserId(getActivity()), "" + list.get(position).getAction_id());
                }
            }
        });
        adapter.setOnImageItemClickListener(new Dynamic_Adapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(View view, int position) {

            }

            @Override
            public void onAllImage(ArrayList<String> pathList, int position) {
                Intent intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putExtra("photoPosition", position);
                intent.putStringArrayListExtra("pathList", pathList);
                startActivity(intent);
            }
        });
        dynamicPresenter = new DynamicPresenter(this);
        // The first page is requested only after the adapter and presenter are in place.
        dynamicPresenter.findMyAction(this, customerId, page, pageItemCount);
    }

    public void refreshData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = 1;
        // The list is emptied before the request, so after a refresh it holds only the new pages.
        // likePosition is reset, so a like reply that arrives late changes no row.
        list.clear();
        adapter.notifyDataSetChanged();
        likePosition = -1;
        dynamicPresenter.findMyAction(this, customerId, page, pageItemCount);
    }

    public void loadMoreData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // For example, starting from page 1, two calls request pages 2 and 3.
        page++;
        dynamicPresenter.findMyAction(this, customerId, page, pageItemCount);
    }

    @Override
    public void getDynamicList(List<Dynamic> data) {
        // A refresh started from code passes null, so there is no control to stop.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // An empty page tells the host's control that there is nothing more to load.
            if (data.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Appends. On a refresh the list was cleared beforehand, so the first reply becomes the
        // whole list.
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPostPrice(GetPostPriceBean data) {

    }

    @Override
    public void postDynamicLike() {
        // 本地把点赞数加一并标为已赞，不重新请求
        if (likePosition >= 0 && likePosition < list.size()) {
            Dynamic dynamic = list.get(likePosition);
            // For example, praise_cnt 4 becomes 5 and is_praise is set to 1, and only that row is
            // redrawn.
            dynamic.setPraise_cnt(dynamic.getPraise_cnt() + 1);
            dynamic.setIs_praise(1);
            adapter.notifyItemChanged(likePosition);
        }
    }
}
