package pushinit

import android.util.Log
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback

/**
 * Logs the answer of the push registration; on success the response is the device id.
 */
class PushRegisterCallback(val pushService: CloudPushService) : CommonCallback {
    /**
     * The device id is only logged here, not stored.
     */
    override fun onSuccess(response: String) {
        Log.i("pushinit", "推送注册成功, deviceId:$response")
    }

    /**
     * A failure is logged, not retried. Both strings come from the push SDK.
     */
    override fun onFailed(errorCode: String, errorMessage: String) {
        Log.e("pushinit", "推送注册失败, errorCode:$errorCode, errorMessage:$errorMessage")
    }
}
