/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), working replacement: a vertical wheel
 * that draws the items of its data list around the selected one. Dragging turns it; on release
 * it settles on the nearest item (a tap on an item above or below selects that one) and tells
 * the OnItemSelectedListener when the selection changed.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /** 可见的行数（选中行上下各 3 行） */
    private static final int VISIBLE_ITEMS = 7;

    private final List<Object> mData = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final int mTouchSlop;

    private int mSelectedPosition;
    /** 拖动中的位移（像素），向上拖为负 */
    private float mScrollOffset;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /** 按下时的选中行，松手时比较是否变了 */
    private int mDownPosition;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is fixed at 18sp and the row count at VISIBLE_ITEMS, and attrs go only to
        // View; the library's WheelPicker reads its own attributes, such as text size and visible
        // item count, from attrs and offers setters for them.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (textSize * 2.2f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mSelectedPosition >= mData.size()) {
            mSelectedPosition = Math.max(0, mData.size() - 1);
        }
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (Object item : mData) {
            maxText = Math.max(maxText, mPaint.measureText(String.valueOf(item)));
        }
        int w = (int) maxText + mItemHeight + getPaddingLeft() + getPaddingRight();
        int h = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // 选中行的上下分隔线
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(getPaddingLeft(), centerY - mItemHeight / 2f, getWidth() - getPaddingRight(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(getPaddingLeft(), centerY + mItemHeight / 2f, getWidth() - getPaddingRight(), centerY + mItemHeight / 2f, mPaint);

        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int position = mSelectedPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            // 离中心越远越淡
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance * 0.25f));
            mPaint.setColor(distance < 0.5f ? Color.argb(alpha, 0x33, 0x33, 0x33) : Color.argb(alpha, 0x99, 0x99, 0x99));
            canvas.drawText(String.valueOf(mData.get(position)), centerX, y + baselineShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                mDownPosition = mSelectedPosition;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollBy(event.getY() - mLastY);
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // 点击上下的某一行：把它转到中间
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    mScrollOffset = -Math.round((event.getY() - centerY) / mItemHeight) * mItemHeight;
                }
                // There is no fling here: on release the wheel jumps straight to the nearest item.
                // The library's WheelPicker instead keeps scrolling with the release velocity and
                // reports the selection only once the scroll stops.
                settle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** 拖动：位移满一行就换选中行，两端不能越过 */
    private void scrollBy(float dy) {
        mScrollOffset += dy;
        while (mScrollOffset <= -mItemHeight / 2f && mSelectedPosition < mData.size() - 1) {
            mSelectedPosition++;
            mScrollOffset += mItemHeight;
        }
        while (mScrollOffset >= mItemHeight / 2f && mSelectedPosition > 0) {
            mSelectedPosition--;
            mScrollOffset -= mItemHeight;
        }
        float max = mItemHeight / 2f;
        mScrollOffset = Math.max(-max, Math.min(max, mScrollOffset));
        invalidate();
    }

    /** 松手：停在最近的一行，选中行变了就回调 */
    private void settle() {
        int target = mSelectedPosition - Math.round(mScrollOffset / mItemHeight);
        mSelectedPosition = Math.max(0, Math.min(mData.size() - 1, target));
        mScrollOffset = 0;
        mDragging = false;
        invalidate();
        if (mSelectedPosition != mDownPosition && mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(mSelectedPosition), mSelectedPosition);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
