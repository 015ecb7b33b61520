/*
 * Shows a two-column grid of users, fetched page by page from getShouYeReMenData, with
 * pull-to-refresh, load-more and filters that arrive as MessageEvent_2 events. The first load
 * starts when the fragment first becomes visible. Refresh, load-more and filter changes each send
 * the same request with the current sex, city, price range and page, and append the results to the
 * shared list that backs the adapter. page is the shared cursor: refresh and filter changes reset
 * it to 1, and load-more advances it. Child clicks on an item open a user page or a video-chat
 * invite, and the invite reaches the presenter only after a gender check.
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
import com.example.paychat.adapter.Home_Adapter_2;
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

public class ShouYe_2_Fragment extends LazyLoadBaseFragment {

    /**
     * Log tag used by every Log.i call in this class.
     */
    private String TAG = "首页_热门";
    /**
     * Filter values sent with every request. They stay null until the first event whose which is
     * "1" arrives, after which "" means no filter for that field.
     */
    private String sex;
    private String city;
    private String minPrice;
    private String maxPrice;
    /**
     * Page size sent as the item count of each request. page is 1-based and shared by the
     * first-load, refresh and load-more paths.
     */
    private int pageItemCount = 10;
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Backing data of the adapter. Responses append to it, and click handlers index it by adapter
     * position, so every clear here is followed by notifyDataSetChanged to keep positions in step.
     */
    private List<ShouYe_1_Fragment_Bean.DataBean> list = new ArrayList<>();
    private Home_Adapter_2 adapter;
    /**
     * Two-column grid. Its orientation is set to vertical each time setAdapter runs.
     */
    private GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),2);
    private ICommondPresenter commondPresenter;
    /**
     * Handed to the adapter and to every wrapped item, so all of them share this one list.
     */
    private List<ADListBean.DataBean> list_img=new ArrayList<>();




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives view recreation, so a returning fragment reuses the same inflated tree
        // and only binds ButterKnife to it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shouye_fragment_2, null);
            Log.i(TAG, "if (rootView  == null):----首页_热门 ");
        }
        Log.i(TAG, "onCreateView:----首页_热门 ");
        unbinder = ButterKnife.bind(this, rootView);
        // the view may be created again without onDestroy in between
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        return rootView;
    }


    @Override
    protected int getLayoutRes() {
        // Returns 0; onCreateView inflates shouye_fragment_2 itself.
        return 0;
    }

    @Override
    public void onFragmentFirstVisible() {
        // The request is asynchronous, and Retrofit on Android delivers its callback on the main
        // thread after this method returns. So the refresh listeners and commondPresenter are
        // already set by the time setAdapter wires the click handlers that use them.
        super.onFragmentFirstVisible();

        CustomProgressDialog.show_loading(getActivity());
        getData();
        initRecycleView();
        commondPresenter = new CommondPresenter();
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * 请求网络数据
     */
    private void getData() {

        // First-load and filter request. It dismisses the loading dialog on both success and
        // failure, and on a non-empty reply it always builds a fresh adapter through setAdapter.
        BaseApplication.retrofit.create(Service.class).getShouYeReMenData(sex, city, minPrice, page, pageItemCount, maxPrice).enqueue(new Callback<ShouYe_1_Fragment_Bean>() {
            @Override
            public void onResponse(Call<ShouYe_1_Fragment_Bean> call, Response<ShouYe_1_Fragment_Bean> response) {
                CustomProgressDialog.dismiss_loading();
                Log.i(TAG, "onResponse----首页_推荐接口请求成功");

                try {

                    if (response.code() == 200 && response.body().getCode() == 0) {
                        // An empty page only shows a toast. The list and adapter stay as they are,
                        // so after a filter change that returns nothing the grid stays empty.
                        if (response.body().getData().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // The body is serialized back to JSON and parsed into a new bean,
                            // which is logged and used as the item source. Each item is wrapped in
                            // a DataBean together with item2 and list_img. For example, 10 items
                            // in data add 10 entries to list.
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            Log.i(TAG, "json数据: ----" + json);
                            ShouYe_1_Fragment_Bean shouYe_1_fragment_bean = gson.fromJson(json, ShouYe_1_Fragment_Bean.class);
                            Log.i(TAG, "message() " + shouYe_1_fragment_bean.getMessage());

                            for (int i=0;i<shouYe_1_fragment_bean.getData().size();i++){
                                list.add(new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item2,shouYe_1_fragment_bean.getData().get(i),list_img));
                            }
                            // A new adapter is built on each first load or filter change. Load-more
                            // only calls notifyDataSetChanged on it, so it needs this call to have
                            // run at least once.
                            setAdapter();

                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null data list, ends here
                    // with the server-error toast and leaves the list untouched.
                    Log.i(TAG, "Exception: ----数据解析异常");
                    Toast.makeText(getActivity(), "服务器数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ShouYe_1_Fragment_Bean> call, Throwable t) {
                CustomProgressDialog.dismiss_loading();
                Log.i(TAG, "onFailure: 接口请求失败");
                // getActivity() returns null once the fragment is detached, and in that case the
                // toast is skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAdapter() {
        // Replaces any earlier adapter and attaches the layout manager again. The listeners below
        // read the field list, so later appends and clears are visible to them.
        adapter = new Home_Adapter_2(list,list_img);
        recyclerView.setAdapter(adapter);

        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(getActivity(), "点击了列表的item", Toast.LENGTH_SHORT).show();

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // huodong_ll opens the tapped item's user page. customer_id is turned into a
                // string by concatenating it with "".
                if (view.getId() == R.id.huodong_ll) {
                    Utils.goToUserPage(getActivity(), "" + list.get(position).getCustomer_id(), "");
                }

                if (view.getId() == R.id.post_video) {
                    // post_video shows the invite dialog with the item's post price, and the check
                    // below runs only when that dialog is confirmed.
                    Utils.showInviteVideoChat(getActivity(), list.get(position).getPost_price(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request goes to commondPresenter.isAllowVideo, with the item's
                            // nick name and id, only when the stored "sex" param is "1" and the
                            // item's sex is 0. Every other case, including a missing param read as
                            // "", shows the limit hint.
                            if (SpUtil.getParam(getActivity(), "sex", "").toString().equals("1") && list.get(position).getSex() == 0) {
                                commondPresenter.isAllowVideo(ShouYe_2_Fragment.this, new HomeListUser(list.get(position).getNick_name(), list.get(position).getCustomer_id()));
                            } else {
                                Toast.makeText(getActivity(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });


    }


    private void initRecycleView( ) {

        // The header and footer draw the pull-down and pull-up indicators, and the two listeners
        // below start the refresh and load-more request paths.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(refreshlayout -> {

            // page is also set to 1 in initRefreshData, so either assignment alone would be enough
            // for the refresh request.
            page = 1;
            Log.i(TAG, "onRefresh: page----" + page);
            initRefreshData(refreshlayout);

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is advanced before the request and is put back on failure or an error code, but
            // not on an empty page.
            page++;
            Log.i(TAG, "onLoadMore: page----" + page);
            initOnLoadMoreData(refreshlayout);

        });
    }

    /**
     * @param refreshlayout 刷新加载数据
     */
    private void initRefreshData(RefreshLayout refreshlayout) {
        // Clearing and notifying before the request empties the grid at once. An empty or failed
        // refresh then leaves it empty instead of showing the old pages.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RefreshgetData(refreshlayout);
    }

    /**
     * @param refreshlayout 上拉加载更多数据
     */
    private void initOnLoadMoreData(RefreshLayout refreshlayout) {
        OnLoadMoregetData(refreshlayout);

    }

    /**
     * Refresh request for page 1 with the current filters. It reuses the existing adapter and
     * builds one through setAdapter only when no earlier load has created one.
     */
    private void RefreshgetData(RefreshLayout refreshlayout) {

        BaseApplication.retrofit.create(Service.class).getShouYeReMenData(sex, city, minPrice, page, pageItemCount, maxPrice).enqueue(new Callback<ShouYe_1_Fragment_Bean>() {
            @Override
            public void onResponse(Call<ShouYe_1_Fragment_Bean> call, Response<ShouYe_1_Fragment_Bean> response) {
                Log.i(TAG, "onResponse----首页_推荐接口请求成功");
                // Stops the refresh indicator on any server reply, before parsing. onFailure
                // stops it as well.
                refreshlayout.finishRefresh();
                try {

                    if (response.code() == 200 && response.body().getCode() == 0) {
                        if (response.body().getData().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            Log.i(TAG, "json数据: ----" + json);
                            ShouYe_1_Fragment_Bean shouYe_1_fragment_bean = gson.fromJson(json, ShouYe_1_Fragment_Bean.class);
                            Log.i(TAG, "message() " + shouYe_1_fragment_bean.getMessage());

                            for (int i=0;i<shouYe_1_fragment_bean.getData().size();i++){
                                list.add(new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item2,shouYe_1_fragment_bean.getData().get(i),list_img));
                            }
                            if (adapter == null) {
                                setAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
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
                refreshlayout.finishRefresh();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Load-more request for the page the listener has already advanced to, with results appended
     * after the current items. For example, after two pages of 10, page is 3 and the list grows
     * from 20 to at most 30.
     */
    private void OnLoadMoregetData(RefreshLayout refreshlayout) {
        BaseApplication.retrofit.create(Service.class).getShouYeReMenData(sex, city, minPrice, page, pageItemCount, maxPrice).enqueue(new Callback<ShouYe_1_Fragment_Bean>() {
            @Override
            public void onResponse(Call<ShouYe_1_Fragment_Bean> call, Response<ShouYe_1_Fragment_Bean> response) {
                Log.i(TAG, "onResponse----首页_推荐接口请求成功");
                // Stops the footer indicator on any server reply, before parsing. onFailure stops
                // it as well.
                refreshlayout.finishLoadMore();
                try {

                    if (response.code() == 200 && response.body().getCode() == 0) {
                        if (response.body().getData().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                            // Puts the footer into its no-more-data state after an empty page.
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            Log.i(TAG, "json数据: ----" + json);
                            ShouYe_1_Fragment_Bean shouYe_1_fragment_bean = gson.fromJson(json, ShouYe_1_Fragment_Bean.class);
                            Log.i(TAG, "message() " + shouYe_1_fragment_bean.getMessage());

                            for (int i=0;i<shouYe_1_fragment_bean.getData().size();i++){
                                list.add(new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item2,shouYe_1_fragment_bean.getData().get(i),list_img));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Takes back the advance so the next pull asks for the same page again.
                        // For example, page 3 goes back to 2, and the next pull sends 3 once more.
                        page--;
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
                page--;
                refreshlayout.finishLoadMore();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the guarded register in onCreateView. Because registration lasts until
        // onDestroy, filter events are still handled while the view is gone but the fragment is
        // alive.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode given, EventBus calls this method on the posting thread, whatever its
     * name suggests. Filters are applied only when which is "1", and events with any other value
     * are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent_2 event) {
        try {

            Log.i(TAG, "onEventMainThread:getCity ---" + event.getCity());
            Log.i(TAG, "onEventMainThread:getGender ---" + event.getGender());
            Log.i(TAG, "onEventMainThread:getMessage ---" + event.getMessage());
            Log.i(TAG, "onEventMainThread:getPrice ---" + event.getPrice());
            Log.i(TAG, "onEventMainThread:getWhich ---" + event.getWhich());

            if (  event.getWhich().equals("1")) {
                    Log.i(TAG, "onEventMainThread: 刷新热门");
                    // "不限" clears the sex filter and "男" maps to "1". Any other value maps to "0".
                    if (event.getGender().equals("不限")) {
                        this.sex = "";
                    } else if (event.getGender().equals("男")) {
                        this.sex = "1";
                    } else {
                        this.sex = "0";
                    }

                    // The city filter is cleared for "不限", an empty string or the placeholder
                    // "选择城市". Any other value is sent as given.
                    if (event.getCity().equals("不限") || event.getCity().length() == 0 || event.getCity().equals("选择城市")) {
                        this.city= "";
                    } else {
                        this.city= event.getCity();
                    }

                    if (event.getPrice().equals("不限") || event.getPrice().length() == 0 ) {
                        this.minPrice= "";
                        this.maxPrice= "";
                    } else {
                        // The price is read as "min-max". For example, "100-300" gives minPrice
                        // "100" and maxPrice "300". A value with no "-" makes the index-1 lookup
                        // throw, which lands in the catch below before the list is cleared.
                        String[] minMaxArray = event.getPrice().split("-");
                        this.minPrice= minMaxArray[0];
                        this.maxPrice= minMaxArray[1];
                    }

                    Log.i(TAG, "筛选参数:sex---- " + this.sex);
                    Log.i(TAG, "筛选参数:city---- " + city);
                    Log.i(TAG, "筛选参数:minPrice---- " + minPrice);
                    Log.i(TAG, "筛选参数:maxPrice---- " + maxPrice);
                    // Old results are cleared and page is reset to 1 before getData runs, and on a
                    // non-empty reply getData builds a new adapter over the refilled list.
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    page = 1;
                    getData();

                }
        }catch (Exception e){
            // Any exception in this handler, such as a null field in the event, resets all four
            // filters to empty but sends no new request, so the grid keeps its current items.
            Log.i(TAG, "onEventMainThread: EventBus有null");
            this.sex = "";
            this.city= "";
            this.minPrice= "";
            this.maxPrice= "";
        }
    }
}
