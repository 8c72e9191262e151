/*
 * An ExpandableListView that asks for enough height to show every row, so it does not scroll on
 * its own and can sit inside another scrolling container.
 */
package com.pelvizo.helper.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * @PackageName:com.pelvizo.helper.ui.view
 * @ClassName:NoScrollExpandableListView
 */
public class NoScrollExpandableListView extends ExpandableListView {

    /*下面对这个自定义控件进行一个解释，主要是通过代码实现了子ListView的嵌套，同时使她不具备自身滑动的性能。*/

    public NoScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits.
     * Integer.MAX_VALUE >> 2 is the largest such value. Under AT_MOST, the list measures all its
     * rows within that bound.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按内容全部展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
