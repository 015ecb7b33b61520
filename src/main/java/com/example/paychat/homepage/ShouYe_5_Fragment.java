/*
 * Shows a paged, pull-to-refresh list of users in a grid where every cell spans both columns, with
 * a header item that carries the advert images. When the fragment is first visible it shows a
 * loading dialog and requests the advert list. Any response to that request, whatever its code,
 * starts the first user-list request, but a failed advert request loads no users. Pages are
 * appended to one shared list that the adapter renders, and page 1 gets the header inserted at
 * index 0. Pull-to-refresh and filter events from EventBus clear the list and reload from page 1,
 * while load-more raises the page and appends; the sex, city and price filters set by events are
 * sent with every later request.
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

public class ShouYe_5_Fragment extends LazyLoadBaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String TAG = "首页_同城";
    /**
     * Number of users asked for per request, sent as the page size with every user-list call.
     */
    private int pageItemCount = 10;
    /**
     * 1-based page index. Refresh and filter events reset it to 1, load-more raises it before each
     * request, and a failed request lowers it back when it is above 1.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter and changed in place. After a page-1 load, index 0 holds
     * the header item, so adapter positions index this list directly in the click handlers.
     */
    private List<ShouYe_1_Fragment_Bean.DataBean> list = new ArrayList<>();
    private Home_Adapter_3 adapter;
    /**
     * Two-column grid, but the span lookup set in setAdapter gives every position both spans, so
     * each row holds one item.
     */
    private GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);

    /**
     * These filter fields stay null until the first filter event arrives and are passed as they
     * are to every user-list request.
     */
    private String sex;//筛选条件：性别
    private String city;//筛选条件：城市
    private String minPrice;//筛选条件：最低价格
    private String maxPrice;

    private String provinceName;
    private String cityName;
    private String latitude;
    private String longitude;
    /**
     * Advert entries filled by init_image. This list object is passed to the adapter and into each
     * item built in getData.
     */
    private List<ADListBean.DataBean> list_img = new ArrayList<>();
    private ICommondPresenter commondPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept across view recreations, so the layout is inflated only once and later
        // calls rebind the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shouye_fragment_5, null);
            Log.i(TAG, "if (rootView  == null):----" + "首页_同城 ");
        }
        Log.i(TAG, "onCreateView:----" + "首页_同城 ");
        unbinder = ButterKnife.bind(this, rootView);
        // Guarded because EventBus throws if the same subscriber is registered twice, and
        // onCreateView can run again for this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The dialog is dismissed by a getData response or failure, or by a failed advert request.
        CustomProgressDialog.show_loading(getActivity());
        getlocation();
        // Loads adverts first; its response then issues the first getData call.
        init_image();
        initRecycleView();
        // The adapter and its click listeners exist only after an asynchronous getData response,
        // so the presenter is set before any click can reach it.
        commondPresenter = new CommondPresenter();
    }

    private void getlocation() {
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {

    }

    /**
     * Requests one page of users with the current filters, page and page size. It passes
     * refreshlayout so the refresh and load-more animations can be stopped; callers that pass null
     * skip that step.
     */
    private void getData(RefreshLayout refreshlayout) {
        BaseApplication.retrofit.create(Service.class).getTongCheng("", "", "", Utils.getLocalCity(getActivity()), Utils.getUserId(getActivity()),
                sex, city, minPrice, page, pageItemCount, maxPrice).enqueue(new Callback<ShouYe_1_Fragment_Bean>() {
            @Override
            public void onResponse(Call<ShouYe_1_Fragment_Bean> call, Response<ShouYe_1_Fragment_Bean> response) {
                Log.i(TAG, "onResponse----" + "首页_推荐接口请求成功");
                CustomProgressDialog.dismiss_loading();
                if (refreshlayout != null) {
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }
                try {
                    // A result is used only when the HTTP status is 200 and the body's own code is
                    // 0. Any other case shows the body's message, and if the body is null the
                    // resulting exception is caught below.
                    if (response.code() == 200 && response.body().getCode() == 0) {
                        // An empty page marks the footer as having no more data, but still falls
                        // through to the header and adapter update below.
                        if (response.body().getData().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                            if (refreshlayout != null) {
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            Gson gson = new Gson();
                            // The body is written to JSON and read back into a new bean, which is
                            // then used instead of the body itself.
                            String gsonResult = gson.toJson(response.body());
                            Log.i(TAG, "json数据: ----" + gsonResult);
                            final ShouYe_1_Fragment_Bean myBean = gson.fromJson(gsonResult, ShouYe_1_Fragment_Bean.class);
                            Log.i(TAG, "message() " + myBean.getMessage());
                            for (int k = 0; k < myBean.getData().size(); k++) {
                                // Each user is wrapped in an item2-type entry that also carries
                                // the advert list, and is appended after the existing entries.
                                list.add(new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item2, myBean.getData().get(k), list_img));
                            }
                        }
                        // Only page 1 gets the item1 header at index 0. For example, a first page
                        // of 10 users leaves 11 entries with the header first, while page 2 adds
                        // its users after them with no new header.
                        if (page == 1) {
                            list.add(0, new ShouYe_1_Fragment_Bean.DataBean(ShouYe_1_Fragment_Bean.DataBean.item1, new ShouYe_1_Fragment_Bean.DataBean(), list_img));
                        }
                        // The adapter is built on the first successful response and only notified
                        // after that, since it holds this same list.
                        if (adapter == null) {
                            setAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Exception: ----" + "数据解析异常");
                    Toast.makeText(getActivity(), "服务器数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ShouYe_1_Fragment_Bean> call, Throwable e) {
                Log.i(TAG, "onFailure: " + "接口请求失败");
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
                // Undoes the increment made by the load-more listener so the next attempt asks for
                // the same page; page 1 is left as it is.
                if (page > 1) {
                    page -= 1;
                }
                if (refreshlayout != null) {
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }

                CustomProgressDialog.dismiss_loading();
            }
        });
    }


    private void setAdapter() {
        adapter = new Home_Adapter_3(list, list_img);
        recyclerView.setAdapter(adapter);
        // Every position spans both of the two columns, so the header and the user items all take
        // the full width.
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //返回值表示当前位置占列表的列数，有几列则占多少份，这样才能保证占满整个宽度，否则会出现空白
                return 2;
            }
        });
        /**
         * 设置为垂直布局，这也是默认的
         */
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        //监听item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(getActivity(), "点击了列表的item", Toast.LENGTH_SHORT).show();
            }
        });
        /**
         * item中子view的点击事件
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter and indexes list directly, header included.
                if (view.getId() == R.id.huodong_ll) {
                    Utils.goToUserPage(getActivity(), list.get(position).getCustomer_id() + "", "");
                }
                if (view.getId() == R.id.post_video) {
                    Utils.showInviteVideoChat(getActivity(), list.get(position).getPost_price(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The video request goes ahead only when the stored sex param
                                    // is "1" and the listed user's sex is 0; any other pair shows
                                    // the limit hint.
                                    if (SpUtil.getParam(getActivity(), "sex", "").toString().equals("1")
                                            && list.get(position).getSex() == 0) {
                                        commondPresenter.isAllowVideo(ShouYe_5_Fragment.this, new HomeListUser(list.get(position).getNick_name(), list.get(position).getCustomer_id()));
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
        // Refresh clears the list and starts over at page 1 through initRefreshData.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            Log.i(TAG, "onRefresh: page----" + page);
            initRefreshData(refreshLayout);
        });
        // Load-more raises page before the request, and getData's failure branch lowers it again.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            Log.i(TAG, "onLoadMore: page----" + page);
            getData(refreshlayout);
        });
    }

    private void initRefreshData(RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // at once; the new first page then inserts a fresh header.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData(refreshLayout);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView.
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

            // Only events whose which value is "4" change this list's filters; other events are
            // logged and ignored.
            if (messageEvent_2.getWhich().equals("4")) {
                Log.i(TAG, "onEventMainThread: 刷新同城");

                // "不限" clears the sex filter, "男" sends "1", and any other gender sends "0".
                if (messageEvent_2.getGender().equals("不限")) {
                    sex = "";
                } else if (messageEvent_2.getGender().equals("男")) {
                    sex = "1";
                } else {
                    sex = "0";
                }

                // An empty city, "不限" or "选择城市" clears the city filter; any other value is sent as
                // given.
                if (messageEvent_2.getCity().equals("不限") || messageEvent_2.getCity().length() == 0 || messageEvent_2.getCity().equals("选择城市")) {
                    city = "";
                } else {
                    city = messageEvent_2.getCity();
                }

                // The price is split on '-', so "100-200" gives minPrice "100" and maxPrice "200".
                // A value with no '-' throws on priceGroup[1] and reaches the catch below.
                if (!messageEvent_2.getPrice().equals("不限") && messageEvent_2.getPrice().length() != 0) {
                    String[] priceGroup = messageEvent_2.getPrice().split("-");
                    minPrice = priceGroup[0];
                    maxPrice = priceGroup[1];
                } else {
                    minPrice = "";
                    maxPrice = "";
                }

                Log.i(TAG, "筛选参数:sex----" + " " + sex);
                Log.i(TAG, "筛选参数:city----" + " " + city);
                Log.i(TAG, "筛选参数:minPrice----" + " " + minPrice);
                Log.i(TAG, "筛选参数:maxPrice----" + " " + maxPrice);

                // Reloads page 1 without a RefreshLayout, so getData skips the header and footer
                // calls.
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getData(null);
            }
        } catch (Exception e) {
            // Any exception here, such as a null field on the event or a price without '-', clears
            // all four filters and makes no new request.
            Log.i(TAG, "onEventMainThread: EventBus有null");
            sex = "";
            city = "";
            minPrice = "";
            maxPrice = "";
        }
    }

    private void init_image() {
        // Fetches the advert list with the argument "1" and fills list_img from it.
        BaseApplication.retrofit.create(Service.class).getAdvertList(
                "1").enqueue(new Callback<ADListBean>() {
            @Override
            public void onResponse(Call<ADListBean> call, Response<ADListBean> response) {
                Log.i(TAG, "onResponse----" + "首页_广告接口请求成功");
                // getData starts on every response, before the adverts are added to list_img.
                // list_img is the object already passed to the items and the adapter.
                getData(null);
                try {
                    if (response.code() == 200 && response.body().getCode() == 0) {
                        if (response.body().getData().size() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            String gsonResult = gson.toJson(response.body());
                            Log.i(TAG, "json数据: ----" + gsonResult);
                            final ADListBean myBean = gson.fromJson(gsonResult, ADListBean.class);
                            Log.i(TAG, "message() " + myBean.getMessage());
                            // Only image_url and jump_url are copied into each new entry appended
                            // to list_img; entries from earlier loads are not removed.
                            for (int k = 0; k < myBean.getData().size(); k++) {
                                ADListBean.DataBean imgItem = new ADListBean.DataBean();
                                imgItem.setImage_url(myBean.getData().get(k).getImage_url());
                                imgItem.setJump_url(myBean.getData().get(k).getJump_url());
                                list_img.add(imgItem);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Exception: ----" + "数据解析异常");
                    Toast.makeText(getActivity(), "服务器数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ADListBean> call, Throwable e) {
                Log.i(TAG, "onFailure: " + "接口请求失败");
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
                // The loading dialog is dismissed here because no getData call follows a failed
                // advert request.
                CustomProgressDialog.dismiss_loading();
            }
        });
    }

}
