/*
 * Maps ForecastIndexEntity objects to and from the forecast_index table of a Room database.
 * Inserts and deletes block inside a transaction, the first through an insertion adapter that
 * binds ten columns, the second through one shared DELETE by location. observeByLocation returns
 * LiveData whose callable reruns on every invalidation of forecast_index and rebuilds the full
 * list from a cursor. Apart from id and location_id, only the two timestamps are converted; the
 * remaining six columns are plain strings.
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

import app.weather.entity.ForecastIndexEntity;
import app.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForecastIndexDaoImpl implements ForecastIndexDao {
    public final RoomDatabase database;
    // Created in the constructor; insertAll passes it the array, and it binds and runs each entity
    // in turn.
    public final EntityInsertionAdapter<ForecastIndexEntity> insertAdapter;
    // Turns created_at and updated_at into Long timestamps and back; the date column is kept as a
    // String and skips it.
    public final DateConverter dateConverter = new DateConverter();
    // One pooled DELETE shared by deleteByLocation and clearByLocation, acquired and released
    // around each call.
    public final SharedSQLiteStatement deleteStatement;

    @Override
    public void deleteByLocation(int locationId) {
        // Throws if this blocking call is made inside a coroutine-based Room transaction on the
        // same thread.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, locationId);
        database.beginTransaction();
        // The delete is only kept if the transaction is marked successful before it ends in finally.
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // In finally, so the statement goes back to the shared slot even when the delete or
            // commit fails.
            deleteStatement.release(acquire);
        }
    }

    @Override
    public void clearByLocation(int locationId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, locationId);
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(acquire);
        }
    }

    @Override
    public LiveData<List<ForecastIndexEntity>> observeByLocation(int locationId) {
        // Bound once to the location id; every rerun reuses this query, and it is released only in
        // finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM forecast_index WHERE location_id = ?", 1);
        acquire.bindLong(1, locationId);
        // Changes to forecast_index rerun the callable and push a new list; false means no
        // transaction wraps the read.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"forecast_index"}, false, new Callable<List<ForecastIndexEntity>>() {
            @Override
            public List<ForecastIndexEntity> call() {
                Cursor query = DBUtil.query(ForecastIndexDaoImpl.this.database, acquire, false, null);
                try {
                    // Positions come from column names on each run; a renamed or missing column
                    // throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "location_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "level");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "text");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    // Sized to the row count; no matching rows gives an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        int locId = query.getInt(columnIndexOrThrow2);
                        // Each text column is null-checked first so NULL stays null instead of
                        // being read as a string.
                        String date = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String type = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String name = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String level = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String category = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String text = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Long createdAtMillis;
                        // Timestamps are null-checked because getLong has no null result; a NULL
                        // created_at becomes a null Date.
                        if (query.isNull(columnIndexOrThrow9)) {
                            createdAtMillis = null;
                        } else {
                            createdAtMillis = query.getLong(columnIndexOrThrow9);
                        }
                        Date createdAt = ForecastIndexDaoImpl.this.dateConverter.fromTimestamp(createdAtMillis);
                        Long updatedAtMillis;
                        if (query.isNull(columnIndexOrThrow10)) {
                            updatedAtMillis = null;
                        } else {
                            updatedAtMillis = query.getLong(columnIndexOrThrow10);
                        }
                        // Six String arguments sit side by side, so a wrong order here compiles
                        // silently and swaps fields such as name and level.
                        arrayList.add(new ForecastIndexEntity(id, locId, date, type, name, level, category, text, createdAt, ForecastIndexDaoImpl.this.dateConverter.fromTimestamp(updatedAtMillis)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // Runs when the callable is garbage-collected; only then is the query returned to
                // Room's pool.
                acquire.release();
            }
        });
    }

    @Override
    public void insertAll(ForecastIndexEntity... entities) {
        // The whole array is inserted in one transaction; a failure on any entity rolls back all
        // of them.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public ForecastIndexDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ForecastIndexEntity>(database) {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif, so SQLite picks a new integer key
                // and the row is added; a non-zero id such as 12 replaces any existing row 12
                // because of INSERT OR REPLACE.
                return "INSERT OR REPLACE INTO `forecast_index` (`id`,`location_id`,`date`,`type`,`name`,`level`,`category`,`text`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ForecastIndexEntity forecastIndexEntity) {
                // Indices 1 to 10 follow the column list in createQuery.
                supportSQLiteStatement.bindLong(1, forecastIndexEntity.entityId);
                supportSQLiteStatement.bindLong(2, forecastIndexEntity.locationId);
                // Each nullable string binds NULL when absent, keeping every placeholder bound.
                if (forecastIndexEntity.date == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, forecastIndexEntity.date);
                }
                if (forecastIndexEntity.type == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, forecastIndexEntity.type);
                }
                if (forecastIndexEntity.name == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, forecastIndexEntity.name);
                }
                if (forecastIndexEntity.level == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, forecastIndexEntity.level);
                }
                if (forecastIndexEntity.category == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, forecastIndexEntity.category);
                }
                if (forecastIndexEntity.text == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, forecastIndexEntity.text);
                }
                // A null date, or a null timestamp from the converter, binds NULL.
                Long createdAtTimestamp = ForecastIndexDaoImpl.this.dateConverter.toTimestamp(forecastIndexEntity.createdAt);
                if (createdAtTimestamp == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, createdAtTimestamp.longValue());
                }
                Long updatedAtTimestamp = ForecastIndexDaoImpl.this.dateConverter.toTimestamp(forecastIndexEntity.updatedAt);
                if (updatedAtTimestamp == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, updatedAtTimestamp.longValue());
                }
            }
        };
        // The DELETE used by both delete methods, keyed on location_id.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM forecast_index WHERE location_id = ?";
            }
        };
    }

}
