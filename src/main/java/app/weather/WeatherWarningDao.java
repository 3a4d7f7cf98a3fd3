/*
 * Access contract for weather warnings per location: an observed read filtered by statuses, bulk
 * insert, and two location-wide removals.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.WeatherWarningEntity;

import java.util.List;

public interface WeatherWarningDao {
    LiveData<List<WeatherWarningEntity>> observeByLocationAndStatuses(int locationId, List<String> statuses);

    void clearByLocation(int locationId);

    void insert(WeatherWarningEntity... entries);

    void deleteByLocation(int locationId);
}
