/*
 * Declares lookup, insert, delete and observe operations on stored weather locations, keyed by
 * location id or by the auto-located flag.
 */
package app.weather;

import androidx.lifecycle.LiveData;

import app.weather.entity.WeatherLocationEntity;

import java.util.List;

public interface WeatherLocationDao {
    LiveData<List<WeatherLocationEntity>> observeAll();

    List insertAll(WeatherLocationEntity... locations);

    void deleteByLocationId(int locationId);

    WeatherLocationEntity findByLocationId(int locationId);

    LiveData<WeatherLocationEntity> observeByLocationId(int locationId);

    WeatherLocationEntity findAutoLocated(boolean autoLocated);

}
