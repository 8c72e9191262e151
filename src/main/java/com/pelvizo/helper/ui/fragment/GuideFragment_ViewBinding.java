/*
 * Sets a GuideFragment's bgLayout field to the RelativeLayout with the guide background id under
 * the source view, and clears it on unbind.
 */
package com.pelvizo.helper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RelativeLayout.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.fragment_guide_background, "field 'bgLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgLayout = null;

    this.target = null;
  }
}
