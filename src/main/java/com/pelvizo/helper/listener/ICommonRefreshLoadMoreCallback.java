/*
 * Callback for paged lists: first-page result, next-page result, or a failure message.
 */
package com.pelvizo.helper.listener;

public interface ICommonRefreshLoadMoreCallback<T> {

    /**
     * 加载数据成功
     */
    void loadDataSuccess(T t);

    /**
     * 加载数据失败
     */
    void loadDataFailed(String errorMsg);


    /**
     * 加载更多成功
     * @param t
     */
    void loadMoreDataSuccess(T t);

}
