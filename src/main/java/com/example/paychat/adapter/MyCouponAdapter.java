/*
 * Lists coupons. Each row shows the coupon's title and description, a validity range and its
 * remaining-value text. The range is built from string resources around the coupon's start and
 * expiry times. A coupon's status picks the row background, so status 2 gets the invalid style and
 * every other status gets the valid one.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.Coupon;

import java.util.List;

public class MyCouponAdapter extends BaseRecyclerViewAdapter<Coupon, MyCouponAdapter.ViewHolder> {
    public MyCouponAdapter(Context context, List<Coupon> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Coupon coupon = getData().get(position);
        holder.tvCouponTitle.setText(coupon.getTitle());
        holder.tvCouponInfo.setText(coupon.getDesc());
        // Joins four parts in order: the valid_date_ text, the start time, the "to" text and the
        // expiry time. A start of A and an expiry of B give valid_date_ + A + to + B.
        holder.tvCouponValidDate.setText(getContext().getResources().getString(R.string.valid_date_)
                + coupon.getTakeEffectTime() + getContext().getResources().getString(R.string.to) + coupon.getExpireTime());
        // Both branches set a background, so a recycled row always takes the current coupon's
        // style. For example, status 1 gives bg_coupon_valid.
        holder.rlContainer.setBackgroundResource(coupon.getStatus() == 2 ? R.drawable.bg_coupon_invalid : R.drawable.bg_coupon_valid);
        holder.tvCouponTimeRemaining.setText(coupon.getRemainingValueString());
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ticket)
        ImageView ivTicket;
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_info)
        TextView tvCouponInfo;
        @BindView(R.id.tv_coupon_valid_date)
        TextView tvCouponValidDate;
        @BindView(R.id.tv_coupon_time_remaining)
        TextView tvCouponTimeRemaining;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
