/*
 * Handles the SDK's current air-quality result for one location. On failure it reports a message
 * through callback; on success it launches AqiUpdateCoroutine to store the reading, and callback
 * is not called.
 */
package app.weather;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.util.Log;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.view.QWeather;

import app.viewdata.WeatherLocation;

public final class RealTimeAqiUpdateListener implements QWeather.OnResultAirNowListener {

    public final RealTimeAqiRepository repository;

    public final WeatherLocation location;

    public final Function2<String, Throwable, Unit> callback;

    public RealTimeAqiUpdateListener(Function2<? super String, ? super Throwable, Unit> callback, RealTimeAqiRepository repository, WeatherLocation location) {
        this.repository = repository;
        this.location = location;
        this.callback = (Function2<String, Throwable, Unit>) callback;
    }

    @Override
    public void onSuccess(AirNowBean airNowBean) {
        Intrinsics.checkNotNullParameter(airNowBean, "airNowBean");
        Code code = airNowBean.getCode();
        // Any code other than OK counts as a failure: the message joins a fixed failure text with
        // the code and its text, the Throwable is null, and nothing is written.
        if (code != Code.OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("获取实时空气质量失败, 错误代码:");
            sb.append(code.getCode());
            sb.append(", 详情:");
            sb.append(code.getTxt());
            this.callback.invoke(sb.toString(), null);
            return;
        }
        // launch returns at once and the database write happens later on the repository's
        // dispatcher. The null continuation is replaced when the coroutine is created.
        BuildersKt.launch(this.repository.scope, this.repository.dispatcher, CoroutineStart.DEFAULT, new AqiUpdateCoroutine(airNowBean, this.repository, this.location, null));
    }

    @Override
    public void onError(Throwable e) {
        Log.e("t", "获取实时空气质量失败", e);
        this.callback.invoke("获取实时空气质量失败", e);
    }
}
