/*
 * Coroutine body that stores one location's sunrise and sunset from an SDK result. It parses both
 * strings with Joda DateTime, loads any stored sun row for the location and either updates that
 * row in place or builds a new one. The resulting entity is then passed to the DAO's insert.
 */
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

@DebugMetadata(c = "com.galvono.weatherbase.repository.AstronomySunRepository$updateAstronomySun$1$onSuccess$1", f = "AstronomySunRepository.kt", l = {}, m = "invokeSuspend")
public final class SunUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SunBean sunBean;
    public final AstronomySunRepository repository;
    public final WeatherLocation location;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh task bound to the given continuation and runs its body at once, returning
        // Unit.
        SunUpdateTask task = new SunUpdateTask(this.sunBean, this.repository, this.location, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any parsing or database
        // access.
        ResultKt.throwOnFailure(result);
        // Both times arrive as strings; a string Joda cannot parse throws here and nothing is
        // stored.
        Date sunrise = DateTime.parse(this.sunBean.getSunrise()).toDate();
        Date sunset = DateTime.parse(this.sunBean.getSunset()).toDate();
        // Reusing the stored row keeps its id and createdAt, so only sunrise, sunset and updatedAt
        // change.
        AstronomySunEntity stored = this.repository.dao.getByLocation(this.location.locationId);
        AstronomySunEntity updated = null;
        if (stored != null) {
            stored.sunrise = sunrise;
            stored.sunset = sunset;
            stored.updatedAt = new Date();
            updated = stored;
        }
        // With no stored row a new entity is built with id 0 and both timestamps set to now.
        AstronomySunEntity entity = updated == null ? new AstronomySunEntity(0, this.location.locationId, sunrise, sunset, new Date(), new Date()) : updated;
        this.repository.dao.insert(entity);
        return Unit.INSTANCE;
    }

    public SunUpdateTask(SunBean sunBean, AstronomySunRepository astronomySunRepository, WeatherLocation weatherLocation, Continuation<? super SunUpdateTask> continuation) {
        super(2, (Continuation) continuation);
        this.sunBean = sunBean;
        this.repository = astronomySunRepository;
        this.location = weatherLocation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh task carrying the same bean, repository and location; the value
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new SunUpdateTask(this.sunBean, this.repository, this.location, (Continuation) continuation);
    }
}
