/*
 * Stores and reads the real-time air-quality row for each location in the real_time_aqi table.
 * insertAll upserts through an insertion adapter, and deleteByLocation runs a shared delete
 * statement. getByLocation reads one row synchronously, while observeByLocation wraps the same
 * query in LiveData that reruns whenever the table changes. Dates pass through DateConverter as
 * Long values. The insert column list, bind indexes, cursor reads and entity constructor order
 * must all agree.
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

import app.weather.entity.RealTimeAqiEntity;
import app.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class RealTimeAqiDaoImpl implements RealTimeAqiDao {
    /**
     * Room database supplying transactions, the query pool and the invalidation tracker.
     */
    public final RoomDatabase database;

    /**
     * Converts pub_time, created_at and updated_at between Date and the stored Long.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Binds and runs the upsert once per entity passed to insertAll.
     */
    public final EntityInsertionAdapter<RealTimeAqiEntity> insertionAdapter;

    /**
     * Compiled DELETE by location_id, handed out by acquire and returned by release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public RealTimeAqiDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RealTimeAqiEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets AqiUpdateCoroutine write a refreshed row with its stored
                // id over the old one. nullif(?, 0) turns id 0 into NULL, so a new entity built
                // with id 0 is inserted without an explicit id.
                return "INSERT OR REPLACE INTO `real_time_aqi` (`id`,`location_id`,`pub_time`,`aqi`,`level`,`category`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RealTimeAqiEntity entity) {
                // Indexes 1 to 8 follow the column list in createQuery: id, location_id, pub_time,
                // aqi, level, category, created_at, updated_at.
                statement.bindLong(1, entity.entityId);
                statement.bindLong(2, entity.locationId);
                // A null timestamp from the converter is written as SQL NULL rather than 0.
                final Long _tmp = RealTimeAqiDaoImpl.this.dateConverter.toTimestamp(entity.pubTime);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // aqi, level and category are stored as the text the entity holds, and each null
                // goes through bindNull.
                if (entity.aqi == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.aqi);
                }
                if (entity.level == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.level);
                }
                if (entity.category == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.category);
                }
                final Long _tmp_1 = RealTimeAqiDaoImpl.this.dateConverter.toTimestamp(entity.createdAt);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                final Long _tmp_2 = RealTimeAqiDaoImpl.this.dateConverter.toTimestamp(entity.updatedAt);
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM real_time_aqi WHERE location_id = ?";
                return _query;
            }
        };
    }

    /**
     * All entities are written in one transaction. If any insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls every row back. An empty call commits nothing, and
     * duplicates of the same non-zero id leave the last one.
     */
    @Override
    public void insertAll(RealTimeAqiEntity... entities) {
        // Room throws here if this is called from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every AQI row for the location in one transaction; with no matching row nothing is
     * removed and the transaction still commits.
     */
    @Override
    public void deleteByLocation(int locationId) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and the finally block releases it even
        // when the delete throws.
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
     * Runs the query on the calling thread and returns the first matching row, or null when the
     * location has none. If several rows share the location id, only the first is read.
     */
    @Override
    public RealTimeAqiEntity getByLocation(int locationId) {
        final String _sql = "SELECT * FROM real_time_aqi WHERE location_id = ?";
        // Unlike the LiveData query, this pooled query is released in the finally block as soon as
        // the single read ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, locationId);
        // Room throws here if this is called from inside a suspending transaction; the check runs
        // before a cursor is opened.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, and getColumnIndexOrThrow throws if one is missing
            // from the table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_time");
            final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final RealTimeAqiEntity _result;
            // moveToFirst is false for an empty result, which is how a missing row becomes a null
            // return.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLocationId;
                _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                final Date _tmpPubTime;
                final Long _tmp;
                // The same NULL check used for every column keeps a missing timestamp as a null
                // Date.
                if (_cursor.isNull(_cursorIndexOfPubTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfPubTime);
                }
                _tmpPubTime = RealTimeAqiDaoImpl.this.dateConverter.fromTimestamp(_tmp);
                final String _tmpAqi;
                if (_cursor.isNull(_cursorIndexOfAqi)) {
                    _tmpAqi = null;
                } else {
                    _tmpAqi = _cursor.getString(_cursorIndexOfAqi);
                }
                final String _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final Date _tmpCreatedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = RealTimeAqiDaoImpl.this.dateConverter.fromTimestamp(_tmp_1);
                final Date _tmpUpdatedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = RealTimeAqiDaoImpl.this.dateConverter.fromTimestamp(_tmp_2);
                // Constructor arguments follow the same column order as the insert binds.
                _result = new RealTimeAqiEntity(_tmpId, _tmpLocationId, _tmpPubTime, _tmpAqi, _tmpLevel, _tmpCategory, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to Room's pool; it is not used again after this call.
            _statement.release();
        }
    }

    /**
     * LiveData of the location's single row. It queries once an observer is active and again
     * whenever real_time_aqi is invalidated, emitting null when no row exists.
     */
    @Override
    public LiveData<RealTimeAqiEntity> observeByLocation(int locationId) {
        final String _sql = "SELECT * FROM real_time_aqi WHERE location_id = ?";
        // This pooled query stays bound to locationId across reruns and is released only in
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, locationId);
        // false marks the query as not run in a transaction; only writes to real_time_aqi trigger
        // a rerun.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"real_time_aqi"}, false, new Callable<RealTimeAqiEntity>() {
            @Override
            public RealTimeAqiEntity call() throws Exception {
                // Each rerun opens a fresh cursor on the same bound query and closes it in the
                // finally block.
                final Cursor _cursor = DBUtil.query(RealTimeAqiDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfPubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_time");
                    final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final RealTimeAqiEntity _result;
                    // Only the first row is mapped; an empty result yields null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final Date _tmpPubTime;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfPubTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfPubTime);
                        }
                        _tmpPubTime = RealTimeAqiDaoImpl.this.dateConverter.fromTimestamp(_tmp);
                        final String _tmpAqi;
                        if (_cursor.isNull(_cursorIndexOfAqi)) {
                            _tmpAqi = null;
                        } else {
                            _tmpAqi = _cursor.getString(_cursorIndexOfAqi);
                        }
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = RealTimeAqiDaoImpl.this.dateConverter.fromTimestamp(_tmp_1);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = RealTimeAqiDaoImpl.this.dateConverter.fromTimestamp(_tmp_2);
                        _result = new RealTimeAqiEntity(_tmpId, _tmpLocationId, _tmpPubTime, _tmpAqi, _tmpLevel, _tmpCategory, _tmpCreatedAt, _tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the callable is garbage collected, since every rerun
            // of call reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
