/*
 * Callback receiving either a loaded result or a failure message.
 */
package com.pelvizo.helper.listener;

public interface ICommonCallback<T> {

    /**
     * 加载数据成功
     */
    void loadDataSucceed(T t);

    /**
     * 加载数据失败
     */
    void loadDataFailed(String errorMsg);


}
