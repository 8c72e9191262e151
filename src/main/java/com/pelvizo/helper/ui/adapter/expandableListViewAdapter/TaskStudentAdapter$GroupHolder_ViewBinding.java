/*
 * Binds the eight views of a student's group row to the fields of a GroupHolder, and clears them
 * in unbind(). These are the rank header, rank, avatar, name, score, expand arrow and divider. It
 * follows the same rules as the child row binding: every id must be present with the stated type,
 * and unbind() works only once.
 */
package com.pelvizo.helper.ui.adapter.expandableListViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class TaskStudentAdapter$GroupHolder_ViewBinding<T extends TaskStudentAdapter.GroupHolder> implements Unbinder {
  /**
   * The holder being filled. It is null once unbind() has run.
   */
  protected T target;

  @UiThread
  public TaskStudentAdapter$GroupHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in field order, and a missing or mistyped view stops the constructor at that
    // field.
    target.rankTypeTv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_rankTypeTv, "field 'rankTypeTv'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_rankTv, "field 'rankTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_studentIconIv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_studentNameTv, "field 'nameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_scoreTv, "field 'scoreTv'", TextView.class);
    target.indicatorIv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_indicatorIv, "field 'indicatorIv'", ImageView.class);
    target.divideIv = Utils.findRequiredViewAsType(source, R.id.item_task_student_group_divideIv, "field 'divideIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankTypeTv = null;
    target.headerLayout = null;
    target.rankTv = null;
    target.iconIv = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.indicatorIv = null;
    target.divideIv = null;

    // Releasing the holder lets the row and its views be collected.
    this.target = null;
  }
}
