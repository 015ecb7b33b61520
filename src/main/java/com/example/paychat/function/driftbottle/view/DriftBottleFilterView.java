/*
 * Bottom popup for choosing which bottles to fish for: all, female or male, stored as type 0, 1 or
 * 2. Female is a VIP feature. For non-VIP users the female radio is hidden behind a lock row, and
 * choosing female shows a pricing list and turns confirm into a buy button. The pricing list is
 * fetched through a filter presenter when the view is built, and again on confirm if it is still
 * empty. A successful purchase applies the filter exactly as confirm does. Confirmed choices go to
 * the callback and are remembered in typeCopy, which open uses to restore the radio selection.
 */
package com.example.paychat.function.driftbottle.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.DriftingBottleFilterPriceAdapter;
import com.example.paychat.bean.DriftingBottleFilterPrice;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleFilterPresenter;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleFilterView;
import com.example.paychat.function.driftbottle.presenter.DriftBottleFilterPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 过滤漂流瓶
 */
public class DriftBottleFilterView implements IDriftBottleFilterView {

    private LoadingListener loadingListener;

    /**
     * Receives the confirmed type 0, 1 or 2. It may be null, in which case confirming only closes
     * the popup.
     */
    private CallbackListener<Integer> callbackListener;

    private LayoutInflater inflater;

    private View view;

    private CustomPopWindow popWindow;

    /**
     * 0全部，1女生，2男生
     */
    private int type = 0;
    /**
     * The last confirmed type. type changes on every radio check, while typeCopy changes only in
     * filter, so reopening shows the confirmed choice rather than one left unconfirmed.
     */
    private int typeCopy = 0;

    /**
     * Replaced on every open; filterModel reads it to decide what the lock row, the female radio
     * and the price list show.
     */
    private boolean isVip;

    private DriftingBottleFilterPriceAdapter driftingBottleFilterPriceAdapter;

    /**
     * The backing list shared with the adapter. getDriftingBottleFilterPricingList refills it in
     * place so the adapter keeps the same reference.
     */
    private List<DriftingBottleFilterPrice> data;

