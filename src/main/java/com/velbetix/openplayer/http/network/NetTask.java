package com.velbetix.openplayer.http.network;

import android.text.TextUtils;

import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.http.network.api.ApiConfig;
import com.velbetix.openplayer.http.network.api.ApiService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit service. Bodies go through FastJsonConvertFactory and every method returns an
 * rx Observable. The base URL is read from ApiConfig.apiBaseUrl on each call, so a changed setting
 * applies to the next request.
 */
public class NetTask {

    private static final int TIMEOUT_SECONDS = 15;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * Shares the plain client's connections and threads, and adds the login token to each request.
     */
    private static final OkHttpClient tokenClient = client.newBuilder()
            .addInterceptor(new TokenInterceptor())
            .build();

    /**
     * @param withToken true sends the stored login token; calls made before login pass false.
     */
    public static ApiService getService(boolean withToken) {
        return buildService(ApiConfig.apiBaseUrl, withToken ? tokenClient : client);
    }

    /**
     * The same service on another host, without the token. Paths with a leading slash resolve
     * against that host's root.
     */
    public static ApiService apiForBaseUrl(String baseUrl) {
        return buildService(baseUrl, client);
    }

    private static ApiService buildService(String baseUrl, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(new FastJsonConvertFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Sends "Authorization: Token <token>". With no stored token the request goes out unchanged.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = AppConfig.getToken();
            Request request = chain.request();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", "Token " + token).build();
            }
            return chain.proceed(request);
        }
    }
}
