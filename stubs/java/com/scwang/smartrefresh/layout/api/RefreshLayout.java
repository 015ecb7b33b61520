/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (working replacement):
 * the finish calls the app makes on the layout handed to its listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** 结束刷新，收起头部 */
    RefreshLayout finishRefresh();

    /** 结束加载，收起底部 */
    RefreshLayout finishLoadMore();

    /** 结束加载，并标记没有更多数据（之后不再触发加载，直到下次刷新） */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
