/*
 * Connects a MainFragment1st instance to its inflated layout. The constructor finds the stateful
 * layout and six buttons by id, stores them in the target's fields, and gives each button a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all of it by
 * clearing the fields, removing the listeners and dropping the target, and it may run only once
 * per binding because a second call throws.
 */
package com.pelvizo.helper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;

public class MainFragment1st_ViewBinding<T extends MainFragment1st> implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind reads it to tell whether the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each ClickTarget field keeps a button's view so unbind can remove its listener; the target's
   * own field is nulled first, so unbind cannot use that field for this.
   */
  private View contentClickTarget;

  private View loadingClickTarget;

  private View emptyClickTarget;

  private View errorClickTarget;

  private View offlineClickTarget;

  private View customClickTarget;

  @UiThread
  public MainFragment1st_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a StatefulLayout; the quoted text
    // names the field in that error.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    // Found as a plain View first so that the same instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onViewClicked'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", Button.class);
    contentClickTarget = view;
    // All six buttons call the same onViewClicked and pass the clicked view, so the handler can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onViewClicked'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", Button.class);
    loadingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", Button.class);
    emptyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'onViewClicked'");
    target.error = Utils.castView(view, R.id.error, "field 'error'", Button.class);
    errorClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline, "field 'offline' and method 'onViewClicked'");
    target.offline = Utils.castView(view, R.id.offline, "field 'offline'", Button.class);
    offlineClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onViewClicked'");
    target.custom = Utils.castView(view, R.id.custom, "field 'custom'", Button.class);
    customClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step of unbind nulls this.target, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateful = null;
    target.content = null;
    target.loading = null;
    target.empty = null;
    target.error = null;
    target.offline = null;
    target.custom = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // fragment reachable.
    contentClickTarget.setOnClickListener(null);
    contentClickTarget = null;
    loadingClickTarget.setOnClickListener(null);
    loadingClickTarget = null;
    emptyClickTarget.setOnClickListener(null);
    emptyClickTarget = null;
    errorClickTarget.setOnClickListener(null);
    errorClickTarget = null;
    offlineClickTarget.setOnClickListener(null);
    offlineClickTarget = null;
    customClickTarget.setOnClickListener(null);
    customClickTarget = null;

    this.target = null;
  }
}
