/*
 * View callback for the main screen: receives the merchant list, a fresh or appended page of
 * classes, or one shared failure message for any of these requests.
 */
package com.pelvizo.helper.listener;

import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.data.model.MainMerchantsModel;

import java.util.List;

public interface IMainActivity2 {

    /**
     * 返回商家列表数据
     * @param entities
     */
    void loadMerchantListSuccess(List<MainMerchantsModel> entities);

    /**
     * 加载班级列表成功
     * @param entities
     */
    void loadClassesListSuccess(List<MainClassesModel> entities);

    /**
     * 加载更多班级列表成功
     * @param entities
     */
    void loadMoreClassesListSuccess(List<MainClassesModel> entities);


    /**
     * 加载数据失败
     */
    void loadDataFailed(String errorMsg);
}
