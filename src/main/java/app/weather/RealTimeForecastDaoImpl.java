/*
 * Maps RealTimeForecastEntity objects to and from the real_time_forecast table on top of a
 * RoomDatabase. Writes use a shared insert-or-replace adapter and a shared delete statement, and
 * each runs in its own transaction. Reads bind their arguments to a pooled query, take at most one
 * row and rebuild the entity column by column. Dates travel as long timestamps and the two decimal
 * fields as text, both through converter instances held in fields, so every read path must undo
 * exactly what bind does. The observing reader repeats the same mapping whenever Room reports that
 * the table changed.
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

import app.weather.entity.RealTimeForecastEntity;

import app.util.DateConverter;

import converter.DecimalConverter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Every statement binds its parameters by 1-based position, so the SQL text and the order of the
 * bind calls in each method must stay in step. The statement objects are built once in the
 * constructor and reused on later calls.
 */
public final class RealTimeForecastDaoImpl implements RealTimeForecastDao {
    /**
     * Database handle used for transactions, cursor queries and the invalidation tracker behind
     * observeByLocationOption.
     */
    public final RoomDatabase __db;
    /**
     * Its insert call compiles the SQL from createQuery and runs bind once for each entity passed
     * in.
     */
    public final EntityInsertionAdapter<RealTimeForecastEntity> __insertionAdapterOfRealTimeForecastEntity;
    /**
     * bind and all three readers share this converter, so changing how it encodes a Date changes
     * both what is written and how existing rows are read back.
     */
    public final DateConverter __dateConverter = new DateConverter();

    /**
     * Turns the temp and feelsLike BigDecimal fields into text for columns 5 and 6, and on read
     * toDecimal rebuilds a BigDecimal from that text.
     */
    public final DecimalConverter __decimalConverter = new DecimalConverter();

