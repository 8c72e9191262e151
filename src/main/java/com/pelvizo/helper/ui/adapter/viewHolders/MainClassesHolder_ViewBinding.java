/*
 * Connects a MainClassesHolder to its row view for ButterKnife. The constructor finds each
 * annotated id in the source view, checks its class and stores it in the holder field, and unbind
 * sets every one of those fields back to null. The holder's ButterKnife.bind call creates it.
 */
package com.pelvizo.helper.ui.adapter.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelvizo.helper.R;

public class MainClassesHolder_ViewBinding<T extends MainClassesHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding already released.
   */
  protected T target;

  @UiThread
  public MainClassesHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is missing
    // from the inflated row or belongs to a different view class, so the layout and the fields
    // must stay in step.
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_classNameTv, "field 'classNameTv'", TextView.class);
    target.classCountTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_classCountTv, "field 'classCountTv'", TextView.class);
    target.courseCp = Utils.findRequiredViewAsType(source, R.id.item_main_classes_progress_course, "field 'courseCp'", CircleProgressBar.class);
    target.courseRateTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_courseRateTv, "field 'courseRateTv'", TextView.class);
    target.exerciseCp = Utils.findRequiredViewAsType(source, R.id.item_main_classes_progress_exercise, "field 'exerciseCp'", CircleProgressBar.class);
    target.exerciseRateTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_exerciseRateTv, "field 'exerciseRateTv'", TextView.class);
    target.allCp = Utils.findRequiredViewAsType(source, R.id.item_main_classes_progress_all, "field 'allCp'", CircleProgressBar.class);
    target.allRateTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_allRateTv, "field 'allRateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classNameTv = null;
    target.classCountTv = null;
    target.courseCp = null;
    target.courseRateTv = null;
    target.exerciseCp = null;
    target.exerciseRateTv = null;
    target.allCp = null;
    target.allRateTv = null;

    // Clearing target last makes the null check above catch any later unbind.
    this.target = null;
  }
}
