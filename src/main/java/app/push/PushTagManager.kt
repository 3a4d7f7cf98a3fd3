package app.push

import android.util.Log
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback

/**
 * Binds one tag to the target type (1 = this device); callback gets the answer.
 */
object PushTagManager {
    fun bindTag(pushService: CloudPushService, bindType: Int, tag: String, callback: CommonCallback) {
        Log.i("b", "绑定tag:$tag")
        // One tag per call is wrapped in a one-element array, and the third argument is null.
        pushService.bindTag(bindType, arrayOf(tag), null, callback)
    }
}
