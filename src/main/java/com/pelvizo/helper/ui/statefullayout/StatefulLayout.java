/*
 * A vertical layout that switches between its inflated children and one added state panel holding
 * a progress bar, image, message and button. The panel is built once the XML children are
 * inflated. showContent shows every other child and hides the panel. Each show method fills a
 * CustomStateOptions and passes it to showCustom, which hides the other children and sets each
 * panel view from the options.
 */
package com.pelvizo.helper.ui.statefullayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content children, or one state (loading, empty, error, offline, location off or a
 * custom one) in their place: an image, a message and a button that calls the given listener.
 */
public class StatefulLayout extends LinearLayout {

    private LinearLayout stateLayout;
    private ProgressBar stateProgress;
    private ImageView stateImage;
    private TextView stateMessage;
    private Button stateButton;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Built here rather than in the constructor, so the panel comes after the XML children and
        // the show methods work only once inflation has finished.
        stateLayout = new LinearLayout(getContext());
        stateLayout.setOrientation(VERTICAL);
        stateLayout.setGravity(Gravity.CENTER);
        stateProgress = new ProgressBar(getContext());
        stateImage = new ImageView(getContext());
        stateMessage = new TextView(getContext());
        stateMessage.setGravity(Gravity.CENTER);
        stateButton = new Button(getContext());
        stateLayout.addView(stateProgress);
        stateLayout.addView(stateImage);
        stateLayout.addView(stateMessage);
        stateLayout.addView(stateButton);
        stateLayout.setVisibility(GONE);
        // The panel is the last child and uses MATCH_PARENT, so it fills the layout while the
        // content is GONE.
        addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        stateLayout.setVisibility(GONE);
    }

    public void showLoading() {
        // Loading shows only the progress bar and message: there is no image, and no listener, so
        // no button.
        showCustom(new CustomStateOptions().loading().message("加载中..."));
    }

    public void showEmpty() {
        showEmpty("暂无数据");
    }

    public void showEmpty(String message) {
        // No listener is given, so the empty state has no button.
        showCustom(new CustomStateOptions().image(android.R.drawable.ic_menu_info_details).message(message));
    }

    public void showError(View.OnClickListener clickListener) {
        showError("加载失败", clickListener);
    }

    public void showError(String message, View.OnClickListener clickListener) {
        showCustom(new CustomStateOptions().image(android.R.drawable.ic_dialog_alert).message(message)
                .buttonText("重试").buttonClickListener(clickListener));
    }

    public void showOffline(View.OnClickListener clickListener) {
        showCustom(new CustomStateOptions().image(android.R.drawable.stat_notify_error).message("网络未连接")
                .buttonText("重试").buttonClickListener(clickListener));
    }

    public void showLocationOff(View.OnClickListener clickListener) {
        showCustom(new CustomStateOptions().image(android.R.drawable.ic_menu_mylocation).message("定位服务未开启")
                .buttonText("设置").buttonClickListener(clickListener));
    }

    public void showCustom(CustomStateOptions options) {
        setContentVisibility(GONE);
        stateLayout.setVisibility(VISIBLE);
        stateProgress.setVisibility(options.isLoading() ? VISIBLE : GONE);
        // A zero resource counts as no image, and the image view is hidden.
        stateImage.setVisibility(options.getImageRes() != 0 ? VISIBLE : GONE);
        stateImage.setImageResource(options.getImageRes());
        stateMessage.setText(options.getMessage());
        // The button follows the listener alone: a null listener hides it even when a text was
        // set.
        stateButton.setVisibility(options.getClickListener() != null ? VISIBLE : GONE);
        stateButton.setText(options.getButtonText());
        stateButton.setOnClickListener(options.getClickListener());
    }

    /**
     * Skips the panel, so one visibility applies to the content and another to the state.
     */
    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Compared by identity; every other child counts as content, whatever its type.
            if (child != stateLayout) {
                child.setVisibility(visibility);
            }
        }
    }
}
