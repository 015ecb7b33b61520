/*
 * Shows comments with avatar, content, time and name. Content holding bracket tags is handed to
 * FaceManager to render emoji. A tap on the avatar opens the commenter's user page.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.LoveComment;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoveCommentAdapter extends BaseRecyclerViewAdapter<LoveComment, LoveCommentAdapter.ViewHolder> {
    public LoveCommentAdapter(Context context, List<LoveComment> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_love_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LoveComment loveComment = getData().get(position);
        Utils.loadImage(getContext(), loveComment.getAvatar(), holder.ivAvatar, 1);
        // content containing [xxx] emoji tags is rendered through FaceManager
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        // The pattern matches a bracket pair around one or more non-space characters, so "hi
        // [smile]" goes to FaceManager while "[]" and "[ ]" are set as plain text. Content must
        // not be null, or matcher throws.
        Matcher matcher = pattern.matcher(loveComment.getContent());
        if (matcher.find()) {
            FaceManager.handlerEmojiText(holder.tvLoveContent, loveComment.getContent(), true);
        } else {
            holder.tvLoveContent.setText(loveComment.getContent());
        }
        holder.tvTime.setText(loveComment.getDuration());
        holder.tvName.setText(loveComment.getNickName());
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer id is turned into text before being passed.
                Utils.goToUserPage(getContext(), "" + loveComment.getCustomerId(), "", 1);
            }
        });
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
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
