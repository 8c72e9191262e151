/*
 * Connects an ExamineTaskHoler to its row view for ButterKnife. The constructor looks up each
 * annotated id in the source view and stores it in the matching holder field, and unbind clears
 * those fields again. The holder's ButterKnife.bind call creates one of these for each holder.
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

public class ExamineTaskHoler_ViewBinding<T extends ExamineTaskHoler> implements Unbinder {
  /**
   * The holder whose fields are set; it is null after unbind.
   */
  protected T target;

  @UiThread
  public ExamineTaskHoler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view is not of the expected class.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_examine_task_taskNameTv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.item_examine_task_numTv, "field 'numTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.item_examine_task_startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.item_examine_task_endTimeTv, "field 'endTimeTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.item_examine_task_durationTv, "field 'durationTv'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.item_examine_task_progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_rateTv, "field 'rateTv'", TextView.class);
    target.rateTypeTv = Utils.findRequiredViewAsType(source, R.id.item_main_classes_rateTypeTv, "field 'rateTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.nameTv = null;
    target.numTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.durationTv = null;
    target.progressbar = null;
    target.rateTv = null;
    target.rateTypeTv = null;

    this.target = null;
  }
}
