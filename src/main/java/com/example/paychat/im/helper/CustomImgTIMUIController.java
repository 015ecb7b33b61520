/*
 * Draws an image custom message in a chat bubble and wires up its tap and long-press actions.
 * onDraw inflates the layout and shows the gift name and an amount chosen by comparing the stored
 * customerId with the sender. It loads the image blurred when data.isFlash() is true. Tapping a
 * flash message from someone else first asks for confirmation, then calls the shared
 * destroy-after-reading model and opens PhotoActivity on success; any other tap previews the image
 * directly. A long press offers to revoke the message.
 */
package com.example.paychat.im.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.im.MyCustomMessage;
import com.example.paychat.im.interfaces.IDestroyAfterReadingModel;
import com.example.paychat.im.model.DestroyAfterReadingModel;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.BlurTransformation;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.ArrayList;

/**
 * @Decription 自定义消息示例，图片消息
 */
public class CustomImgTIMUIController {
    private static final String TAG = CustomImgTIMUIController.class.getSimpleName();
    /**
     * A single model instance, held statically, is shared by every image message drawn.
     */
    private static IDestroyAfterReadingModel destroyAfterReadingModel=new DestroyAfterReadingModel();
    /**
     * @param parent     自定义消息展示区域
     * @param data       自定义消息数据
     * @param mContext
     */

    public static void onDraw(ICustomMessageViewGroup parent, MyCustomMessage data, Context mContext) {
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout_img, null, false);
        parent.addMessageContentView(view);
        TextView name = view.findViewById(R.id.gift_name);
        TextView price = view.findViewById(R.id.gift_price);
        ImageView iv = view.findViewById(R.id.gift_img);
        ImageView lockIv = view.findViewById(R.id.iv_lock);
        if (data == null) {
            // 非自定义消息
            name.setText("不支持的自定义消息");
        } else {
            name.setText(data.giftName+"");
            // The sender sees cost and everyone else sees income, matched through the stored
            // customerId.
            if (!SpUtil.getParam(mContext,"customerId","").toString().equals(data.fromUser)){
                price.setText(data.income+"");
            }else {
                price.setText(data.cost+"");
            }
            //加载图片
            int radius = data.isFlash()?40:1;
            Glide.with(mContext).load(data.imageurl)
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)

                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,1)))
                    .into(iv);
            // The lock icon is shown only on flash messages.
            lockIv.setVisibility(!data.isFlash()?View.GONE:View.VISIBLE);
        }

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "自定义消息点击事件: 查看大图");
                // The listener captures data, so this check covers the fallback view built above.
                if (data == null) {
                    return;
                }
                // Flash images from the other party go through a confirmation dialog that shows
                // the formatted price. The sender's own flash images and all normal images open in
                // the previewer.
                if (data.isFlash()&&!data.isSelf()) {
                    Utils.showFriendlyReminderDialog(mContext, mContext.getResources().getString(R.string.warm_prompt),
                            String.format(mContext.getResources().getString(R.string.read_destroy_msg_hint), data.getPriceFormat()), "",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The photo opens only inside onSuccess, so the user sees it
                                    // only after the destroy-after-reading call reports success.
                                    destroyAfterReadingModel.destroyAfterReading(mContext, data.getFromUser(), data.getDestoryMsgId(), new CallbackSuccessListener() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            // PhotoActivity receives a one-item path list starting
                                            // at index 0, plus the isFlash flag.
                                            Intent photoIntent = new Intent(mContext, PhotoActivity.class);
                                            photoIntent.putExtra("photoPosition", 0);//起始时显示图片的index
                                            ArrayList<String> pathList = new ArrayList<>();
                                            pathList.add(data.imageurl);
                                            photoIntent.putStringArrayListExtra("pathList", pathList);
                                            photoIntent.putExtra("isFlash",true);
                                            mContext.startActivity(photoIntent);
                                        }
                                    });
                                }
                            }, "", null);

                }else {
                    // Non-flash images and the user's own images go straight to ImagePreview at
                    // index 0.
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setImage(data.imageurl)
                            .start();
                }

            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (data == null) {
                    // Returning true even when data is null consumes the long press, unlike the
                    // video controller, which returns false.
                    return true;
                }
                Utils.showFriendlyReminderDialog(mContext, mContext.getResources().getString(R.string.warm_prompt),
                        mContext.getResources().getString(R.string.revoke_message_hint), "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Revocation uses the underlying TIM message taken from the
                                // message info.
                                Utils.revokeMessage(data.getInfo().getTimMessage());
                            }
                        }, "", null);
                return true;
            }
        });
    }
}
