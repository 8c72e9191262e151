package com.pelvizo.helper.listener;

/**
 * Reports the chosen class by both its name and its list position.
 */
public interface OnClassSelectListener {
    /**
     * 班级选择回调
     * @param className
     * @param position
     */
    void onClassSelect(String className, int position);
}
