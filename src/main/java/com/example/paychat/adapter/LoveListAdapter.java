/*
 * Lists love posts with avatar, type-dependent message, city and time. A tap opens
 * LoveDetailActivity for a result. A status label is shown only when the list is marked as the
 * user's own.
 */
package com.example.paychat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.LovePost;
import com.example.paychat.function.love.view.LoveDetailActivity;
import com.example.paychat.interfaces.NoDoubleClickListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class LoveListAdapter extends BaseRecyclerViewAdapter<LovePost, LoveListAdapter.ViewHolder>{

    /**
     * Read on each bind, so after setMine the change shows only on rows bound later.
     */
    boolean isMine=false;

    public LoveListAdapter(Context context, List<LovePost> data) {
        super(context, data);
    }

    public void setMine(boolean mine) {
        isMine=mine;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_request_love_list_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LovePost loveList = getData().get(position);
        Utils.loadImage(getContext(), loveList.getPhoto(), holder.ivAvatar, 0);
        holder.tvLoveContent.setText(Utils.getLovePostTypeMsg(getContext(), loveList.getType(), loveList.getContent()));
        holder.tvLocation.setText(loveList.getCity());
        holder.tvTime.setText(loveList.getDuration());
        // The adapter's context must be an Activity or the cast throws. The result comes back to
        // that Activity under request code 11. The post id is sent as text and "data" as an empty
        // string.
        holder.rlContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), LoveDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("postId", "" + loveList.getLovePostId());
                intent.putExtra("data", "");
                intent.putExtra("isSuccess", loveList.getSuccess());
                ((Activity) getContext()).startActivityForResult(intent, 11);
            }
        });
        // Success 1 shows the success text; any other value shows the normal text.
        holder.tvLoveStatus.setText(loveList.getSuccess()==1?R.string.love_status_success:R.string.love_status_nor);
        // INVISIBLE, not GONE, so the label keeps its space and the row layout stays the same
        // whether or not the list is the user's own.
        holder.tvLoveStatus.setVisibility(!isMine?View.INVISIBLE:View.VISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CustomRoundAngleImageView ivAvatar;
        @BindView(R.id.tv_love_content)
        TextView tvLoveContent;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_love_status)
        TextView tvLoveStatus;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
