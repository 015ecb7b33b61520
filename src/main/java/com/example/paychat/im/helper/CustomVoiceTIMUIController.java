/*
 * Renders a custom voice chat message into the message group by inflating a layout that has
 * mirrored left and right halves. It shows only the half chosen by comparing the stored
 * "customerId" preference with the sender, and fills in that half's duration and price. A long
 * press offers to revoke the message. A click either stops the shared AudioPlayer or starts this
 * message's audio, animating the play icon until playback completes.
 */
package com.example.paychat.im.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.im.MyCustomMessage;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 自定义消息渲染样式，参考这个类来渲染自定义消息的内容，UI部分由开发者自定义
 */
public   class CustomVoiceTIMUIController  {


    /**
     * Static, so one cache is shared by every call; with LruCache's default sizeOf, the 1024 limit
     * counts entries rather than bytes.
     */
    private static LruCache<String, Bitmap> drawableCache = new LruCache<>(1024);
    private static final String TAG = CustomVoiceTIMUIController.class.getSimpleName();

    /**
     * Each call inflates a fresh view and appends it to group, and data may be null. mContext must
     * be able to reach the app's preferences and string resources, because both listeners use it
     * later, when the user taps.
     */
    public static void onDraw( ICustomMessageViewGroup group,  MyCustomMessage data, final Context mContext) {



        // Inflated with the application context and no parent, so the XML root's layout params are
        // ignored and attaching is left to addMessageContentView.
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout_voice, null, false);
        group.addMessageContentView(view);


        TextView durationLeft  = view.findViewById(R.id.audio_time_tv_left);
        TextView durationRight  = view.findViewById(R.id.audio_time_tv_right);

        LinearLayout audioContentLeft = view.findViewById(R.id.audio_content_ll_left);
        LinearLayout audioContentRight = view.findViewById(R.id.audio_content_ll_right);

        ImageView audioPlayImage_left = view.findViewById(R.id.audio_play_iv_left);
        ImageView audioPlayImage_right = view.findViewById(R.id.audio_play_iv_right);

        LinearLayout costLeft = view.findViewById(R.id.cost_left);
        LinearLayout costRight = view.findViewById(R.id.cost_right);

        TextView textContextLeft  = view.findViewById(R.id.text_context_left);
        TextView textContextRight = view.findViewById(R.id.text_context_right);

        TextView giftPriceLeft  = view.findViewById(R.id.gift_price_left);
        TextView giftPriceRight = view.findViewById(R.id.gift_price_right);

        // Null data gets only a placeholder text on the left and no listeners, so tapping it does
        // nothing.
        if (data == null) {
            textContextLeft.setText("不支持的自定义消息");
        } else {

            // A sender other than the stored id goes left and shows income; your own message goes
            // right and shows cost. For example, stored "42" and fromUser "7" go left with
            // data.income. A null fromUser also goes left, because equals returns false.
            if (!SpUtil.getParam(mContext,"customerId","").toString().equals(data.fromUser)) {

                giftPriceLeft.setText(data.income+"");
                // The duration gets a double-quote character appended, so 5 becomes 5".
                durationLeft.setText(data.duration +"\"");

                audioContentLeft.setVisibility(View.VISIBLE);
                // The unused audio bubble is INVISIBLE and keeps its space, while the unused cost
                // row is GONE and takes none.
                audioContentRight.setVisibility(View.INVISIBLE);

                costLeft.setVisibility(View.VISIBLE);
                costRight.setVisibility(View.GONE);

            } else {

                giftPriceRight.setText(data.cost+"");
                durationRight.setText(data.duration +"\"");

                audioContentLeft.setVisibility(View.INVISIBLE);
                audioContentRight.setVisibility(View.VISIBLE);

                costLeft.setVisibility(View.GONE);
                costRight.setVisibility(View.VISIBLE);

            }
            Log.i(TAG,"data.text---"+data.content);

            view.setClickable(true);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按弹出撤回消息提示
                    Utils.showFriendlyReminderDialog(mContext, mContext.getResources().getString(R.string.warm_prompt), mContext.getResources().getString(R.string.revoke_message_hint), "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The message to revoke is looked up through data when the button is
                            // pressed, not when the view is drawn.
                            Utils.revokeMessage(data.getInfo().getTimMessage());
                        }
                    },"",null);

                    // Returning true consumes the long press, so the click listener below does not
                    // also fire.
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 处理点击事件
                    Log.i(TAG, "自定义消息点击事件: " + "播放语音");

                    // Whatever the shared player is playing, even another message's audio, is
                    // stopped, and this click ends there. A second tap is needed to start this
                    // message.
                    if(AudioPlayer.getInstance().isPlaying()){
                        AudioPlayer.getInstance().stopPlay();
                        return;
                    }

                    // A null or empty URL means the audio is not available yet, so the click only
                    // shows a toast.
                    if(TextUtils.isEmpty(data.urlAVAudio)){

                        ToastUtil.toastLongMessage("语音文件还未下载完成");

                        return;
                    }

                    // Here the side whose icon animates is chosen by comparing the stored id with
                    // op_id, not with fromUser as above.
                    if(SpUtil.getParam(mContext,"customerId","").toString().equals(data.op_id)){

                        audioPlayImage_left.setImageResource(R.drawable.play_voice_message);

                        // The cast works only if play_voice_message resolves to an animation-list
                        // drawable; anything else throws ClassCastException.
                        AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayImage_left.getDrawable();

                        animationDrawable.start();
                        AudioPlayer.getInstance().startPlay(data.urlAVAudio, new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {

                                // Posting to the icon's view makes the animation stop and icon
                                // reset run on the main thread, whichever thread reports
                                // completion.
                                audioPlayImage_left.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationDrawable.stop();
                                        // The icon is reset to the static voice_msg_playing_3
                                        // frame whether or not success is true.
                                        audioPlayImage_left.setImageResource(R.drawable.voice_msg_playing_3);

                                    }
                                });

                            }
                        });

                    }else {

                        audioPlayImage_right.setImageResource(R.drawable.play_voice_message);

                        AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayImage_right.getDrawable();

                        animationDrawable.start();

                        AudioPlayer.getInstance().startPlay(data.urlAVAudio, new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {

                                audioPlayImage_right.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationDrawable.stop();
                                        audioPlayImage_right.setImageResource(R.drawable.voice_msg_playing_3);

                                    }
                                });

                            }
                        });

                    }
                }
            });

        }
    }
}
