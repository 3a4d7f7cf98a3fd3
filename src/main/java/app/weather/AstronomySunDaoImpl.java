/*
 * Reads and writes astronomy_sun rows for a location through a Room database. The constructor
 * builds two reusable statements, an insert-or-replace adapter and a delete-by-location statement,
 * which insert and deleteByLocation run inside their own transactions. getByLocation queries once
 * on the calling thread. observeByLocation hands Room's invalidation tracker a callable that
 * reruns the same bound query whenever astronomy_sun changes. Both reads map at most the first
 * matching row to an AstronomySunEntity and yield null when nothing matches. The four nullable
 * long timestamp columns go through one shared DateConverter.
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

import app.weather.entity.AstronomySunEntity;

import app.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class AstronomySunDaoImpl implements AstronomySunDao {
    /**
     * Precompiled DELETE for one location, shared across calls; each acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement __deleteAdapter;
    /**
     * Runs the INSERT OR REPLACE query for each entity, binding fields through the bind override
     * set up in the constructor.
     */
    public final EntityInsertionAdapter<AstronomySunEntity> __insertionAdapter;
    /**
     * Database that owns the transactions, the statements and the invalidation tracker used by
     * every method here.
     */
    public final RoomDatabase __db;
    /**
     * One converter shared by the reads and the insert binding, so Date fields are turned to and
     * from longs the same way on write and read.
     */
    public final DateConverter __dateConverter = new DateConverter();

    /**
     * Removes this location's rows with the shared delete statement, inside a transaction of its
     * own.
     */
    @Override
    public void deleteByLocation(final int locationId) {
        // Checked before the shared statement is acquired, so a rejected call leaves nothing to
        // release.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAdapter.acquire();
        // Binds the single placeholder; every row with this location id is removed, and a location
        // with no rows changes nothing.
        _stmt.bindLong(1, locationId);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back if it is the one held by the adapter
            this.__deleteAdapter.release(_stmt);
        }
    }

    /**
     * Returns a LiveData that reruns the lookup each time the astronomy_sun table is invalidated;
     * the emitted value is null while no row has this location id.
     */
    @Override
    public LiveData<AstronomySunEntity> observeByLocation(final int locationId) {
        final String _sql = "SELECT * FROM astronomy_sun WHERE location_id = ?";
        // Acquired and bound once here and reused by every rerun of the callable, so it is
        // released only when the callable is discarded.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, locationId);
        // The table list tells the tracker which writes trigger a rerun; false means each rerun is
        // not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"astronomy_sun"},false, new Callable<AstronomySunEntity>() {
            @Override
            public AstronomySunEntity call() {
                // A fresh cursor per rerun, closed in finally, while the bound query stays alive
                // for the next rerun.
                final Cursor _cursor = DBUtil.query(AstronomySunDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // instead of reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
                    final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final AstronomySunEntity _result;
                    // Only the first row is mapped; if several rows share the location id, the
                    // rest are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final Date _tmpSunrise;
                        final Long _tmp_3;
                        // A NULL column stays a null Long instead of being read by getLong, so a
                        // stored sunrise of NULL reaches fromTimestamp as null, not as 0.
                        if (_cursor.isNull(_cursorIndexOfSunrise)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSunrise);
                        }
                        _tmpSunrise = __dateConverter.fromTimestamp(_tmp_3);
                        final Date _tmpSunset;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSunset)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSunset);
                        }
                        _tmpSunset = __dateConverter.fromTimestamp(_tmp_4);
                        final Date _tmpCreatedAt;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_5);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_6);
                        // Argument order must match the entity constructor: id, location id,
                        // sunrise, sunset, created, updated.
                        _result = new AstronomySunEntity(_tmpEntityId,_tmpLocationId,_tmpSunrise,_tmpSunset,_tmpCreatedAt,_tmpUpdatedAt);
                    } else {
                        // No matching row emits null rather than throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared query only when the callable itself is finalized, since reruns
            // can happen at any time until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronous form of the lookup: runs once on the calling thread and returns the first
     * matching row, or null.
     */
    @Override
    public AstronomySunEntity getByLocation(final int locationId) {
        final String _sql = "SELECT * FROM astronomy_sun WHERE location_id = ?";
        // Acquired per call and released in finally, unlike the observed query, which lives as
        // long as its callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex,locationId);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
            final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final AstronomySunEntity _result;
            // Same mapping as the observed read: first row only, NULL timestamps passed on as null
            // Longs.
            if (_cursor.moveToFirst()) {
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLocationId;
                _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                final Date _tmpSunrise;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfSunrise)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfSunrise);
                }
                _tmpSunrise = __dateConverter.fromTimestamp(_tmp);
                final Date _tmpSunset;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSunset)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSunset);
                }
                _tmpSunset = __dateConverter.fromTimestamp(_tmp_1);
                final Date _tmpCreatedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_2);
                final Date _tmpUpdatedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_3);
                _result = new AstronomySunEntity(_tmpEntityId,_tmpLocationId,_tmpSunrise,_tmpSunset,_tmpCreatedAt,_tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run even when the mapping throws, for example on a missing column.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes all entries in one transaction, so a failure on any entry rolls back the whole batch;
     * an empty array commits nothing.
     */
    @Override
    public void insert(final AstronomySunEntity... entries) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entry is INSERT OR REPLACE: an entityId of 0 is bound as 0 and turned into NULL
            // by nullif, while a non-zero id such as 7 is kept and replaces a row that conflicts
            // on it.
            this.__insertionAdapter.insert(entries);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Creates both statement holders once per DAO; Room compiles their SQL when they are first
     * acquired.
     */
    public AstronomySunDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<AstronomySunEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order fixes the bind indices below: 1 id, 2 location, 3 sunrise, 4
                // sunset, 5 created, 6 updated.
                return "INSERT OR REPLACE INTO `astronomy_sun` (`id`,`location_id`,`sunrise`,`sunset`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AstronomySunEntity value) {
                // entityId goes in as is; the query's nullif maps 0 to NULL.
                stmt.bindLong(1,value.entityId);
                stmt.bindLong(2,value.locationId);
                // Dates become nullable longs through the converter; a null result is bound as SQL
                // NULL, because passing it to bindLong would unbox it and throw.
                final Long _tmp = __dateConverter.toTimestamp(value.sunrise);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3,_tmp);
                }
                final Long _tmp_1 = __dateConverter.toTimestamp(value.sunset);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4,_tmp_1);
                }
                final Long _tmp_2 = __dateConverter.toTimestamp(value.createdAt);
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5,_tmp_2);
                }
                final Long _tmp_3 = __dateConverter.toTimestamp(value.updatedAt);
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6,_tmp_3);
                }
            }
        };
        this.__deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row for the bound location id; deleteByLocation binds the
                // placeholder on each call.
                final String _query = "DELETE FROM astronomy_sun WHERE location_id = ?";
                return _query;
            }
        };
    }
}
