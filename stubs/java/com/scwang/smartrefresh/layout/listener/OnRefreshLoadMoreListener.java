// Stand-in for SmartRefreshLayout 1.x (both listeners in one).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
