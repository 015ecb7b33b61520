/*
 * Shows a centered popup for picking the kind of self-destructing message, image or video, and
 * reports the choice to the caller through the callback. The constructor inflates the layout once
 * and binds its two text views. open() builds the popup window on first use and shows it. close()
 * dismisses it. A click only invokes the callback; the popup stays open until close() is called.
 */
package com.example.paychat.im.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.interfaces.CallbackListener;
import com.example.zhouwei.library.CustomPopWindow;

public class SelectDestoryTypeView {

    private Context context;
    private View view;

    private CustomPopWindow selectDestoryTypeWindow;

    /**
     * Receives 0 for the image choice and 1 for the video choice. It may be null, in which case
     * clicks are ignored.
     */
    private CallbackListener<Integer> callbackListener;
    @BindView(R.id.tv_send_img)
    android.widget.TextView tvSendImg;
    @BindView(R.id.tv_send_video)
    android.widget.TextView tvSendVideo;

    public SelectDestoryTypeView(Context context, CallbackListener<Integer> callbackListener) {
        this.context = context;
        // Inflated without a parent, so the popup builder's size setting, not the layout's root
        // params, decides the width and height.
        this.view = LayoutInflater.from(context).inflate(R.layout.view_select_destroy_msg_type, null);
        this.callbackListener = callbackListener;
        // Must run after inflation, because binding looks up the ids inside this view and attaches
        // the click handler.
        ButterKnife.bind(this, view);
    }


    @OnClick({R.id.tv_send_img, R.id.tv_send_video})
    public void onClick(View view) {
        // For example, tapping the video text view calls onSuccess(1). Ids other than the two
        // bound ones fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_send_img:
                if (callbackListener != null) {
                    callbackListener.onSuccess(0);
                }
                break;
            case R.id.tv_send_video:
                if (callbackListener != null) {
                    callbackListener.onSuccess(1);
                }
                break;
        }
    }

    public void open(View paView) {
        // Built once and reused, so later opens show the same window over the same inflated view.
        if (selectDestoryTypeWindow == null) {
            selectDestoryTypeWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.6f)
                    .create();
        }
        selectDestoryTypeWindow.showAtLocation(paView, Gravity.CENTER, 0, 0);

    }

    public void close() {
        // Calling close() before open() is a no-op.
        if (selectDestoryTypeWindow != null) {
            selectDestoryTypeWindow.dissmiss();
        }
    }

}
