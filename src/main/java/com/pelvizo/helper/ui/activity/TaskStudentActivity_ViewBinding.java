/*
 * Stores six views from the TaskStudentActivity layout in the activity's fields, each looked up by
 * id and checked for type, and clears them again in unbind. No click listeners are set here; the
 * header's back click is wired by the activity itself. unbind may run once: it nulls the fields
 * and target, and a second call throws.
 */
package com.pelvizo.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;
import com.pelvizo.helper.ui.view.DefaultHeaderLayout;
import com.pelvizo.helper.ui.view.NoScrollExpandableListView;

public class TaskStudentActivity_ViewBinding<T extends TaskStudentActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no anonymous listener captures it.
   */
  @UiThread
  public TaskStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or of another type.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_student_headerLayout, "field 'headerLayout'", DefaultHeaderLayout.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.activity_task_student_taskNameTv, "field 'taskNameTv'", TextView.class);
    target.taskStudentNumTv = Utils.findRequiredViewAsType(source, R.id.activity_task_student_numTv, "field 'taskStudentNumTv'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.activity_task_student_expandableListView, "field 'expandableListView'", NoScrollExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_student_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_student_statefulLayout, "field 'statefulLayout'", StatefulLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLayout = null;
    target.taskNameTv = null;
    target.taskStudentNumTv = null;
    target.expandableListView = null;
    target.refreshLayout = null;
    target.statefulLayout = null;

    // Cleared last so the check above catches a repeated call.
    this.target = null;
  }
}
