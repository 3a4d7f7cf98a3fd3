package app.weather;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.joda.time.DateTime;
import app.weather.entity.AstronomySunEntity;

import app.viewdata.WeatherLocation;

import com.qweather.sdk.bean.sunmoon.SunBean;

import java.util.Date;

/**
 * Coroutine body that stores the sunrise and sunset times for one location.
 */
@DebugMetadata(c = "com.galvono.weatherbase.repository.AstronomySunRepository$updateAstronomySun$1$onSuccess$1", f = "AstronomySunRepository.kt", l = {}, m = "invokeSuspend")
public final class SunUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SunBean $sunBean;
    public final AstronomySunRepository this$0;
    public final WeatherLocation $location;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh task for each invocation instead of reusing this one.
        SunUpdateTask task = new SunUpdateTask(this.$sunBean, this.this$0, this.$location, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both times are parsed before the lookup, so a parse failure leaves the stored row
        // unchanged.
        Date date = DateTime.parse(this.$sunBean.getSunrise()).toDate();
        Date date2 = DateTime.parse(this.$sunBean.getSunset()).toDate();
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
        return Unit.INSTANCE;
    }

    public SunUpdateTask(SunBean sunBean, AstronomySunRepository astronomySunRepository, WeatherLocation weatherLocation, Continuation<? super SunUpdateTask> continuation) {
        super(2, (Continuation) continuation);
        this.$sunBean = sunBean;
        this.this$0 = astronomySunRepository;
        this.$location = weatherLocation;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SunUpdateTask(this.$sunBean, this.this$0, this.$location, (Continuation) continuation);
    }
}
