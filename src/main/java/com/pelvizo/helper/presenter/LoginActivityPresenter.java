/*
 * Sends the login request on the io scheduler and delivers the outcome on the main thread, with
 * the subscription tracked for dispose().
 */
package com.pelvizo.helper.presenter;

import android.content.Context;

import com.pelvizo.helper.data.http.BaseException;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.data.model.UserModel;
import com.pelvizo.helper.listener.ICommonCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs in with a user name and a password, and hands the user model to the callback.
 */
public class LoginActivityPresenter extends BasePresenter {
    private Context context;
    /**
     * Receives the UserModel on success or a message on failure; both calls arrive on the main
     * thread.
     */
    private ICommonCallback<UserModel> iCommonCallback;
    public LoginActivityPresenter(Context context, ICommonCallback<UserModel> iCommonCallback){
        this.context = context;
        this.iCommonCallback = iCommonCallback;
    }
    public void login(String userName, String password){
        // HttpResultFunction turns the response into the UserModel payload for code 200 and into a
        // BaseException otherwise; a 401 reply also opens the login screen before failing.
        BaseHttpRequest.getInstance().getApiService()
                .login(userName, password, null)
                .map(new HttpResultFunction<UserModel>(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        iCommonCallback.loadDataSucceed(userModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A BaseException carries the server's message, or LOADMOREERROR when it
                        // sent none; other failures, like a lost connection, are shown as
                        // NETERROR.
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
