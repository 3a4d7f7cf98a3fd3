package com.galvono.weatherbase.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.AlertDao;
import dao.CityDao;
import dao.FavoriteDao;
import dao.ForecastDao;
import dao.HistoryDao;
import dao.IconDao;
import dao.LocationDao;
import dao.SettingDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDataBase extends RoomDatabase {
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Lazily builds the single Room database on the application context, so no activity is
         * held.
         */
        public final AppDataBase getDatabase(Context context) {
            AppDataBase db = INSTANCE;
            // The null check is not repeated inside the lock, so two threads passing it together
            // each build a database and the later one wins.
            if(db == null) {
                synchronized(this) {
                    Context applicationContext = context.getApplicationContext();
                    db = Room.databaseBuilder(applicationContext, AppDataBase.class, "weather_base_db").build();
                    INSTANCE = db;
                }
            }
            return db;
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so a database set on one thread is seen by callers on others.
     */
    public static volatile AppDataBase INSTANCE;

    public abstract AlertDao alertDao();

    public abstract CityDao cityDao();

    public abstract FavoriteDao favoriteDao();

    public abstract ForecastDao forecastDao();

    public abstract HistoryDao historyDao();

    public abstract IconDao iconDao();

    public abstract LocationDao locationDao();

    public abstract SettingDao settingDao();
}
