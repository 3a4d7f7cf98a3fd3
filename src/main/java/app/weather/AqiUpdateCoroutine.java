/*
 * Stores one current air-quality reading from the SDK in the real_time_aqi table as a coroutine
 * body. RealTimeAqiUpdateListener launches it on the repository's scope and dispatcher. create
 * binds a continuation, and invokeSuspend then reads the stored row for the location through the
 * repository's DAO and either refreshes it or builds a new one before writing it back. Both DAO
 * calls block, so the work runs on whatever dispatcher it was launched with.
 */
package app.weather;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.joda.time.DateTime;
import com.qweather.sdk.bean.air.AirNowBean;

import java.util.Date;

import app.weather.entity.RealTimeAqiEntity;
import app.viewdata.WeatherLocation;

@DebugMetadata(c = "com.galvono.weatherbase.repository.RealTimeAqiRepository$updateAqi$1$onSuccess$1", f = "RealTimeAqiRepository.kt", l = {}, m = "invokeSuspend")
public final class AqiUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AirNowBean bean;

    public final RealTimeAqiRepository repository;

    public final WeatherLocation location;

    public AqiUpdateCoroutine(AirNowBean airNowBean, RealTimeAqiRepository realTimeAqiRepository, WeatherLocation weatherLocation, Continuation<? super AqiUpdateCoroutine> continuation) {
        // Arity 2 matches the Function2 interface. The continuation is null when the listener
        // builds the instance and is supplied later through create.
        super(2, (Continuation) continuation);
        this.bean = airNowBean;
        this.repository = realTimeAqiRepository;
        this.location = weatherLocation;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A fresh instance is made per call, so the bean, repository and location are taken from
        // this instance and not from the completion.
        AqiUpdateCoroutine coroutine = new AqiUpdateCoroutine(this.bean, this.repository, this.location, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AqiUpdateCoroutine(this.bean, this.repository, this.location, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RealTimeAqiEntity realTimeAqiEntity;
        // Rethrows if the coroutine was resumed with a failure, so no database work happens on
        // that path.
        ResultKt.throwOnFailure(result);
        AirNowBean.NowBean now = this.bean.getNow();
        // update the stored record, or create a new one when none exists
        RealTimeAqiEntity storedEntity = this.repository.dao.getByLocation(this.location.locationId);
        if (storedEntity == null) {
            realTimeAqiEntity = null;
        } else {
            // Only the reading fields and updatedAt are overwritten; the stored id, locationId and
            // createdAt stay as they were.
            storedEntity.pubTime = new DateTime(now.getPubTime()).toDate();
            storedEntity.aqi = now.getAqi();
            storedEntity.level = now.getLevel();
            storedEntity.category = now.getCategory();
            storedEntity.updatedAt = new Date();
            realTimeAqiEntity = storedEntity;
        }
        if (realTimeAqiEntity == null) {
            realTimeAqiEntity = new RealTimeAqiEntity(0, this.location.locationId, new DateTime(now.getPubTime()).toDate(), now.getAqi(), now.getLevel(), now.getCategory(), new Date(), new Date());
        }
        // The insert is INSERT OR REPLACE, so a refreshed row written with its stored id
        // overwrites itself. A new row with id 0 is inserted without an explicit id because nullif
        // turns 0 into NULL.
        this.repository.dao.insertAll(realTimeAqiEntity);
        return Unit.INSTANCE;
    }
}
