/*
 * Shows a paged, pull-to-refresh list of bills of one type, driving BillPresenter and receiving
 * results through getData. The type chosen at construction selects the row adapter and is sent
 * with every request. A refresh resets to page 1 and empties the shared list before asking for
 * data. A load-more bumps the page first and then asks for the next ten rows. Results are appended
 * to the same list the adapter holds, so notifyDataSetChanged is enough to redraw, and a failed
 * load rolls the page counter back.
 */
package com.example.paychat.function.bill.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.adapter.BillAdapter1;
import com.example.paychat.adapter.BillAdapter6;
import com.example.paychat.adapter.BillAdapter7;
import com.example.paychat.bean.Bill;
import com.example.paychat.function.bill.interfaces.IBillPresenter;
import com.example.paychat.function.bill.interfaces.IBillView;
import com.example.paychat.function.bill.presenter.BillPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BillFragment extends LazyLoadBaseFragment implements IBillView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View rootView;
    private BaseQuickAdapter<Bill, BaseViewHolder> adapter;
    /**
     * Page size sent with every request, as the model's pageSize.
     */
    private int pageItemCount = 10;
    private int page = 1;//默认显示第一页
    /**
     * This exact list is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<Bill> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    private IBillPresenter iBillPresenter;
    /**
     * Stays 1 unless the int constructor sets it; 6 and 7 pick the record adapters, and any other
     * value picks BillAdapter1.
     */
    private int billType = 1;

    @SuppressLint("ValidFragment")
    public BillFragment() {
    }

    @SuppressLint("ValidFragment")
    public BillFragment(int type) {
        billType = type;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused across onCreateView calls, but binding and initView
        // still run on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bill_fragment_1, null);
        }
        ButterKnife.bind(this, rootView);
        // initView issues the first request, so ButterKnife must bind the views before it runs.
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        initRecycleView();
        setAdapter();
        // Created after setAdapter and before initRefreshData, because initRefreshData uses both
        // the adapter and the presenter.
        iBillPresenter = new BillPresenter(this);
        initRefreshData();
    }


    private void initRecycleView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(it -> initRefreshData());
        refreshLayout.setOnLoadMoreListener(it -> {
            // The page is advanced before the request, and getData undoes it if the load fails, so
            // a failed page 3 returns the counter to 2.
            page++;
            iBillPresenter.getBill(this,billType, page, pageItemCount);
        });
    }

    private void setAdapter() {
        // 6 充值记录、7 提现记录各有自己的行，其余为消费记录
        if (billType == 6) {
            adapter = new BillAdapter6(R.layout.item_bill_record, list);
        } else if (billType == 7) {
            adapter = new BillAdapter7(R.layout.item_bill_record, list);
        } else {
            adapter = new BillAdapter1(R.layout.item_bill, list);
        }
        recyclerView.setAdapter(adapter);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initRefreshData() {
        page = 1;
        // Clearing before the request keeps the old rows from mixing with the results of page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        iBillPresenter.getBill(this,billType, page, pageItemCount);
    }


    @Override
    public void getData(List<Bill> l) {
        // Both are finished because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed page (null) is asked again by the next load-more.
        if (l == null) {
            // Page 1 is never decremented, so a failed refresh leaves the counter at 1.
            if (page > 1) {
                page--;
            }
            return;
        }
        list.addAll(l);
        adapter.notifyDataSetChanged();
    }

}
