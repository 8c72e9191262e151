/*
 * Stand-in for the SmartRefreshLayout 1.0.x library, which no registry here serves: only the
 * members that the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that can refresh its content and load more of it.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();
}
