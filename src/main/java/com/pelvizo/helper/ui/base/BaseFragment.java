/*
 * Base for fragments that inflate a layout from getContentViewId, bind it with ButterKnife, then
 * call initEvent. setUserVisibleHint records visibility in isVisible and calls lazyLoad each time
 * the fragment turns visible. onDestroyView releases the binding.
 */
package com.pelvizo.helper.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of the fragments: inflates and binds the content view, then calls initEvent. lazyLoad runs
 * each time the page becomes visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    public static final String NODATA = BaseActivity.NODATA;
    public static final String NOMOREDATA = BaseActivity.NOMOREDATA;
    public static final String DATAERROR = BaseActivity.DATAERROR;

    protected boolean isVisible;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    protected abstract void initEvent(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the framework adds the returned view to the container.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so the bound fields are already set inside initEvent.
        initEvent(savedInstanceState);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The hint can arrive before onCreateView, so lazyLoad may run while the bound fields are
        // still null.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void hideLoadingRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields while the fragment itself may live on for reuse.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
