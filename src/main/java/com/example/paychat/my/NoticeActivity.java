package com.example.paychat.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.GetMyUnReadListBean;
import com.example.paychat.bean.GetUnTypeMsgCountBean;
import com.example.paychat.util.DateFormatUtils;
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
 * 消息通知：未读的系统通知（推送类型 "3" 也打开本页）
 * */
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 系统消息的类型，与推送的 type 相同
     */
    private static final String NOTICE_TYPE = "3";
    private List<GetMyUnReadListBean.DataBean> list = new ArrayList<>();
    private NoticeAdapter adapter;
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        customerId = Utils.getUserId(this);
        adapter = new NoticeAdapter(R.layout.item_notice, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getUnTypeMsgCount());
        getUnTypeMsgCount();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 先取未读数，再取未读列表（列出的通知随即成为已读）
     */
    private void getUnTypeMsgCount() {
        BaseApplication.retrofit.create(Service.class)
                .getUnTypeMsgCount(customerId)
                .enqueue(new Callback<GetUnTypeMsgCountBean>() {
                    @Override
                    public void onResponse(Call<GetUnTypeMsgCountBean> call, Response<GetUnTypeMsgCountBean> response) {
                        if (response.code() == 200 && response.body().getCode() == 0) {
                            int count = 0;
                            if (response.body().getData() != null) {
                                for (GetUnTypeMsgCountBean.DataBean item : response.body().getData()) {
                                    if (NOTICE_TYPE.equals(item.getType())) count = item.getCount();
                                }
                            }
                            tvUnreadCount.setText("未读通知 " + count + " 条");
                        }
                        getUnReadList();
                    }

                    @Override
                    public void onFailure(Call<GetUnTypeMsgCountBean> call, Throwable t) {
                        getUnReadList();
                    }
                });
    }

    private void getUnReadList() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getMyUnReadList(customerId, NOTICE_TYPE)
                .enqueue(new Callback<GetMyUnReadListBean>() {
                    @Override
                    public void onResponse(Call<GetMyUnReadListBean> call, Response<GetMyUnReadListBean> response) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        list.clear();
                        if (response.body().getData() != null) list.addAll(response.body().getData());
                        if (list.isEmpty()) Utils.show(getActivity(), getResources().getString(R.string.no_data));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<GetMyUnReadListBean> call, Throwable t) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * 一条通知：标题、内容、时间
     */
    static class NoticeAdapter extends BaseQuickAdapter<GetMyUnReadListBean.DataBean, BaseViewHolder> {
        NoticeAdapter(int layoutResId, List<GetMyUnReadListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetMyUnReadListBean.DataBean item) {
            helper.setText(R.id.tv_title, "" + item.getTitle());
            helper.setText(R.id.tv_content, "" + item.getContent());
            helper.setText(R.id.tv_time, DateFormatUtils.long2Str(item.getCreateTime(), false));
        }
    }
}