    /**
     * A single reusable DELETE statement: each acquire must be paired with a release, as
     * deleteByLocation does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByLocation;

    /**
     * Only wraps the SQL here; createQuery supplies the text when a statement is first needed.
     */
    public RealTimeForecastDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRealTimeForecastEntity = new EntityInsertionAdapter<RealTimeForecastEntity>(__db) {
            @Override
            public String createQuery() {
                // The fourteen columns are listed in the same order as bind's indices 1 to 14.
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity built with id 0, as the
                // update coroutine does, is inserted without an explicit id. A row that was read
                // back keeps its nonzero id, and OR REPLACE lets it overwrite the stored row it
                // conflicts with.
                return "INSERT OR REPLACE INTO `real_time_forecast` (`id`,`auto_located`,`location_id`,`publish_datetime`,`temp`,`feel_like`,`icon_code`,`desc`,`wind_direction`,`wind_strength`,`humidity`,`visibility`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Index i here must be the i-th column in createQuery; a shifted index would silently
            // write a value into the wrong column.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    RealTimeForecastEntity value) {
                stmt.bindLong(1, value.entityId);
                // The boolean is stored as an integer (true binds 1, false binds 0), and the
                // readers treat any nonzero value as true.
                final int _tmp = value.autoLocated ? 1 : 0;
                stmt.bindLong(2, _tmp);
                // location_id comes from a primitive int, so it is bound as a value on every
                // insert and is never NULL.
                stmt.bindLong(3, value.locationId);
                // Date columns are stored as long timestamps through __dateConverter. A null result is
                // written as SQL NULL rather than passed to bindLong, which takes a primitive.
                final Long _tmp_1 = __dateConverter.toTimestamp(value.publishDateTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                // temp goes through the decimal converter and follows the same null-or-value
                // pattern as the timestamps, but it is bound as text.
                final String _tmp_2 = __decimalConverter.fromDecimal(value.temp);
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final String _tmp_3 = __decimalConverter.fromDecimal(value.feelsLike);
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                // The plain string fields need no converter; bindString is reached only with a
                // non-null value, and a null field becomes SQL NULL instead.
                if (value.iconCode == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.iconCode);
                }
                if (value.desc == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.desc);
                }
                if (value.windDirection == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.windDirection);
                }
                if (value.windStrength == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.windStrength);
                }
                // humidity and visibility are stored as the text they hold, with no numeric
                // conversion.
                if (value.humidity == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.humidity);
                }
                if (value.visibility == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.visibility);
                }
                // created_at and updated_at use the same timestamp conversion as publish_datetime,
                // so all three date columns can be compared as numbers.
                final Long _tmp_4 = __dateConverter.toTimestamp(value.createdAt);
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
                final Long _tmp_5 = __dateConverter.toTimestamp(value.updatedAt);
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_5);
                }
            }
        };
        this.__preparedStmtOfDeleteByLocation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM real_time_forecast WHERE location_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final RealTimeForecastEntity... values) {
        __db.assertNotSuspendingTransaction();
        // All entities are inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back, so
        // either every entity is written or none is.
        __db.beginTransaction();
        try {
            // Each element is bound with bind and executed in turn, in array order.
            __insertionAdapterOfRealTimeForecastEntity.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByLocation(final int locationId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocation.acquire();
        int _argIndex = 1;
        // Removes every row with this location_id, whatever its auto_located value.
        _stmt.bindLong(_argIndex, locationId);
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, and deleting zero rows is not treated as an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLocation.release(_stmt);
        }
    }

    /**
     * Matches on location_id alone. If two rows share it, for example one auto-located and one
     * not, LIMIT 1 returns an unspecified one of them because the query has no ORDER BY. Use
     * getByLocationOption when the flag matters.
     */
    @Override
    public RealTimeForecastEntity getByLocation(final int locationId) {
        final String _sql = "SELECT * FROM real_time_forecast WHERE location_id = ? LIMIT 1";
        // Pooled query with one argument slot. release in finally returns it to the pool, so it
        // must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, locationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name rather than by position, so SELECT * works
            // whatever the table's column order is. getColumnIndexOrThrow throws if a column is
            // missing.
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPublishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_datetime");
            final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
            final int _cursorIndexOfFeelsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feel_like");
            final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
            final int _cursorIndexOfWindStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_strength");
            final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final RealTimeForecastEntity _result;
            // When no row matches, moveToFirst is false and the method returns null instead of
            // throwing. Callers must handle null, as the update coroutine does.
            if (_cursor.moveToFirst()) {
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                final boolean _tmpAutoLocated;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAutoLocated);
                // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
                _tmpAutoLocated = _tmp != 0;
                final int _tmpLocationId;
                _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                final Long _tmpPublishDateTime;
                // isNull is checked first, so a NULL timestamp reaches the converter as a null
                // Long instead of being read as a primitive long.
                if (_cursor.isNull(_cursorIndexOfPublishDateTime)) {
                    _tmpPublishDateTime = null;
                } else {
                    _tmpPublishDateTime = _cursor.getLong(_cursorIndexOfPublishDateTime);
                }
                final Date _tmpPublishDateTime_1;
                // fromTimestamp reverses toTimestamp from bind, so a timestamp written by
                // insertAll comes back as the same instant.
                _tmpPublishDateTime_1 = __dateConverter.fromTimestamp(_tmpPublishDateTime);
                final String _tmpTemp;
                if (_cursor.isNull(_cursorIndexOfTemp)) {
                    _tmpTemp = null;
                } else {
                    _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
                }
                final BigDecimal _tmpTemp_1;
                // The stored text is handed to toDecimal; what a null string becomes depends on
                // that converter.
                _tmpTemp_1 = __decimalConverter.toDecimal(_tmpTemp);
                final String _tmpFeelsLike;
                if (_cursor.isNull(_cursorIndexOfFeelsLike)) {
                    _tmpFeelsLike = null;
                } else {
                    _tmpFeelsLike = _cursor.getString(_cursorIndexOfFeelsLike);
                }
                final BigDecimal _tmpFeelsLike_1;
                _tmpFeelsLike_1 = __decimalConverter.toDecimal(_tmpFeelsLike);
                final String _tmpIconCode;
                if (_cursor.isNull(_cursorIndexOfIconCode)) {
                    _tmpIconCode = null;
                } else {
                    _tmpIconCode = _cursor.getString(_cursorIndexOfIconCode);
                }
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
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
                final String _tmpVisibility;
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                    _tmpVisibility = null;
                } else {
                    _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
                }
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt_1;
                _tmpCreatedAt_1 = __dateConverter.fromTimestamp(_tmpCreatedAt);
                final Long _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt_1;
                _tmpUpdatedAt_1 = __dateConverter.fromTimestamp(_tmpUpdatedAt);
                // The constructor arguments follow the table's column order. Reordering the
                // entity's constructor parameters means changing all three readers.
                _result = new RealTimeForecastEntity(_tmpEntityId,_tmpAutoLocated,_tmpLocationId,_tmpPublishDateTime_1,_tmpTemp_1,_tmpFeelsLike_1,_tmpIconCode,_tmpDesc,_tmpWindDirection,_tmpWindStrength,_tmpHumidity,_tmpVisibility,_tmpCreatedAt_1,_tmpUpdatedAt_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as getByLocation, but the WHERE clause also requires auto_located
     * to match. This tells apart an auto-located row and a manually chosen row that share a
     * location id.
     */
    @Override
    public RealTimeForecastEntity getByLocationOption(final boolean autoLocated,
            final int locationId) {
        final String _sql = "SELECT * FROM real_time_forecast WHERE auto_located = ? AND location_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // autoLocated is bound as 1 or 0 to match how bind stores it; any other encoding would
        // never match a stored row.
        final int _tmp = autoLocated ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Argument slots follow their order in the SQL: slot 1 is auto_located and slot 2 is
        // location_id.
        _statement.bindLong(_argIndex, locationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPublishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_datetime");
            final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
            final int _cursorIndexOfFeelsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feel_like");
            final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
            final int _cursorIndexOfWindStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_strength");
            final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final RealTimeForecastEntity _result;
            // If no row has both values, the result is null, as in getByLocation.
            if (_cursor.moveToFirst()) {
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                final boolean _tmpAutoLocated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLocated);
                _tmpAutoLocated = _tmp_1 != 0;
                final int _tmpLocationId;
                _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                final Long _tmpPublishDateTime;
                if (_cursor.isNull(_cursorIndexOfPublishDateTime)) {
                    _tmpPublishDateTime = null;
                } else {
                    _tmpPublishDateTime = _cursor.getLong(_cursorIndexOfPublishDateTime);
                }
                final Date _tmpPublishDateTime_1;
                _tmpPublishDateTime_1 = __dateConverter.fromTimestamp(_tmpPublishDateTime);
                final String _tmpTemp;
                if (_cursor.isNull(_cursorIndexOfTemp)) {
                    _tmpTemp = null;
                } else {
                    _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
                }
                final BigDecimal _tmpTemp_1;
                _tmpTemp_1 = __decimalConverter.toDecimal(_tmpTemp);
                final String _tmpFeelsLike;
                if (_cursor.isNull(_cursorIndexOfFeelsLike)) {
                    _tmpFeelsLike = null;
                } else {
                    _tmpFeelsLike = _cursor.getString(_cursorIndexOfFeelsLike);
                }
                final BigDecimal _tmpFeelsLike_1;
                _tmpFeelsLike_1 = __decimalConverter.toDecimal(_tmpFeelsLike);
                final String _tmpIconCode;
                if (_cursor.isNull(_cursorIndexOfIconCode)) {
                    _tmpIconCode = null;
                } else {
                    _tmpIconCode = _cursor.getString(_cursorIndexOfIconCode);
                }
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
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
                final String _tmpVisibility;
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                    _tmpVisibility = null;
                } else {
                    _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
                }
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt_1;
                _tmpCreatedAt_1 = __dateConverter.fromTimestamp(_tmpCreatedAt);
                final Long _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt_1;
                _tmpUpdatedAt_1 = __dateConverter.fromTimestamp(_tmpUpdatedAt);
                // Same constructor order as the other readers; keep all three in sync with the
                // insert.
                _result = new RealTimeForecastEntity(_tmpEntityId,_tmpAutoLocated,_tmpLocationId,_tmpPublishDateTime_1,_tmpTemp_1,_tmpFeelsLike_1,_tmpIconCode,_tmpDesc,_tmpWindDirection,_tmpWindStrength,_tmpHumidity,_tmpVisibility,_tmpCreatedAt_1,_tmpUpdatedAt_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled statement are freed here, because this method runs
            // its query only once.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData whose value comes from the Callable below. The Callable re-runs whenever
     * Room's invalidation tracker reports a change to real_time_forecast, for example an insertAll
     * from the update coroutine. The value is null while no row matches.
     */
    @Override
    public LiveData<RealTimeForecastEntity> observeByLocationOption(
            final boolean autoLocated, final int locationId) {
        final String _sql = "SELECT * FROM real_time_forecast WHERE auto_located = ? AND location_id = ? LIMIT 1";
        // Unlike the blocking readers, this statement is not released after a query. The Callable
        // re-runs it on each invalidation, so its arguments are bound once here and stay fixed for
        // the life of the LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp = autoLocated ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, locationId);
        // Only a write to the listed table triggers a re-query. The false argument runs the
        // Callable outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"real_time_forecast"}, false, new Callable<RealTimeForecastEntity>() {
            @Override
            public RealTimeForecastEntity call() throws Exception {
                // Each run opens a fresh cursor and closes it in finally, but keeps _statement for
                // the next run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfPublishDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_datetime");
                    final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
                    final int _cursorIndexOfFeelsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feel_like");
                    final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
                    final int _cursorIndexOfWindStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_strength");
                    final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
                    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final RealTimeForecastEntity _result;
                    // If the matching row is deleted, for example by deleteByLocation, the next
                    // run finds no row and the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        final boolean _tmpAutoLocated;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLocated);
                        _tmpAutoLocated = _tmp_1 != 0;
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final Long _tmpPublishDateTime;
                        if (_cursor.isNull(_cursorIndexOfPublishDateTime)) {
                            _tmpPublishDateTime = null;
                        } else {
                            _tmpPublishDateTime = _cursor.getLong(_cursorIndexOfPublishDateTime);
                        }
                        final Date _tmpPublishDateTime_1;
                        // Same timestamp decoding as the blocking readers, so observed and fetched
                        // entities carry equal dates.
                        _tmpPublishDateTime_1 = __dateConverter.fromTimestamp(_tmpPublishDateTime);
                        final String _tmpTemp;
                        if (_cursor.isNull(_cursorIndexOfTemp)) {
                            _tmpTemp = null;
                        } else {
                            _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
                        }
                        final BigDecimal _tmpTemp_1;
                        _tmpTemp_1 = __decimalConverter.toDecimal(_tmpTemp);
                        final String _tmpFeelsLike;
                        if (_cursor.isNull(_cursorIndexOfFeelsLike)) {
                            _tmpFeelsLike = null;
                        } else {
                            _tmpFeelsLike = _cursor.getString(_cursorIndexOfFeelsLike);
                        }
                        final BigDecimal _tmpFeelsLike_1;
                        _tmpFeelsLike_1 = __decimalConverter.toDecimal(_tmpFeelsLike);
                        final String _tmpIconCode;
                        if (_cursor.isNull(_cursorIndexOfIconCode)) {
                            _tmpIconCode = null;
                        } else {
                            _tmpIconCode = _cursor.getString(_cursorIndexOfIconCode);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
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
                        final String _tmpVisibility;
                        if (_cursor.isNull(_cursorIndexOfVisibility)) {
                            _tmpVisibility = null;
                        } else {
                            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
                        }
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt_1;
                        _tmpCreatedAt_1 = __dateConverter.fromTimestamp(_tmpCreatedAt);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt_1;
                        _tmpUpdatedAt_1 = __dateConverter.fromTimestamp(_tmpUpdatedAt);
                        // Builds a new entity on every run, so observers receive a new object
                        // after each table change.
                        _result = new RealTimeForecastEntity(_tmpEntityId,_tmpAutoLocated,_tmpLocationId,_tmpPublishDateTime_1,_tmpTemp_1,_tmpFeelsLike_1,_tmpIconCode,_tmpDesc,_tmpWindDirection,_tmpWindStrength,_tmpHumidity,_tmpVisibility,_tmpCreatedAt_1,_tmpUpdatedAt_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this Callable is finalized, not when the
            // LiveData loses its observers.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
