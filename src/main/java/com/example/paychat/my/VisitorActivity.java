/*
 * Shows a paged list of visitor records for the customer id passed in the launching intent, with
 * pull-to-refresh and load-more. onCreate binds views, builds the adapter over the shared list,
 * wires the refresh listeners and then fetches the first page. getData requests the page in
 * pageIndex and appends what comes back. Refresh resets pageIndex to 1 and empties the list first,
 * while load-more raises pageIndex before the request. On failure, onRequestFailed lowers
 * pageIndex again so the next attempt asks for the same page. Tapping an item opens that visitor's
 * user page.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Visitor_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.GetAccessMeBean;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 来访界面
 * */
public class VisitorActivity extends BaseActivity {
    private String TAG = "VisitorActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Visitor_Adapter adapter;
    /**
     * Shared with the adapter, which reads this same list, so every change here must be followed
     * by notifyDataSetChanged for the rows to match.
     */
    private List<GetAccessMeBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * One-based page number sent with each request; load-more raises it before calling getData and
     * onRequestFailed lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the server with each request.
     */
    private int pageItemCount = 10;
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        ButterKnife.bind(this);
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference, so the request always gets a string.
        customerId = ""+getIntent().getStringExtra("customerId");
        // The adapter must exist before the refresh listeners or the first request can call
        // notifyDataSetChanged on it.
        setAdapter();
        initRecycleView();
        getData();
    }

    private void initRecycleView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(layout -> initRefreshData(layout));
        refreshLayout.setOnLoadMoreListener(layout ->
        {
            // Raised before the request so getData asks for the next page; if that request fails,
            // onRequestFailed puts it back.
            pageIndex++;
            initOnLoadMoreData(layout);
        });
    }

    private void setAdapter() {
        adapter = new Visitor_Adapter(R.layout.item_visitor, list);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list directly, which matches the adapter's rows because the
                // adapter was built over this same list.
                Utils.goToUserPage(getActivity(),""+list.get(position).getCustomer_id(),"");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getAccessMe(customerId,pageIndex,pageItemCount)
                .enqueue(new Callback<BaseModel<List<GetAccessMeBean>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<GetAccessMeBean>>> call, Response<BaseModel<List<GetAccessMeBean>>> response) {
                        dismissLoading();
                        // A missing body, as with an HTTP error status, is handled like a network
                        // failure.
                        if (response.body()==null){
                            onRequestFailed();
                            Utils.requestFailToast(getActivity());
                        }else if (response.body().getCode()!=0){
                            onRequestFailed();
                            Utils.show(getActivity(), response.body().getMessage());
                        }else{
                            // Both indicators are closed because the request does not record
                            // whether a refresh or a load-more started it.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Results are appended; a refresh avoids duplicates only because
                            // initRefreshData cleared the list before asking for page 1.
                            list.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<GetAccessMeBean>>> call, Throwable t) {
                        dismissLoading();
                        onRequestFailed();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    private void onRequestFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The guard keeps the index at 1 or above; for example, if loading page 3 fails, the index
        // drops back to 2, but a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
    private void initRefreshData(RefreshLayout layout) {
        pageIndex=1;
        // Cleared and redrawn before the request, so page 1 is not appended after stale rows and
        // the view does not keep positions for removed items.
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    private void initOnLoadMoreData(RefreshLayout layout) {
        getData();
    }
}
