/*
 * Declares the Room database for the weather data and hands out a single shared instance, built
 * lazily through Companion.getDatabase. Callers reach the stored tables only through the abstract
 * DAO getters, which Room implements. The volatile INSTANCE field is the shared state: getDatabase
 * reads it once, then rechecks it under a lock on the Companion before building the database.
 */
package com.galvono.weatherbase.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.weather.AstronomySunDao;
import app.weather.DailyForecastDao;
import app.weather.ForecastIndexDao;
import app.weather.WeatherLocationDao;
import app.weather.RealTimeAqiDao;
import app.weather.RealTimeForecastDao;
import app.weather.HourlyForecastDao;
import app.weather.WeatherWarningDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDataBase extends RoomDatabase {
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AppDataBase getDatabase(Context context) {
            AppDataBase db = INSTANCE;
            // The null check is repeated inside the lock, so two threads passing it together share
            // one database.
            if(db == null) {
                synchronized(this) {
                    db = INSTANCE;
                    if(db == null) {
                        // Using the application context keeps the cached database from holding on
                        // to the activity or other short-lived context that was passed in.
                        Context applicationContext = context.getApplicationContext();
                        // This is the database file name, so changing it makes the app open a
                        // different file.
                        db = Room.databaseBuilder(applicationContext, AppDataBase.class, "weather_base_db").build();
                        INSTANCE = db;
                    }
                }
            }
            return db;
        }
    }

    public static final Companion Companion = new Companion(null);
    public static volatile AppDataBase INSTANCE;

    public abstract RealTimeAqiDao realTimeAqiDao();

    public abstract AstronomySunDao astronomySunDao();

    public abstract RealTimeForecastDao realTimeForecastDao();

    public abstract DailyForecastDao dailyForecastDao();

    public abstract HourlyForecastDao hourlyForecastDao();

    public abstract WeatherWarningDao weatherWarningDao();

    public abstract WeatherLocationDao weatherLocationDao();

    public abstract ForecastIndexDao forecastIndexDao();
}
