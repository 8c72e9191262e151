/*
 * Common base for the app's activities. onCreate builds a SwipeBackLayout, and onPostCreate, which
 * runs after the subclass has set its content, moves that content into it. setContentView colours
 * the status bar unless needAddBar was cleared first. Subclasses call bindbutterknife after
 * setting content to bind their views, and onDestroy dismisses the loading dialog and releases
 * that binding.
 */
package com.pelvizo.helper.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvizo.helper.R;
import com.pelvizo.helper.ui.swipebacklayout.SwipeBackActivityBase;
import com.pelvizo.helper.ui.swipebacklayout.SwipeBackLayout;
import com.pelvizo.helper.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of every screen: status bar colour, ButterKnife binding, loading dialog, toasts and the
 * swipe-back gesture.
 */
public class BaseActivity extends AppCompatActivity implements SwipeBackActivityBase {

    /**
     * Shared messages for empty, exhausted and failed loads; BaseFragment reuses them.
     */
    public static final String NODATA = "暂无数据";
    public static final String NOMOREDATA = "没有更多数据了";
    public static final String DATAERROR = "数据加载失败，请点击重试";

    /**
     * While true, setContentView colours the status bar. Screens that draw under a translucent
     * status bar set it to false first.
     */
    protected boolean needAddBar = true;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that setSwipeBackEnable works as soon as super.onCreate returns.
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // needAddBar is read at call time, so setNeedAddBar must come before setContentView, as in
        // GuideActivity.
        if (needAddBar) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.ceb5f5f));
        }
    }

    public void setNeedAddBar(boolean needAddBar) {
        this.needAddBar = needAddBar;
    }

    public void bindbutterknife() {
        // Needs the content view in place, since bind looks up the views in it.
        unbinder = ButterKnife.bind(this);
    }

    public void initEvent() {
    }

    public void initHeaderLayout() {
    }

    public void showLoading(boolean cancelable) {
        // One dialog per activity, created on first use; the cancelable flag is set again on every
        // call.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends a running refresh and a running load-more.
     */
    public void hideLoadingRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    public String notNull(String str) {
        return str == null ? "" : str;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        swipeBackLayout.scrollToFinishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        hideLoading();
        // Null when bindbutterknife was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
