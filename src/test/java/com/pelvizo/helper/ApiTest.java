/*
 * Drives the login and main-screen presenters, and a raw Retrofit client, against the HTTP server
 * whose address AppTestBase puts in api.base.url. The presenters answer asynchronously, so both
 * callback objects append to the shared results and errors lists. Each test waits on the sizes of
 * those lists with await before it asserts. JUnit builds a new instance for each test method, so
 * both lists start empty, and the indexes a test reads follow the order of calls inside that test.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvizo.helper.data.http.ApiService;
import com.pelvizo.helper.data.http.BaseHttpRequest;
import com.pelvizo.helper.data.model.MainClassesModel;
import com.pelvizo.helper.data.model.MainMerchantsModel;
import com.pelvizo.helper.data.model.UserModel;
import com.pelvizo.helper.listener.ICommonCallback;
import com.pelvizo.helper.listener.IMainActivity2;
import com.pelvizo.helper.presenter.LoginActivityPresenter;
import com.pelvizo.helper.presenter.MainActivity2Presenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The presenters against the API stand-in.
 */
public class ApiTest extends AppTestBase {

    /**
     * Successes of every type land here in arrival order, which is why tests cast the entries they
     * read back.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final ICommonCallback<UserModel> loginCallback = new ICommonCallback<UserModel>() {
        @Override
        public void loadDataSucceed(UserModel user) {
            results.add(user);
        }

        @Override
        public void loadDataFailed(String errorMsg) {
            errors.add(errorMsg);
        }
    };

    private final IMainActivity2 mainCallback = new IMainActivity2() {
        @Override
        public void loadMerchantListSuccess(List<MainMerchantsModel> entities) {
            results.add(entities);
        }

        @Override
        public void loadClassesListSuccess(List<MainClassesModel> entities) {
            results.add(entities);
        }

        @Override
        public void loadMoreClassesListSuccess(List<MainClassesModel> entities) {
            results.add(entities);
        }

        @Override
        public void loadDataFailed(String errorMsg) {
            errors.add(errorMsg);
        }
    };

    /**
     * Answers are counted before the call, so the wait ends on this login's reply, whether it
     * succeeds or fails, and not on an earlier one.
     */
    private void login(String password) throws InterruptedException {
        int answers = results.size() + errors.size();
        new LoginActivityPresenter(RuntimeEnvironment.getApplication(), loginCallback).login("teacher", password);
        await(() -> results.size() + errors.size() > answers);
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        // The failed attempt fills errors[0] and leaves results empty, so the successful login
        // that follows becomes results[0].
        login("wrong-password");
        assertEquals("密码错误", errors.get(0));
        login("123456");
        UserModel user = (UserModel) results.get(0);
        assertEquals("星火教育", user.getMerchantName());
        assertEquals("http://localhost:9/portrait/teacher.png", user.getPortraitUrl());
    }

    @Test
    public void passwordsTravelInTheBodyAndNotInTheUrl() throws Exception {
        List<Request> sent = new ArrayList<>();
        // The interceptor records each outgoing request, so the loop below can inspect its URL and
        // body after the calls complete.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        ApiService api = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url")).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
        assertEquals(200, api.login("teacher", "123456", null).blockingFirst().getResultCode());
        // The reply is not checked. The call matters only for the request it sends carrying the
        // old password.
        api.changePassword("123456", "abcdef", null).blockingFirst();
        for (Request request : sent) {
            Buffer body = new Buffer();
            // writeTo serialises the request body into the buffer so its encoded text can be
            // searched.
            request.body().writeTo(body);
            assertFalse(request.url().toString(), request.url().toString().contains("123456"));
            // Dropping the first letter makes the match ignore whether the field name's p is upper
            // or lower case, so one check covers both requests.
            assertTrue(body.readUtf8().contains("assword=123456"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void secondPageFollowsTheFirst() throws Exception {
        login("123456");
        MainActivity2Presenter presenter = new MainActivity2Presenter(RuntimeEnvironment.getApplication(), mainCallback);
        // After login, results[0] holds the user, so the first page arrives as results[1] and the
        // next page as results[2]. Both calls pass the same int, so the presenter keeps the page
        // position between them.
        presenter.getClasses(false, 1);
        await(() -> results.size() == 2);
        presenter.getClasses(true, 1);
        await(() -> results.size() == 3);
        List<MainClassesModel> first = (List<MainClassesModel>) results.get(1);
        List<MainClassesModel> second = (List<MainClassesModel>) results.get(2);
        // Page one has ten classes starting at id 101, covering 101 to 110. Page two continues at
        // 111 with two more.
        assertEquals(10, first.size());
        assertEquals(101, first.get(0).getId());
        assertEquals(2, second.size());
        assertEquals(111, second.get(0).getId());
    }

    @Test
    public void callWithoutASessionEndsInTheServerMessage() throws Exception {
        login("123456");
        MainActivity2Presenter presenter = new MainActivity2Presenter(RuntimeEnvironment.getApplication(), mainCallback);
        // This blocking call goes straight to the shared ApiService before getMerchants.
        // getMerchants then ends in the server's message instead of a list.
        BaseHttpRequest.getInstance().getApiService().retreat(null).blockingFirst();
        presenter.getMerchants();
        await(() -> errors.size() == 1);
        assertEquals("登录已失效，请重新登录", errors.get(0));
        // results[0] is still the user from the earlier login, because the failure adds only to
        // errors.
        assertNotNull(results.get(0));
    }
}
