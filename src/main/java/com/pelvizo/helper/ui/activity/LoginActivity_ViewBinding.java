/*
 * Butter Knife binder for LoginActivity: it fills the two input fields and the submit button, and
 * routes clicks on the button to onViewClicked. unbind undoes both steps.
 */
package com.pelvizo.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class LoginActivity_ViewBinding<T extends LoginActivity>
    implements Unbinder {
  protected T target;

  /**
   * The button view is kept here so unbind can remove its listener after the target's field has
   * been nulled.
   */
  private View submitButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.activity_login_username, "field 'usernameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.activity_login_password, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.activity_login_submit_button, "field 'submitButton'", TextView.class);
    submitButtonView = view;
    // Butter Knife's debouncing listener drops clicks that follow too soon after one already
    // handled, so a quick double tap does not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameEdit = null;
    target.passwordEdit = null;
    target.submitButton = null;

    // The listener captured target, so clearing it stops the button from calling into a released
    // activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
