/*
 * Shows a paged list of followed users. On first visibility it shows a loading dialog and requests
 * page 1. Each returned entry is wrapped as an item2 row and appended to list, which an adapter
 * created after the first successful response displays. Pull-to-refresh resets page to 1 and
 * clears list, and load-more increments page and appends. A MessageEvent_2 whose which is "3" sets
 * the sex, city and price filters, clears list and refetches page 1. getData reads page and the
 * filter fields when it is called, so callers set them first.
 */
package com.example.paychat.homepage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Home_Adapter_3;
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
import com.google.gson.Gson;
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

/*标签为‘关注’的首页
 * */
public class ShouYe_4_Fragment extends LazyLoadBaseFragment {
    private String TAG = "首页_关注";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * pageItemCount is sent as the page size, and page is 1-based; refresh, load-more and filter
     * events change page, and a failed load-more rolls it back.
     */
    private int pageItemCount = 10;
    private int page = 1;
    /**
     * The four filter fields stay null until a filter event arrives and are passed to getGuanZhu
     * as they stand; after an event, "" means the filter is not applied.
     */
    private String sex;
    private String maxPrice;
    private String minPrice;
    private String city;

    /**
     * list keeps rows from every page loaded so far; the adapter holds this same reference, so
     * clear or add followed by notifyDataSetChanged updates the screen.
     */
    private List<ShouYe_1_Fragment_Bean.DataBean> list = new ArrayList<>();
    private List<ADListBean.DataBean> list_img = new ArrayList<>();
    private Home_Adapter_3 adapter;
    private ICommondPresenter commondPresenter;
    Unbinder unbinder;

