/*
 * Loads examine tasks a page of 10 at a time and reports them to a refresh/load-more callback.
 * getTasks(false, ...) restarts from minId 0 and reports through loadDataSuccess; getTasks(true,
 * ...) continues from the minId the server returned last time and reports through
 * loadMoreDataSuccess. The request runs on the io scheduler and results arrive on the main thread,
 * with every subscription tracked for dispose().
 */
package com.pelvizo.helper.presenter;

import android.content.Context;

import com.pelvizo.helper.data.http.BaseException;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.data.model.CommonNetModel;
import com.pelvizo.helper.data.model.ExamineTaskModel;
import com.pelvizo.helper.listener.ICommonRefreshLoadMoreCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExamineTaskFragmentPresenter extends BasePresenter {

    private Context context;
    private ICommonRefreshLoadMoreCallback<List<ExamineTaskModel>> iCommonRefreshLoadMoreCallback;

    /**
     * Paging cursor sent with each request and replaced by the server's value on every successful
     * response; 0 means start from the top.
     */
    private int minId = 0;

    public ExamineTaskFragmentPresenter(Context context, ICommonRefreshLoadMoreCallback<List<ExamineTaskModel>> iCommonRefreshLoadMoreCallback){
        this.context = context;
        this.iCommonRefreshLoadMoreCallback = iCommonRefreshLoadMoreCallback;
    }

    public void getTasks(boolean more, int type, int classId) {
        //更新
        if (!more) {
            minId = 0;
        }
        // The page size is fixed at 10, and the map step keeps the whole CommonNetModel rather
        // than only its payload, because onNext needs its minId.
        BaseHttpRequest.getInstance().getApiService().getTasks(type, classId, minId, 10, null).map(new Function<CommonNetModel<List<ExamineTaskModel>>, CommonNetModel<List<ExamineTaskModel>>>() {
            @Override
            public CommonNetModel<List<ExamineTaskModel>> apply(CommonNetModel<List<ExamineTaskModel>> s) throws Exception {
                if (s.getResultCode() == 200) {
                    return s;
                } else {
                    String errorMsg = s.getResultMsg();
                    if (errorMsg == null) {
                        errorMsg = LOADMOREERROR;
                    }
                    // Non-200 codes become a BaseException, so onError shows the server message,
                    // or LOADMOREERROR if none came.
                    throw new BaseException(errorMsg);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonNetModel<List<ExamineTaskModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommonNetModel<List<ExamineTaskModel>> model) {
                // Example: a refresh sends minId 0; if the reply carries minId 57, the next
                // load-more sends 57.
                minId = model.getMinId();
                if(model!=null&&model.getResultMap()!=null){
                    //更新
                    if (!more) {
                        iCommonRefreshLoadMoreCallback.loadDataSuccess(model.getResultMap());
                    } else {
                        iCommonRefreshLoadMoreCallback.loadMoreDataSuccess(model.getResultMap());
                    }
                }else{
                    iCommonRefreshLoadMoreCallback.loadDataFailed(DATAERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BaseException) {//捕获错误信息
                    iCommonRefreshLoadMoreCallback.loadDataFailed(e.getMessage());
                } else {
                    // Any other failure, such as a network exception, is shown as NETERROR.
                    iCommonRefreshLoadMoreCallback.loadDataFailed(netErrorMsg(e.getMessage()));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
