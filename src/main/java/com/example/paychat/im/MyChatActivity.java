package com.example.paychat.im;

import android.os.Bundle;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

/**
 * 单聊页：把 Intent 里的 chatInfo 交给 ChatFragment 显示
 */
public class MyChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat);
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", getIntent().getSerializableExtra("chatInfo"));
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat_container, chatFragment).commitAllowingStateLoss();
    }
}
