/*
 * Listener called, without arguments, when the person icon is clicked.
 */
package com.pelvizo.helper.listener;

public interface OnClassSelectPersonIconClickListener {
    /**
     * 人像点击监听
     */
    void onPersonIconClick();
}
