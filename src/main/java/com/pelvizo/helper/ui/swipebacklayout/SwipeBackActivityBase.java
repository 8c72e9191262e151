/*
 * Declares what a swipe-to-close activity provides: its SwipeBackLayout, a swipe on/off switch,
 * and a scroll-to-finish call.
 */
package com.pelvizo.helper.ui.swipebacklayout;

/**
 * @PackageName: com.pelvizo.helper.ui.swipebacklayout
 * @ClassName: SwipeBackActivityBase
 * @Description: 滑动关闭基类
 */
public interface SwipeBackActivityBase {


    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();

}
