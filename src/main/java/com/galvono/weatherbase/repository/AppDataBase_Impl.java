/*
 * Gives Room the concrete database for the eight weather tables and the DAO objects that read and
 * write them. createOpenHelper builds a RoomOpenHelper whose delegate creates or drops the tables
 * and passes each lifecycle event on to the callbacks registered on the builder. onOpen keeps the
 * opened database and starts the invalidation tracker, which watches the table names listed in
 * createInvalidationTracker. Each DAO accessor builds its implementation once, under a lock on
 * this object, and passes it this database. The same eight table names appear in createAllTables,
 * dropAllTables, createInvalidationTracker and clearAllTables, so adding or renaming a table means
 * changing all four.
 */
package com.galvono.weatherbase.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weather.AstronomySunDao;
import app.weather.AstronomySunDaoImpl;
import app.weather.DailyForecastDao;
import app.weather.DailyForecastDaoImpl;
import app.weather.ForecastIndexDao;
import app.weather.ForecastIndexDaoImpl;
import app.weather.WeatherLocationDao;
import app.weather.HourlyForecastDaoImpl;
import app.weather.RealTimeAqiDao;
import app.weather.RealTimeAqiDaoImpl;
import app.weather.RealTimeForecastDao;
import app.weather.RealTimeForecastDaoImpl;
import app.weather.HourlyForecastDao;
import app.weather.WeatherLocationDaoImpl;
import app.weather.WeatherWarningDao;
import app.weather.WeatherWarningDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class Room looks up by name for AppDataBase, written in the form Room 2.6.1
 * generates: the schema of the eight tables, the invalidation tracker over them, and one DAO
 * implementation per accessor, built on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    // Stays null until realTimeAqiDao() first runs. It is volatile so a thread that reads it
    // without the lock sees either null or a fully built DAO.
    private volatile RealTimeAqiDao _realTimeAqiDao;

    // Built on the first astronomySunDao() call and reused after that.
    private volatile AstronomySunDao _astronomySunDao;

    // Built on the first realTimeForecastDao() call and reused after that.
    private volatile RealTimeForecastDao _realTimeForecastDao;

    // Built on the first dailyForecastDao() call and reused after that.
    private volatile DailyForecastDao _dailyForecastDao;

    // Built on the first hourlyForecastDao() call and reused after that.
    private volatile HourlyForecastDao _hourlyForecastDao;

    // Built on the first weatherWarningDao() call and reused after that.
    private volatile WeatherWarningDao _weatherWarningDao;

    // Built on the first weatherLocationDao() call and reused after that.
    private volatile WeatherLocationDao _weatherLocationDao;

    // Built on the first forecastIndexDao() call and reused after that.
    private volatile ForecastIndexDao _forecastIndexDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 1 and the identity hash are passed together. When the file opens at the
        // same version, RoomOpenHelper compares this hash with the one stored in room_master_table
        // and refuses to open on a mismatch. For that reason the literal here must equal the one
        // inserted in createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // weather_location is the only table without a location_id column. The other seven
                // tables hold a location_id but declare no FOREIGN KEY, so deleting a location row
                // leaves their rows in place. Time columns such as created_at are nullable
                // INTEGERs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auto_located` INTEGER NOT NULL, `lat` TEXT, `lng` TEXT, `location_name` TEXT, `adm2` TEXT, `adm1` TEXT, `country` TEXT, `location_code` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                // Besides weather_location, this is the only table that also stores auto_located.
                db.execSQL("CREATE TABLE IF NOT EXISTS `real_time_forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auto_located` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `publish_datetime` INTEGER, `temp` TEXT, `feel_like` TEXT, `icon_code` TEXT, `desc` TEXT, `wind_direction` TEXT, `wind_strength` TEXT, `humidity` TEXT, `visibility` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `real_time_aqi` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `pub_time` INTEGER, `aqi` TEXT, `level` TEXT, `category` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `hourly_forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `fx_time` INTEGER, `temp` TEXT, `icon` TEXT, `text` TEXT, `wind_direction` TEXT, `wind_strength` TEXT, `humidity` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `daily_forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `fx_date` INTEGER, `max_temp` TEXT, `min_temp` TEXT, `icon_day` TEXT, `text_day` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                // Here date is TEXT, while the time columns of the other tables are INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `forecast_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `date` TEXT, `type` TEXT, `name` TEXT, `level` TEXT, `category` TEXT, `text` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `astronomy_sun` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `sunrise` INTEGER, `sunset` INTEGER, `created_at` INTEGER, `updated_at` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_warning` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `warning_id` TEXT, `sender` TEXT, `pub_time` INTEGER, `title` TEXT, `start_time` INTEGER, `end_time` INTEGER, `status` TEXT, `level` TEXT, `type` TEXT, `type_name` TEXT, `text` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                // The master table holds the hash that later opens check against. INSERT OR
                // REPLACE on a fixed id keeps it at one row even if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f982edc31982259ace097424aab8a66a')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // No table declares a foreign key, so the drop order does not matter. The
                // callbacks are told only after every table is gone.
                db.execSQL("DROP TABLE IF EXISTS `weather_location`");
                db.execSQL("DROP TABLE IF EXISTS `real_time_forecast`");
                db.execSQL("DROP TABLE IF EXISTS `real_time_aqi`");
                db.execSQL("DROP TABLE IF EXISTS `hourly_forecast`");
                db.execSQL("DROP TABLE IF EXISTS `daily_forecast`");
                db.execSQL("DROP TABLE IF EXISTS `forecast_index`");
                db.execSQL("DROP TABLE IF EXISTS `astronomy_sun`");
                db.execSQL("DROP TABLE IF EXISTS `weather_warning`");
                // mCallbacks is read into a local once. It is null when no callback was added on
                // the builder, and then nothing is notified.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Runs after createAllTables, only when the file is new. It forwards the event to
                // every registered callback in list order.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set and the tracker is initialised before any callback runs. A
                // callback that queries in onOpen therefore already has change tracking in place.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before migrations run. None of the eight tables
                // here is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because there are no FTS triggers to put back after a migration.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f982edc31982259ace097424aab8a66a");
        // The file name comes from the builder's configuration. In SupportSQLiteOpenHelper a null
        // name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only changes to these eight tables reach observers. A table left out of this list would
        // be written without its queries being notified.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weather_location","real_time_forecast","real_time_aqi","hourly_forecast","daily_forecast","forecast_index","astronomy_sun","weather_warning");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction, so they commit together or roll back
            // together.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `weather_location`");
            _db.execSQL("DELETE FROM `real_time_forecast`");
            _db.execSQL("DELETE FROM `real_time_aqi`");
            _db.execSQL("DELETE FROM `hourly_forecast`");
            _db.execSQL("DELETE FROM `daily_forecast`");
            _db.execSQL("DELETE FROM `forecast_index`");
            _db.execSQL("DELETE FROM `astronomy_sun`");
            _db.execSQL("DELETE FROM `weather_warning`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM sit in finally, so they run even when a delete throws.
            // SQLite cannot VACUUM inside a transaction. If the caller wrapped this call in an
            // outer transaction, inTransaction() is still true after endTransaction and VACUUM is
            // skipped.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Returns an empty map, so no type converter is declared as required for any DAO.
        return new HashMap<Class<?>, List<Class<?>>>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set, because the database defines no auto-migrations.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list: no migration is added automatically, so any version change relies on the
        // builder.
        return new ArrayList<Migration>();
    }

    @Override
    public RealTimeAqiDao realTimeAqiDao() {
        // Fast path that takes no lock. Once the field is set, every later call returns the same
        // instance.
        if (_realTimeAqiDao != null) {
            return _realTimeAqiDao;
        } else {
            // Two threads can both see null above. The second null check inside the lock makes the
            // one that enters second reuse the DAO the first one built instead of making another.
            synchronized(this) {
                if (_realTimeAqiDao == null) {
                    _realTimeAqiDao = new RealTimeAqiDaoImpl(this);
                }
                return _realTimeAqiDao;
            }
        }
    }

    // Same lazy, one-instance pattern as realTimeAqiDao(), here for the astronomy_sun DAO.
    @Override
    public AstronomySunDao astronomySunDao() {
        if (_astronomySunDao != null) {
            return _astronomySunDao;
        } else {
            synchronized(this) {
                if (_astronomySunDao == null) {
                    _astronomySunDao = new AstronomySunDaoImpl(this);
                }
                return _astronomySunDao;
            }
        }
    }

    // Same lazy, one-instance pattern, for the real-time forecast DAO.
    @Override
    public RealTimeForecastDao realTimeForecastDao() {
        if (_realTimeForecastDao != null) {
            return _realTimeForecastDao;
        } else {
            synchronized(this) {
                if (_realTimeForecastDao == null) {
                    _realTimeForecastDao = new RealTimeForecastDaoImpl(this);
                }
                return _realTimeForecastDao;
            }
        }
    }

    // Same lazy, one-instance pattern, for the daily forecast DAO.
    @Override
    public DailyForecastDao dailyForecastDao() {
        if (_dailyForecastDao != null) {
            return _dailyForecastDao;
        } else {
            synchronized(this) {
                if (_dailyForecastDao == null) {
                    _dailyForecastDao = new DailyForecastDaoImpl(this);
                }
                return _dailyForecastDao;
            }
        }
    }

    // Same lazy, one-instance pattern, for the hourly forecast DAO.
    @Override
    public HourlyForecastDao hourlyForecastDao() {
        if (_hourlyForecastDao != null) {
            return _hourlyForecastDao;
        } else {
            synchronized(this) {
                if (_hourlyForecastDao == null) {
                    _hourlyForecastDao = new HourlyForecastDaoImpl(this);
                }
                return _hourlyForecastDao;
            }
        }
    }

    // Same lazy, one-instance pattern, for the warning DAO.
    @Override
    public WeatherWarningDao weatherWarningDao() {
        if (_weatherWarningDao != null) {
            return _weatherWarningDao;
        } else {
            synchronized(this) {
                if (_weatherWarningDao == null) {
                    _weatherWarningDao = new WeatherWarningDaoImpl(this);
                }
                return _weatherWarningDao;
            }
        }
    }

    // Same lazy, one-instance pattern, for the location DAO.
    @Override
    public WeatherLocationDao weatherLocationDao() {
        if (_weatherLocationDao != null) {
            return _weatherLocationDao;
        } else {
            synchronized(this) {
                if (_weatherLocationDao == null) {
                    _weatherLocationDao = new WeatherLocationDaoImpl(this);
                }
                return _weatherLocationDao;
            }
        }
    }

    // Same lazy, one-instance pattern, for the forecast index DAO.
    @Override
    public ForecastIndexDao forecastIndexDao() {
        if (_forecastIndexDao != null) {
            return _forecastIndexDao;
        } else {
            synchronized(this) {
                if (_forecastIndexDao == null) {
                    _forecastIndexDao = new ForecastIndexDaoImpl(this);
                }
                return _forecastIndexDao;
            }
        }
    }
}
