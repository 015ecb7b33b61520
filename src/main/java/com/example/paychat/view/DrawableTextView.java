/*
 * A TextView that resizes its compound drawables to a fixed pixel size read from the
 * DrawableTextView styleable attributes. Both the width and the height must be set; if either is
 * missing, each drawable keeps the size it already had. The constructor applies the size to
 * drawables declared in XML, and setCompoundDrawable applies it to drawables set later from code.
 */
package com.example.paychat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.paychat.R;

public class DrawableTextView extends TextView {
    /**
     * The context and attributes are kept so setCompoundDrawable can read the same styled size
     * again after construction.
     */
    private Context context;
    private AttributeSet attrs;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        this.attrs = attrs;
        //这里是获得一个TypedArray 对象，然后解析自定义的属性  上面的attrs就是在xml中使用控件时添加的一些属性，还有在values.xml中的declare-styleable定义的属性
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView);
        // The styleable attribute at index 1 is read as the width and the one at index 0 as the
        // height, with -1 meaning not set.
        int iconWidth = array.getDimensionPixelSize(1, -1);
        int iconHeight = array.getDimensionPixelSize(0, -1);
        //取出设置的icon到 一个数组当中
        Drawable[] dra = getCompoundDrawables();
        Drawable ico = null;
        // 找到有设置的icon
        for (Drawable d : dra) {
            if (d != null) {
                ico = d;
            }
        }
        // iconWidth 和 iconHeight 都有设置时才设置大小
        if (ico != null && iconWidth != -1 && iconHeight != -1) {
            ico.setBounds(0, 0, iconWidth, iconHeight);
        }
        // 设置给指定的 dra
        setCompoundDrawables(dra[0], dra[1], dra[2], dra[3]);
        // 释放array
        array.recycle();
    }

    public void setCompoundDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Intrinsic bounds are applied first, so a drawable keeps its natural size when no width
        // and height are configured. Unlike the constructor, this method resizes all four
        // drawables.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView);
        int iconWidth = array.getDimensionPixelSize(1, -1);
        int iconHeight = array.getDimensionPixelSize(0, -1);
        array.recycle();
        // iconWidth 和 iconHeight 都有设置时才设置大小，否则保留原始大小
        if (left != null && iconWidth != -1 && iconHeight != -1) {
            left.setBounds(0, 0, iconWidth, iconHeight);
        }
        if (right != null && iconWidth != -1 && iconHeight != -1) {
            right.setBounds(0, 0, iconWidth, iconHeight);
        }
        if (top != null && iconWidth != -1 && iconHeight != -1) {
            top.setBounds(0, 0, iconWidth, iconHeight);
        }
        if (bottom != null && iconWidth != -1 && iconHeight != -1) {
            bottom.setBounds(0, 0, iconWidth, iconHeight);
        }
        // 设置给指定的 dra
        setCompoundDrawables(left, top, right, bottom);
    }
}
