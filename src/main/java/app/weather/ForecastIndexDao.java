/*
 * Contract for forecast index rows keyed by location: a live query, a bulk insert and two
 * per-location deletes.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.ForecastIndexEntity;

import java.util.List;

public interface ForecastIndexDao {
    LiveData<List<ForecastIndexEntity>> observeByLocation(int locationId);

    void insertAll(ForecastIndexEntity... entries);

    void deleteByLocation(int locationId);

    void clearByLocation(int locationId);
}
