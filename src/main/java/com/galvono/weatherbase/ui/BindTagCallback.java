/*
 * Logs the result of binding a push tag through the Alibaba push SDK at info level under the
 * WeatherFragment log tag. Success writes the bound tag, and failure writes the error code and the
 * error message.
 */
package com.galvono.weatherbase.ui;

import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 绑定Tag回调
 */
public final class BindTagCallback implements CommonCallback {
    
    @NotNull
    public final String tag;
    
    public BindTagCallback(@NotNull String tag) {
        this.tag = tag;
    }

    @Override
    public void onSuccess(@NotNull String response) {
        // The Kotlin null check throws for a null response even though the value is never used
        // afterwards.
        Intrinsics.checkNotNullParameter(response, "response");
        Log.i("WeatherFragment", Intrinsics.stringPlus("绑定Tag成功, tag:", tag));
    }

    @Override
    public void onFailed(@NotNull String errorCode, @NotNull String errorMessage) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Log.i("WeatherFragment", "\u7ed1\u5b9aTag\u5931\u8d25, errorCode:" + errorCode + ", errorMessage:" + errorMessage);
    }
}
