package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

public final class AstronomySunRepository {
    public static final int UNSET = 0;
    public final Context context;
    public final k4.s_2 scope;
    public final k4.q_2 dispatcher;
    public final AstronomySunDao sunDao;

    /**
     * The database is opened from the application context so the repository does not hold an
     * activity.
     */
    public AstronomySunRepository(Context context, k4.s_2 coroutineScope, k4.q_2 coroutineDispatcher) {
        j2.d_2.e(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        AppDataBase.Companion companion = AppDataBase.companion;
        Context applicationContext = context.getApplicationContext();
        j2.d_2.d(applicationContext, "context.applicationContext");
        // The DAO is fetched once here and shared by every later call.
        sunDao = companion.getDatabase(applicationContext).cityDao();
    }
}
