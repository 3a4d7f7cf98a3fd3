/*
 * Saves one current-weather result for a location and then signals completion. invokeSuspend looks
 * up the stored row by location id, overwrites its weather fields from the bean's now-data or
 * builds a new entity when none exists, and writes it through insertAll. Only after that write
 * does it call onComplete. All the work runs synchronously inside invokeSuspend, on whatever
 * dispatcher the caller launched it with.
 */
package app.weather;

import app.viewdata.WeatherLocation;

import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.weather.entity.RealTimeForecastEntity;

import org.joda.time.DateTime;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   f = "RealTimeForecastRepository.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.galvono.weatherbase.repository.RealTimeForecastRepository$updateNewForecast$1$onSuccess$1"
)
public final class RealTimeForecastUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WeatherNowBean nowBean;
   public final RealTimeForecastRepository repository;
   public final WeatherLocation locationInfo;
   public final Function0<Unit> onComplete;

   public RealTimeForecastUpdateCoroutine(
           WeatherNowBean nowBean,
           RealTimeForecastRepository repository,
           WeatherLocation locationInfo,
           Function0<Unit> onComplete,
           Continuation<? super RealTimeForecastUpdateCoroutine> completion
   ) {
      super(2, (Continuation) completion);
      this.nowBean = nowBean;
      this.repository = repository;
      this.locationInfo = locationInfo;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each call makes a fresh instance that carries the same bean, repository, location and
      // callback.
      return (Continuation<Unit>) (Continuation) new RealTimeForecastUpdateCoroutine(nowBean, repository,
              locationInfo, onComplete, (Continuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Runs invokeSuspend at once on a new instance and returns Unit; nothing in the body
      // suspends.
      RealTimeForecastUpdateCoroutine coroutine = new RealTimeForecastUpdateCoroutine(nowBean, repository,
              locationInfo, onComplete, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the result handed in carries a failure, before any database work.
      ResultKt.throwOnFailure(result);
      WeatherNowBean.NowBaseBean nowData = nowBean.getNow();
      // Find and update the stored row.
      RealTimeForecastEntity stored = repository.dao.getByLocation(locationInfo.locationId);
      RealTimeForecastEntity entity;
      if (stored == null) {
         entity = null;
      } else {
         entity = stored;
         // The observation time string is parsed by the Joda DateTime constructor, which expects
         // ISO-8601 text.
         entity.publishDateTime = new DateTime(nowData.getObsTime()).toDate();
         // new BigDecimal throws NumberFormatException for non-numeric text such as an empty
         // string; then nothing is written and onComplete is not called. "23" gives 23 and "-1.5"
         // gives -1.5.
         entity.temp = new BigDecimal(nowData.getTemp());
         entity.feelsLike = new BigDecimal(nowData.getFeelsLike());
         entity.iconCode = nowData.getIcon();
         entity.desc = nowData.getText();
         entity.windDirection = nowData.getWindDir();
         entity.windStrength = nowData.getWindScale();
         entity.humidity = nowData.getHumidity();
         entity.visibility = nowData.getVis();
         entity.updatedAt = new Date();
      }
      if (entity == null) {
         boolean autoLocated = locationInfo.autoLocated;
         int locationId = locationInfo.locationId;
         String obsTime = nowData.getObsTime();
         Date publishDateTime = new DateTime(obsTime).toDate();
         String temp = nowData.getTemp();
         BigDecimal tempValue = new BigDecimal(temp);
         String feelsLike = nowData.getFeelsLike();
         BigDecimal feelsLikeValue = new BigDecimal(feelsLike);
         String icon = nowData.getIcon();
         String text = nowData.getText();
         String windDir = nowData.getWindDir();
         String windScale = nowData.getWindScale();
         String humidity = nowData.getHumidity();
         String vis = nowData.getVis();
         Date createdAt = new Date();
         Date updatedAt = new Date();
         // Id 0 is turned into NULL by the insert's nullif, so the new row is inserted without an
         // explicit id.
         entity = new RealTimeForecastEntity(0, autoLocated, locationId, publishDateTime, tempValue,
                 feelsLikeValue, icon, text, windDir, windScale, humidity, vis, createdAt, updatedAt);
      }
      // An updated row keeps its id and replaces the stored one. onComplete runs only after this
      // write returns.
      repository.dao.insertAll(entity);
      onComplete.invoke();
      return Unit.INSTANCE;
   }

}
