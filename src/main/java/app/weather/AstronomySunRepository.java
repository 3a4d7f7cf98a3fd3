/*
 * Holds the scope and dispatcher that sun updates run on, plus the sun DAO from the shared app
 * database. SunResultListener launches its update on this scope and dispatcher, and SunUpdateTask
 * reads and writes through this DAO.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AstronomySunRepository {
    public static final int UNSET = 0;
    public final Context context;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final AstronomySunDao dao;

    public AstronomySunRepository(Context context, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher) {
        // Only the dispatcher is null-checked here; a null one throws NullPointerException naming
        // the parameter.
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // getDatabase receives the application context, not the context passed in.
        dao = companion.getDatabase(applicationContext).astronomySunDao();
    }
}
