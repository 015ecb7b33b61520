package com.example.paychat.adapter;

import android.content.Context;

import com.example.paychat.bean.InviterList;

import java.util.List;

/**
 * 分享奖励中的邀请用户列表，与推广用户列表相同
 */
public class ShareRewardUserAdapter extends PushedUserAdapter {
    public ShareRewardUserAdapter(Context context, List<InviterList> data) {
        super(context, data);
    }
}
