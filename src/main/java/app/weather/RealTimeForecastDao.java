package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.RealTimeForecastEntity;

/**
 * Access to RealTimeForecastEntity rows by location. The automatic flag narrows the lookup in the
 * Option variants.
 */
public interface RealTimeForecastDao {
    void insertAll(RealTimeForecastEntity... entities);

    void deleteByLocation(int locationId);

    RealTimeForecastEntity getByLocation(int locationId);

    /**
     * Same lookup as getByLocation, further filtered by the automatic flag.
     */
    RealTimeForecastEntity getByLocationOption(boolean automatic,int locationId);

    LiveData<RealTimeForecastEntity> observeByLocationOption(boolean automatic,int locationId);
}
