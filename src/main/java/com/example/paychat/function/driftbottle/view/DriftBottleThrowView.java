/*
 * A centered popup for writing and throwing a drift bottle message. The constructor inflates the
 * layout once, binds the views, creates the presenter and watches the text field so the send
 * button restyles as the text becomes empty or non-empty. open() clears the text and shows the
 * popup, building the window only on first use. Tapping send hands non-empty text to the
 * presenter; when its success callback reports 0, the caller's listener receives 0 and the popup
 * closes.
 */
package com.example.paychat.function.driftbottle.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleCommondPresenter;
import com.example.paychat.function.driftbottle.presenter.DriftBottleCommondPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.zhouwei.library.CustomPopWindow;

public class DriftBottleThrowView {
    private LoadingListener loadingListener;
    private LayoutInflater inflater;
    private View view;
    private CustomPopWindow popWindow;
    private CallbackListener<Integer> callbackListener;
    //Presenter
    private IDriftBottleCommondPresenter driftBottleCommondPresenter;

    @BindView(R.id.et_reply_msg)
    EditText etReplyMsg;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    @BindView(R.id.tv_go_throw)
    TextView tvGoThrow;


    public DriftBottleThrowView(LoadingListener loadingListener, CallbackListener<Integer> callbackListener) {
        this.loadingListener = loadingListener;
        inflater = LayoutInflater.from(this.loadingListener.returnContext());
        // Inflated with a null parent, so the root's own layout params are ignored and the popup's
        // size(-1, -2) decides the width and height instead.
        view = inflater.inflate(R.layout.view_throw_drift_bottle, null);
        this.callbackListener = callbackListener;
        // Binding has to come after inflation and before the text watcher below, which reads
        // etReplyMsg and tvGoThrow.
        ButterKnife.bind(this, view);
        driftBottleCommondPresenter = new DriftBottleCommondPresenter(new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer isSuccess) {
                // Any other result leaves the popup open with its text kept, so the user can send
                // again.
                if (isSuccess == 0) {
                    if (callbackListener != null)
                        callbackListener.onSuccess(0);
                    close();
                }
            }
        });
        etReplyMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both lines read the field itself rather than s: empty text gives the first color
                // and the reply_btn_false background, while any text gives the second color and
                // the confirm background.
                tvGoThrow.setTextColor(Color.parseColor(TextUtils.isEmpty(etReplyMsg.getText().toString()) ? "#8D8D8D" : "#333333"));
                tvGoThrow.setBackground(loadingListener.returnContext().getResources().getDrawable(TextUtils.isEmpty(etReplyMsg.getText().toString()) ? R.drawable.shape_drift_bottle_reply_btn_false : R.drawable.shape_filter_love_confirm_btn));
            }
        });
    }

    /**
     * 打开弹框
     *
     * @param mRlContainer
     */
    public void open(View mRlContainer) {
        // Clearing old text also runs the watcher, so a reopened popup shows the empty button
        // style.
        etReplyMsg.setText("");
        // The window is built once and then reused. -1 is full width (MATCH_PARENT) and -2 is
        // content height (WRAP_CONTENT).
        if (popWindow == null)
            popWindow = new CustomPopWindow.PopupWindowBuilder(loadingListener.returnContext())
                    .setView(view)
                    .size(-1, -2)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.60f)
                    .create();
        popWindow.showAtLocation(mRlContainer, Gravity.CENTER, 0, 0);
    }

    /**
     * 关闭弹框
     */
    private void close() {
        if (popWindow != null)
            popWindow.dissmiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_go_throw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                close();
                break;
            case R.id.tv_go_throw:
                // Empty text does nothing, which matches the button's empty style.
                if (TextUtils.isEmpty(etReplyMsg.getText().toString()))
                    return;
                // The popup closes only through the presenter's callback, not here.
                driftBottleCommondPresenter.releaseDriftingBottle(loadingListener, etReplyMsg.getText().toString());
                break;
        }
    }
}
