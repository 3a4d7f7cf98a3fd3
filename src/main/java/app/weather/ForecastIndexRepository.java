/*
 * Pairs the caller's context and a coroutine scope and dispatcher with the forecast index DAO from
 * the shared app database. Construction only wires these together; all reads and writes go through
 * the dao field, with the scope and dispatcher kept alongside for callers to launch that work on.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ForecastIndexRepository {
    public static final int UNSET = 0;
    public final Context context;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final ForecastIndexDao dao;

    public ForecastIndexRepository(Context context, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher) {
        // Only the dispatcher is null-checked, throwing NullPointerException with its parameter
        // name.
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // The DAO comes from a database looked up with the application context instead of the
        // given context.
        dao = companion.getDatabase(applicationContext).forecastIndexDao();
    }
}
