package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

public final class ForecastIndexRepository {
    public static final int UNSET = 0;
    public final Context context;
    public final k4.s_2 scope;
    public final k4.q_2 dispatcher;
    public final ForecastIndexDao dao;

    /**
     * The dispatcher must be non-null; the DAO comes from the database built on the application
     * context.
     */
    public ForecastIndexRepository(Context context, k4.s_2 coroutineScope, k4.q_2 coroutineDispatcher) {
        j2.d_2.e(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        AppDataBase.Companion companion = AppDataBase.companion;
        Context applicationContext = context.getApplicationContext();
        j2.d_2.d(applicationContext, "context.applicationContext");
        dao = companion.getDatabase(applicationContext).settingDao();
    }
}
