package app.weather;

import app.weather.entity.AstronomySunEntity;

import app.viewdata.WeatherLocation;

import com.qweather.sdk.bean.sunmoon.SunBean;

import java.util.Date;

/**
 * Coroutine body that stores the sunrise and sunset times for one location.
 */
@y3.e_2(c = "com.galvono.weatherbase.repository.AstronomySunRepository$updateAstronomySun$1$onSuccess$1", f = "AstronomySunRepository.kt", l = {}, m = "invokeSuspend")
public final class SunUpdateTask extends y3.h_2 implements c4.p_2 {
    public final SunBean $sunBean;
    public final AstronomySunRepository this$0;
    public final WeatherLocation $location;

    @Override
    public Object d(Object obj, Object obj2) {
        // Builds a fresh task for each invocation instead of reusing this one.
        SunUpdateTask task = new SunUpdateTask(this.$sunBean, this.this$0, this.$location, (w3.d_2) obj2);
        t3.g_2 unit = t3.g_2.a;
        task.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        c.b_2.j(obj);
        // Both times are parsed before the lookup, so a parse failure leaves the stored row
        // unchanged.
        Date date = z4.b_2.q(this.$sunBean.getSunrise()).e();
        Date date2 = z4.b_2.q(this.$sunBean.getSunset()).e();
        AstronomySunEntity byLocation = this.this$0.sunDao.getByLocation(this.$location.locationId);
        AstronomySunEntity byLocation2 = null;
        // An existing row keeps its id and creation time; only the times and the update stamp
        // change.
        if (byLocation != null) {
            byLocation.sunrise = date;
            byLocation.sunset = date2;
            byLocation.updatedAt = new Date();
            byLocation2 = byLocation;
        }
        // A new row gets id 0, and created and updated stamps both set to now.
        AstronomySunEntity entity = byLocation2 == null ? new AstronomySunEntity(0, this.$location.locationId, date, date2, new Date(), new Date()) : byLocation2;
        // Insert is used for both the new and the updated row.
        this.this$0.sunDao.insert(entity);
        return t3.g_2.a;
    }

    public SunUpdateTask(SunBean sunBean, AstronomySunRepository astronomySunRepository, WeatherLocation weatherLocation, w3.d_2<? super SunUpdateTask> continuation) {
        super(2, (w3.d_2) continuation);
        this.$sunBean = sunBean;
        this.this$0 = astronomySunRepository;
        this.$location = weatherLocation;
    }

    @Override
    public final w3.d_2<t3.g_2> a(Object object, w3.d_2<?> continuation) {
        return (w3.d_2<t3.g_2>) (w3.d_2) new SunUpdateTask(this.$sunBean, this.this$0, this.$location, (w3.d_2) continuation);
    }
}
