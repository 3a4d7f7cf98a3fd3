package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

public final class AstronomyDaoHolder {
    public final ForecastLocationDao dao;

    /**
     * Uses the application context so the database does not hold on to a short-lived context.
     */
    public AstronomyDaoHolder(Context context) {
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        this.dao = companion.getDatabase(applicationContext).locationDao();
    }
}
