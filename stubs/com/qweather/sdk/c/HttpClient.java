// Stand-in for the QWeather Android SDK's HTTP client: a GET with OkHttp,
// the body handed to the callback on the main thread through TaskExecutor.
package com.qweather.sdk.c;

import com.qweather.sdk.b.ResultCallback;
import com.qweather.sdk.location.TaskExecutor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    private static final HttpClient instance = new HttpClient();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public void get(String url, HashMap<String, String> params, ResultCallback<String> cb) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            builder.addQueryParameter(p.getKey(), p.getValue());
        }
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TaskExecutor.getInstance().execute(() -> cb.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " for " + call.request().url());
                    }
                    String body = r.body().string();
                    TaskExecutor.getInstance().execute(() -> cb.onSuccess(Collections.singletonList(body)));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
