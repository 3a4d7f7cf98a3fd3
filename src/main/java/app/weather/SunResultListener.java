/*
 * Receives the weather SDK's sunrise and sunset result for one location. An OK response launches a
 * SunUpdateTask on the repository's scope and dispatcher to store the times; a non-OK code or an
 * error is reported through the callback as a message plus an optional throwable. On success the
 * callback is not invoked.
 */
package app.weather;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.util.Log;

import app.viewdata.WeatherLocation;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.view.QWeather;

public final class SunResultListener implements QWeather.OnResultSunListener {
    /**
     * Called with a message and a throwable, which is null when the failure is a non-OK response
     * code.
     */
    public final Function2<String, Throwable, Unit> callback;
    public final AstronomySunRepository repository;
    public final WeatherLocation location;

    @Override
    public void onSuccess(SunBean sunBean) {
        Intrinsics.checkNotNullParameter(sunBean, "sunBean");
        Code code = sunBean.getCode();
        // A non-OK code stops here: the message carries the code's value and text, and nothing is
        // written.
        if (code != Code.OK) {
            this.callback.invoke("获取日出日落失败, 错误代码:" + code.getCode() + ", 详情:" + code.getTxt(), null);
            return;
        }
        // The database write runs in a coroutine on the repository's dispatcher, so this callback
        // returns without waiting for it.
        BuildersKt.launch(this.repository.scope, this.repository.dispatcher, CoroutineStart.DEFAULT, new SunUpdateTask(sunBean, this.repository, this.location, null));
    }

    @Override
    public void onError(Throwable throwable) {
        // Logs the throwable, then passes it to the callback with a fixed message.
        Log.e("d", "获取日出日落失败", throwable);
        this.callback.invoke("获取日出日落失败", throwable);
    }

    public SunResultListener(Function2<? super String, ? super Throwable, Unit> callback, AstronomySunRepository astronomySunRepository, WeatherLocation weatherLocation) {
        this.callback = (Function2<String, Throwable, Unit>) callback;
        this.repository = astronomySunRepository;
        this.location = weatherLocation;
    }
}
