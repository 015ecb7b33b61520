/*
 * Draws a text custom message into the bubble area, rendering emoji codes through FaceManager when
 * they are present. The text colour and bubble follow whether the message is the user's own. Own
 * messages get a green bubble with white text. All others, including the fallback shown when data
 * is null, get a plain bubble with dark text.
 */
package com.example.paychat.im.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.im.MyCustomMessage;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Decription 自定义消息示例
 */
public class CustomSystemTIMUIController {
    private static final String TAG = CustomSystemTIMUIController.class.getSimpleName();

    /**
     * @param parent     自定义消息展示区域
     * @param data       自定义消息数据
     * @param mContext
     */

    public static void onDraw(ICustomMessageViewGroup parent, MyCustomMessage data, Context mContext) {
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout_system, null, false);
        parent.addMessageContentView(view);
        TextView text = view.findViewById(R.id.text_context);
        if (data == null) {
            // 非自定义消息
            text.setText("不支持的自定义消息");
        } else {
            // Matches the first bracketed run containing no whitespace, taken as an emoji code:
            // for example "[smile]" in "hi [smile]". Neither "[]" nor "[a b]" matches.
            String regex = "\\[(\\S+?)\\]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(data.content);
            //判断内容是否包含表情
            if (matcher.find()){
                Log.i(TAG, "包含表情: ");
                FaceManager.handlerEmojiText(text,data.content, true);
            }else {
                Log.i(TAG, "不包含表情: ");
                text.setText(data.content);
            }
        }

        // The null check keeps the fallback label styled as a received message.
        if (data != null && data.self){
            text.setTextColor(mContext.getResources().getColor(R.color.white));
            text.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_msgbubble_green));
        }else {
            text.setTextColor(mContext.getResources().getColor(R.color.black_font_color));
            text.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_msgbubble_while));
        }
    }
}