    @Override
    protected void initView(View mParentView) {
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated only once, while
        // ButterKnife binds again each time so the bound views match the current root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shouye_fragment_4, null);
            Log.i(TAG, "if (rootView  == null):----首页_关注 ");
        }
        Log.i(TAG, "onCreateView:----首页_关注 ");
        //ButterKnife绑定
        unbinder = ButterKnife.bind(this, rootView);
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //第一次初始化时显示加载框
        CustomProgressDialog.show_loading(getActivity());
        // getData only enqueues the request, so initRecycleView and the presenter are set up
        // before its callback can fill the list or create the adapter.
        getData(null);
        initRecycleView();
        commondPresenter=new CommondPresenter();
    }

    /**
     * refreshlayout is null for the first load and for filter changes, and non-null when a swipe
     * triggered the call; only then are the swipe spinners finished.
     */
    private void getData(RefreshLayout refreshlayout) {
        Service userService = BaseApplication.retrofit.create(Service.class);
        String customer_id = Utils.getUserId(getActivity());
        Call<ShouYe_1_Fragment_Bean> call = userService.getGuanZhu(customer_id, sex, city, minPrice, page, pageItemCount, maxPrice);
        call.enqueue(new Callback<ShouYe_1_Fragment_Bean>() {
            @Override
            public void onResponse(Call<ShouYe_1_Fragment_Bean> call, Response<ShouYe_1_Fragment_Bean> response) {
                Log.i(TAG, "onResponse----关注接口请求成功");
                // The loading dialog is dismissed on every response, whether it succeeds, fails or
                // cannot be parsed.
                CustomProgressDialog.dismiss_loading();
                if (null != refreshlayout) {
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }
                try {
                    // Anything thrown while reading the body, including a null body or null data,
                    // lands in the catch below and shows the generic server error toast.
                    if (response.code() == 200 && response.body().getCode() == 0) {

                        int mSize = response.body().getData().size();
                        // An empty page leaves list unchanged, shows a toast and tells the footer
                        // that no more data is coming; the adapter is still created below if it is
                        // missing.
                        if (mSize == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                            if (null != refreshlayout) {
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // The body is serialized to JSON for the log and parsed back into a
                            // separate bean, and the rows are taken from that copy.
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            Log.i(TAG, "json数据: ----" + json);
                            ShouYe_1_Fragment_Bean bean = gson.fromJson(json, ShouYe_1_Fragment_Bean.class);
                            Log.i(TAG, "message() " + bean.getMessage());
                            for (int i = 0; i < bean.getData().size(); i++) {
                                list.add(new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item2, bean.getData().get(i), list_img));
                            }
                        }
                        // The adapter is built once, on the first successful response, and later
                        // responses only notify it.
                        if (adapter == null) {
                            setAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Exception: ----数据解析异常");
                    Toast.makeText(getActivity(), "服务器数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ShouYe_1_Fragment_Bean> call, Throwable t) {
                Log.i(TAG, "onFailure: 接口请求失败");
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
                CustomProgressDialog.dismiss_loading();
                if (null != refreshlayout) {
                    // Rolling back a failed load-more means the next swipe asks for the same page
                    // again; with page 1, a failed refresh stays at 1, and calls without a layout
                    // leave page untouched.
                    if (page > 1) {
                        page--;
                    }
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }
            }
        });
    }

    private void setAdapter() {
        adapter = new Home_Adapter_3(list, list_img);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(getActivity(), "点击了列表的item", Toast.LENGTH_SHORT).show();
            }
        });

        // Child clicks look up list at the clicked position, so list and the adapter must stay in
        // step.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.huodong_ll) {
                Utils.goToUserPage(getActivity(), list.get(position).getCustomer_id() + "", "");
            }
            if (view.getId() == R.id.post_video) {
                // The dialog shows the row's post price. On confirm, the presenter is asked only
                // when the stored "sex" is "1" and the row's sex is 0; for example, a stored "0"
                // or a row with sex 1 shows the limit hint instead.
                Utils.showInviteVideoChat(getActivity(), list.get(position).getPost_price(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (SpUtil.getParam(getActivity(), "sex", "").toString().equals("1") && list.get(position).getSex() == 0) {
                            commondPresenter.isAllowVideo(ShouYe_4_Fragment.this,new HomeListUser(list.get(position).getNick_name(), list.get(position).getCustomer_id()));
                        } else {
                            Toast.makeText(getActivity(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 首页的recycleView的下拉刷新、上拉加载
     */
    private void initRecycleView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A refresh sets page to 1 and goes through initRefreshData, which also clears the list.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            Log.i(TAG, "onRefresh: page----" + page);
            initRefreshData(refreshLayout1);
        });
        //上拉加载，下拉刷新调同一个接口
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // page is raised before the request, so onFailure lowers it again when the load fails.
            page++;
            Log.i(TAG, "onLoadMore: page----" + page);
            getData(refreshLayout12);
        });
    }

    private void initRefreshData(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing and notifying before the request removes the old rows at once; the new page 1
        // is then appended to an empty list.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData(refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateView, so events keep arriving until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent_2 messageEvent_2) {
        try {
            Log.i(TAG, "onEventMainThread:getCity ---" + messageEvent_2.getCity());
            Log.i(TAG, "onEventMainThread:getGender ---" + messageEvent_2.getGender());
            Log.i(TAG, "onEventMainThread:getMessage ---" + messageEvent_2.getMessage());
            Log.i(TAG, "onEventMainThread:getPrice ---" + messageEvent_2.getPrice());
            Log.i(TAG, "onEventMainThread:getWhich ---" + messageEvent_2.getWhich());
            // Only events whose which is "3" are handled here; other values are ignored.
            if (messageEvent_2.getWhich().equals("3")) {
                Log.i(TAG, "onEventMainThread: 刷新关注");
                //sex有两个参数 0女1男
                if (messageEvent_2.getGender().equals("不限")) {
                    sex = "";
                } else if (messageEvent_2.getGender().equals("男")) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                //选择城市
                if (messageEvent_2.getCity().equals("不限") || messageEvent_2.getCity().length() == 0 || messageEvent_2.getCity().equals("选择城市")) {
                    city = "";
                } else {
                    city = messageEvent_2.getCity();
                }
                //选择价格
                if (messageEvent_2.getPrice().equals("不限") || messageEvent_2.getPrice().length() == 0) {
                    minPrice = "";
                    maxPrice = "";
                } else {
                    // A price such as "100-300" gives minPrice "100" and maxPrice "300"; a value
                    // with no "-" throws, and the catch below then clears all four filters.
                    String[] split = messageEvent_2.getPrice().split("-");
                    minPrice = split[0];
                    maxPrice = split[1];//分割好了数据
                }
                Log.i(TAG, "筛选参数:sex---- " + sex);
                Log.i(TAG, "筛选参数:city---- " + city);
                Log.i(TAG, "筛选参数:minPrice---- " + minPrice);
                Log.i(TAG, "筛选参数:maxPrice---- " + maxPrice);
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                // Passing null means no swipe spinner is finished, and the first-load rollback
                // rule does not apply.
                getData(null);
            }
        }catch (Exception e){
            // Any exception, such as a null getter result, resets all four filters to "" without
            // fetching again, so the list keeps whatever state it had reached.
            Log.i(TAG, "onEventMainThread: EventBus有null");
            sex = "";
            city = "";
            minPrice = "";
            maxPrice = "";
        }
    }
}
