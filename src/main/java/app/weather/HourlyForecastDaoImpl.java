/*
 * Stores and reads hourly forecast rows in the hourly_forecast table, one location at a time.
 * Writes go through an insertion adapter that upserts entities and through a shared delete
 * statement keyed by location id. Reads come back as LiveData that reruns the query whenever the
 * table changes. Dates and the temperature pass through DateConverter and DecimalConverter on the
 * way in and out. The column order in the insert SQL, the bind indexes and the entity constructor
 * arguments must stay in step.
 */
package app.weather;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DecimalConverter;
import app.weather.entity.HourlyForecastEntity;
import app.util.DateConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the hourly_forecast table; every write
 * runs inside its own transaction.
 */
public final class HourlyForecastDaoImpl implements HourlyForecastDao {
    /**
     * Room database that owns the transactions, the query pool and the invalidation tracker used
     * by the methods below.
     */
    public final RoomDatabase database;

    /**
     * Converts Date fields to and from the Long stored in the fx_time, created_at and updated_at
     * columns.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Converts the BigDecimal temperature to and from the String stored in the temp column.
     */
    public final DecimalConverter decimalConverter = new DecimalConverter();

    /**
     * Builds and binds the upsert statement used by insertAll; one entity is bound and executed
     * per array element.
     */
    public final EntityInsertionAdapter<HourlyForecastEntity> insertionAdapter;

    /**
     * Compiled once and reused for the delete by location; every acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public HourlyForecastDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HourlyForecastEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key already exists, and nullif(?, 0)
                // makes an id of 0 NULL. For example, binding entityId 0 writes NULL to id so the
                // row is inserted without an explicit id, while entityId 7 writes or replaces row
                // 7.
                return "INSERT OR REPLACE INTO `hourly_forecast` (`id`,`location_id`,`fx_time`,`temp`,`icon`,`text`,`wind_direction`,`wind_strength`,`humidity`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HourlyForecastEntity entity) {
                // Bind indexes 1 to 11 follow the column list in createQuery; reordering one side
                // without the other stores values in the wrong columns.
                statement.bindLong(1, entity.entityId);
                statement.bindLong(2, entity.locationId);
                // Dates are stored as the Long that dateConverter.toTimestamp produces, and a null result is
                // bound as SQL NULL rather than 0.
                final Long _tmp = HourlyForecastDaoImpl.this.dateConverter.toTimestamp(entity.fxTime);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // The temperature goes in as the String DecimalConverter produces, and a null from
                // the converter becomes SQL NULL.
                final String _tmp_1 = HourlyForecastDaoImpl.this.decimalConverter.fromDecimal(entity.temp);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // Each nullable text field is checked first, so a null is written as SQL NULL
                // through bindNull.
                if (entity.icon == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.icon);
                }
                if (entity.text == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.text);
                }
                if (entity.windDirection == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.windDirection);
                }
                if (entity.windStrength == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.windStrength);
                }
                if (entity.humidity == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.humidity);
                }
                final Long _tmp_2 = HourlyForecastDaoImpl.this.dateConverter.toTimestamp(entity.createdAt);
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
                final Long _tmp_3 = HourlyForecastDaoImpl.this.dateConverter.toTimestamp(entity.updatedAt);
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_3);
                }
            }
        };
        // Holds the single DELETE-by-location_id statement that deleteByLocation and
        // clearByLocation both acquire.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM hourly_forecast WHERE location_id = ?";
                return _query;
            }
        };
    }

    /**
     * Writes every entity in one transaction, so either all rows land or, if one insert throws,
     * none do. An empty call opens and commits a transaction with no rows, and two entities with
     * the same non-zero id leave the later one in the table.
     */
    @Override
    public void insertAll(HourlyForecastEntity... entities) {
        // Room throws here if this is called from inside a suspending transaction, where blocking
        // DAO calls are rejected.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entities);
            // This marks the transaction successful; if insert throws, this line is skipped and the end in
            // the finally block ends the transaction without committing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every hourly row for the location in one transaction; a location with no rows
     * deletes nothing and still commits.
     */
    @Override
    public void deleteByLocation(int locationId) {
        this.database.assertNotSuspendingTransaction();
        // acquire() hands out the adapter's cached statement; the finally block must give it back or
        // the next caller cannot reuse it.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        _stmt.bindLong(1, locationId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release the shared statement
            this.deleteAdapter.release(_stmt);
        }
    }