    private IDriftBottleFilterPresenter driftBottleFilterPresenter;

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_fish_for)
    RadioGroup rgFishFor;
    @BindView(R.id.iv_female_lock)
    ImageView ivFemaleLock;
    @BindView(R.id.tv_female_lock)
    TextView tvFemaleLock;
    @BindView(R.id.ll_female_lock)
    LinearLayout llFemaleLock;
    @BindView(R.id.rv_vip_data)
    RecyclerView rvVipData;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    public DriftBottleFilterView(LoadingListener loadingListener, CallbackListener<Integer> callbackListener) {
        this.loadingListener = loadingListener;
        this.callbackListener = callbackListener;
        inflater = LayoutInflater.from(loadingListener.returnContext());
        view = inflater.inflate(R.layout.view_drift_bottle_filter, null);
        ButterKnife.bind(this, view);

        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Runs with isVip false and type 0, so the first layout shows the non-VIP state until open
        // supplies the real flag.
        filterModel();
        rgFishFor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the group is cleared, leaves type unchanged, but
                // the layout is still refreshed.
                switch (checkedId) {
                    case R.id.rb_all:// 全部
                        type = 0;
                        break;

                    case R.id.rb_female:// 女生
                        type = 1;
                        break;

                    case R.id.rb_male:// 男生
                        type = 2;
                        break;
                }
                filterModel();
            }
        });

        data = new ArrayList<>();
        driftingBottleFilterPriceAdapter = new DriftingBottleFilterPriceAdapter(loadingListener.returnContext(), data);
        LinearLayoutManager manager = new LinearLayoutManager(loadingListener.returnContext(), LinearLayoutManager.HORIZONTAL, false);
        rvVipData.setLayoutManager(manager);
        rvVipData.setAdapter(driftingBottleFilterPriceAdapter);
        // Created after data and the adapter exist, because the presenter writes fetched prices
        // into data through this view.
        driftBottleFilterPresenter = new DriftBottleFilterPresenter(this);
        // The fetch starts at construction, so prices can arrive before the popup is first opened.
        driftBottleFilterPresenter.getDriftingBottleFilterPricingList(loadingListener);
    }

    /**
     * 主要是vip开启状态设置
     */
    private void filterModel() {
        // Example: a non-VIP user with type 1 gets a hidden female radio, a visible lock row, a
        // get_vip button label and a visible price list. For a VIP user with any type, the female
        // radio shows, the lock row and list are hidden, and the button reads filter_confirm.
        rbFemale.setVisibility(isVip ? View.VISIBLE : View.GONE);
        llFemaleLock.setVisibility(isVip ? View.GONE : View.VISIBLE);
        btnConfirm.setText(!isVip && type == 1 ? R.string.get_vip : R.string.filter_confirm);
        rvVipData.setVisibility(isVip || type != 1 ? View.GONE : View.VISIBLE);
        // The lock row is highlighted only while female is selected, which for non-VIP users
        // happens through clicking the lock row.
        llFemaleLock.setBackground(loadingListener.returnContext().getResources().getDrawable(type == 1 ? R.drawable.shape_filter_love_confirm_btn : R.drawable.shape_fish_for_unselect));
        ivFemaleLock.setImageDrawable(loadingListener.returnContext().getResources().getDrawable(type == 1 ? R.mipmap.icon_lock_selected : R.mipmap.icon_lock_unselect));
        tvFemaleLock.setTextColor(Color.parseColor(type == 1 ? "#333333" : "#FFFFFF"));
    }

    /**
     * 开启弹窗
     *
     * @param isVip 是否vip (主要是控制显示vip的隐藏或者显示过滤器的显示情况)
     */
    public void open(View view, boolean isVip) {
        this.isVip = isVip;
        filterModel();
        // When this changes the checked radio, the group listener fires, sets type back to
        // typeCopy and reruns filterModel.
        switch (typeCopy) {
            case 0:
                rbAll.setChecked(true);
                break;

            case 1:
                rbFemale.setChecked(true);
                break;

            case 2:
                rbMale.setChecked(true);
                break;
        }
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(loadingListener.returnContext())
                    .setView(this.view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)// 宽高
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.6f)//设置背景暗的透明度
                    .create();
        }
        // Anchored to the bottom of the passed view's window with a vertical offset of 10.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 10);

    }

    @OnClick({R.id.iv_close, R.id.btn_confirm, R.id.ll_female_lock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:// 关闭弹窗
                close();
                break;

            case R.id.ll_female_lock:// 女生锁定点击事件
                // Checking the hidden female radio still fires the group listener, which sets type
                // to 1 and switches the layout to the buy state.
                rbFemale.setChecked(true);
                break;

            case R.id.btn_confirm:// 确认事件
                // A non-VIP user with female selected buys instead of filtering; the filter is
                // applied only once onBuySuccess arrives.
                if (!isVip && type == 1) {// 直接购买vip
                    if (data.isEmpty()) {
                        // No pricing yet: request the list again instead of buying.
                        driftBottleFilterPresenter.getDriftingBottleFilterPricingList(loadingListener);
                        break;
                    }
                    // The price comes from the adapter's selected position, so that position must
                    // index into data; with three prices it must be 0 to 2.
                    driftBottleFilterPresenter.buy(loadingListener, data.get(driftingBottleFilterPriceAdapter.getSelectedPos()).getPricingId());
                } else {
                    filter();
                }
                break;
        }
    }

    private void filter() {
        if (callbackListener != null) {
            callbackListener.onSuccess(type);
        }
        close();
        // typeCopy is updated only here, so only a confirmed or purchased choice is restored on
        // the next open.
        this.typeCopy = type;
    }

    /**
     * 关闭弹窗
     */
    public void close() {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
    }

    @Override
    public void getDriftingBottleFilterPricingList(List<DriftingBottleFilterPrice> list) {
        // Cleared and refilled rather than replaced, because the adapter holds this same list;
        // notifyDataSetChanged then redraws every item.
        data.clear();
        data.addAll(list);
        driftingBottleFilterPriceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBuySuccess() {
        // A completed purchase applies the female filter: the callback receives type and the popup
        // closes. isVip stays false until the next open passes a new flag.
        filter();// 购买vip成功
    }
}
