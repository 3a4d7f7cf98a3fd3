// Stand-in for Alibaba Cloud push SDK's com.alibaba.sdk.android.push.CloudPushService (no server):
// registration gives this device an id, and the tags bound to each target are kept in memory.
// Every call answers at once through its CommonCallback; listTags answers with a comma-separated list.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    public static final int LOG_DEBUG = 2;
    private static final String TAG = "CloudPushService";

    private final Map<Integer, Set<String>> tags = new HashMap<>();
    private String deviceId;
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public synchronized void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        log("register " + context.getPackageName() + ", deviceId " + deviceId);
        callback.onSuccess(deviceId);
    }

    public synchronized void checkPushChannelStatus(CommonCallback callback) {
        callback.onSuccess(deviceId != null ? "on" : "off");
    }

    public synchronized void listTags(int target, CommonCallback callback) {
        callback.onSuccess(String.join(",", tagsOf(target)));
    }

    /**
     * The alias is ignored in this stub, while the SDK uses it when binding to an alias target;
     * this stub also never calls onFailed, which the SDK uses to report failures.
     */
    public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        tagsOf(target).addAll(Arrays.asList(tags));
        log("bindTag " + Arrays.toString(tags));
        callback.onSuccess(String.join(",", tags));
    }

    public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        tagsOf(target).removeAll(Arrays.asList(tags));
        log("unbindTag " + Arrays.toString(tags));
        callback.onSuccess(String.join(",", tags));
    }

    private Set<String> tagsOf(int target) {
        Set<String> set = tags.get(target);
        if (set == null) {
            set = new LinkedHashSet<>();
            tags.put(target, set);
        }
        return set;
    }

    private void log(String message) {
        if (logLevel >= LOG_DEBUG) {
            Log.d(TAG, message);
        }
    }
}
