/*
 * Creates one Retrofit ApiService on first use and hands out the same one afterwards. Its OkHttp
 * client keeps received cookies in memory, so a cookie set by one response goes out with later
 * requests to matching URLs until the process ends. Responses are parsed with Gson, and service
 * calls can return RxJava 2 types.
 */
package com.pelvizo.helper.data.http;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService. The system property api.base.url replaces ApiService.BASE_URL. The
 * client keeps the session cookie that login sets and sends it with the later calls.
 */
public class BaseHttpRequest {

    private static BaseHttpRequest instance;
    private final ApiService apiService;

    private BaseHttpRequest() {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            private final List<Cookie> cookies = new ArrayList<>();

            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
                // A new cookie replaces every stored cookie of the same name, whatever its domain
                // or path, so the list holds at most one cookie per name.
                for (Cookie cookie : received) {
                    Iterator<Cookie> iterator = cookies.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().name().equals(cookie.name())) {
                            iterator.remove();
                        }
                    }
                    cookies.add(cookie);
                }
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> matching = new ArrayList<>();
                for (Cookie cookie : cookies) {
                    // matches checks the cookie's domain, path and secure flag against the request
                    // URL.
                    if (cookie.matches(url)) {
                        matching.add(cookie);
                    }
                }
                return matching;
            }
        }).build();
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized BaseHttpRequest getInstance() {
        if (instance == null) {
            instance = new BaseHttpRequest();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
