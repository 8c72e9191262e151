/*
 * Binds a ConfirmDialog to its layout. It fills the two text view fields and the two button
 * fields, and it sends clicks on either button to onViewClicked. The two button views are kept in
 * fields so unbind can remove their listeners after the fragment's own fields are cleared.
 */
package com.pelvizo.helper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> implements Unbinder {
    protected T target;

    private View view2131230866;
    private View view2131230865;

    @UiThread
    public ConfirmDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.confirmDialogTitle = Utils.findRequiredViewAsType(source, R.id.fragment_confirm_dialog_title, "field 'confirmDialogTitle'", TextView.class);
        target.confirmDialogMessage = Utils.findRequiredViewAsType(source, R.id.fragment_confirm_dialog_message, "field 'confirmDialogMessage'", TextView.class);
        // One lookup serves both the button field and the click listener; castView then checks
        // that the found view is a Button and throws if it is not.
        view2131230866 = Utils.findRequiredView(source, R.id.fragment_confirm_dialog_positive_button, "field 'confirmDialogPositiveButton' and method 'onViewClicked'");
        target.confirmDialogPositiveButton = Utils.castView(view2131230866, R.id.fragment_confirm_dialog_positive_button, "field 'confirmDialogPositiveButton'", Button.class);
        // Debounced, so a rapid double tap gives a single onViewClicked call; that method
        // dismisses the dialog and runs the callback.
        view2131230866.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131230865 = Utils.findRequiredView(source, R.id.fragment_confirm_dialog_negative_button, "field 'confirmDialogNegativeButton' and method 'onViewClicked'");
        target.confirmDialogNegativeButton = Utils.castView(view2131230865, R.id.fragment_confirm_dialog_negative_button, "field 'confirmDialogNegativeButton'", Button.class);
        view2131230865.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the dialog's view fields are null until ButterKnife.bind runs again, which
        // only onCreate does.
        target.confirmDialogTitle = null;
        target.confirmDialogMessage = null;
        target.confirmDialogPositiveButton = null;
        target.confirmDialogNegativeButton = null;


        // Uses the stored views, because the fragment's own button fields were already cleared
        // above.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;

        view2131230865.setOnClickListener(null);
        view2131230865 = null;


        this.target = null;
    }
}
