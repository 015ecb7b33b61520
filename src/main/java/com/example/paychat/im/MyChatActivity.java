/*
 * Hosts ChatFragment for one chat and passes video upload results back to it.
 */
package com.example.paychat.im;

import android.content.Intent;
import android.os.Bundle;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.immessage.InputLayout;

/**
 * 单聊页：把 Intent 里的 chatInfo 交给 ChatFragment 显示；视频上传框的结果交给 ChatFragment 发出
 */
public class MyChatActivity extends BaseActivity {
    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat);
        chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        // chatInfo is passed on unchanged from the launching Intent; a missing extra gives the
        // fragment a null argument.
        bundle.putSerializable("chatInfo", getIntent().getSerializableExtra("chatInfo"));
        chatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat_container, chatFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled uploads and results without data send nothing.
        if (resultCode != RESULT_OK || data == null) return;
        // uploadPath："视频地址,首帧地址,"
        if (requestCode == InputLayout.REQUEST_UPLOAD_VIDEO) {
            // Which sender runs depends on the request code that InputLayout.uploadVideo chose,
            // flash or regular.
            chatFragment.sendIMVideo(data.getStringExtra("uploadPath"));
        } else if (requestCode == InputLayout.REQUEST_UPLOAD_FLASH_VIDEO) {
            chatFragment.sendFlashVideo(data.getStringExtra("uploadPath"));
        }
    }
}
