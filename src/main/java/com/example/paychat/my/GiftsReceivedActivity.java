package com.example.paychat.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.GetMyGiftAllBean;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 他人主页的礼物：女性用户显示收到的礼物，男性用户显示送出的礼物，按礼物统计个数
 * */
public class GiftsReceivedActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<GetMyGiftAllBean.DataBean> list = new ArrayList<>();
    private GiftCountAdapter adapter;
    private String customerId;
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifts_received);
        ButterKnife.bind(this);
        customerId = "" + getIntent().getStringExtra("customerId");
        sex = getIntent().getIntExtra("sex", 0);
        // 与用户主页礼物栏的标题相同：0 收到的礼物，其他 送出的礼物
        tvTitle.setText(sex == 0 ? R.string.received_gift : R.string.send_glift);
        adapter = new GiftCountAdapter(R.layout.item_gift_count, list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        getData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getMyGiftAll(customerId)
                .enqueue(new Callback<GetMyGiftAllBean>() {
                    @Override
                    public void onResponse(Call<GetMyGiftAllBean> call, Response<GetMyGiftAllBean> response) {
                        dismissLoading();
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
                    public void onFailure(Call<GetMyGiftAllBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * 一格：礼物图、名称、个数
     */
    static class GiftCountAdapter extends BaseQuickAdapter<GetMyGiftAllBean.DataBean, BaseViewHolder> {
        GiftCountAdapter(int layoutResId, List<GetMyGiftAllBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetMyGiftAllBean.DataBean item) {
            Utils.loadImage(mContext, item.getGiftImage(), (ImageView) helper.getView(R.id.iv_gift), 0);
            helper.setText(R.id.tv_gift_name, "" + item.getGiftName());
            helper.setText(R.id.tv_gift_count, "x" + item.getGiftCount());
        }
    }
}
