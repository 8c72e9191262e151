/*
 * Shared base for the presenters: it collects their RxJava subscriptions so one dispose() call
 * cancels every one passed to addDisposable, holds the user-facing error texts, and turns server
 * responses into results or errors. HttpResultFunction is used as a map step: code 200 yields the
 * payload, any other code becomes a BaseException with the server message, and code 401 first
 * opens the login screen. Small string helpers round it out.
 */
package com.pelvizo.helper.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pelvizo.helper.data.http.BaseException;
import com.pelvizo.helper.data.model.CommonNetModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class BasePresenter {
    public static final String TAG = "OkHttp";
    /**
     * 加载错误
     */
    public static final String LOADMOREERROR = "加载失败，请稍后重试";
    /**
     * 网络错误
     */
    public static final String NETERROR = "网络错误，请稍后重试";
    /**
     * 错误
     */
    public static final String DATAERROR = "数据异常，请稍后重试";
    /**
     * 登录失效码
     */
    public static final int INVALIDLOGINCODE = 401;
    private CompositeDisposable mCompositeDisposable;
    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so after dispose() a
     * new container is made and later requests still run.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels every subscription added so far; the next addDisposable starts a fresh container.
     */
    public void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public Gson gson = new Gson();

    /**
     * 返回字符类别minId
     * @param minId int型的minId
     * @return
     */
    public String stringMinId(int minId){
        return String.valueOf(minId);
    }

    /**
     * Map step that unwraps CommonNetModel to its payload or throws; it needs a Context only to
     * start the login screen on code 401.
     */
    public class HttpResultFunction<T> implements Function<CommonNetModel<T>, T> {
        private Context context;

        public HttpResultFunction(Context context) {
            this.context=context;
        }

        @Override
        public T apply(CommonNetModel<T> entity) throws Exception {
            if (entity.getResultCode() == 200) {
                return entity.getResultMap();
            } else if(entity.getResultCode() == INVALIDLOGINCODE){//登录失效
                try {
                    // The login screen is looked up by class name at run time; if the lookup
                    // fails, the stack trace is printed and the exception below is still thrown.
                    Intent intent = new Intent(context, Class.forName("com.pelvizo.helper.ui.activity.LoginActivity"));
                    intent.putExtra("invalidLogin", true);
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            String errorMsg = entity.getResultMsg();
            if (errorMsg == null) {
                errorMsg = LOADMOREERROR;
            }
            // Thrown inside the map step, so RxJava hands it to the observer's onError, where the
            // presenters show its message.
            throw new BaseException(errorMsg);
        }
    }

    public void resultCodeOpt(int code,Context context){
        if(code == INVALIDLOGINCODE){//登录失效
            try {
                Intent intent = new Intent(context, Class.forName("com.pelvizo.helper.ui.activity.LoginActivity"));
                intent.putExtra("invalidLogin", true);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 判断字符串是否合法
     * @param str 字符串
     * @return 是否合法
     */
    public boolean legalString(String str){
        // False only for null or the empty string; whitespace such as " " counts as legal.
        return !(str==null||str.equals(""));
    }
    /**
     * 网络错误信息
     * @param errorMsg 错误信息
     * @return 返回错误信息
     */
    public String netErrorMsg(String errorMsg){
        // Returns NETERROR whatever errorMsg holds, so raw exception texts never reach the user.
        if(errorMsg==null){
            return NETERROR;
        }else{
            return NETERROR;
        }
    }
    /**
     * 如果为null，改为""
     * @param str
     * @return
     */
    public String notNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
