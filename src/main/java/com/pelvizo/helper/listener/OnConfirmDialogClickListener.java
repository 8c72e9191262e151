/*
 * Listener for a confirm dialog: one method for confirm, one for cancel.
 */
package com.pelvizo.helper.listener;

public interface OnConfirmDialogClickListener {

    /**
     * 确定选择
     */
    void onPositive();

    /**
     * 取消选择
     */
    void onNegative();
}
