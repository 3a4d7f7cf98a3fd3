/*
 * Saves one location's life indices. An OK response clears that location's stored index rows and
 * inserts one row per returned daily entry, using the repository's scope and dispatcher. Other
 * codes and errors only reach errorCallback.
 */
package app.weather

import android.util.Log
import app.viewdata.WeatherLocation
import app.weather.entity.ForecastIndexEntity
import com.qweather.sdk.bean.IndicesBean
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.view.QWeather
import kotlinx.coroutines.launch
import java.util.Date

class IndicesListener(
    val errorCallback: (String, Throwable?) -> Unit,
    val repository: ForecastIndexRepository,
    val location: WeatherLocation
) : QWeather.OnResultIndicesListener {
    override fun onSuccess(indicesBean: IndicesBean) {
        val code = indicesBean.code
        if (code != Code.OK) {
            errorCallback("获取生活指数失败, 错误代码:${code.code}, 详情:${code.txt}", null)
            return
        }
        repository.scope.launch(repository.dispatcher) {
            val list = indicesBean.dailyList.map {
                // date is kept as the string received, and a null text is stored as an empty
                // string.
                ForecastIndexEntity(
                    0,
                    location.locationId,
                    it.date,
                    it.type,
                    it.name,
                    it.level,
                    it.category,
                    it.text ?: "",
                    Date(),
                    Date()
                )
            }
            // 先清除该位置的旧数据，再写入新数据
            repository.dao.clearByLocation(location.locationId)
            // An empty dailyList still clears first, so the location ends with no index rows.
            repository.dao.insertAll(*list.toTypedArray())
        }
    }

    override fun onError(e: Throwable) {
        Log.e("l", "获取生活指数失败", e)
        errorCallback("获取生活指数失败", e)
    }
}
