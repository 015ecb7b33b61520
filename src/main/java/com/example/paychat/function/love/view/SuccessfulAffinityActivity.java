/*
 * Shows a paged two-column list of success entries under an ad banner, with pull-to-refresh and
 * load-more. The activity is the view for two presenters: AdvPresenter delivers banner data to
 * getAdv, and LoveListPresenter delivers list pages to getSuccessLoveList, which appends them to
 * the list the adapter was built on. The page counter is shared state: refresh resets it to 1 and
 * clears the list, while load-more increments it before requesting. Pull-to-refresh reloads both
 * the banner and the first page.
 */
package com.example.paychat.function.love.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.adapter.SuccessfulAffinityListAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.ADListBean;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.home.interfaces.IAdvPresenter;
import com.example.paychat.function.home.interfaces.IAdvView;
import com.example.paychat.function.home.presenter.AdvPresenter;
import com.example.paychat.function.love.interfaces.ILoveListPresenter;
import com.example.paychat.function.love.interfaces.ILoveListView;
import com.example.paychat.function.love.presenter.LoveListPresenter;
import com.example.paychat.util.Utils;
import com.example.paychat.view.StaggeredDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 成功良缘
 */
public class SuccessfulAffinityActivity extends BaseActivity implements IAdvView, ILoveListView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.banner_adv)
    XBanner bannerAdv;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    private IAdvPresenter advPresenter;
    private List<ADListBean.DataBean> advList;
    /**
     * Current list page: starts at 1, is reset by refresh and is incremented by load-more before
     * each further request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with successfulAffinityListAdapter; it is changed in place and never
     * reassigned, so the adapter sees each change after notifyDataSetChanged.
     */
    private List<SuccessLoveList> successLoveList;
    private SuccessfulAffinityListAdapter successfulAffinityListAdapter;
    private ILoveListPresenter loveListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_affinity);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.successful_affinity);

        advPresenter = new AdvPresenter(this);
        advList = new ArrayList<>();

        // Requests the banner ads as soon as the presenter exists; the result arrives in getAdv.
        advPresenter.getAdv(getActivity(), "6");

        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> {
            advPresenter.getAdv(getActivity(), "6");
            refresh();
        });
        // The lambda reads loveListPresenter only when the user loads more, so assigning it
        // further down is enough. With pageSize 10, the second load-more asks for page 3 with 10
        // per page.
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loveListPresenter.getSuccessLoveList(this, page, pageSize);
        });

        // The list and adapter must exist before refresh runs below, because refresh clears the
        // list and notifies the adapter.
        successLoveList = new ArrayList<>();
        successfulAffinityListAdapter = new SuccessfulAffinityListAdapter(getActivity(), successLoveList);
        rvData.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvData.setAdapter(successfulAffinityListAdapter);
        rvData.addItemDecoration(new StaggeredDecoration());

        loveListPresenter = new LoveListPresenter(this);
        refresh();
    }

    /**
     * Clears the shown items and notifies the adapter before requesting page 1, so old rows vanish
     * at once and the reply in getSuccessLoveList appends to an empty list.
     */
    private void refresh() {
        page = 1;
        successLoveList.clear();
        successfulAffinityListAdapter.notifyDataSetChanged();
        loveListPresenter.getSuccessLoveList(this, page, pageSize);
    }

    @OnClick(R.id.iv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getAdv(ADListBean adListBean) {
        advList.clear();
        advList.addAll(adListBean.getData());
        bannerAdv.setData(advList, null);
        bannerAdv.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(advList.get(position).getImage_url())
                        .placeholder(R.mipmap.occupation_map)
                        .error(R.mipmap.occupation_map)
                        .into(imageView);
            }
        });
        bannerAdv.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Utils.advJump(getActivity(), advList.get(position).getJump_url());
            }
        });
    }

    @Override
    public void getLoveList(List<LovePost> list) {

    }

    @Override
    public void getSuccessLoveList(List<SuccessLoveList> list) {
        // Both finish calls run for every page because the same callback answers pull-to-refresh
        // and load-more; together they close whichever indicator started the request.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        successLoveList.addAll(list);
        successfulAffinityListAdapter.notifyDataSetChanged();
    }
}
