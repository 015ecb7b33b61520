/*
 * Shows `SuccessLoveList` entries as cards in a staggered grid. Each card has both people's
 * photos, a title and content, the latest participant's avatar and name, and an icon for the
 * request type. `onCreateViewHolder` inflates the card, and `ViewHolder` binds its views through
 * ButterKnife. `onBindViewHolder` then fills them from the entry at that position in `getData()`,
 * resets the card's margins and sets a tap handler. A tap opens `SuccessfulAffinityDetailActivity`
 * for that entry's relation id.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.view.SuccessfulAffinityDetailActivity;
import com.example.paychat.interfaces.NoDoubleClickListener;
import com.example.paychat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SuccessfulAffinityListAdapter extends BaseRecyclerViewAdapter<SuccessLoveList, SuccessfulAffinityListAdapter.ViewHolder> {

    public SuccessfulAffinityListAdapter(Context context, List<SuccessLoveList> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing `parent` with attachToRoot false lets RecyclerView attach the view itself. It
        // also gives the card the layout params of the parent's layout manager, which the cast in
        // `onBindViewHolder` depends on.
        return new ViewHolder(getInflater().inflate(R.layout.item_successful_affinity_more, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the entry shown at this position.
        final SuccessLoveList successLoveList = getData().get(position);
        Utils.loadImage(getContext(), successLoveList.getCustomerPhoto(), holder.ivPeople1, 1);
        Utils.loadImage(getContext(), successLoveList.getOpCustomerPhoto(), holder.ivPeople2, 1);
        holder.tvName.setText(successLoveList.getTitle());
        holder.tvContent.setText(successLoveList.getContent());
        Utils.loadImage(getContext(), successLoveList.getAvatar(), holder.ivLasterAvatar, 1);
        holder.tvLasterName.setText(successLoveList.getNickName());
        // Chat icon is the fallback. Types 0, 1 and 2 select chat, partner and couple, and any
        // other value, for example 5, keeps the chat icon.
        int iconType = R.mipmap.love_chat;
        switch (successLoveList.getType()) {
            case 0:
                iconType = R.mipmap.love_chat;
                break;
            case 1:
                iconType = R.mipmap.love_partner;
                break;
            case 2:
                iconType = R.mipmap.love_couple;
                break;
        }
        holder.ivRequestType.setImageResource(iconType);
        // This cast only holds while the RecyclerView uses a `StaggeredGridLayoutManager`. Any
        // other manager makes it throw `ClassCastException`.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.rlContainer.getLayoutParams();
        // Margins are set on every bind, not only for position 1. Otherwise a recycled card would
        // keep the 60-pixel top margin when reused at, say, position 7, which should get 10.
        lp.topMargin = position == 1 ? 60 : 10;
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        holder.rlContainer.setLayoutParams(lp);

        // The listener is replaced on each bind, so a recycled card always opens the entry it
        // currently shows.
        holder.rlContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), SuccessfulAffinityDetailActivity.class);
                // The id is sent as a String built by concatenating with "", so the receiving
                // screen has to read it as a string extra.
                intent.putExtra("loveRelationId", successLoveList.getLoveRelationId() + "");
                // No `FLAG_ACTIVITY_NEW_TASK` is added, so the adapter's context must be an
                // Activity for this launch to work.
                getContext().startActivity(intent);
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_people_2)
        CircleImageView ivPeople2;
        @BindView(R.id.iv_people_1)
        CircleImageView ivPeople1;
        @BindView(R.id.ll_love_matching)
        FrameLayout llLoveMatching;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_laster_avatar)
        CircleImageView ivLasterAvatar;
        @BindView(R.id.tv_laster_name)
        TextView tvLasterName;
        @BindView(R.id.iv_request_type)
        ImageView ivRequestType;
        @BindView(R.id.tv_wish_num)
        TextView tvWishNum;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields from `itemView` before any `onBindViewHolder` call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