    /**
     * Runs the same shared DELETE as deleteByLocation, with the same transaction and release
     * steps, so both remove all hourly rows for the location.
     */
    @Override
    public void clearByLocation(int locationId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        _stmt.bindLong(1, locationId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release the shared statement
            this.deleteAdapter.release(_stmt);
        }
    }

    /**
     * Returns LiveData that queries nothing until it has an active observer. Room then runs the
     * callable on its query executor, and runs it again each time a write invalidates
     * hourly_forecast.
     */
    @Override
    public LiveData<List<HourlyForecastEntity>> observeByLocation(int locationId) {
        final String _sql = "SELECT * FROM hourly_forecast WHERE location_id = ?";
        // Takes a pooled query with one bind slot. It stays bound to locationId for every rerun
        // and goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, locationId);
        // The false flag says the query runs outside a transaction; the table name list decides
        // which writes trigger a rerun.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"hourly_forecast"}, false, new Callable<List<HourlyForecastEntity>>() {
            @Override
            public List<HourlyForecastEntity> call() throws Exception {
                // There is no ORDER BY, so the list follows whatever order SQLite returns. A
                // location with no rows gives an empty list, not null.
                final Cursor _cursor = DBUtil.query(HourlyForecastDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, and
                    // getColumnIndexOrThrow throws if the table lacks a column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfFxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fx_time");
                    final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
                    final int _cursorIndexOfWindStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_strength");
                    final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // Sized from the cursor count so the list does not grow while rows are added.
                    final List<HourlyForecastEntity> _result = new ArrayList<HourlyForecastEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HourlyForecastEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final Date _tmpFxTime;
                        final Long _tmp;
                        // isNull is checked before getLong because getLong returns 0 for NULL,
                        // which dateConverter.fromTimestamp would read as a real date.
                        if (_cursor.isNull(_cursorIndexOfFxTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfFxTime);
                        }
                        _tmpFxTime = HourlyForecastDaoImpl.this.dateConverter.fromTimestamp(_tmp);
                        final BigDecimal _tmpTemp;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTemp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTemp);
                        }
                        // The stored String is turned back into a BigDecimal; a NULL column passes
                        // null to the converter.
                        _tmpTemp = HourlyForecastDaoImpl.this.decimalConverter.toDecimal(_tmp_1);
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpWindDirection;
                        if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                            _tmpWindDirection = null;
                        } else {
                            _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
                        }
                        final String _tmpWindStrength;
                        if (_cursor.isNull(_cursorIndexOfWindStrength)) {
                            _tmpWindStrength = null;
                        } else {
                            _tmpWindStrength = _cursor.getString(_cursorIndexOfWindStrength);
                        }
                        final String _tmpHumidity;
                        if (_cursor.isNull(_cursorIndexOfHumidity)) {
                            _tmpHumidity = null;
                        } else {
                            _tmpHumidity = _cursor.getString(_cursorIndexOfHumidity);
                        }
                        final Date _tmpCreatedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = HourlyForecastDaoImpl.this.dateConverter.fromTimestamp(_tmp_2);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = HourlyForecastDaoImpl.this.dateConverter.fromTimestamp(_tmp_3);
                        // Arguments follow the entity constructor's order, which must match the
                        // fields read above.
                        _item = new HourlyForecastEntity(_tmpId, _tmpLocationId, _tmpFxTime, _tmpTemp, _tmpIcon, _tmpText, _tmpWindDirection, _tmpWindStrength, _tmpHumidity, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query when the callable is garbage collected, since the query has
            // to outlive every rerun of call.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
