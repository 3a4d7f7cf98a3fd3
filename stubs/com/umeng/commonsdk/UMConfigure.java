// Stand-in for Umeng's analytics SDK class com.umeng.commonsdk.UMConfigure: keeps the app key and
// channel given to preInit (nothing is sent anywhere) and logs them when logging is on.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        if (logEnabled) {
            Log.i("UMConfigure", "preInit " + context.getPackageName() + ", appKey " + appKey + ", channel " + channel);
        }
    }
}
