/*
 * Feeds the main screen through IMainActivity2: it fetches the merchant list in one request,
 * fetches the classes of one merchant in pages of 10, and sends a retreat request. Each request
 * runs on the io scheduler and reports on the main thread, and its subscription is tracked so
 * dispose() cancels it. Merchant and class failures both end in loadDataFailed, so the callback
 * alone does not tell which request failed. A class load-more continues from the cursor left by
 * the last successful class response.
 */
package com.pelvizo.helper.presenter;

import android.content.Context;

import com.pelvizo.helper.data.http.BaseException;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.data.model.CommonNetModel;
import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.data.model.MainMerchantsModel;
import com.pelvizo.helper.listener.IMainActivity2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainActivity2Presenter  extends BasePresenter{
    private Context context;
    private IMainActivity2 iMainActivity2;

    /**
     * Class-list cursor: reset to 0 by a refresh and overwritten by the minId of every successful
     * class response. It is kept regardless of merchantId, so a load-more should pass the same
     * merchant as the refresh before it.
     */
    private int minId = 0;

    public MainActivity2Presenter(Context context, IMainActivity2 iMainActivity2){
        this.context = context;
        this.iMainActivity2 = iMainActivity2;
    }

    /**
     * 获取商家列表
     */
    public void getMerchants() {
        // The merchant list is fetched whole, without a cursor or page size.
        BaseHttpRequest.getInstance().getApiService().merchants(null).map(new Function<CommonNetModel<List<MainMerchantsModel>>, CommonNetModel<List<MainMerchantsModel>>>() {
            @Override
            public CommonNetModel<List<MainMerchantsModel>> apply(CommonNetModel<List<MainMerchantsModel>> s) throws Exception {
                if (s.getResultCode() == 200) {
                    return s;
                } else {
                    String errorMsg = s.getResultMsg();
                    if (errorMsg == null) {
                        errorMsg = LOADMOREERROR;
                    }
                    // Non-200 codes become a BaseException, so onError shows the server message,
                    // or LOADMOREERROR when it sent none.
                    throw new BaseException(errorMsg);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonNetModel<List<MainMerchantsModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommonNetModel<List<MainMerchantsModel>> listCommonNetModel) {
                // A 200 reply with no payload is treated as bad data and reported as DATAERROR.
                if(listCommonNetModel!=null&&listCommonNetModel.getResultMap()!=null){
                    iMainActivity2.loadMerchantListSuccess(listCommonNetModel.getResultMap());
                }else{
                    iMainActivity2.loadDataFailed(DATAERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BaseException) {//捕获错误信息
                    iMainActivity2.loadDataFailed(e.getMessage());
                } else {
                    // Exceptions other than BaseException, such as network failures, are shown as
                    // NETERROR.
                    iMainActivity2.loadDataFailed(netErrorMsg(e.getMessage()));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取班级列表
     * @param more 是否更多
     */
    public void getClasses(boolean more, int merchantId) {
        //更新
        if (!more) {
            minId = 0;
        }
        // Requests 10 classes of the merchant after minId. A refresh has already reset minId to 0,
        // so the list starts over.
        BaseHttpRequest.getInstance().getApiService().getClasses(merchantId, minId, 10, null).map(new Function<CommonNetModel<List<MainClassesModel>>, CommonNetModel<List<MainClassesModel>>>() {
            @Override
            public CommonNetModel<List<MainClassesModel>> apply(CommonNetModel<List<MainClassesModel>> s) throws Exception {
                // Keeps the whole model rather than its payload, since onNext reads minId from it.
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
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonNetModel<List<MainClassesModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommonNetModel<List<MainClassesModel>> model) {
                // Example: refreshing merchant 3 sends minId 0; a reply with minId 40 makes the
                // next getClasses(true, 3) send 40.
                minId = model.getMinId();
                if(model!=null&&model.getResultMap()!=null){
                    //更新
                    if (!more) {
                        iMainActivity2.loadClassesListSuccess(model.getResultMap());
                    } else {
                        iMainActivity2.loadMoreClassesListSuccess(model.getResultMap());
                    }
                }else{
                    iMainActivity2.loadDataFailed(DATAERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BaseException) {//捕获错误信息
                    iMainActivity2.loadDataFailed(e.getMessage());
                } else {
                    iMainActivity2.loadDataFailed(netErrorMsg(e.getMessage()));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 撤回
     */
    public void retreat() {
        // The response and any error are not passed on to IMainActivity2; the subscription is kept
        // so dispose() can cancel it.
        BaseHttpRequest.getInstance().getApiService().retreat(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonNetModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommonNetModel model) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
