/*
 * Stores and reads weather_warning rows through a Room database. The constructor creates an
 * insert-or-replace adapter for all fifteen columns and one delete-by-location statement.
 * deleteByLocation and clearByLocation both run that statement in their own transactions.
 * observeByLocationAndStatuses builds its SQL at call time with one placeholder per requested
 * status and binds everything once. It then gives Room's invalidation tracker a callable that
 * reads all matching rows into a list whenever weather_warning changes. Nullable text and
 * timestamp columns are read as null rather than defaults, with timestamps turned into Dates by
 * one shared DateConverter.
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

import app.weather.entity.WeatherWarningEntity;

import app.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WeatherWarningDaoImpl implements WeatherWarningDao {
    /**
     * A single precompiled DELETE for a location, used by both removal methods; acquire and
     * release must stay paired.
     */
    public final SharedSQLiteStatement __deleteAdapter;
    /**
     * Insert-or-replace runner whose bind override maps an entity to fifteen parameters.
     */
    public final EntityInsertionAdapter<WeatherWarningEntity> __insertionAdapter;
    /**
     * Owning database: transactions, statement compilation and invalidation all go through it.
     */
    public final RoomDatabase __db;
    /**
     * Shared by the write binding and the observed read, so Date fields convert both ways through
     * one instance.
     */
    public final DateConverter __dateConverter = new DateConverter();

    @Override
    public void deleteByLocation(final int locationId) {
        // Checked before the shared statement is acquired, so a rejected call holds nothing.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAdapter.acquire();
        // Every warning for this location is removed, whatever its status.
        _stmt.bindLong(1, locationId);
        // An exception in the delete skips setTransactionSuccessful, so endTransaction rolls it
        // back.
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
     * Uses the same statement, binding and transaction handling as deleteByLocation, so it also
     * removes every row for the location.
     */
    @Override
    public void clearByLocation(final int locationId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAdapter.acquire();
        _stmt.bindLong(1, locationId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement goes back even when the delete throws.
            this.__deleteAdapter.release(_stmt);
        }
    }

    /**
     * Builds the IN list at call time because its length depends on the list. The query and its
     * bindings are fixed from then on, so later changes to the passed list do not alter what is
     * observed.
     */
    @Override
    public LiveData<List<WeatherWarningEntity>> observeByLocationAndStatuses(final int locationId,
            final List<String> statuses) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM weather_warning WHERE location_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND status in (");
        final int _inputSize = statuses.size();
        // one placeholder per status, comma separated
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            // The comma is skipped after the last placeholder: a size of 3 gives (?,?,?), and a
            // size of 0 writes nothing, giving ().
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One parameter for the location plus one per status; two statuses give a query acquired
        // for 3 arguments.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The location id always takes index 1, so statuses run from index 2 to 1 + size.
        _statement.bindLong(_argIndex, locationId);
        _argIndex = 2;
        for (String _item : statuses) {
            // A null entry is bound as SQL NULL; a NULL inside an IN list never evaluates as equal
            // to a row's status, so that entry matches nothing.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Reruns whenever weather_warning is invalidated; false leaves each rerun outside a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"weather_warning"},false, new Callable<List<WeatherWarningEntity>>() {
            @Override
            public List<WeatherWarningEntity> call() {
                // These holders are declared once outside the row loop and overwritten for each
                // row; every branch below assigns them before use.
                String _tmpText;
                String _tmpWarningId;
                Long _tmp;
                String _tmpSender;
                String _tmpTitle;
                String _tmpStatus;
                String _tmpLevel;
                String _tmpType;
                // A cursor is opened per rerun and closed in finally; the bound query itself is
                // kept for later reruns.
                final Cursor _cursor = DBUtil.query(WeatherWarningDaoImpl.this.__db, _statement, false, null);
                try {
                    // Columns are found by name on each run; a missing one throws rather than
                    // shifting every later read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfWarningId = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_id");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfPubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_time");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // Sized to the row count up front; zero matches yield an empty list, never
                    // null.
                    final List<WeatherWarningEntity> _result = new ArrayList<WeatherWarningEntity>(_cursor.getCount());
                    // Each matching row becomes one entity in cursor order; the query has no ORDER
                    // BY, so SQLite decides that order.
                    while(_cursor.moveToNext()) {
                        final WeatherWarningEntity _item_1;
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        // Text columns read NULL as null instead of calling getString, so absent
                        // fields stay absent in the entity.
                        if (_cursor.isNull(_cursorIndexOfWarningId)) {
                            _tmpWarningId = null;
                        } else {
                            _tmpWarningId = _cursor.getString(_cursorIndexOfWarningId);
                        }
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmpSender = null;
                        } else {
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                        }
                        final Date _tmpPubTime;
                        // Timestamp columns keep NULL as a null Long, so the converter receives
                        // null rather than 0 for an unset time.
                        if (_cursor.isNull(_cursorIndexOfPubTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfPubTime);
                        }
                        _tmpPubTime = __dateConverter.fromTimestamp(_tmp);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final Date _tmpStartTime;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfStartTime);
                        }
                        _tmpStartTime = __dateConverter.fromTimestamp(_tmp_5);
                        final Date _tmpEndTime;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        _tmpEndTime = __dateConverter.fromTimestamp(_tmp_6);
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpTypeName;
                        if (_cursor.isNull(_cursorIndexOfTypeName)) {
                            _tmpTypeName = null;
                        } else {
                            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                        }
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final Date _tmpCreatedAt;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_7);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_8);
                        // The fifteen arguments follow the entity constructor's order. Swapping
                        // same-typed neighbours such as status and level would still compile but
                        // would mix fields.
                        _item_1 = new WeatherWarningEntity(_tmpEntityId,_tmpLocationId,_tmpWarningId,_tmpSender,_tmpPubTime,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpStatus,_tmpLevel,_tmpType,_tmpTypeName,_tmpText,_tmpCreatedAt,_tmpUpdatedAt);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the bound query only when the callable is finalized, as every rerun until
            // then reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Stores all entries in one transaction, so a failure on any entry rolls back the whole batch;
     * an empty array commits nothing.
     */
    @Override
    public void insert(final WeatherWarningEntity... entries) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entry is INSERT OR REPLACE: entityId 0 becomes NULL through nullif, while a
            // non-zero id keeps its value and replaces any row it conflicts with.
            this.__insertionAdapter.insert(entries);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Builds both statement holders once for this DAO; Room compiles their SQL when they are first
     * acquired.
     */
    public WeatherWarningDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<WeatherWarningEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order fixes bind indices 1 to 15: id, location_id, warning_id,
                // sender, pub_time, title, start_time, end_time, status, level, type, type_name,
                // text, created_at, updated_at.
                return "INSERT OR REPLACE INTO `weather_warning` (`id`,`location_id`,`warning_id`,`sender`,`pub_time`,`title`,`start_time`,`end_time`,`status`,`level`,`type`,`type_name`,`text`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final WeatherWarningEntity value) {
                // Ids are bound as is; nullif in the query turns an entityId of 0 into NULL.
                stmt.bindLong(1, value.entityId);
                stmt.bindLong(2, value.locationId);
                // Each nullable string is bound explicitly as NULL when absent, and otherwise as
                // text at its fixed index.
                if (value.warningId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3,value.warningId);
                }
                if (value.sender == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4,value.sender);
                }
                // Dates go through the converter to a nullable Long; null is bound as NULL, since
                // passing it to bindLong would unbox it and throw.
                final Long _tmp = __dateConverter.toTimestamp(value.pubTime);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.title == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6,value.title);
                }
                final Long _tmp_1 = __dateConverter.toTimestamp(value.startTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                final Long _tmp_2 = __dateConverter.toTimestamp(value.endTime);
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_2);
                }
                // Status is the column observeByLocationAndStatuses filters on, so a null here
                // leaves the row unmatched by that query.
                if (value.status == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9,value.status);
                }
                if (value.level == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10,value.level);
                }
                if (value.type == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11,value.type);
                }
                if (value.typeName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12,value.typeName);
                }
                if (value.text == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13,value.text);
                }
                final Long _tmp_3 = __dateConverter.toTimestamp(value.createdAt);
                if (_tmp_3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_3);
                }
                final Long _tmp_4 = __dateConverter.toTimestamp(value.updatedAt);
                if (_tmp_4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_4);
                }
            }
        };
        this.__deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every warning row for the bound location, regardless of status.
                final String _query = "DELETE FROM weather_warning WHERE location_id = ?";
                return _query;
            }
        };
    }
}
