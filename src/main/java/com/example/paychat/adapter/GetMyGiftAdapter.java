/*
 * Lists received gifts in a RecyclerView. Each row shows the gift image, a sentence made from
 * localized strings plus the sender's customer id and the gift name, and the creation time. The
 * adapter keeps the context and list it was given and inflates every row from item_get_my_gift.
 * Rows have no click handling.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.bean.GetMyGift;

import java.util.ArrayList;

public class GetMyGiftAdapter extends RecyclerView.Adapter<GetMyGiftAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GetMyGift> data;
    private LayoutInflater inflater;

    public GetMyGiftAdapter(Context context, ArrayList<GetMyGift> data) {
        this.context = context;
        // The caller's list is stored as is, so later changes to it reach the screen once the
        // adapter is notified. Because getItemCount reads data.size(), a null list here would fail
        // on the first count.
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_get_my_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetMyGift getMyGift = data.get(position);
        // One placeholder image covers both the loading state and a failed load, so a row never
        // shows a leftover image from a recycled holder.
        Glide.with(context).load(getMyGift.getGiftImage()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map)
                .into(holder.ivGift);
        // The parts are joined in a fixed order: user label, customer id, send-gift phrase, gift
        // name. No separators are added here, so any spacing has to come from the two string
        // resources.
        holder.tvMsg.setText(context.getResources().getString(R.string.user) + getMyGift.getCustomerId()
                + context.getResources().getString(R.string.send_gift_1) + getMyGift.getGiftName());
        holder.tvTime.setText(getMyGift.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
