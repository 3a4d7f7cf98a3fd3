/*
 * Bundles the context, coroutine scope and dispatcher used to launch background writes with a
 * RealTimeForecastDao taken from the shared app database.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RealTimeForecastRepository {
    public static final int UNSET = 0;
    public final Context context;
    public final CoroutineScope ioScope;
    public final CoroutineDispatcher dispatcher;
    public final RealTimeForecastDao dao;

    public RealTimeForecastRepository(
            Context context,
            CoroutineScope ioScope,
            CoroutineDispatcher dispatcher
    ) {
        this.context = context;
        this.ioScope = ioScope;
        this.dispatcher = dispatcher;
        AppDataBase.Companion companion = AppDataBase.Companion;
        // The application context is passed so the database handle does not hold on to the
        // caller's context.
        Context applicationContext = context.getApplicationContext();
        this.dao = companion.getDatabase(applicationContext).realTimeForecastDao();
    }
}
