/*
 * Reads, observes, writes and deletes real-time AQI rows by location id; RealTimeAqiDaoImpl
 * implements it through Room.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.RealTimeAqiEntity;

public interface RealTimeAqiDao {
    RealTimeAqiEntity getByLocation(int locationId);

    LiveData<RealTimeAqiEntity> observeByLocation(int locationId);

    void insertAll(RealTimeAqiEntity... entities);

    void deleteByLocation(int locationId);
}
