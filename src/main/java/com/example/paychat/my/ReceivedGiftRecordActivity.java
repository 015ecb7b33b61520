/*
 * Lists the current user's received gifts from getMyGiftList in a pull-to-refresh list, ten per
 * page. pageIndex and list are shared by the refresh listener, the load-more listener and the
 * network callback. Refresh resets to page 1 and empties the list before fetching. Load-more
 * advances the page first, and every failure path rolls it back so the next attempt asks for the
 * same page. Fetched rows are appended, and an empty page marks the end of the data.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.GetMyGiftAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.GetMyGift;
import com.example.paychat.bean.GetMyGiftList;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 我收到的礼物明细（自己主页的礼物栏、收到礼物的推送打开本页）
 * */
public class ReceivedGiftRecordActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GetMyGiftAdapter adapter;
    /**
     * Rows the adapter displays; it is only changed in place, with notifyDataSetChanged called
     * afterwards.
     */
    private ArrayList<GetMyGift> list = new ArrayList<>();
    /**
     * The 1-based page number of the latest request.
     */
    private int pageIndex = 1;
    /**
     * The page size sent with every request.
     */
    private int pageItemCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_gift_record);
        ButterKnife.bind(this);
        adapter = new GetMyGiftAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(layout -> {
            // The page and rows are reset before getData, so the fresh first page is not appended
            // after stale rows.
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Advanced before the request. If page 3 fails, the failure paths put the value back
            // to 2, so the next load-more asks for page 3 again.
            pageIndex++;
            getData();
        });
        getData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getMyGiftList(Utils.getUserId(this), pageIndex, pageItemCount)
                .enqueue(new Callback<GetMyGiftList>() {
                    @Override
                    public void onResponse(Call<GetMyGiftList> call, Response<GetMyGiftList> response) {
                        dismissLoading();
                        // Both states are finished whatever gesture started the request, because
                        // getData does not record which one did.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.code() != 200) {
                            // The pageIndex > 1 guard keeps the page at 1 when the first page
                            // itself fails.
                            if (pageIndex > 1) pageIndex--;
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // An HTTP 200 with a nonzero body code is a refusal from the server; its
                        // message is shown and nothing is appended.
                        if (response.body().getCode() != 0) {
                            if (pageIndex > 1) pageIndex--;
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        List<GetMyGift> data = response.body().getData();
                        // A null or empty page shows the no-more-data footer. pageIndex is not
                        // rolled back in this case.
                        if (data == null || data.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            list.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<GetMyGiftList> call, Throwable t) {
                        // Same rollback as in onResponse, so a network error on load-more does not
                        // skip a page.
                        if (pageIndex > 1) pageIndex--;
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
