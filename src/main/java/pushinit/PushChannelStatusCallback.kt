/*
 * Takes the push SDK's answer to a channel-status query and only logs it: the status at info
 * level, or the error code and message at error level.
 */
package pushinit

import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback

/**
 * Logs the push channel status ("on" or "off").
 */
class PushChannelStatusCallback : CommonCallback {
    override fun onSuccess(response: String) {
        Log.i("pushinit", "推送通道状态:$response")
    }

    override fun onFailed(errorCode: String, errorMessage: String) {
        Log.e("pushinit", "推送通道状态查询失败, errorCode:$errorCode, errorMessage:$errorMessage")
    }
}
