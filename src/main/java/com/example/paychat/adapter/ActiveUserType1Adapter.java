/*
 * Shows a list of HomeListUser entries as rows inflated from item_fans, each with an avatar and a
 * nick name; tapping the avatar opens that user's page. The data list, inflater and context come
 * from BaseRecyclerViewAdapter. Each holder binds its views in its constructor, and
 * onBindViewHolder fills them for each position.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.util.Utils;
import com.stx.xhb.androidx.OnDoubleClickListener;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.List;

public class ActiveUserType1Adapter extends BaseRecyclerViewAdapter<HomeListUser, ActiveUserType1Adapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ActiveUserType1Adapter(Context context, List<HomeListUser> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(ActiveUserType1Adapter.ViewHolder holder, int position) {
        HomeListUser homeListUser = getData().get(position);
        Utils.loadImage(getContext(), homeListUser.getPhoto(), holder.ivAvatar, 1);
        // Visibility is set on every bind so that a reused row always shows the name.
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvName.setText(homeListUser.getNick_name());

        // The listener captures this row's homeListUser, so each time a recycled holder is rebound
        // a fresh listener replaces the old one.
        holder.ivAvatar.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // customer_id is passed as a string, and the third argument is left empty.
                Utils.goToUserPage(getContext(), String.valueOf(homeListUser.getCustomer_id()), "");
            }
        });
    }
}
