/*
 * Connects a ClassSelectFragment to its inflated layout. The constructor finds the title text view
 * and the list, and it sends clicks on the person icon and the title bar to onViewClicked. unbind
 * undoes all of this so the view tree no longer holds the fragment.
 */
package com.pelvizo.helper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvizo.helper.R;

public class ClassSelectFragment_ViewBinding<T extends ClassSelectFragment> implements Unbinder {
    protected T target;

    private View view2131230862;
    private View view2131230863;

    @UiThread
    public ClassSelectFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and a typed lookup
        // also throws when the view has another type, so layout mistakes show up at bind time.
        target.classNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_class_select_classNameTv, "field 'classNameTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_class_select_listView, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.fragment_class_select_personIcon, "method 'onViewClicked'");
        view2131230862 = view;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_class_select_titleLayout, "method 'onViewClicked'");
        view2131230863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind call is rejected, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.classNameTv = null;
        target.listView = null;


        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view2131230862.setOnClickListener(null);
        view2131230862 = null;

        view2131230863.setOnClickListener(null);
        view2131230863 = null;


        this.target = null;
    }
}
