/*
 * Stores one location's hourly forecast. An OK response replaces that location's hourly rows
 * inside a coroutine on the repository's dispatcher, while a bad code or an error goes to
 * errorCallback.
 */
package app.weather

import android.util.Log
import app.viewdata.WeatherLocation
import app.weather.entity.HourlyForecastEntity
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.bean.weather.WeatherHourlyBean
import com.qweather.sdk.view.QWeather
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.Date

class HourlyForecastListener(
    val errorCallback: (String, Throwable?) -> Unit,
    val repository: HourlyForecastRepository,
    val location: WeatherLocation
) : QWeather.OnResultWeatherHourlyListener {
    override fun onSuccess(hourlyBean: WeatherHourlyBean) {
        val code = hourlyBean.code
        if (code != Code.OK) {
            errorCallback("获取24小时天气失败, 错误代码:${code.code}, 详情:${code.txt}", null)
            return
        }
        // onSuccess returns as soon as this coroutine is launched, so the rows are written later.
        // Within the coroutine the clear runs before the insert, so this call's clear cannot
        // remove this call's new rows.
        repository.scope.launch(repository.dispatcher) {
            val list = hourlyBean.hourly.map {
                // fxTime is parsed as an ISO date-time, so an offset in the text fixes the stored
                // instant.
                HourlyForecastEntity(
                    0,
                    location.locationId,
                    DateTime.parse(it.fxTime).toDate(),
                    BigDecimal(it.temp),
                    it.icon,
                    it.text,
                    it.windDir,
                    it.windScale,
                    it.humidity,
                    Date(),
                    Date()
                )
            }
            // 先清除该位置的旧数据，再写入新数据
            repository.dao.clearByLocation(location.locationId)
            repository.dao.insertAll(*list.toTypedArray())
        }
    }

    override fun onError(e: Throwable) {
        Log.e("p", "获取24小时天气失败", e)
        errorCallback("获取24小时天气失败", e)

    }
}
