/*
 * Shows price options for the drifting-bottle filter and tracks one chosen row by index.
 * selectedPos starts at 0. A tap stores the tapped position and redraws every row, and callers
 * read the choice through getSelectedPos. The selection is kept only in this adapter, not in the
 * DriftingBottleFilterPrice objects.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.DriftingBottleFilterPrice;
import com.example.paychat.view.DrawableTextView;

import java.util.List;

public class DriftingBottleFilterPriceAdapter extends BaseRecyclerViewAdapter<DriftingBottleFilterPrice, DriftingBottleFilterPriceAdapter.ViewHolder> {

    /**
     * An index into the data list, not an id. With an empty list it still reads 0, which matches
     * no row.
     */
    private int selectedPos = 0;

    public DriftingBottleFilterPriceAdapter(Context context, List<DriftingBottleFilterPrice> data) {
        super(context, data);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_vip_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DriftingBottleFilterPrice chargeItem = getData().get(position);
        // Only the row at selectedPos gets the selected shape. Every other row gets the unselected
        // one.
        holder.llContainer.setBackground(getContext().getResources().getDrawable(position == selectedPos ?
                R.drawable.shape_charge_selected : R.drawable.shape_charge_unselect));
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = position;
                // A full refresh is needed because the previously selected row must also lose its
                // highlight. Redrawing only the tapped row would leave two rows highlighted.
                notifyDataSetChanged();
            }
        });
        holder.tvChargeTypeHint.setText(chargeItem.getSubscriptText());
        holder.tvChargeDuration.setText(chargeItem.getTitle());
        // Appending "" makes a string, so a numeric gold value is shown as text and not passed to
        // the setText overload that takes a resource id.
        holder.tvChargePrice.setText(chargeItem.getGold() + "");
        // Reads as the origin_price_ label, then the original gold amount, then the currency
        // string, with no separators added.
        holder.tvChargeOrginPrice.setText(getContext().getResources().getString(R.string.origin_price_) +
                chargeItem.getOriginalGold() + getContext().getResources().getString(R.string.app_currency));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_charge_type_hint)
        TextView tvChargeTypeHint;
        @BindView(R.id.tv_charge_duration)
        TextView tvChargeDuration;
        @BindView(R.id.tv_charge_price)
        DrawableTextView tvChargePrice;
        @BindView(R.id.tv_charge_orgin_price)
        TextView tvChargeOrginPrice;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
