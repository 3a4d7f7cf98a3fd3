package app.weather;

import android.util.Log;

import app.viewdata.WeatherLocation;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Reports the outcome of a current-weather request. onComplete is invoked exactly once on each
 * path that is shown: directly on error, or by RealTimeForecastUpdateCoroutine after the row is saved.
 */
public final class NowWeatherCallback implements QWeather.OnResultWeatherNowListener {
    public final Function2<String, Throwable, Unit> onResult;
    public final Function0<Unit> onComplete;
    public final RealTimeForecastRepository repository;
    public final WeatherLocation locationInfo;


    public NowWeatherCallback(
            Function2<? super String, ? super Throwable, Unit> onResult,
            Function0<Unit> onComplete,
            RealTimeForecastRepository repository,
            WeatherLocation locationInfo
    ) {
        this.onResult = (Function2<String, Throwable, Unit>) onResult;
        this.onComplete = onComplete;
        this.repository = repository;
        this.locationInfo = locationInfo;
    }

    @Override
    public void onSuccess(final WeatherNowBean nowBean) {
        final Code code = nowBean.getCode();
        // A non-OK code is an API-level failure, so it is reported with a null Throwable. Nothing
        // is written to the database.
        if (code != Code.OK) {
            onResult.invoke("获取实时天气失败, 错误代码:" + code.getCode() +
                    ", 详情:" + code.getTxt(), null);
            onComplete.invoke();
        } else {
            // Success
            // On success, onComplete is left for the coroutine, so completion is signalled only
            // after the database write.
            BuildersKt.launch(this.repository.ioScope, this.repository.dispatcher, CoroutineStart.DEFAULT,
                    new RealTimeForecastUpdateCoroutine(nowBean, this.repository, locationInfo, onComplete, null));
        }
    }

    @Override
    public void onError(final Throwable e) {
        Log.e("x", "获取实时天气失败", e);
        // A transport failure passes the Throwable on to onResult.
        onResult.invoke("获取实时天气失败", e);
        onComplete.invoke();
    }
}
