/*
 * Shows the activity_we_chat layout, with no logic beyond the base activity's setup.
 */
package com.example.paychat.my;

import android.os.Bundle;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

public class WeChatActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat);
    }
}
