/*
 * Declares the Retrofit endpoints of the assistant backend, each a form-encoded POST returning an
 * RxJava Observable of a CommonNetModel wrapper around its payload. Ids and paging values travel
 * in the path and query string, while passwords and a reserved field go in the form body.
 */
package com.pelvizo.helper.data.http;

import com.pelvizo.helper.data.model.CommonNetModel;
import com.pelvizo.helper.data.model.ExamineTaskModel;
import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.data.model.MainMerchantsModel;
import com.pelvizo.helper.data.model.TaskStudentModel;
import com.pelvizo.helper.data.model.UserModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 请求方法定义
 */
public interface ApiService {

    /**
     * Retrofit requires a base URL that ends in a slash, and the relative paths below resolve
     * against it.
     */
    String BASE_URL = "https://api.example:8988/";

    @POST("hammer/assistant/login")
    @FormUrlEncoded
    Observable<CommonNetModel<UserModel>> login(@Query("userName") String userName, @Field("password") String password, @Field("null") String reserved);

    @POST("hammer/assistant/merchants")
    @FormUrlEncoded
    Observable<CommonNetModel<List<MainMerchantsModel>>> merchants(@Field("null") String reserved);

    @POST("hammer/assistant/retreat")
    @FormUrlEncoded
    Observable<CommonNetModel> retreat(@Field("null") String reserved);

    @POST("hammer/assistant/changePassword")
    @FormUrlEncoded
    Observable<CommonNetModel> changePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("null") String reserved);

    /**
     * The paged lists take minId and pageSize as query parameters next to the id in the path.
     */
    @POST("hammer/assistant/{merchantId}/classes")
    @FormUrlEncoded
    Observable<CommonNetModel<List<MainClassesModel>>> getClasses(@Path("merchantId") int merchantId, @Query("minId") int minId, @Query("pageSize") int pageSize, @Field("null") String reserved);

    /**
     * The type path segment selects which task list is returned, filtered by classId.
     */
    @POST("hammer/assistant/{type}/task")
    @FormUrlEncoded
    Observable<CommonNetModel<List<ExamineTaskModel>>> getTasks(@Path("type") int type, @Query("classId") int classId, @Query("minId") int minId, @Query("pageSize") int pageSize, @Field("null") String reserved);

    @POST("hammer/assistant/{taskId}/studentPlan")
    @FormUrlEncoded
    Observable<CommonNetModel<List<TaskStudentModel>>> getStudentPlan(@Path("taskId") int taskId, @Query("minId") int minId, @Query("pageSize") int pageSize, @Field("null") String reserved);

}
