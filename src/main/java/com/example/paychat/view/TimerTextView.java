/*
 * A TextView subclass that adds no behavior of its own; the two constructors let layouts inflate
 * it.
 */
package com.example.paychat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：倒计时的文字由页面设置
 */
public class TimerTextView extends TextView {
    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
