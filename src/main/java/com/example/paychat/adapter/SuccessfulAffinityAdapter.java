/*
 * Lists successful matches. Each row loads two photos, the customer's and the other party's, into
 * round image views and shows the match title. Tapping a row opens
 * SuccessfulAffinityDetailActivity with the match's relation id. The tap goes through
 * NoDoubleClickListener, and onNoDoubleClick is the method the row overrides.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.view.SuccessfulAffinityDetailActivity;
import com.example.paychat.interfaces.NoDoubleClickListener;
import com.example.paychat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SuccessfulAffinityAdapter extends BaseRecyclerViewAdapter<SuccessLoveList, SuccessfulAffinityAdapter.ViewHolder> {
    public SuccessfulAffinityAdapter(Context context, List<SuccessLoveList> mList) {
        super(context, mList);
    }

    @Override
    public SuccessfulAffinityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_successful_affinity, parent, false);
        return new SuccessfulAffinityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuccessfulAffinityAdapter.ViewHolder holder, int position) {
        // Final so the click listener can capture this row's item.
        final SuccessLoveList successLoveList = getData().get(position);
        Utils.loadImage(getContext(), successLoveList.getCustomerPhoto(), holder.ivPeople1, 1);
        Utils.loadImage(getContext(), successLoveList.getOpCustomerPhoto(), holder.ivPeople2, 1);
        holder.tvName.setText(successLoveList.getTitle());
        // The shown override is onNoDoubleClick, and any filtering of repeated taps happens inside
        // NoDoubleClickListener.
        holder.llContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), SuccessfulAffinityDetailActivity.class);
                // Appending an empty string turns the relation id into a String, so 7 is sent as
                // "7" under the key loveRelationId.
                intent.putExtra("loveRelationId", successLoveList.getLoveRelationId() + "");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_people_1)
        CircleImageView ivPeople1;
        @BindView(R.id.iv_people_2)
        CircleImageView ivPeople2;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
