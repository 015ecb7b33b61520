/*
 * Shows one avatar per audience entry in a row list. It inflates item_live_audience and loads each
 * entry's photo into it through the shared image helper.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.live.bean.AudienceList;
import com.example.paychat.util.Utils;

import java.util.List;

/**
 * 直播间粉丝贡献榜：一排观众头像
 */
public class FansListAdapter extends BaseRecyclerViewAdapter<AudienceList, FansListAdapter.ViewHolder> {

    public FansListAdapter(Context context, List<AudienceList> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_live_audience, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only called for positions below getItemCount, which is 0 for a null list, so
        // get(position) here always sees a non-null list.
        Utils.loadImage(getContext(), getData().get(position).getPhoto(), holder.ivAvatar, 1);
    }

    /**
     * Inner holder that looks up its one image view once, when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_audience_avatar);
        }
    }
}
