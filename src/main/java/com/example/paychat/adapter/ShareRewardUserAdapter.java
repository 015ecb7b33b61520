/*
 * Reuses the pushed-user adapter whole and only swaps the row layout for item_share_reward_user.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.paychat.R;
import com.example.paychat.bean.InviterList;

import java.util.List;

/**
 * 分享奖励中的邀请用户：与推广用户列表相同的数据和点击，在“我的”里横排，只显示头像
 */
public class ShareRewardUserAdapter extends PushedUserAdapter {
    public ShareRewardUserAdapter(Context context, List<InviterList> data) {
        super(context, data);
    }

    @Override
    public PushedUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one. The holder is the parent
        // adapter's type.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_reward_user, parent, false));
    }
}
