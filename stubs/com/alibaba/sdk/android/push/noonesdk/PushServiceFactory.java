// Stand-in for Alibaba Cloud push SDK's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory:
// init sets up the one push service of the process, getCloudPushService hands it out.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static CloudPushService service;

    public static synchronized void init(Context context) {
        getCloudPushService();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new CloudPushService();
        }
        return service;
    }
}
