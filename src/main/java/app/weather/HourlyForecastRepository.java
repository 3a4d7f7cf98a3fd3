/*
 * Keeps the hourly forecast DAO together with a context, scope and dispatcher. The constructor
 * opens the app database and takes its hourlyForecastDao.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class HourlyForecastRepository {
    public static final int UNSET;

    public final Context context;

    public final CoroutineScope scope;

    public final CoroutineDispatcher dispatcher;

    public final HourlyForecastDao dao;

    static {
        UNSET = 0;
    }

    public HourlyForecastRepository(Context context, CoroutineScope scope,
            CoroutineDispatcher dispatcher) {
        super();
        this.context = context;
        this.scope = scope;
        this.dispatcher = dispatcher;
        final AppDataBase.Companion companion = AppDataBase.Companion;
        // The database is fetched with the application context, not with the context passed in.
        this.dao = companion.getDatabase(context.getApplicationContext()).hourlyForecastDao();
    }
}
