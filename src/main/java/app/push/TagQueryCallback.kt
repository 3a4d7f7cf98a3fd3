/*
 * Handles the result of a tag query on the push service so that the device ends up bound to the
 * new tag. Existing tags that start with filterPrefix are unbound first, and then
 * PushTagManager.bindTag is called. Failures of the query and of the unbind go to the supplied
 * callback.
 */
package app.push

import android.util.Log
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback

class TagQueryCallback(
    val pushService: CloudPushService,
    val bindType: Int,
    val tag: String,
    val callback: CommonCallback,
    val filterPrefix: String
) :CommonCallback{
    override fun onSuccess(response: String) {
        Log.i("b", "查询tag成功, response:$response")
        if (response.isEmpty()){
            PushTagManager.bindTag(pushService,bindType,tag,callback)
        } else{
            // The response is read as a comma-separated list. With "city_a,vip,city_b" and prefix
            // "city_", both city tags are unbound in a single call before the new tag is bound.
            val tags = response.split(",").filter { it.startsWith(filterPrefix) }
            if(tags.isEmpty()){
                PushTagManager.bindTag(pushService,bindType,tag,callback)
            }else {
                pushService.unbindTag(bindType,tags.toTypedArray(),null, object: CommonCallback{
                    override fun onSuccess(response: String) {
                        Log.i("b", "解绑tag成功，tag:$tags")
                        PushTagManager.bindTag(pushService,bindType,tag,callback)
                    }

                    override fun onFailed(errorCode: String, errorMessage: String) {
                        Log.e("b", "解绑tag成功失败, errorCode:$errorCode, errorMessage:$errorMessage")
                        callback.onFailed(errorCode, errorMessage)
                    }
                })
            }
        }
    }

    override fun onFailed(errorCode: String, errorMessage: String) {
        callback.onFailed(errorCode, errorMessage)
    }
}
