package app.weather;

import android.content.Context;

import com.galvono.weatherbase.repository.AppDataBase;

/**
 * Holds the AQI DAO together with the scope and dispatcher that AqiUpdateRoutine runs on.
 */
public final class RealTimeAqiRepository {
    public static final int COMPANION;

    public final Context context;

    public final k4.s_2 scope;

    public final k4.q_2 dispatcher;

    public final RealTimeAqiDao dao;

    static {
        COMPANION = 0;
    }

    public RealTimeAqiRepository(Context context, k4.s_2 scope, k4.q_2 dispatcher) {
        // The dispatcher must not be null, because every AQI write is sent to it.
        j2.d_2.e(dispatcher, "dispatcher");
        this.context = context;
        this.scope = scope;
        this.dispatcher = dispatcher;
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context applicationContext = context.getApplicationContext();
        j2.d_2.d(applicationContext, "context.applicationContext");
        // alertDao() is where this repository gets the DAO it stores as dao, typed as
        // RealTimeAqiDao.
        this.dao = companion.getDatabase(applicationContext).alertDao();
    }
}
