/*
 * Binds the ExamineTaskFragment list, refresh layout and state layout fields to views in its
 * layout, and clears them again on unbind; no click handlers are set here.
 */
package com.pelvizo.helper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;

public class ExamineTaskFragment_ViewBinding<T extends ExamineTaskFragment> implements Unbinder {
    protected T target;


    @UiThread
    public ExamineTaskFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or has another type, so layout mistakes show up
        // at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_examine_task_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_examine_task_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.fragment_examine_task_statefulLayout, "field 'statefulLayout'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;
        target.statefulLayout = null;


        this.target = null;
    }
}
