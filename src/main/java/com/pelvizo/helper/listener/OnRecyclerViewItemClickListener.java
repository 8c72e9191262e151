package com.pelvizo.helper.listener;

import android.view.View;

/**
 * Item click that passes the clicked view and its list position.
 */
public interface OnRecyclerViewItemClickListener {
    /**
     * 条目监听事件
     * @param view
     * @param position
     */
    void onItemClick(View view, int position);
}
