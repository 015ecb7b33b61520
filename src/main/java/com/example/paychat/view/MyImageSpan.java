/*
 * An image span that sizes the line around its drawable and draws the image vertically centred
 * between the line's top and bottom. getSize reports the drawable's right bound as the span's
 * width and rewrites the font metrics so the line is tall enough for the image. draw then places
 * the image at the vertical middle of the space it is given.
 */
package com.example.paychat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {


    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            //获取字的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            //获取图片的高度
            int drHeight = rect.bottom - rect.top;

            // 将image 图片的中心定位在字体中心附近
            int centerY = fontHeight / 4;
            // Worked example: a font height of 40 and a drawable height of 60 give centerY 10, y
            // 20 and ascent -40. The line then spans 60 px, shifted upward by a quarter of the
            // font height.
            int y = drHeight/2 - centerY;
            fm.ascent = -(drHeight/2 + centerY);
            fm.top = fm.ascent;
            fm.bottom = y;
            fm.descent = y;
        }
        // Using the right bound as the width assumes the drawable's bounds start at x 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Rect bd = b.getBounds();
        canvas.translate(
                x,
                ((bottom - top - bd.bottom) / 2 + top));//居中

        b.draw(canvas);
        canvas.restore();
    }
}
