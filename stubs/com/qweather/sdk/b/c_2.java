// Stand-in for the QWeather Android SDK's request base class (com.qweather.sdk.b.c_2): holds the
// context, runs a request task and adds the common parameters.
package com.qweather.sdk.b;

import android.content.Context;

import com.qweather.sdk.view.HeConfig;

import java.util.HashMap;

public class c_2 {
    protected Context a;

    public interface a_2 {
        void a();
    }

    public c_2(Context context) {
        this.a = context;
    }

    public void a(a_2 task) {
        task.a();
    }

    public void a(HashMap<String, String> params) {
        if (HeConfig.getKey() != null) {
            params.put("key", HeConfig.getKey());
        }
    }
}
