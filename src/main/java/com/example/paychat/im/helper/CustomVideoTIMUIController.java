/*
 * Draws a video custom message: a cover image, duration, price and a lock-or-play icon, with tap
 * and long-press actions. The cover and amount follow the same rules as the image controller: a
 * blurred cover for flash messages, and cost for the sender but income for others, based on the
 * stored customerId. Tapping the cover container plays the video in VideoActivity. When the flash
 * message came from someone else, the tap first goes through a confirmation and the
 * destroy-after-reading call. A long press offers to revoke the message. When data is null,
 * nothing is filled in and no tap action is attached.
 */
package com.example.paychat.im.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.function.video.view.VideoActivity;
import com.example.paychat.im.MyCustomMessage;
import com.example.paychat.im.interfaces.IDestroyAfterReadingModel;
import com.example.paychat.im.model.DestroyAfterReadingModel;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.BlurTransformation;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * @Decription 自定义消息示例，视频消息
 */
public class CustomVideoTIMUIController {
    /**
     * A single destroy-after-reading model is shared across all video messages drawn.
     */
    private static IDestroyAfterReadingModel destroyAfterReadingModel=new DestroyAfterReadingModel();
    /**
     * @param parent     自定义消息展示区域
     * @param data       自定义消息数据
     * @param mContext
     */

    public static void onDraw(ICustomMessageViewGroup parent, MyCustomMessage data, Context mContext) {
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout_video, null, false);
        parent.addMessageContentView(view);
        ImageView iv = view.findViewById(R.id.iv_video);
        TextView tv_duration = view.findViewById(R.id.tv_duration);
        TextView price = view.findViewById(R.id.tv_video_price);
        FrameLayout frameLayout=view.findViewById(R.id.fl_container);
        ImageView iv_lock=view.findViewById(R.id.iv_lock);
        // Everything here depends on data, so the null case leaves the view empty with no tap
        // listener on the cover.
        if (data != null) {
            if (!SpUtil.getParam(mContext,"customerId","").toString().equals(data.fromUser)){
                price.setText(data.income+"");
            }else {
                price.setText(data.cost+"");
            }
            //加载图片
            int radius = data.isFlash()?40:1;
            Glide.with(mContext).load(data.getImageurl())
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,1)))
                    .into(iv);
            // Flash messages show the lock icon in place of the play icon.
            iv_lock.setImageResource(data.isFlash()?R.mipmap.icon_destroy_msg_lock:R.mipmap.icon_play);
            tv_duration.setText(data.getVideoDuration());
            // The tap listener sits on the cover container, not the whole view. It reads data
            // without a null check because it is set only inside this branch.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a flash video from the other party needs confirmation, and the dialog
                    // shows the formatted price.
                    if (data.isFlash()&&!data.isSelf()) {
                        Utils.showFriendlyReminderDialog(mContext, mContext.getResources().getString(R.string.warm_prompt),
                                String.format(mContext.getResources().getString(R.string.read_destroy_msg_hint), data.getPriceFormat()), "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // VideoActivity opens with videoUrl and isFlash=true only
                                        // once the destroy call reports success.
                                        destroyAfterReadingModel.destroyAfterReading(mContext, data.getFromUser(), data.getDestoryMsgId(), new CallbackSuccessListener() {
                                            @Override
                                            public void onSuccess(Object obj) {
                                                Intent intent = new Intent(mContext, VideoActivity.class);
                                                intent.putExtra("videoUrl", data.getVideoPath());
                                                intent.putExtra("isFlash",true);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                    }
                                }, "", null);
                    }else {
                        // Normal videos and the user's own videos open without the isFlash extra.
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("videoUrl", data.getVideoPath());
                        mContext.startActivity(intent);
                    }

                }
            });

        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (data == null) {
                    // Returning false leaves the long press unhandled when there is no data.
                    return false;
                }
                Utils.showFriendlyReminderDialog(mContext, mContext.getResources().getString(R.string.warm_prompt),
                        mContext.getResources().getString(R.string.revoke_message_hint), "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Revokes the underlying TIM message after the user confirms.
                                Utils.revokeMessage(data.getInfo().getTimMessage());
                            }
                        }, "", null);
                return true;
            }
        });
    }


}
