/*
 * Maps DailyForecastEntity objects to and from the daily_forecast table of a Room database. Writes
 * block and run in a transaction: the insert adapter binds nine columns per entity, turning dates
 * into timestamps and temperatures into text, and one shared DELETE removes a location's rows.
 * Reads return LiveData whose callable reruns whenever Room's invalidation tracker sees
 * daily_forecast change, and each run rebuilds the whole list from a cursor. The same two
 * converter instances serve bind and the read loop, so stored values come back through the
 * matching conversion.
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
import app.weather.entity.DailyForecastEntity;
import app.util.DateConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyForecastDaoImpl implements DailyForecastDao {
    public final RoomDatabase database;
    // Built in the constructor; insertAll hands it the whole array, and it binds and runs one row
    // at a time.
    public final EntityInsertionAdapter<DailyForecastEntity> insertAdapter;
    // Converts between Date and Long timestamps for fx_date, created_at and updated_at, both when
    // binding and when reading.
    public final DateConverter dateConverter = new DateConverter();
    // Converts BigDecimal temperatures to and from text, since max_temp and min_temp are bound and
    // read as strings.
    public final DecimalConverter decimalConverter = new DecimalConverter();
    // A single pooled DELETE by location_id; both delete methods acquire it and must hand it back
    // with release.
    public final SharedSQLiteStatement deleteStatement;

    @Override
    public void deleteByLocation(int locationId) {
        // Room's check that this blocking call is not made inside a coroutine-based transaction on
        // the same thread.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, locationId);
        database.beginTransaction();
        // Runs inside a transaction; the delete is only kept if it is marked successful before it ends.
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release sits in finally so the statement goes back to the shared slot even when the
            // delete throws, letting later calls reuse it.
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
    public LiveData<List<DailyForecastEntity>> observeByLocation(int locationId) {
        // Acquired and bound once; every rerun of the callable below uses this same query object,
        // which is released only in finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_forecast WHERE location_id = ?", 1);
        acquire.bindLong(1, locationId);
        // The table list decides which changes rerun the callable; false means the query is not
        // wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"daily_forecast"}, false, new Callable<List<DailyForecastEntity>>() {
            @Override
            public List<DailyForecastEntity> call() {
                Cursor query = DBUtil.query(DailyForecastDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name on every run, so their order in the table does not
                    // matter; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "location_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fx_date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "max_temp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "min_temp");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon_day");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "text_day");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    // Presized to the row count; a location with no rows yields an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        int locId = query.getInt(columnIndexOrThrow2);
                        Long fxDateMillis;
                        // getLong cannot return null, so a NULL fx_date is detected here and
                        // passed on as a null Long, giving a null Date.
                        if (query.isNull(columnIndexOrThrow3)) {
                            fxDateMillis = null;
                        } else {
                            fxDateMillis = query.getLong(columnIndexOrThrow3);
                        }
                        Date fxDate = DailyForecastDaoImpl.this.dateConverter.fromTimestamp(fxDateMillis);
                        // Temperatures are read as text and handed to the converter; a NULL column
                        // reaches it as null.
                        BigDecimal maxTemp = DailyForecastDaoImpl.this.decimalConverter.toDecimal(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        BigDecimal minTemp = DailyForecastDaoImpl.this.decimalConverter.toDecimal(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        String iconDay = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String textDay = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        Long createdAtMillis;
                        if (query.isNull(columnIndexOrThrow8)) {
                            createdAtMillis = null;
                        } else {
                            createdAtMillis = query.getLong(columnIndexOrThrow8);
                        }
                        Date createdAt = DailyForecastDaoImpl.this.dateConverter.fromTimestamp(createdAtMillis);
                        Long updatedAtMillis;
                        if (query.isNull(columnIndexOrThrow9)) {
                            updatedAtMillis = null;
                        } else {
                            updatedAtMillis = query.getLong(columnIndexOrThrow9);
                        }
                        // Arguments must follow DailyForecastEntity's constructor order; swapping
                        // maxTemp and minTemp, or iconDay and textDay, would still compile but mix
                        // up the fields.
                        arrayList.add(new DailyForecastEntity(id, locId, fxDate, maxTemp, minTemp, iconDay, textDay, createdAt, DailyForecastDaoImpl.this.dateConverter.fromTimestamp(updatedAtMillis)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public void insertAll(DailyForecastEntity... entities) {
        // All rows share one transaction, so if any row throws, none of them are kept; an empty
        // array commits nothing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public DailyForecastDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DailyForecastEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets a row with an existing id overwrite the old one.
                // nullif(?, 0) binds an id of 0 as NULL, which SQLite fills with a fresh value for
                // an integer primary key, so id 0 inserts a new row, while id 7 replaces row 7.
                return "INSERT OR REPLACE INTO `daily_forecast` (`id`,`location_id`,`fx_date`,`max_temp`,`min_temp`,`icon_day`,`text_day`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DailyForecastEntity dailyForecastEntity) {
                // Placeholders 1 to 9 follow the column list in createQuery; the two ints are
                // bound directly because they cannot be null.
                supportSQLiteStatement.bindLong(1, dailyForecastEntity.entityId);
                supportSQLiteStatement.bindLong(2, dailyForecastEntity.locationId);
                // Each date is turned into a Long timestamp first; a null date or a null result
                // binds NULL instead of a number.
                Long fxDateTimestamp = DailyForecastDaoImpl.this.dateConverter.toTimestamp(dailyForecastEntity.fxDate);
                if (fxDateTimestamp == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, fxDateTimestamp.longValue());
                }
                // Temperatures are bound as the converter's text, the same form the read loop
                // parses back.
                String maxTempText = DailyForecastDaoImpl.this.decimalConverter.fromDecimal(dailyForecastEntity.maxTemp);
                if (maxTempText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, maxTempText);
                }
                String minTempText = DailyForecastDaoImpl.this.decimalConverter.fromDecimal(dailyForecastEntity.minTemp);
                if (minTempText == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, minTempText);
                }
                if (dailyForecastEntity.iconDay == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dailyForecastEntity.iconDay);
                }
                if (dailyForecastEntity.textDay == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, dailyForecastEntity.textDay);
                }
                Long createdAtTimestamp = DailyForecastDaoImpl.this.dateConverter.toTimestamp(dailyForecastEntity.createdAt);
                if (createdAtTimestamp == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, createdAtTimestamp.longValue());
                }
                Long updatedAtTimestamp = DailyForecastDaoImpl.this.dateConverter.toTimestamp(dailyForecastEntity.updatedAt);
                if (updatedAtTimestamp == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, updatedAtTimestamp.longValue());
                }
            }
        };
        // The shared DELETE behind both delete methods; its single placeholder is the location id.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM daily_forecast WHERE location_id = ?";
            }
        };
    }

}
