/*
 * Collects the settings for one custom state: an image resource, a loading flag, a message, button
 * text and a button click listener. Each setter returns the same instance so calls can be chained,
 * and the getters hand the stored values back.
 */
package com.pelvizo.helper.ui.statefullayout;

import android.support.annotation.DrawableRes;
import android.view.View;

import java.io.Serializable;

public class CustomStateOptions implements Serializable {

    @DrawableRes
    private int imageRes;
    private boolean isLoading;
    private String message;
    private String buttonText;
    private View.OnClickListener buttonClickListener;

    public CustomStateOptions image(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    /**
     * No method sets this back to false, so once loading() is called the flag stays set on this
     * instance.
     */
    public CustomStateOptions loading() {
        isLoading = true;
        return this;
    }

    public CustomStateOptions message(String message) {
        this.message = message;
        return this;
    }

    public CustomStateOptions buttonText(String text) {
        this.buttonText = text;
        return this;
    }

    public CustomStateOptions buttonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
        return this;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getClickListener() {
        return buttonClickListener;
    }
}
