/*
 * Holds a coroutine scope and dispatcher next to the weather warning DAO from the shared app
 * database, together with the caller's context. Nothing is queried at construction; callers use
 * the dao field for reads and writes and can run them on the stored scope and dispatcher.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class WeatherWarningRepository {
    public static final int UNSET = 0;
    public final Context context;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final WeatherWarningDao dao;

    public WeatherWarningRepository(Context context, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher) {
        // The dispatcher is the only argument checked; if it is null, a NullPointerException names
        // it.
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // The database is obtained via the application context, not the context argument.
        dao = companion.getDatabase(applicationContext).weatherWarningDao();
    }
}
