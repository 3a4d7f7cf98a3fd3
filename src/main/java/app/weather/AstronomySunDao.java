/*
 * Access contract for sun records by location id: a single read, an observed read, bulk insert and
 * delete.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.AstronomySunEntity;

public interface AstronomySunDao {
    AstronomySunEntity getByLocation(int locationId);

    LiveData<AstronomySunEntity> observeByLocation(int locationId);

    void insert(AstronomySunEntity... entries);

    void deleteByLocation(int locationId);
}
