/*
 * Shows the home recommended list. On first visibility it loads the ad list, then the first page
 * of users, and builds a two-column grid whose optional first row is a full-width carousel.
 * Pull-to-refresh resets to page 1 and clears the list. Load-more increments page before the
 * request, and a failure decrements it so the next attempt asks for the same page. Filter events
 * set sex, city and a price range, clear the list and reload page 1. Tapping a card opens that
 * user's page, and the video button confirms a price and then checks permission through the
 * presenter.
 */
package com.example.paychat.homepage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Home_Adapter_1;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.ADListBean;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.bean.ShouYe_1_Fragment_Bean;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.util.MessageEvent_2;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页“推荐”页：顶部广告轮播（广告位 "4"）加两列用户卡片，分页，筛选事件 which 为 "0"
 */
public class ShouYe_1_Fragment extends LazyLoadBaseFragment {

    private String TAG = "首页_推荐";
    private String sex;
    private String city;
    private String minPrice;
    private String maxPrice;
    /**
     * Page size sent with every user request.
     */
    private int pageItemCount = 10;
    /**
     * 1-based number of the page being requested.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Holds at most one carousel row of type item1, at index 0, followed by user cards of type
     * item2. The span lookup and the click handler index into it by adapter position.
     */
    private List<ShouYe_1_Fragment_Bean.DataBean> list = new ArrayList<>();
    private Home_Adapter_1 adapter;
    private GridLayoutManager gridLayoutManager;
    private ICommondPresenter commondPresenter;
    /**
     * Filled by getAdvert and passed to every row and to the adapter.
     */
    private List<ADListBean.DataBean> list_img = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates this page's own layout rather than going through the base getLayoutRes path. It
        // keeps rootView across view recreation, as the base class does.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shouye_fragment_1, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // onCreateView can run several times, and EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        commondPresenter = new CommondPresenter();
        initRecycleView();
        // This dialog is closed in getData's callbacks. getAdvert calls getData on every path, so
        // the dialog is always closed.
        CustomProgressDialog.show_loading(getActivity());
        // 先取广告：Home_Adapter_1 在创建时复制轮播图地址
        getAdvert();
    }

    private void getAdvert() {
        BaseApplication.retrofit.create(Service.class).getAdvertList("4").enqueue(new Callback<ADListBean>() {
            @Override
            public void onResponse(Call<ADListBean> call, Response<ADListBean> response) {
                try {
                    // Each ad is copied into a fresh bean holding only the image and jump URLs. A
                    // parse exception is logged, and the user list still loads.
                    if (response.code() == 200 && response.body().getCode() == 0) {
                        for (ADListBean.DataBean item : response.body().getData()) {
                            ADListBean.DataBean imgItem = new ADListBean.DataBean();
                            imgItem.setImage_url(item.getImage_url());
                            imgItem.setJump_url(item.getJump_url());
                            list_img.add(imgItem);
                        }
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Exception: ----广告数据解析异常");
                }
                // Runs whether the ad request succeeded, returned an error or threw, so the user
                // list always loads.
                getData(null);
            }

            @Override
            public void onFailure(Call<ADListBean> call, Throwable t) {
                Log.i(TAG, "onFailure: 广告接口请求失败");
                getData(null);
            }
        });
    }

    /**
     * 请求一页推荐用户；page 为 1 时列表在请求前已清空
     */
    private void getData(RefreshLayout refreshlayout) {
        BaseApplication.retrofit.create(Service.class).getShouYeTuiJianData(sex, city, minPrice, page, pageItemCount, maxPrice).enqueue(new Callback<ShouYe_1_Fragment_Bean>() {
            @Override
            public void onResponse(Call<ShouYe_1_Fragment_Bean> call, Response<ShouYe_1_Fragment_Bean> response) {
                CustomProgressDialog.dismiss_loading();
                // Non-null only for refresh and load-more. Stopping both animations covers either
                // trigger.
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
                try {
                    if (response.code() == 200 && response.body().getCode() == 0) {
                        List<ShouYe_1_Fragment_Bean.DataBean> data = response.body().getData();
                        // An empty page shows a toast. When a refresh or load-more started the
                        // request, the footer is also marked as having no more data.
                        if (data.size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                            if (refreshlayout != null) {
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                list.add(new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item2, data.get(i), list_img));
                            }
                        }
                        // 第一页顶部放轮播（有广告时）
                        if (page == 1 && !list_img.isEmpty()) {
                            // Inserted at index 0 after the users are appended, so the carousel is
                            // the first row of page 1 and only when ads exist.
                            list.add(0, new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item1, new ShouYe_1_Fragment_Bean.DataBean(), list_img));
                        }
                        // The adapter is created on the first successful response. Later responses
                        // only notify it.
                        if (adapter == null) {
                            setAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Example: load-more moves page from 2 to 3. If page 3 fails, page returns
                        // to 2, so the next load-more asks for 3 again. Page 1 is never
                        // decremented.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Exception: ----数据解析异常");
                    Toast.makeText(getActivity(), "服务器数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ShouYe_1_Fragment_Bean> call, Throwable t) {
                CustomProgressDialog.dismiss_loading();
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
                if (page > 1) {
                    page--;
                }
                Log.i(TAG, "onFailure: 接口请求失败");
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAdapter() {
        adapter = new Home_Adapter_1(list, list_img);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // 轮播占满一行，用户卡片两列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The carousel spans both columns, and cards take one column each. Carousel plus
                // 10 cards gives one full row, then five rows of two.
                return list.get(position).getItemType() == ShouYe_1_Fragment_Bean.DataBean.item1 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.huodong_ll) {
                    Utils.goToUserPage(getActivity(), "" + list.get(position).getCustomer_id(), "");
                }
                if (view.getId() == R.id.post_video) {
                    Utils.showInviteVideoChat(getActivity(), list.get(position).getPost_price(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The invitation goes ahead only when the stored own sex is "1" and
                            // the target's sex is 0. Otherwise the limit hint is shown.
                            if (SpUtil.getParam(getActivity(), "sex", "").toString().equals("1") && list.get(position).getSex() == 0) {
                                commondPresenter.isAllowVideo(ShouYe_1_Fragment.this, new HomeListUser(list.get(position).getNick_name(), list.get(position).getCustomer_id()));
                            } else {
                                Toast.makeText(getActivity(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    private void initRecycleView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The list is cleared and notified before the request, so old rows disappear while
            // page 1 loads.
            page = 1;
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getData(refreshlayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is incremented before the request. getData rolls it back on failure.
            page++;
            getData(refreshlayout);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 筛选：HomeFragment 以当前页序号作 which，本页为 "0"
     */
    @Subscribe
    public void onEventMainThread(MessageEvent_2 event) {
        try {
            // Filter events meant for other home pages are ignored.
            if (event.getWhich().equals("0")) {
                if (event.getGender().equals("不限")) {
                    // "不限" (any) is sent as an empty string, "男" as "1", and any other gender as
                    // "0".
                    this.sex = "";
                } else if (event.getGender().equals("男")) {
                    this.sex = "1";
                } else {
                    this.sex = "0";
                }
                if (event.getCity().equals("不限") || event.getCity().length() == 0 || event.getCity().equals("选择城市")) {
                    this.city = "";
                } else {
                    this.city = event.getCity();
                }
                if (event.getPrice().equals("不限") || event.getPrice().length() == 0) {
                    this.minPrice = "";
                    this.maxPrice = "";
                } else {
                    // A value such as "100-200" gives min "100" and max "200". A value without "-"
                    // makes index 1 throw, and the catch below then clears every filter.
                    String[] minMaxArray = event.getPrice().split("-");
                    this.minPrice = minMaxArray[0];
                    this.maxPrice = minMaxArray[1];
                }
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getData(null);
            }
        } catch (Exception e) {
            Log.i(TAG, "onEventMainThread: EventBus有null");
            // All four filters go back to empty, but the list is not reloaded here.
            this.sex = "";
            this.city = "";
            this.minPrice = "";
            this.maxPrice = "";
        }
    }
}
