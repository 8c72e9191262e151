/*
 * Shows the students of one task in an expandable list with pull-to-refresh and load-more.
 * initHeaderLayout reads class name, task name, task id, student count and type from the launching
 * Intent. It therefore runs before initEvent, which builds the adapter with type and the presenter
 * with taskId. Requests go through presenter.getStudentPlan: false on the first load, on refresh
 * and on retry, true on load-more. Answers come back through loadDataSuccess, which replaces
 * dataList, and loadMoreDataSuccess, which appends to it. dataList is shared with the adapter, so
 * each change is followed by notifyDataSetChanged.
 */
package com.pelvizo.helper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.TaskStudentModel;
import com.pelvizo.helper.listener.ICommonRefreshLoadMoreCallback;
import com.pelvizo.helper.presenter.TaskStudentActivityPresenter;
import com.pelvizo.helper.ui.adapter.expandableListViewAdapter.TaskStudentAdapter;
import com.pelvizo.helper.ui.base.BaseActivity;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;
import com.pelvizo.helper.ui.view.DefaultHeaderLayout;
import com.pelvizo.helper.ui.view.NoScrollExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity serves as the refresh layout's two listeners and as the presenter's callback.
 */
public class TaskStudentActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, ICommonRefreshLoadMoreCallback<List<TaskStudentModel>> {

    @BindView(R.id.activity_task_student_headerLayout)
    DefaultHeaderLayout headerLayout;
    @BindView(R.id.activity_task_student_taskNameTv)
    TextView taskNameTv;
    @BindView(R.id.activity_task_student_numTv)
    TextView taskStudentNumTv;
    @BindView(R.id.activity_task_student_expandableListView)
    NoScrollExpandableListView expandableListView;
    @BindView(R.id.activity_task_student_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_task_student_statefulLayout)
    StatefulLayout statefulLayout;

    private String className;
    private String taskName;
    private int taskId;
    private int studentNum;
    /**
     * Overwritten from the Intent; a missing extra gives -1, not this 0.
     */
    private int type = 0;
    private TaskStudentActivityPresenter presenter;
    /**
     * The same list object the adapter holds; it is only cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing current data.
     */
    private List<TaskStudentModel> dataList;
    private TaskStudentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_student);
        bindbutterknife();
        initHeaderLayout();
        initEvent();
    }

    @Override
    public void initHeaderLayout() {
        super.initHeaderLayout();
        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        taskName = intent.getStringExtra("taskName");
        // Missing taskId or studentNum extras fall back to -1, which is used as is; a missing
        // count shows as "-1人".
        taskId = intent.getIntExtra("taskId", -1);
        studentNum = intent.getIntExtra("studentNum", -1);
        type = intent.getIntExtra("type", -1);
        headerLayout.setTitle(className);
        headerLayout.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        taskNameTv.setText(taskName);
        // The count is followed by the 人 suffix, so 25 shows as "25人".
        taskStudentNumTv.setText(studentNum + "人");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The loading state stays until the first answer. loadDataSuccess then switches to empty
        // or content, and loadDataFailed to the error page.
        statefulLayout.showLoading();
        // Both gestures are routed to this activity's onRefresh and onLoadmore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        dataList = new ArrayList<>();
        adapter = new TaskStudentAdapter(this, dataList, type);
        expandableListView.setAdapter(adapter);
        // The list and adapter exist before the first request, since every callback uses both.
        presenter = new TaskStudentActivityPresenter(this, this, taskId);
        presenter.getStudentPlan(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getStudentPlan(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getStudentPlan(false);
        }
    }

    @Override
    public void loadDataFailed(String error) {
        // A failure ends the refresh or load-more. With no students listed, the error page's retry
        // loads the first page again.
        toast(error);
        hideLoadingRefresh(refreshLayout);
        // The error page appears only when nothing is listed; with rows already shown, the toast
        // is the only sign of failure.
        if (dataList.size() == 0) {
            statefulLayout.showError(DATAERROR, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getStudentPlan(false);
                }
            });
        }
    }

    @Override
    public void loadDataSuccess(List<TaskStudentModel> data) {
        // Replacing the whole list means a refresh drops the pages appended by earlier load-mores.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        // A task with no students switches to the empty page with NODATA instead of the list.
        if (dataList.size() == 0) {
            statefulLayout.showEmpty(NODATA);
        } else {
            statefulLayout.showContent();
        }
        // The refresh or load-more animation ends only after the view state has been chosen.
        hideLoadingRefresh(refreshLayout);
    }

    @Override
    public void loadMoreDataSuccess(List<TaskStudentModel> data) {
        // An empty page only toasts NOMOREDATA and leaves the list and page state as they were.
        if (data.size() == 0) {
            toast(NOMOREDATA);
        } else {
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        hideLoadingRefresh(refreshLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null if initEvent was never reached.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
