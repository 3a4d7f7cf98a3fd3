// Stand-in for the QWeather Android SDK's request base class: holds the
// context, runs a request task and adds the common parameters.
package com.qweather.sdk.b;

import android.content.Context;

import com.qweather.sdk.view.HeConfig;

import java.util.HashMap;

public class BaseRequest {
    protected Context context;

    public interface Task {
        void run();
    }

    public BaseRequest(Context context) {
        this.context = context;
    }

    public void runTask(Task task) {
        task.run();
    }

    public void addCommonParams(HashMap<String, String> params) {
        if (HeConfig.getKey() != null) {
            params.put("key", HeConfig.getKey());
        }
    }
}
