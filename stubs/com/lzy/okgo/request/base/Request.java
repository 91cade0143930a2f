/*
 * Stand-in for OkGo's Request (not served): posts its params as a form with the common headers
 * through OkHttp, and reports to the callback on the main thread: onStart before it is sent,
 * onSuccess with the body for a 2xx reply, onError otherwise (with OkHttp's response when there is one).
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;

import java.io.IOException;

public class Request<T, R extends Request> {

    private final String url;
    private HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart((Request<String, ? extends Request>) this);
        FormBody.Builder form = new FormBody.Builder();
        params.params.forEach(form::add);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .headers(Headers.of(OkGo.getInstance().getCommonHeaders().headers))
                .post(form.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(new Response<>(body, response));
                    } else {
                        callback.onError(new Response<>(body, response));
                    }
                });
            }
        });
    }
}
