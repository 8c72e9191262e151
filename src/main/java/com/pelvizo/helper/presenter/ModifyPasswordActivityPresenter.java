/*
 * Sends a password change on the io scheduler and reports the outcome on the main thread to an
 * ICommonCallback, which gets null on success or an error message on failure.
 */
package com.pelvizo.helper.presenter;

import android.content.Context;

import com.pelvizo.helper.data.http.BaseException;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.data.model.CommonNetModel;
import com.pelvizo.helper.listener.ICommonCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModifyPasswordActivityPresenter extends BasePresenter {
    private Context context;
    /**
     * Raw type: the success call passes null, so no payload type is needed.
     */
    private ICommonCallback iCommonCallback;
    public ModifyPasswordActivityPresenter(Context context, ICommonCallback iCommonCallback){
        this.context = context;
        this.iCommonCallback = iCommonCallback;
    }
    /**
     * 修改密码
     * @param oldPassword 原来密码
     * @param newPassword 新密码
     */
    public void changePassword(String oldPassword, String newPassword){
        BaseHttpRequest.getInstance().getApiService().changePassword(oldPassword, newPassword, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonNetModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommonNetModel model) {
                // The result code is checked here instead of in a map step, and a non-200 reply is
                // routed to this observer's own onError so it gets the same message handling.
                // Unlike HttpResultFunction, a 401 here only produces an error message.
                if(model.getResultCode()==200){
                    iCommonCallback.loadDataSucceed(null);
                }else{
                    String errorMsg = model.getResultMsg();
                    if (errorMsg == null) {
                        errorMsg = LOADMOREERROR;
                    }
                    onError(new BaseException(errorMsg));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A BaseException carries the server message or LOADMOREERROR; anything else, such
                // as a network failure, is shown as NETERROR.
                if (e instanceof BaseException) {//捕获错误信息
                    iCommonCallback.loadDataFailed(e.getMessage());
                } else {
                    iCommonCallback.loadDataFailed(netErrorMsg(e.getMessage()));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
