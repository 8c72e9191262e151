/*
 * Loads the students' plan for one task, fixed at construction, a page of 10 at a time for a
 * refresh/load-more callback. getStudentPlan(false) restarts from minId 0 and reports through
 * loadDataSuccess; getStudentPlan(true) continues from the minId of the last successful response
 * and reports through loadMoreDataSuccess. Requests run on the io scheduler, callbacks arrive on
 * the main thread, and every subscription is tracked for dispose().
 */
package com.pelvizo.helper.presenter;

import android.content.Context;

import com.pelvizo.helper.data.http.BaseException;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.data.model.CommonNetModel;
import com.pelvizo.helper.data.model.TaskStudentModel;
import com.pelvizo.helper.listener.ICommonRefreshLoadMoreCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TaskStudentActivityPresenter extends BasePresenter{

    private Context context;
    private ICommonRefreshLoadMoreCallback<List<TaskStudentModel>> iCommonRefreshLoadMoreCallback;

    /**
     * Paging cursor shared by all calls; 0 means the first page, and each successful response
     * replaces it with the server's minId.
     */
    private int minId = 0;
    /**
     * Task whose students are listed; set once in the constructor and sent with every request.
     */
    private int taskId = 0;
    public TaskStudentActivityPresenter(Context context, ICommonRefreshLoadMoreCallback<List<TaskStudentModel>> iCommonRefreshLoadMoreCallback, int taskId){
        this.context = context;
        this.iCommonRefreshLoadMoreCallback = iCommonRefreshLoadMoreCallback;
        this.taskId = taskId;
    }

    public void getStudentPlan(boolean more) {
        //更新
        if (!more) {
            minId = 0;
        }
        // The map step keeps the whole model, not just its payload, because onNext needs the
        // minId.
        BaseHttpRequest.getInstance().getApiService().getStudentPlan(taskId, minId, 10, null).map(new Function<CommonNetModel<List<TaskStudentModel>>, CommonNetModel<List<TaskStudentModel>>>() {
            @Override
            public CommonNetModel<List<TaskStudentModel>> apply(CommonNetModel<List<TaskStudentModel>> s) throws Exception {
                if (s.getResultCode() == 200) {
                    return s;
                } else {
                    String errorMsg = s.getResultMsg();
                    if (errorMsg == null) {
                        errorMsg = LOADMOREERROR;
                    }
                    throw new BaseException(errorMsg);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonNetModel<List<TaskStudentModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommonNetModel<List<TaskStudentModel>> model) {
                // Example: a refresh sends minId 0; a reply with minId 25 makes the next
                // getStudentPlan(true) send 25.
                minId = model.getMinId();
                if(model!=null&&model.getResultMap()!=null){
                    //更新
                    if (!more) {
                        iCommonRefreshLoadMoreCallback.loadDataSuccess(model.getResultMap());
                    } else {
                        iCommonRefreshLoadMoreCallback.loadMoreDataSuccess(model.getResultMap());
                    }
                }else{
                    // A 200 reply without a payload is reported as DATAERROR.
                    iCommonRefreshLoadMoreCallback.loadDataFailed(DATAERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BaseException) {//捕获错误信息
                    iCommonRefreshLoadMoreCallback.loadDataFailed(e.getMessage());
                } else {
                    iCommonRefreshLoadMoreCallback.loadDataFailed(netErrorMsg(e.getMessage()));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
