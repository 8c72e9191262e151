package com.pelvizo.helper.ui.swipebacklayout;

/**
 * @PackageName: com.pelvizo.helper.ui.swipebacklayout
 * @ClassName: SwipeBackActivityBase
 * @Description: 滑动关闭基类
 */
public interface SwipeBackActivityBase {


    /**
     * Interface methods are implicitly public and abstract, so these modifiers change nothing.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    public abstract void setSwipeBackEnable(boolean enable);

    public abstract void scrollToFinishActivity();

}
