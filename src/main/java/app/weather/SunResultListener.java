package app.weather;

import android.util.Log;

import app.viewdata.WeatherLocation;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.view.QWeather;

/**
 * Receives the sun query result and turns it either into a failure report through the callback or
 * into a background database write.
 */
public final class SunResultListener implements QWeather.OnResultSunListener {
    public final c4.p_2<String, Throwable, t3.g_2> callback;
    public final AstronomySunRepository repository;
    public final WeatherLocation location;

    @Override
    public void onSuccess(SunBean sunBean) {
        j2.d_2.e(sunBean, "sunBean");
        Code code = sunBean.getCode();
        // A successful transport can still carry a non-OK status code, so the code and its text
        // are passed to the callback with no throwable.
        if (code != Code.OK) {
            this.callback.d("获取日出日落失败, 错误代码:" + ((Object) code.getCode()) + ", 详情:" + ((Object) code.getTxt()), null);
            return;
        }
        AstronomySunRepository astronomySunRepository = this.repository;
        // The write runs on the repository's scope and dispatcher, so this callback returns before
        // the database is touched.
        u3.n_2.g(astronomySunRepository.scope, astronomySunRepository.dispatcher, 0, new SunUpdateTask(sunBean, astronomySunRepository, this.location, null), 2, null);
    }

    @Override
    public void onError(Throwable throwable) {
        int unset = AstronomySunRepository.UNSET;
        Log.e("d", "获取日出日落失败", throwable);
        // Transport failures pass the throwable along, unlike the non-OK branch above.
        this.callback.d("获取日出日落失败", throwable);
    }

    public SunResultListener(c4.p_2<? super String, ? super Throwable, t3.g_2> function2, AstronomySunRepository astronomySunRepository, WeatherLocation weatherLocation) {
        this.callback = (c4.p_2<String, Throwable, t3.g_2>) function2;
        this.repository = astronomySunRepository;
        this.location = weatherLocation;
    }
}
