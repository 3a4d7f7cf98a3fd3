/*
 * Contract for daily forecast rows keyed by location: a live query, a bulk insert and two
 * per-location deletes.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.DailyForecastEntity;

import java.util.List;

public interface DailyForecastDao {
    LiveData<List<DailyForecastEntity>> observeByLocation(int locationId);

    void insertAll(DailyForecastEntity... entries);

    void deleteByLocation(int locationId);

    void clearByLocation(int locationId);
}
