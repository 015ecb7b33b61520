/*
 * Draws a chat text message with a price tag, emoji rendering and an optional source line under
 * the text. The amount is chosen by comparing Utils.getUserId with the sender. The text goes
 * through the same bracket-pattern emoji check as the system message controller. The text colour
 * and the background of the outer text container follow the self flag.
 */
package com.example.paychat.im.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.im.MyCustomMessage;
import com.example.paychat.util.Utils;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Decription 自定义消息示例
 */
public class CustomTextTIMUIController {
    private static final String TAG = CustomTextTIMUIController.class.getSimpleName();
    private static LruCache<String, Bitmap> drawableCache = new LruCache<>(1024);

    /**
     * @param parent     自定义消息展示区域
     * @param data       自定义消息数据
     * @param mContext
     */

    public static void onDraw(ICustomMessageViewGroup parent, MyCustomMessage data, Context mContext) {

        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout_text, null, false);
        parent.addMessageContentView(view);
        TextView text = view.findViewById(R.id.text_context);
        TextView price = view.findViewById(R.id.gift_price);
        ImageView iv = view.findViewById(R.id.beans);
        LinearLayout ll_message_text=view.findViewById(R.id.ll_message_text);
        TextView tv_msg_from=view.findViewById(R.id.tv_msg_from);

        if (data == null) {
            // 非自定义消息
            text.setText("不支持的自定义消息");
        } else {
            Log.e("cost-->",data.toString());
                // The sender sees cost only when it is non-empty and the content is not "0"
                // followed by the app currency string; for example, content "0" plus the currency
                // leaves the price blank. A receiver always gets income set.
                if (Utils.getUserId(mContext).equals(data.fromUser)){
                    if (!TextUtils.isEmpty(data.cost)&&!(0+mContext.getResources().getString(R.string.app_currency)).equals(data.content)){
                        price.setText(data.cost);
                    }
                }else {
                    price.setText(data.income);
                }
            // Emoji codes look like "[name]": a bracketed run with no whitespace inside.
            String regex = "\\[(\\S+?)\\]";
            Pattern pattern = Pattern.compile(regex);

            Log.i(TAG, "data.text---" + data.content);
            Matcher matcher = pattern.matcher(data.content);
            //判断内容是否包含表情
            if (matcher.find()){
                Log.i(TAG, "包含表情: ");
                FaceManager.handlerEmojiText(text,data.content, true);
            }else {
                Log.i(TAG, "不包含表情: ");
                text.setText(data.content);
            }
            tv_msg_from.setText(data.getRestapi_tail());
            // The source line is hidden when restapi_tail is empty or when op_id equals the
            // current user id. This requires getOp_id() to be non-null once the tail is non-empty.
            tv_msg_from.setVisibility(TextUtils.isEmpty(data.getRestapi_tail())||data.getOp_id().equals(Utils.getUserId(mContext))?View.GONE:View.VISIBLE);
            tv_msg_from.setGravity(data.isSelf()?Gravity.RIGHT:Gravity.LEFT);//自己发的靠右对齐，对方发的靠左对齐
        }

        // Null data falls through to the received-message style.
        if (data != null && data.self){
            text.setTextColor(mContext.getResources().getColor(R.color.white));
            ll_message_text.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_msgbubble_green));
        }else {
            text.setTextColor(mContext.getResources().getColor(R.color.black_font_color));
            ll_message_text.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_msgbubble_while));
        }

    }
}
