/*
 * Connects a DefaultHeaderLayout to six child views found under a source view, then releases them.
 * The constructor fills the target's fields, and unbind clears them and its own reference. It must
 * be called only once.
 */
package com.pelvizo.helper.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class DefaultHeaderLayout_ViewBinding<T extends DefaultHeaderLayout> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultHeaderLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. It fails if the view
    // is absent, and the quoted field name appears in that error.
    target.defaultHeaderLayoutBackLayout = Utils.findRequiredViewAsType(source, R.id.default_headerLayout_backLayout, "field 'defaultHeaderLayoutBackLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.default_headerLayout_titleLayout_title, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.default_headerLayout_titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.rightLayoutIv = Utils.findRequiredViewAsType(source, R.id.default_headerLayout_rightLayoutIv, "field 'rightLayoutIv'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.default_headerLayout_rightLayout, "field 'rightLayout'", RelativeLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.default_headerLayout_rightLayoutTv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this throw, because the first call nulls the target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.defaultHeaderLayoutBackLayout = null;
    target.titleTv = null;
    target.titleLayout = null;
    target.rightLayoutIv = null;
    target.rightLayout = null;
    target.rightTv = null;

    // Dropping the reference keeps this binding from holding the target alive, and it marks the
    // binding as cleared.
    this.target = null;
  }
}
