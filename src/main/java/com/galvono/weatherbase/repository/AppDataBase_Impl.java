package com.galvono.weatherbase.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weather.AstronomySunDao;
import app.weather.AstronomySunDaoImpl;
import app.weather.DailyForecastDao;
import app.weather.DailyForecastRoomDao;
import app.weather.ForecastIndexDao;
import app.weather.ForecastIndexRoomDao;
import app.weather.ForecastLocationDao;
import app.weather.HourlyForecastDaoImpl;
import app.weather.RealTimeAqiDao;
import app.weather.RealTimeAqiDaoImpl;
import app.weather.RealTimeForecastDao;
import app.weather.RealTimeForecastDaoImpl;
import app.weather.WarningDao;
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
    private volatile RealTimeAqiDao _alertDao;

    private volatile AstronomySunDao _cityDao;

    private volatile RealTimeForecastDao _realTimeForecastDao;

    private volatile DailyForecastDao _forecastDao;

    private volatile WarningDao _hourlyForecastDao;

    private volatile WeatherWarningDao _iconDao;

    private volatile ForecastLocationDao _locationDao;

    private volatile ForecastIndexDao _settingDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auto_located` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `location_name` TEXT NOT NULL, `adm2` TEXT NOT NULL, `adm1` TEXT NOT NULL, `country` TEXT NOT NULL, `location_code` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `real_time_forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auto_located` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `publish_datetime` INTEGER NOT NULL, `temp` TEXT NOT NULL, `feel_like` TEXT NOT NULL, `icon_code` TEXT NOT NULL, `desc` TEXT NOT NULL, `wind_direction` TEXT NOT NULL, `wind_strength` TEXT NOT NULL, `humidity` TEXT NOT NULL, `visibility` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `real_time_aqi` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `pub_time` INTEGER NOT NULL, `aqi` TEXT NOT NULL, `level` TEXT NOT NULL, `category` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `hourly_forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `fx_time` INTEGER NOT NULL, `temp` TEXT NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `wind_direction` TEXT NOT NULL, `wind_strength` TEXT NOT NULL, `humidity` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `daily_forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `fx_date` INTEGER NOT NULL, `max_temp` TEXT NOT NULL, `min_temp` TEXT NOT NULL, `icon_day` TEXT NOT NULL, `text_day` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `forecast_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `level` TEXT NOT NULL, `category` TEXT NOT NULL, `text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `astronomy_sun` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `sunrise` INTEGER NOT NULL, `sunset` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_warning` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER NOT NULL, `warning_id` TEXT NOT NULL, `sender` TEXT NOT NULL, `pub_time` INTEGER NOT NULL, `title` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `status` TEXT NOT NULL, `level` TEXT NOT NULL, `type` TEXT NOT NULL, `type_name` TEXT NOT NULL, `text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f982edc31982259ace097424aab8a66a')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `weather_location`");
                db.execSQL("DROP TABLE IF EXISTS `real_time_forecast`");
                db.execSQL("DROP TABLE IF EXISTS `real_time_aqi`");
                db.execSQL("DROP TABLE IF EXISTS `hourly_forecast`");
                db.execSQL("DROP TABLE IF EXISTS `daily_forecast`");
                db.execSQL("DROP TABLE IF EXISTS `forecast_index`");
                db.execSQL("DROP TABLE IF EXISTS `astronomy_sun`");
                db.execSQL("DROP TABLE IF EXISTS `weather_warning`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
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
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsWeatherLocation = new HashMap<String, TableInfo.Column>(11);
                _columnsWeatherLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("auto_located", new TableInfo.Column("auto_located", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("location_name", new TableInfo.Column("location_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("adm2", new TableInfo.Column("adm2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("adm1", new TableInfo.Column("adm1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("location_code", new TableInfo.Column("location_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherLocation.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoWeatherLocation = new TableInfo("weather_location", _columnsWeatherLocation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingWeatherLocation = TableInfo.read(db, "weather_location");
                if (!_infoWeatherLocation.equals(_existingWeatherLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "weather_location(app.weather.entity.WeatherLocationEntity).\n Expected:\n" + _infoWeatherLocation + "\n Found:\n" + _existingWeatherLocation);
                }
                final HashMap<String, TableInfo.Column> _columnsRealTimeForecast = new HashMap<String, TableInfo.Column>(14);
                _columnsRealTimeForecast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("auto_located", new TableInfo.Column("auto_located", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("publish_datetime", new TableInfo.Column("publish_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("temp", new TableInfo.Column("temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("feel_like", new TableInfo.Column("feel_like", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("icon_code", new TableInfo.Column("icon_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("wind_direction", new TableInfo.Column("wind_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("wind_strength", new TableInfo.Column("wind_strength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("humidity", new TableInfo.Column("humidity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeForecast.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoRealTimeForecast = new TableInfo("real_time_forecast", _columnsRealTimeForecast, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingRealTimeForecast = TableInfo.read(db, "real_time_forecast");
                if (!_infoRealTimeForecast.equals(_existingRealTimeForecast)) {
                    return new RoomOpenHelper.ValidationResult(false, "real_time_forecast(app.weather.entity.RealTimeForecastEntity).\n Expected:\n" + _infoRealTimeForecast + "\n Found:\n" + _existingRealTimeForecast);
                }
                final HashMap<String, TableInfo.Column> _columnsRealTimeAqi = new HashMap<String, TableInfo.Column>(8);
                _columnsRealTimeAqi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("pub_time", new TableInfo.Column("pub_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("aqi", new TableInfo.Column("aqi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRealTimeAqi.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoRealTimeAqi = new TableInfo("real_time_aqi", _columnsRealTimeAqi, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingRealTimeAqi = TableInfo.read(db, "real_time_aqi");
                if (!_infoRealTimeAqi.equals(_existingRealTimeAqi)) {
                    return new RoomOpenHelper.ValidationResult(false, "real_time_aqi(app.weather.entity.RealTimeAqiEntity).\n Expected:\n" + _infoRealTimeAqi + "\n Found:\n" + _existingRealTimeAqi);
                }
                final HashMap<String, TableInfo.Column> _columnsHourlyForecast = new HashMap<String, TableInfo.Column>(11);
                _columnsHourlyForecast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("fx_time", new TableInfo.Column("fx_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("temp", new TableInfo.Column("temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("wind_direction", new TableInfo.Column("wind_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("wind_strength", new TableInfo.Column("wind_strength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("humidity", new TableInfo.Column("humidity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHourlyForecast.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoHourlyForecast = new TableInfo("hourly_forecast", _columnsHourlyForecast, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingHourlyForecast = TableInfo.read(db, "hourly_forecast");
                if (!_infoHourlyForecast.equals(_existingHourlyForecast)) {
                    return new RoomOpenHelper.ValidationResult(false, "hourly_forecast(app.weather.entity.HourlyForecastEntity).\n Expected:\n" + _infoHourlyForecast + "\n Found:\n" + _existingHourlyForecast);
                }
                final HashMap<String, TableInfo.Column> _columnsDailyForecast = new HashMap<String, TableInfo.Column>(9);
                _columnsDailyForecast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("fx_date", new TableInfo.Column("fx_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("max_temp", new TableInfo.Column("max_temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("min_temp", new TableInfo.Column("min_temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("icon_day", new TableInfo.Column("icon_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("text_day", new TableInfo.Column("text_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDailyForecast.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoDailyForecast = new TableInfo("daily_forecast", _columnsDailyForecast, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingDailyForecast = TableInfo.read(db, "daily_forecast");
                if (!_infoDailyForecast.equals(_existingDailyForecast)) {
                    return new RoomOpenHelper.ValidationResult(false, "daily_forecast(app.weather.entity.DailyForecastEntity).\n Expected:\n" + _infoDailyForecast + "\n Found:\n" + _existingDailyForecast);
                }
                final HashMap<String, TableInfo.Column> _columnsForecastIndex = new HashMap<String, TableInfo.Column>(10);
                _columnsForecastIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForecastIndex.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoForecastIndex = new TableInfo("forecast_index", _columnsForecastIndex, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingForecastIndex = TableInfo.read(db, "forecast_index");
                if (!_infoForecastIndex.equals(_existingForecastIndex)) {
                    return new RoomOpenHelper.ValidationResult(false, "forecast_index(app.weather.entity.ForecastIndexEntity).\n Expected:\n" + _infoForecastIndex + "\n Found:\n" + _existingForecastIndex);
                }
                final HashMap<String, TableInfo.Column> _columnsAstronomySun = new HashMap<String, TableInfo.Column>(6);
                _columnsAstronomySun.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAstronomySun.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAstronomySun.put("sunrise", new TableInfo.Column("sunrise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAstronomySun.put("sunset", new TableInfo.Column("sunset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAstronomySun.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAstronomySun.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoAstronomySun = new TableInfo("astronomy_sun", _columnsAstronomySun, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingAstronomySun = TableInfo.read(db, "astronomy_sun");
                if (!_infoAstronomySun.equals(_existingAstronomySun)) {
                    return new RoomOpenHelper.ValidationResult(false, "astronomy_sun(app.weather.entity.AstronomySunEntity).\n Expected:\n" + _infoAstronomySun + "\n Found:\n" + _existingAstronomySun);
                }
                final HashMap<String, TableInfo.Column> _columnsWeatherWarning = new HashMap<String, TableInfo.Column>(15);
                _columnsWeatherWarning.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("warning_id", new TableInfo.Column("warning_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("pub_time", new TableInfo.Column("pub_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("type_name", new TableInfo.Column("type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherWarning.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoWeatherWarning = new TableInfo("weather_warning", _columnsWeatherWarning, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingWeatherWarning = TableInfo.read(db, "weather_warning");
                if (!_infoWeatherWarning.equals(_existingWeatherWarning)) {
                    return new RoomOpenHelper.ValidationResult(false, "weather_warning(app.weather.entity.WeatherWarningEntity).\n Expected:\n" + _infoWeatherWarning + "\n Found:\n" + _existingWeatherWarning);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f982edc31982259ace097424aab8a66a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weather_location","real_time_forecast","real_time_aqi","hourly_forecast","daily_forecast","forecast_index","astronomy_sun","weather_warning");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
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
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<Class<?>, List<Class<?>>>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public RealTimeAqiDao alertDao() {
        if (_alertDao != null) {
            return _alertDao;
        } else {
            synchronized(this) {
                if (_alertDao == null) {
                    _alertDao = new RealTimeAqiDaoImpl(this);
                }
                return _alertDao;
            }
        }
    }

    @Override
    public AstronomySunDao cityDao() {
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized(this) {
                if (_cityDao == null) {
                    _cityDao = new AstronomySunDaoImpl(this);
                }
                return _cityDao;
            }
        }
    }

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

    @Override
    public DailyForecastDao forecastDao() {
        if (_forecastDao != null) {
            return _forecastDao;
        } else {
            synchronized(this) {
                if (_forecastDao == null) {
                    _forecastDao = new DailyForecastRoomDao(this);
                }
                return _forecastDao;
            }
        }
    }

    @Override
    public WarningDao hourlyForecastDao() {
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

    @Override
    public WeatherWarningDao iconDao() {
        if (_iconDao != null) {
            return _iconDao;
        } else {
            synchronized(this) {
                if (_iconDao == null) {
                    _iconDao = new WeatherWarningDaoImpl(this);
                }
                return _iconDao;
            }
        }
    }

    @Override
    public ForecastLocationDao locationDao() {
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if (_locationDao == null) {
                    _locationDao = new WeatherLocationDaoImpl(this);
                }
                return _locationDao;
            }
        }
    }

    @Override
    public ForecastIndexDao settingDao() {
        if (_settingDao != null) {
            return _settingDao;
        } else {
            synchronized(this) {
                if (_settingDao == null) {
                    _settingDao = new ForecastIndexRoomDao(this);
                }
                return _settingDao;
            }
        }
    }
}
