/*
 * Lists exam tasks for one class and one task type, supports pull-to-refresh and load-more, and
 * opens a student page when a task is tapped. newInstance stores the type, class id, student count
 * and class name as arguments, onCreate reads them back, and initEvent builds the list and the
 * presenter and makes the first request. The presenter gets this fragment as its callback.
 * First-page and refresh results replace dataList, load-more results append to it, and a failure
 * shows a toast plus, when the list is empty, an error page. dataList is changed in place and the
 * adapter notified, so the list object given to the adapter is never replaced.
 */
package com.pelvizo.helper.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.ExamineTaskModel;
import com.pelvizo.helper.listener.ICommonRefreshLoadMoreCallback;
import com.pelvizo.helper.listener.OnRecyclerViewItemClickListener;
import com.pelvizo.helper.presenter.ExamineTaskFragmentPresenter;
import com.pelvizo.helper.ui.adapter.recyclerViewAdapter.ExamineTaskAdapter;
import com.pelvizo.helper.ui.base.BaseFragment;
import com.pelvizo.helper.ui.statefullayout.StatefulLayout;
import com.pelvizo.helper.ui.view.CommonItemDecoration;
import com.pelvizo.helper.util.UIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：考试tab页面的View
 */
public class ExamineTaskFragment extends BaseFragment implements ICommonRefreshLoadMoreCallback<List<ExamineTaskModel>>, OnRefreshListener, OnLoadmoreListener, OnRecyclerViewItemClickListener {
    private ExamineTaskFragmentPresenter presenter;//presenter
    @BindView(R.id.fragment_examine_task_recyclerView)
    RecyclerView recyclerView;//recyclerView
    @BindView(R.id.fragment_examine_task_refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.fragment_examine_task_statefulLayout)
    StatefulLayout statefulLayout;//状态布局

    private List<ExamineTaskModel> dataList;//总共数据
    private ExamineTaskAdapter adapter;//adapter

    private int type;//考试类型
    private int classId;//班级Id
    private int studentNum;//班级学生人数
    private String className;//班级名称

    /**
     * The fragment must be created through this factory, because onCreate reads every field from
     * the arguments bundle without a null check.
     */
    public static ExamineTaskFragment newInstance(int type, int classId, int studentNum, String className) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putInt("classId", classId);
        arguments.putInt("studentNum", studentNum);
        arguments.putString("className", className);
        ExamineTaskFragment fragment = new ExamineTaskFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing int keys fall back to 0; a missing className stays null.
        type = bundle.getInt("type", 0);
        classId = bundle.getInt("classId", 0);
        studentNum = bundle.getInt("studentNum", 0);
        className = bundle.getString("className");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_examine_task;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Loading stays shown until the first result, the empty state or the error page replaces
        // it.
        statefulLayout.showLoading();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // The first argument to getTasks is false for the first page or a refresh and true for the
        // next page.
        presenter = new ExamineTaskFragmentPresenter(getContext(), this);
        dataList = new ArrayList<>();
        // The adapter gets this fragment as its row-click listener, plus the class size
        // studentNum.
        adapter = new ExamineTaskAdapter(getContext(), dataList, this, studentNum);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonItemDecoration(20, ContextCompat.getColor(getContext(), R.color.cf8f8f8)));//设置分割线
        recyclerView.setAdapter(adapter);
        presenter.getTasks(false, type, classId);
    }

    @Override
    protected void lazyLoad() {
        // Reloads only when initEvent has already run (dataList is non-null), the fragment is
        // visible and nothing is listed. Returning to a tab that already shows tasks therefore
        // does not fetch again.
        if (dataList != null && isVisible && dataList.size() == 0) {
            statefulLayout.showLoading();
            presenter.getTasks(false, type, classId);
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // presenter is null until initEvent runs, so a gesture before that does nothing.
        if (presenter != null) {
            presenter.getTasks(true, type, classId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getTasks(false, type, classId);
        }
    }

    @Override
    public void loadDataFailed(String msg) {
        // A failure ends the refresh or load-more. With no tasks listed, the error page's retry
        // loads the first page again.
        toast(msg);
        hideLoadingRefresh(refreshLayout);
        if (dataList.size() == 0) {
            statefulLayout.showError(DATAERROR, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getTasks(false, type, classId);
                }
            });
        }
    }

    @Override
    public void loadDataSuccess(List<ExamineTaskModel> beans) {
        // Replaces the whole list. For example, a refresh that returns 0 tasks while 5 are shown
        // clears them and switches to the empty state.
        dataList.clear();
        dataList.addAll(beans);
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            statefulLayout.showEmpty(NODATA);
        } else {
            statefulLayout.showContent();
        }
        hideLoadingRefresh(refreshLayout);
    }

    @Override
    public void loadMoreDataSuccess(List<ExamineTaskModel> beans) {
        // An empty page leaves the list untouched and only reports that there is no more data. The
        // state layout is not changed here in either case.
        if (beans.size() == 0) {
            toast(NOMOREDATA);
        } else {
            dataList.addAll(beans);
            adapter.notifyDataSetChanged();
        }
        hideLoadingRefresh(refreshLayout);
    }

    @Override
    public void onItemClick(View view, int position) {
        ExamineTaskModel examineTaskModel = dataList.get(position);
        // 按任务类型和对象类型决定学生页的展示类型
        int displayType = -1;
        // Example: taskType 1 with objectType 0 gives 302. A pair outside the three listed, such
        // as taskType 0 with objectType 1, keeps -1 and is still passed on.
        if (examineTaskModel.getTaskType() == 0 && examineTaskModel.getObjectType() == 0) {
            displayType = 301;
        } else if (examineTaskModel.getTaskType() == 1 && examineTaskModel.getObjectType() == 0) {
            displayType = 302;
        } else if (examineTaskModel.getTaskType() == 1 && examineTaskModel.getObjectType() == 1) {
            displayType = 303;
        }
        // The task name and id come from the same row as examineTaskModel.
        UIManager.jump2TaskStudentActivity(getContext(), className, dataList.get(position).getTaskName(), dataList.get(position).getId(), studentNum, displayType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The null check covers a fragment destroyed before initEvent created the presenter.
            presenter.dispose();
        }
    }


}
