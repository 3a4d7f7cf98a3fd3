/*
 * Looks up the weather location DAO once at construction. It asks the database companion for a
 * database built from the application context, not the passed one.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

public final class WeatherLocationRepository {
    public final WeatherLocationDao dao;

    public WeatherLocationRepository(Context context) {
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        this.dao = companion.getDatabase(applicationContext).weatherLocationDao();
    }
}
