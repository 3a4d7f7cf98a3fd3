package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.RealTimeForecastEntity;

/**
 * Access to RealTimeForecastEntity rows by location. The autoLocated flag narrows the lookup in the
 * Option variants.
 */
public interface RealTimeForecastDao {
    void insertAll(RealTimeForecastEntity... entities);

    void deleteByLocation(int locationId);

    /**
     * The update coroutine treats a null result as meaning the location has no stored row yet.
     */
    RealTimeForecastEntity getByLocation(int locationId);

    /**
     * Same lookup as getByLocation, further filtered by the autoLocated flag.
     */
    RealTimeForecastEntity getByLocationOption(boolean autoLocated,int locationId);

    LiveData<RealTimeForecastEntity> observeByLocationOption(boolean autoLocated,int locationId);
}
