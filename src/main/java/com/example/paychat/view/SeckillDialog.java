/*
 * Shows a flash-sale dialog that counts down to an end time and closes itself when the count runs
 * out. show(long, long) starts a Timer that posts one tick per second to the UI thread, and each
 * tick lowers diff and redraws through countDown(). close() and onDetachedFromWindow() both cancel
 * that timer. The second show() overload only toggles the "don't remind" box, and the box's state
 * is acted on when the dialog leaves the window. Tapping buy reports to the optional listener
 * before the dialog closes.
 */
package com.example.paychat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.EventRemind;
import com.example.paychat.function.events.interfaces.IEventRemindPresenter;
import com.example.paychat.function.events.interfaces.IEventRemindView;
import com.example.paychat.function.events.presenter.EventRemindPresenter;
import com.example.paychat.interfaces.CallbackListener;

import java.util.Timer;
import java.util.TimerTask;

public class SeckillDialog extends Dialog implements IEventRemindView {
    private Context context;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cb_not_remind)
    CheckBox cbNotRemind;
    private Timer timer;
    /**
     * Milliseconds left to count down, lowered by 1000 on every tick. All reads and writes happen
     * on the UI thread.
     */
    private long diff;
    private long startTime;
    private long endTime;
    private CallbackListener callbackListener;
    private IEventRemindPresenter eventRemindPresenter;

    public SeckillDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SeckillDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SeckillDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seckill);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        eventRemindPresenter = new EventRemindPresenter(this);
    }

    /**
     * super.show() runs first because the first show triggers onCreate, which binds tvCountDown.
     * The countdown length comes only from endTime - startTime, not from the clock.
     */
    public void show(long startTime, long endTime) {
        super.show();
        this.startTime = startTime;
        this.endTime = endTime;
        diff = endTime - startTime;
        // a countdown started by an earlier call ends
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // ticks come on the timer's thread; the count and its text change on the UI thread
                tvCountDown.post(() -> {
                    diff -= 1 * 1000;
                    countDown();
                });
            }
        }, 0, 1 * 1000);
        // Draws the starting value at once, so the text is not blank until the first posted tick
        // runs. If endTime <= startTime, this call closes the dialog straight away.
        countDown();
    }

    /**
     * Starts no countdown; it only shows the dialog and sets the box's visibility. Hiding the box
     * for hot events also keeps onDetachedFromWindow from saving the setting.
     */
    public void show(boolean isHotEvent) {
        super.show();
        cbNotRemind.setVisibility(isHotEvent ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes once diff reaches zero or below. Otherwise it splits the remaining time into hours,
     * minutes and seconds for the formatted hint.
     */
    private void countDown() {
        if (diff <= 0) {
            close();
            return;
        }
        try {
            // whole days are dropped; only hours, minutes and seconds are shown
            long day = diff / (24 * 3600 * 1000) * (24 * 3600 * 1000);
            // Example: diff = 90,061,000 gives day = 86,400,000, hour = 1, min = 1 and sec = 1, so
            // "1", "1", "1" is shown.
            long hour = (diff - day) / (1 * 3600 * 1000);
            long min = (diff - day - hour * (1 * 3600 * 1000)) / (1 * 60 * 1000);
            long sec = (diff - day - hour * (1 * 3600 * 1000) - min * (1 * 60 * 1000)) / 1000;
            tvCountDown.setText(String.format(context.getResources().getString
                    (R.string.seckill_count_down_hint), hour + "", min + "", sec + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the countdown end and both buttons. Clearing timer lets onDetachedFromWindow skip
     * a second cancel.
     */
    private void close() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        dismiss();
    }

    @OnClick({R.id.iv_buy, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_buy:
                if (null != callbackListener) {
                    // The listener gets null; the call itself is the signal that buy was tapped.
                    callbackListener.onSuccess(null);
                }
                close();
                break;
            case R.id.iv_close:
                close();
                break;
        }
    }

    @Override
    public void getEventRemind(EventRemind eventRemind) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // however the dialog was closed (back, an outside touch), its countdown ends with it
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        // The setting is saved only if the box is both checked and visible. context must be a
        // BaseActivity here, or the cast throws.
        if (cbNotRemind.isChecked() && cbNotRemind.getVisibility() == View.VISIBLE) {
            eventRemindPresenter.eventRemindSetting((BaseActivity) context, 1);
        }
    }
}
