/*
 * Initialises app-wide services once when the process starts, in a fixed order: the HeConfig
 * weather SDK, the daily reminder notification channel, CloudPushService registration together
 * with the Huawei channel, the version-check settings, and Umeng pre-initialisation. Push and
 * Umeng debug logging are switched on only when DebugChecker reports a debuggable build.
 */
package com.galvono.weather.comfortable

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import app.common.DebugChecker
import pushinit.PushChannelStatusCallback
import pushinit.PushRegisterCallback
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.galvono.weather.R
import com.umeng.commonsdk.UMConfigure

class WeatherApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // 和风天气 SDK 初始化
        val initParam = mapOf<String, Any>(
            "qweatherPublicId" to getString(R.string.qweather_sdk_public_id),
            "qweatherKey" to getString(R.string.qweather_sdk_key)
        )
        com.qweather.sdk.view.HeConfig.init(initParam["qweatherPublicId"] as String, initParam["qweatherKey"] as String)
        com.qweather.sdk.view.HeConfig.switchToDevService()
        Log.i("d","和风天气SDK初始化完成")

        // 每日天气提醒通道初始化
        val channelId = getString(R.string.notification_daily_remind_channel_id)
        val channelName = getString(R.string.notification_daily_remind_channel_name)
        val channelDescription = getString(R.string.notification_daily_remind_channel_desc)
// 仅在Android 8.0及以上版本创建通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
// 创建通知通道
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = channelDescription
            }
// 获取通知管理器并注册通道
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Registering a channel whose id already exists does not create a duplicate, so
            // repeating this on every start is harmless.
            notificationManager.createNotificationChannel(channel)
        }
        Log.i("c","每日天气提醒通道初始化完成")

        // 推送模块初始化
        PushServiceFactory.init(this)
        val pushService = PushServiceFactory.getCloudPushService()
        if (DebugChecker.isDebuggable(this)) {
            // 调试包输出推送调试日志
            pushService.setLogLevel(CloudPushService.LOG_DEBUG)
        }
        pushService.register(this,PushRegisterCallback(pushService))
        pushService.checkPushChannelStatus(PushChannelStatusCallback())
// 华为推送通道注册
        Log.i("c","Huawei通道注册结果:"+HuaWeiRegister.register(this))
        val logTag = TAG
        Log.i(logTag, "天气基础模块初始化完成")

        // 更新管理器的初始化在下方
        val queryUrl = getString(R.string.new_version_url)
        val resultExpire = getString(R.string.new_version_result_expire)
        // The URL and expiry are only stored, as strings, for later version checks to read; no
        // check runs here.
        version.VersionCheckConfig.versionCheckUrl = queryUrl
        version.VersionCheckConfig.resultExpire = resultExpire
        Log.i(logTag, "更新管理器初始化完成")

        //友盟预初始化
        val umAppKey = getString(R.string.umeng_app_key)
        val releaseChannel = getString(R.string.release_channel)
        if (DebugChecker.isDebuggable(this)){
            UMConfigure.setLogEnabled(true)
        }
        // Only preInit runs in this method, with the app key and release channel; UMConfigure.init
        // is not called here.
        UMConfigure.preInit(this@WeatherApp, umAppKey, releaseChannel)
        Log.i(logTag, "UM统计预初始化完成")
    }

    /**
     * TAG holds the simple class name and serves as the log tag for the later startup messages.
     */
    companion object {
        // 日志标签（类名）
        @JvmField
        val TAG: String = WeatherApp::class.simpleName!!
    }
}
