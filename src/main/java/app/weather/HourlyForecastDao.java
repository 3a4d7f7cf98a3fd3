/*
 * Contract for hourly forecast rows keyed by location: a live query, bulk insert and two
 * per-location deletes.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.HourlyForecastEntity;

import java.util.List;

public interface HourlyForecastDao {
    LiveData<List<HourlyForecastEntity>> observeByLocation(int locationId);

    void insertAll(HourlyForecastEntity... entries);

    void deleteByLocation(int locationId);

    void clearByLocation(int locationId);
}
