/*
 * Runs GET requests on one shared OkHttp client and hands each result to a listener on the main
 * thread.
 */
package com.fenbevio.iskilibrary.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Answers on the main thread: success with the body, or false when the request fails. With
 * checkAuthorization, a 401 calls onAuthorizationFailed instead.
 */
public class HttpModule {
    private static final HttpModule instance = new HttpModule();
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static HttpModule getInstance(Context context) {
        return instance;
    }

    public void performHttpGet(String url, HttpModuleListener listener, boolean checkAuthorization) {
        // OkHttp calls back on its own worker threads, so every listener call is posted through
        // this main-looper Handler.
        Handler handler = new Handler(Looper.getMainLooper());

        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure carries no body, and the exception's message becomes the
                // warning.
                handler.post(() -> listener.onHttpResponse(null, false, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, where blocking reads are allowed, so
                // the posted lambdas only touch a finished string.
                String body = response.body().string();

                // Without checkAuthorization a 401 takes the else branch and arrives as
                // onHttpResponse with success false, since isSuccessful covers only 200 to 299.
                if (checkAuthorization && response.code() == 401)
                    handler.post(listener::onAuthorizationFailed);
                else
                    handler.post(() -> listener.onHttpResponse(body, response.isSuccessful(), response.message()));
            }
        });
    }
}
