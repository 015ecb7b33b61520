/*
 * Shows pages of users from HomeFilterPresenter.getAttentionList in a single-column RecyclerView,
 * below a header that HomeHeaderView builds. initView wires everything and asks for page 1.
 * Pull-to-refresh calls loadAdv on the header and restarts at page 1, and load-more asks for the
 * next page. Every reply arrives in getList, which ends both refresh animations and appends the
 * rows. A MessageEvent_2 posted on EventBus rewrites the sex, city and price filters and restarts
 * the list.
 */
package com.example.paychat.function.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.adapter.HomeListUserType2Adapter;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterView;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.function.home.presenter.HomeFilterPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.MessageEvent_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterAttentionFragment extends LazyLoadBaseFragment implements IHomeFilterView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    private IHomeFilterPresenter homeFilterPresenter;

    private List<HomeListUser> list;
    private HomeListUserType2Adapter adapter;

    /**
     * page is the page last asked for. Load-more raises it before the request and getList lowers
     * it again on failure, so a failed page 3 sets it back to 2 and the next load-more asks for 3
     * again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The four filters start empty, the same value onFilter sets for "不限", and reach the presenter
     * unchanged with every request.
     */
    private String sex = "";
    private String city = "";
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Set only by setUserVisibleHint; it keeps the empty-list toast from showing while the
     * fragment is off screen.
     */
    private boolean isVisible = false;

    private ICommondPresenter commondPresenter;
    private View headerView;
    private HomeHeaderView homeHeaderView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_home_filter_type;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);

        ButterKnife.bind(this, view);

        homeFilterPresenter = new HomeFilterPresenter(this);

        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> {
            homeHeaderView.loadAdv();

            refreshData();
        });
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            homeFilterPresenter.getAttentionList(this, sex, city, minPrice, maxPrice, page, pageSize);
        });
        list = new ArrayList<>();
        adapter = new HomeListUserType2Adapter(getActivity(), list);
        // This callback reads commondPresenter only when a video request fires, and initView
        // assigns that field at its end, before any such request.
        adapter.setRequestVideoCallBack(new CallbackListener<HomeListUser>() {
            @Override
            public void onSuccess(HomeListUser item) {
                commondPresenter.isAllowVideo(FilterAttentionFragment.this, item);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_new_home_header, null);
        homeHeaderView = new HomeHeaderView(this, headerView, 5);
        adapter.setHeaderView(headerView);

        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.setAdapter(adapter);
        rvData.setNestedScrollingEnabled(false);

        homeFilterPresenter.getAttentionList(this, sex, city, minPrice, maxPrice, page, pageSize);

        commondPresenter = new CommondPresenter();
    }

    /**
     * Clearing and redrawing before the request removes the old rows at once. The presenter drops
     * any reply to an earlier request still in flight, so a pending load-more cannot append to the
     * new list.
     */
    private void refreshData() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        homeFilterPresenter.getAttentionList(this, sex, city, minPrice, maxPrice, page, pageSize);
    }

    @Override
    public void getList(List<HomeListUser> list) {
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        // null means the request failed: the next load-more asks for the same page again.
        if (list == null) {
            if (page > 1) page--;
            return;
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

        // Checked after addAll, so the toast shows only when the whole list is still empty, such
        // as a first page with no rows, and not when a later page comes back empty.
        if (this.list.isEmpty() && isVisible)
            Toast.makeText(getActivity(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register in initView, so filter events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFilter(MessageEvent_2 event){
        // Any gender text other than "不限" and "男" gives sex "0".
        if (event.getGender().equals("不限")){
            sex = "";
        } else{
            if (event.getGender().equals("男")){
                sex = "1";
            } else{
                sex = "0";
            }
        }

        if (event.getCity().equals("不限") || event.getCity().length() == 0 || event.getCity().equals("选择城市")){
            city = "";
        } else{
            city = event.getCity();
        }

        if (event.getPrice().equals("不限") || event.getPrice().length() == 0){
            minPrice = "";
            maxPrice = "";
        } else{
            // A price such as "100-200" splits into minPrice "100" and maxPrice "200".
            String[] prices = event.getPrice().split("-");
            minPrice = prices[0];
            maxPrice = prices[1];
        }

        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisible = isVisibleToUser;
    }
}
