/*
 * Butter Knife binder for ExamineTaskActivity: the constructor fills the header, tab and pager
 * fields from the source view, and unbind nulls them again.
 */
package com.pelvizo.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.view.DefaultHeaderLayout;

public class ExamineTaskActivity_ViewBinding<T extends ExamineTaskActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public ExamineTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.activity_examine_task_headerLayout, "field 'headerLayout'", DefaultHeaderLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_examine_task_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_examine_task_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
