/*
 * Stand-in for SmartRefreshLayout 1.x (working replacement): a ViewGroup around its one content
 * view. Pulling down at the top of the content shows the header and, once released past it,
 * calls the refresh listener; pulling up at the bottom (or a list scrolled to its end) calls the
 * load-more listener. finishRefresh / finishLoadMore / finishLoadMoreWithNoMoreData and
 * setEnableRefresh / setEnableLoadMore are honoured.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    // 头部/底部显示的状态
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_WORKING = 2;
    public static final int STATE_NO_MORE = 3;

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    /** 内容的位移：>0 露出头部，<0 露出底部 */
    private int mOffset;
    /** 头部/底部高度，也是松手触发的距离 */
    private final int mExtentHeight;
    private final int mTouchSlop;

    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    /** 本次触摸下真正滚动的视图（列表等），为空时看内容本身 */
    private View mTarget;
    private final Set<RecyclerView> mWatchedLists = Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    // 列表滚到底时自动加载
    private final RecyclerView.OnScrollListener mEndListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mExtentHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 is used, as the content; the library also takes header and footer children
        // from XML and supplies a default header and footer, whereas here none shows until
        // setRefreshHeader or setRefreshFooter is called.
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
            if (mContent instanceof RecyclerView) {
                watchList((RecyclerView) mContent);
            }
        }
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, mExtentHeight));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, mExtentHeight));
        updateFooter(STATE_PULL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Collapses at once and sets the header straight back to its pull text, while the library
     * animates the collapse and first shows a finished state.
     */
    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mOffset > 0 && !mDragging) {
            moveTo(0);
        }
        if (mHeader != null) {
            mHeader.onStateChanged(STATE_PULL);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mOffset < 0 && !mDragging) {
            moveTo(0);
        }
        updateFooter(STATE_PULL);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        updateFooter(STATE_PULL);
        return this;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        // 重新刷新后可以再次加载更多
        mNoMoreData = false;
        updateFooter(STATE_PULL);
        moveTo(mExtentHeight);
        if (mHeader != null) {
            mHeader.onStateChanged(STATE_WORKING);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mRefreshing || mNoMoreData) {
            return;
        }
        mLoading = true;
        moveTo(-mExtentHeight);
        updateFooter(STATE_WORKING);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void updateFooter(int state) {
        if (mFooter != null) {
            mFooter.onStateChanged(mNoMoreData && state != STATE_WORKING ? STATE_NO_MORE : state);
        }
    }

    /** 把内容、头部、底部一起移到给定位移 */
    private void moveTo(int offset) {
        // Every move jumps straight to the new offset, also on release; the library animates the
        // content into place and back.
        int d = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(d);
        }
        invalidate();
    }

    // ---------------- 测量与布局 ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mContent) {
                w = child.getMeasuredWidth();
                h = child.getMeasuredHeight();
            }
        }
        w += getPaddingLeft() + getPaddingRight();
        h += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            mContent.layout(left, top + mOffset, left + mContent.getMeasuredWidth(),
                    top + mOffset + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(left, top + mOffset - mHeader.getMeasuredHeight(),
                    left + mHeader.getMeasuredWidth(), top + mOffset);
        }
        if (mFooter != null) {
            mFooter.layout(left, bottom + mOffset, left + mFooter.getMeasuredWidth(),
                    bottom + mOffset + mFooter.getMeasuredHeight());
        }
    }

    // ---------------- 触摸 ----------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子视图接手时也要收到后续事件（例如空列表也能下拉）
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev);
                }
                if (mDragging) {
                    onDrag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownY = ev.getY();
        mDragging = false;
        mTarget = null;
        if (mContent != null) {
            mTarget = findTarget(mContent, ev.getX() - mContent.getLeft(), ev.getY() - mContent.getTop());
            if (mTarget instanceof RecyclerView) {
                watchList((RecyclerView) mTarget);
            }
        }
    }

    private void checkStartDrag(MotionEvent ev) {
        if (mDragging || mRefreshing || mLoading || mContent == null) {
            return;
        }
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) {
            mPullDown = true;
            mDragging = true;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(1)) {
            mPullDown = false;
            mDragging = true;
            mDownY -= mTouchSlop;
        }
        if (mDragging && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void onDrag(float dy) {
        // 阻尼：手指移动的一半
        int offset = (int) (dy / 2);
        if (mPullDown) {
            moveTo(Math.max(0, offset));
            if (mHeader != null) {
                mHeader.onStateChanged(mOffset >= mExtentHeight ? STATE_RELEASE : STATE_PULL);
            }
        } else {
            moveTo(Math.min(0, offset));
            updateFooter(-mOffset >= mExtentHeight ? STATE_RELEASE : STATE_PULL);
        }
    }

    private void onRelease() {
        if (mPullDown && mOffset >= mExtentHeight) {
            startRefresh();
        } else if (!mPullDown && -mOffset >= mExtentHeight && !mNoMoreData) {
            startLoadMore();
        } else {
            moveTo(0);
            if (mHeader != null) {
                mHeader.onStateChanged(STATE_PULL);
            }
            updateFooter(STATE_PULL);
        }
    }

    private boolean canScroll(int direction) {
        View v = mTarget != null ? mTarget : mContent;
        return v.canScrollVertically(direction);
    }

    private void watchList(RecyclerView list) {
        if (mWatchedLists.add(list)) {
            list.addOnScrollListener(mEndListener);
        }
    }

    /** 找到触点下会竖向滚动的视图 */
    private static View findTarget(View v, float x, float y) {
        if (v instanceof RecyclerView) {
            // 横向列表不算
            RecyclerView.LayoutManager lm = ((RecyclerView) v).getLayoutManager();
            if (lm != null && lm.canScrollVertically()) {
                return v;
            }
        } else if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View target = findTarget(child, cx, cy);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return null;
    }
}
