/*
 * Binds ModifyPasswordActivity to its layout. The constructor stores five views in the activity's
 * fields and sets click listeners on the back layout and the submit button, both forwarding to
 * onViewClicked, which tells them apart by id. unbind may run once: it nulls those fields, removes
 * both listeners and clears target, so a second call throws.
 */
package com.pelvizo.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The back layout, kept so unbind can remove its listener; view2131230778 does the same for the
   * submit button.
   */
  private View view2131230769;

  private View view2131230778;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.activity_modify_password_user_icon, "field 'userIcon'", ImageView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.activity_modify_password_nickname, "field 'nickNameText'", TextView.class);
    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_modify_password_old, "field 'oldPasswordEdit'", EditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_modify_password_new, "field 'newPasswordEdit'", EditText.class);
    target.newPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.activity_modify_password_new_again, "field 'newPasswordAgainEdit'", EditText.class);
    // Neither the back layout nor the submit button has a field on the activity, so only their
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.activity_modify_password__back_layout, "method 'onViewClicked'");
    view2131230769 = view;
    // Debouncing keeps a double tap on submit from calling onViewClicked twice in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_password_submit_button, "method 'onViewClicked'");
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userIcon = null;
    target.nickNameText = null;
    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.newPasswordAgainEdit = null;

    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;

    // Cleared last so the check above sees any later call.
    this.target = null;
  }
}
