/*
 * Renders a gift-style custom chat message into the holder's content area. It inflates a layout,
 * fills in the name and amount text, and loads the image with Glide. When the message data is
 * null, only a fallback label is shown and the image and amount stay empty. Which amount appears
 * depends on whether the stored customerId matches the sender.
 */
package com.example.paychat.im.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.im.MyCustomMessage;
import com.example.paychat.util.SpUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, MyCustomMessage data, Context mContext) {
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout1, null, false);
        parent.addMessageContentView(view);
        TextView name = view.findViewById(R.id.gift_name);
        TextView price = view.findViewById(R.id.gift_price);
        ImageView iv = view.findViewById(R.id.gift_img);
        if (data == null) {
            // 非自定义消息
            name.setText("不支持的自定义消息");
        } else {
            name.setText(data.giftName);
            // A viewer who is not the sender sees income, and the sender sees cost. The current id
            // comes from the customerId preference with an empty-string default.
            if (!SpUtil.getParam(mContext,"customerId","").toString().equals(data.fromUser)){
                price.setText(data.income+"");
            }else {
                price.setText(data.cost+"");
            }
            //加载图片
            Glide.with(mContext).load(data.gift_url)
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)
                    .into(iv);
        }

        // The click listener only writes a log entry.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "自定义消息点击事件: ");
            }
        });

    }
}
