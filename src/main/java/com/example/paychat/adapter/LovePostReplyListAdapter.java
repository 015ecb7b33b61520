/*
 * Shows the replies to a love post as list rows, each with the replier's avatar, the reply text
 * and its duration text. Tapping a row opens LoveDetailActivity with type 2, the reply id and the
 * post as JSON. Tapping the matchup button passes that reply to the callback listener. The button
 * shows only when the id given to setUserId matches the logged-in user's id, so setUserId must be
 * called with a non-null id before rows bind.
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
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.function.love.view.LoveDetailActivity;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class LovePostReplyListAdapter extends BaseRecyclerViewAdapter<LovePostReply, LovePostReplyListAdapter.ViewHolder> {
    /**
     * Post the replies belong to. It is turned into JSON each time a row is tapped, and an empty
     * string is sent while it is unset.
     */
    private LovePost lovePost;
    /**
     * Receives the reply whose matchup button was tapped. Taps are ignored while it is null.
     */
    private CallbackListener<LovePostReply> callbackListener;
    /**
     * Compared with the logged-in user's id on every bind to decide whether the matchup button is
     * visible.
     */
    private String userId;
    public LovePostReplyListAdapter(Context context, List<LovePostReply> list) {
        super(context, list);
    }
    public void setLovePost(LovePost lovePost) {
        this.lovePost = lovePost;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setCallbackListener(CallbackListener<LovePostReply> callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_wish_love, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that both click listeners below can capture this row's reply.
        final LovePostReply lovePostReply = getData().get(position);
        Utils.loadImage(getContext(),lovePostReply.getPhoto(),holder.ivAvatar,1);
        holder.tvContent.setText(lovePostReply.getContent());
        holder.tvDate.setText(lovePostReply.getDuration());
        holder.tvBtnLoveMatchup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null) {
                    callbackListener.onSuccess(lovePostReply);
                }
            }
        });
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LoveDetailActivity.class);
                intent.putExtra("type",2);
                // Prefixing an empty string stores the id as a String extra, so id 15 is sent as
                // "15".
                intent.putExtra("postId",""+lovePostReply.getLovePostReplyId());
                // Read when the row is tapped, not when it is bound, so a post set after binding
                // is still sent.
                intent.putExtra("data",lovePost != null ? Utils.getGson().toJson(lovePost) : "");
                getContext().startActivity(intent);
            }
        });
        // Equal ids, for example both "42", give VISIBLE. Any other pair gives GONE, which removes
        // the button from the layout. equals is called on userId, so it must not be null here.
        holder.tvBtnLoveMatchup.setVisibility(userId.equals(Utils.getUserId(getContext())) ? View.VISIBLE : View.GONE);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CustomRoundAngleImageView ivAvatar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_btn_love_matchup)
        TextView tvBtnLoveMatchup;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
