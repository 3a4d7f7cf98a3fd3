// Stand-in for the QWeather Android SDK's HTTP client (com.qweather.sdk.c.e_2): a GET with OkHttp,
// the body handed to the callback on the main thread through TaskExecutor.
package com.qweather.sdk.c;

import com.qweather.sdk.b.h_2;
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

public class e_2 {
    private static final e_2 instance = new e_2();
    private final OkHttpClient client = new OkHttpClient();

    public static e_2 a() {
        return instance;
    }

    public void a(String url, HashMap<String, String> params, h_2<String> cb) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            builder.addQueryParameter(p.getKey(), p.getValue());
        }
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TaskExecutor.getInstance().execute(() -> cb.a(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " for " + call.request().url());
                    }
                    String body = r.body().string();
                    TaskExecutor.getInstance().execute(() -> cb.a(Collections.singletonList(body)));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
