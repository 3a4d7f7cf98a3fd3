package app.weather;

import android.util.Log;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.view.QWeather;

import app.viewdata.WeatherLocation;

/**
 * Handles the AQI API reply. A failure goes to the callback; a success stores the data on the
 * repository's scope.
 */
public final class RealTimeAqiUpdateListener implements QWeather.OnResultAirNowListener {

    public final RealTimeAqiRepository repository;

    public final WeatherLocation location;

    /**
     * The callback gets a message and an optional Throwable; the Throwable is null when the API
     * answered with an error code.
     */
    public final c4.p_2<String, Throwable, t3.g_2> callback;

    public RealTimeAqiUpdateListener(c4.p_2<? super String, ? super Throwable, t3.g_2> callback, RealTimeAqiRepository repository, WeatherLocation location) {
        this.repository = repository;
        this.location = location;
        this.callback = (c4.p_2<String, Throwable, t3.g_2>) callback;
    }

    @Override
    public void onSuccess(AirNowBean airNowBean) {
        j2.d_2.e(airNowBean, "airNowBean");
        Code code = airNowBean.getCode();
        // Any code other than OK counts as a failure, and the message includes the code and its
        // text.
        if (code != Code.OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("获取实时空气质量失败, 错误代码:");
            sb.append((Object) code.getCode());
            sb.append(", 详情:");
            sb.append((Object) code.getTxt());
            this.callback.d(sb.toString(), null);
            return;
        }
        RealTimeAqiRepository realTimeAqiRepository = this.repository;
        // The write is started on the repository's scope and dispatcher, so this callback does not
        // block on database access.
        u3.n_2.g(realTimeAqiRepository.scope, realTimeAqiRepository.dispatcher, 0, new AqiUpdateCoroutine(airNowBean, realTimeAqiRepository, this.location, null), 2, null);
    }

    @Override
    public void onError(Throwable e) {
        int companion = RealTimeAqiRepository.COMPANION;
        Log.e("t", "获取实时空气质量失败", e);
        this.callback.d("获取实时空气质量失败", e);
    }
}
