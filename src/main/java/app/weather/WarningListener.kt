/*
 * Checks the response code first, then parses, clears and inserts on the repository's dispatcher.
 * onSuccess therefore returns before anything is written, and errors go to errorCallback.
 */
package app.weather

import android.util.Log
import app.viewdata.WeatherLocation
import app.weather.entity.WeatherWarningEntity
import com.qweather.sdk.bean.WarningBean
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.view.QWeather
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Date

/**
 * Turns one warning response into stored rows for the given location, replacing whatever that
 * location had before.
 */
class WarningListener(
    val errorCallback: (String, Throwable?) -> Unit,
    val repository: WeatherWarningRepository,
    val location: WeatherLocation
) : QWeather.OnResultWarningListener {
    override fun onSuccess(warningBean: WarningBean) {
        val code = warningBean.code
        // A non-OK code reports its code and txt with a null throwable and writes nothing.
        if (code != Code.OK) {
            errorCallback("获取天气预警失败, 错误代码:${code.code}, 详情:${code.txt}", null)
            return
        }
        repository.scope.launch(repository.dispatcher) {
            // pubTime, startTime and endTime are each parsed as ISO date-times, offsets included,
            // into Date instants. The warning's own id is stored next to the location id.
            val list = warningBean.warningList.map { warning ->
                WeatherWarningEntity(
                    0,
                    location.locationId,
                    warning.id,
                    warning.sender,
                    DateTime.parse(warning.pubTime).toDate(),
                    warning.title,
                    DateTime.parse(warning.startTime).toDate(),
                    DateTime.parse(warning.endTime).toDate(),
                    warning.status,
                    warning.level,
                    warning.type,
                    warning.typeName,
                    warning.text,
                    Date(),
                    Date()
                )
            }
            // 先清除该位置的旧预警，再写入新数据
            repository.dao.clearByLocation(location.locationId)
            // With an empty warningList the clear above still runs and this inserts nothing, so
            // the location is left with no warnings.
            repository.dao.insert(*list.toTypedArray())
        }
    }

    override fun onError(e: Throwable) {
        Log.e("e0", "获取天气预警失败", e)
        errorCallback("获取天气预警失败", e)
    }
}
