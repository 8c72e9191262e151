/*
 * Stand-in for the SmartRefreshLayout 1.0.x library, which no registry here serves: only the
 * members that the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one scrolling content view. Pulled down while the content is at its top, it refreshes;
 * pulled up while the content is at its end, it loads more. The content follows the finger at
 * half its speed and stays offset until the refresh or load-more is finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    /**
     * Starts a refresh as if the user had pulled the content down.
     */
    public void autoRefresh() {
        startRefresh();
        content().setTranslationY(triggerDistance);
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        settle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = event.getY() - downY;
            dragging = (dy > touchSlop && !content().canScrollVertically(-1))
                    || (dy < -touchSlop && !content().canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float offset = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.abs(offset * 2) > touchSlop) {
                    dragging = true;
                    // The library also shows a header or footer view in the gap that a pull opens;
                    // this stub adds none and only moves its first child by half the finger's
                    // travel, so the gap stays empty.
                    content().setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (offset >= triggerDistance && !content().canScrollVertically(-1)) {
                    startRefresh();
                } else if (offset <= -triggerDistance && !content().canScrollVertically(1)) {
                    loading = true;
                    if (onLoadmoreListener != null) {
                        onLoadmoreListener.onLoadmore(this);
                    }
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void settle() {
        if (!refreshing && !loading && getChildCount() > 0) {
            content().animate().translationY(0).setDuration(200).start();
        }
    }

    private View content() {
        return getChildAt(0);
    }
}
