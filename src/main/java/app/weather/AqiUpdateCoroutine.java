package app.weather;

import com.qweather.sdk.bean.air.AirNowBean;

import java.util.Date;

import app.weather.entity.RealTimeAqiEntity;
import app.viewdata.WeatherLocation;

@y3.e_2(c = "com.galvono.weatherbase.repository.RealTimeAqiRepository$updateAqi$1$onSuccess$1", f = "RealTimeAqiRepository.kt", l = {}, m = "invokeSuspend")
public final class AqiUpdateCoroutine extends y3.h_2 implements c4.p_2 {

    public final AirNowBean bean;

    public final RealTimeAqiRepository repository;

    public final WeatherLocation location;

    public AqiUpdateCoroutine(AirNowBean airNowBean, RealTimeAqiRepository realTimeAqiRepository, WeatherLocation weatherLocation, w3.d_2<? super AqiUpdateCoroutine> continuation) {
        super(2, (w3.d_2) continuation);
        this.bean = airNowBean;
        this.repository = realTimeAqiRepository;
        this.location = weatherLocation;
    }

    @Override
    public Object d(Object scope, Object continuation) {
        // A fresh instance is made per call, so the bean, repository and location are taken from
        // this instance and not from the continuation.
        AqiUpdateCoroutine coroutine = new AqiUpdateCoroutine(this.bean, this.repository, this.location, (w3.d_2) continuation);
        t3.g_2 unit = t3.g_2.a;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final w3.d_2<t3.g_2> a(Object obj, w3.d_2<?> continuation) {
        return (w3.d_2<t3.g_2>) (w3.d_2) new AqiUpdateCoroutine(this.bean, this.repository, this.location, (w3.d_2) continuation);
    }

    @Override
    public final Object i(Object obj) {
        RealTimeAqiEntity realTimeAqiEntity;
        // Throws the failure if the incoming result is an error, before any work begins.
        c.b_2.j(obj);
        AirNowBean.NowBean now = this.bean.getNow();
        // update the stored record, or create a new one when none exists
        RealTimeAqiEntity storedEntity = this.repository.dao.getByLocation(this.location.locationId);
        if (storedEntity == null) {
            realTimeAqiEntity = null;
        } else {
            // pubTime is parsed from the API's text timestamp into a Date before it is stored.
            storedEntity.pubTime = new z4.b_2(now.getPubTime()).e();
            storedEntity.aqi = now.getAqi();
            storedEntity.level = now.getLevel();
            storedEntity.category = now.getCategory();
            storedEntity.updatedAt = new Date();
            realTimeAqiEntity = storedEntity;
        }
        if (realTimeAqiEntity == null) {
            // An id of 0 lets SQLite assign one; createdAt and updatedAt both get the current
            // time.
            realTimeAqiEntity = new RealTimeAqiEntity(0, this.location.locationId, new z4.b_2(now.getPubTime()).e(), now.getAqi(), now.getLevel(), now.getCategory(), new Date(), new Date());
        }
        // A single insert covers both cases: an existing id makes REPLACE overwrite that row, and
        // 0 creates a new row.
        this.repository.dao.insertAll(realTimeAqiEntity);
        return t3.g_2.a;
    }
}
