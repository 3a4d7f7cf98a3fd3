/*
 * Opens the AQI DAO from the app database at construction and keeps it with the context, scope and
 * dispatcher it was given. AqiUpdateCoroutine reads dao, and RealTimeAqiUpdateListener launches
 * onto scope and dispatcher.
 */
package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the AQI DAO together with the scope and dispatcher that AqiUpdateCoroutine runs on.
 */
public final class RealTimeAqiRepository {
    public static final int UNSET;

    public final Context context;

    public final CoroutineScope scope;

    public final CoroutineDispatcher dispatcher;

    public final RealTimeAqiDao dao;

    static {
        UNSET = 0;
    }

    public RealTimeAqiRepository(Context context, CoroutineScope scope, CoroutineDispatcher dispatcher) {
        // Throws if dispatcher is null; context and scope are not checked here.
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.context = context;
        this.scope = scope;
        this.dispatcher = dispatcher;
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        // Throws if the application context is null, before the database is opened with it.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.dao = companion.getDatabase(applicationContext).realTimeAqiDao();
    }
}
