/*
 * Receives one location's daily forecast result. When its code is OK, it replaces that location's
 * stored daily rows with the returned days, using the repository's scope and dispatcher. Any other
 * code, or an error, goes to errorCallback instead and nothing is written.
 */
package app.weather

import android.util.Log
import app.viewdata.WeatherLocation
import app.weather.entity.DailyForecastEntity
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.bean.weather.WeatherDailyBean
import com.qweather.sdk.view.QWeather
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.math.BigDecimal
import java.util.Date

class DailyForecastListener(
    val errorCallback: (String, Throwable?) -> Unit,
    val repository: DailyForecastRepository,
    val location: WeatherLocation,
) : QWeather.OnResultWeatherDailyListener {
    override fun onSuccess(dailyBean: WeatherDailyBean) {
        val code = dailyBean.code
        // A non-OK code reports its code and txt with a null throwable, leaving stored rows
        // unchanged.
        if (code != Code.OK) {
            errorCallback("获取逐天天气失败, 错误代码:${code.code}, 详情:${code.txt}", null)
            return
        }
        repository.scope.launch(repository.dispatcher) {
            // fxDate is parsed with a year-month-day pattern, so each day becomes a Date at
            // midnight in the default zone. Temperatures use BigDecimal's string constructor,
            // which keeps values such as -3 exact.
            val list = dailyBean.daily.map {
                DailyForecastEntity(
                    0,
                    location.locationId,
                    DateTime.parse(it.fxDate, DateTimeFormat.forPattern("yyyy-MM-dd")).toDate(),
                    BigDecimal(it.tempMax),
                    BigDecimal(it.tempMin),
                    it.iconDay,
                    it.textDay,
                    Date(),
                    Date()
                )
            }
            // 先清除该位置的旧数据，再写入新数据
            repository.dao.clearByLocation(location.locationId)
            // createdAt and updatedAt both take the time of this write.
            repository.dao.insertAll(*list.toTypedArray())
        }
    }

    override fun onError(e: Throwable?) {
        Log.e("h", "获取逐天天气失败", e)
        errorCallback("获取逐天天气失败", e)
    }

}
