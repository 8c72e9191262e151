/*
 * Binds the twelve views of a student's detail (child) row to the fields of a ChildHolder, and
 * clears them again. The constructor looks up each view by id inside the inflated row and stores
 * it in the holder. unbind() nulls the same fields and drops the holder, so each binding can be
 * unbound exactly once.
 */
package com.pelvizo.helper.ui.adapter.expandableListViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class TaskStudentAdapter$ChildHolder_ViewBinding<T extends TaskStudentAdapter.ChildHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind(), which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  @UiThread
  public TaskStudentAdapter$ChildHolder_ViewBinding(T target, View source) {
    // The holder is stored before any lookup, so unbind() has it even though the fields are filled
    // one by one.
    this.target = target;

    // Each lookup needs the id to exist in source with the stated view type. The quoted text names
    // the field in the error raised when it does not.
    target.layout1Tv1 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout1Tv1, "field 'layout1Tv1'", TextView.class);
    target.layout1Tv2 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout1Tv2, "field 'layout1Tv2'", TextView.class);
    target.layout2Tv1 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout2Tv1, "field 'layout2Tv1'", TextView.class);
    target.layout2Tv2 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout2Tv2, "field 'layout2Tv2'", TextView.class);
    target.layout3Tv1 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout3Tv1, "field 'layout3Tv1'", TextView.class);
    target.layout3Tv2 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout3Tv2, "field 'layout3Tv2'", TextView.class);
    target.layout4Tv1 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout4Tv1, "field 'layout4Tv1'", TextView.class);
    target.layout4Tv2 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout4Tv2, "field 'layout4Tv2'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_Layout4, "field 'layout4'", RelativeLayout.class);
    target.childLayout1 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_childLayout1, "field 'childLayout1'", LinearLayout.class);
    target.videoTimeTv = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_videoTimeTv, "field 'videoTimeTv'", TextView.class);
    target.childLayout2 = Utils.findRequiredViewAsType(source, R.id.item_task_student_child_childLayout2, "field 'childLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind() target is null, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout1Tv1 = null;
    target.layout1Tv2 = null;
    target.layout2Tv1 = null;
    target.layout2Tv2 = null;
    target.layout3Tv1 = null;
    target.layout3Tv2 = null;
    target.layout4Tv1 = null;
    target.layout4Tv2 = null;
    target.layout4 = null;
    target.childLayout1 = null;
    target.videoTimeTv = null;
    target.childLayout2 = null;

    // Clearing the reference marks this binding as spent and lets the holder be collected with its
    // row.
    this.target = null;
  }
}
