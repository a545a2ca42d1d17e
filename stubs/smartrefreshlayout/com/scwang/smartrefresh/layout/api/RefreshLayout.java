// Stands in for RefreshLayout of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here):
// what the refresh/load-more listeners get to close the running refresh or load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);
}
