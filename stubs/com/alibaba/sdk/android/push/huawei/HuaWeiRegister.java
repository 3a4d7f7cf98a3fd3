// Stand-in for Alibaba Cloud push SDK's com.alibaba.sdk.android.push.huawei.HuaWeiRegister:
// the Huawei vendor channel registers only on a Huawei or Honor device.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.os.Build;

public final class HuaWeiRegister {
    public static boolean register(Application application) {
        String maker = String.valueOf(Build.MANUFACTURER);
        return maker.equalsIgnoreCase("huawei") || maker.equalsIgnoreCase("honor");
    }
}
