package com.example.paychat.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.PushedUserAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.InvitedCustomerList;
import com.example.paychat.bean.InviterList;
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
 * 我推广的用户：relationType 1 一级推广，2 二级推广
 * */
public class PushedUserActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PushedUserAdapter adapter;
    private List<InviterList> list = new ArrayList<>();
    private int relationType;
    private int pageIndex = 1;
    private int pageItemCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushed_user);
        ButterKnife.bind(this);
        relationType = getIntent().getIntExtra("relationType", 1);
        tvTitle.setText(relationType == 2 ? "二级推广用户" : "一级推广用户");
        adapter = new PushedUserAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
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
                .getInvitedCustomerList(Utils.getUserId(this), relationType, pageIndex, pageItemCount)
                .enqueue(new Callback<InvitedCustomerList>() {
                    @Override
                    public void onResponse(Call<InvitedCustomerList> call, Response<InvitedCustomerList> response) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.code() != 200) {
                            if (pageIndex > 1) pageIndex--;
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            if (pageIndex > 1) pageIndex--;
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        List<InviterList> data = response.body().getData();
                        if (data == null || data.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            list.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<InvitedCustomerList> call, Throwable t) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) pageIndex--;
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
