package app.weather;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.weather.converter.DecimalConverter;
import app.weather.entity.DailyForecastEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyForecastRoomDao implements DailyForecastDao {
    public final x0.o_2 database;
    public final x0.h_2<DailyForecastEntity> insertAdapter;
    public final j2.d_2 dateConverter = new j2.d_2(1);
    public final DecimalConverter decimalConverter = new DecimalConverter();
    public final x0.t_2 deleteStatement;

    @Override
    public void deleteByLocation(int locationId) {
        // Checked before any SQL runs.
        database.b();
        a1.e_2 acquire = deleteStatement.a();
        // Binds the id to the one placeholder in the location filter.
        acquire.P(1, locationId);
        x0.o_2 this_ = database;
        this_.a();
        this_.i();
        // Runs inside a transaction; the delete is only kept if m() is reached before j().
        try {
            acquire.v();
            database.m();
        } finally {
            database.j();
            x0.t_2 statement = deleteStatement;
            // Only the shared cached statement is released for reuse.
            if (acquire == statement.c) {
                statement.a.set(false);
            }
        }
    }

    @Override
    public void clearByLocation(int locationId) {
        database.b();
        a1.e_2 acquire = deleteStatement.a();
        acquire.P(1, locationId);
        x0.o_2 this_ = database;
        this_.a();
        this_.i();
        try {
            acquire.v();
            database.m();
        } finally {
            database.j();
            x0.t_2 statement = deleteStatement;
            if (acquire == statement.c) {
                statement.a.set(false);
            }
        }
    }

    @Override
    public LiveData<List<DailyForecastEntity>> getByLocation(int locationId) {
        final x0.q_2 acquire = x0.q_2.c("SELECT * FROM daily_forecast WHERE location_id = ?", 1);
        acquire.P(1, locationId);
        // Returned data reloads whenever daily_forecast changes; the query runs when the data is
        // observed, not now.
        return this.database.e.b(new String[]{"daily_forecast"}, false, new Callable<List<DailyForecastEntity>>() {
            @Override
            public List<DailyForecastEntity> call() {
                Cursor query = z0.c_2.a(DailyForecastRoomDao.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = z0.b_2.a(query, "id");
                    int columnIndexOrThrow2 = z0.b_2.a(query, "location_id");
                    int columnIndexOrThrow3 = z0.b_2.a(query, "fx_date");
                    int columnIndexOrThrow4 = z0.b_2.a(query, "max_temp");
                    int columnIndexOrThrow5 = z0.b_2.a(query, "min_temp");
                    int columnIndexOrThrow6 = z0.b_2.a(query, "icon_day");
                    int columnIndexOrThrow7 = z0.b_2.a(query, "text_day");
                    int columnIndexOrThrow8 = z0.b_2.a(query, "created_at");
                    int columnIndexOrThrow9 = z0.b_2.a(query, "updated_at");
                    // The list is sized to the row count so it does not grow while filling.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        int locId = query.getInt(columnIndexOrThrow2);
                        Long l;
                        // A NULL date column becomes a null Long before conversion, instead of 0.
                        if (query.isNull(columnIndexOrThrow3)) {
                            l = null;
                        } else {
                            l = query.getLong(columnIndexOrThrow3);
                        }
                        Date fromTimestamp = DailyForecastRoomDao.this.dateConverter.i(l);
                        // Temperatures are stored as text and read back as BigDecimal, so no
                        // precision is lost through floating point.
                        BigDecimal bigDecimal = DailyForecastRoomDao.this.decimalConverter.toBigDecimal(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        BigDecimal bigDecimal2 = DailyForecastRoomDao.this.decimalConverter.toBigDecimal(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        Long l2;
                        if (query.isNull(columnIndexOrThrow8)) {
                            l2 = null;
                        } else {
                            l2 = query.getLong(columnIndexOrThrow8);
                        }
                        Date fromTimestamp2 = DailyForecastRoomDao.this.dateConverter.i(l2);
                        Long l3;
                        if (query.isNull(columnIndexOrThrow9)) {
                            l3 = null;
                        } else {
                            l3 = query.getLong(columnIndexOrThrow9);
                        }
                        // The argument order has to match the entity constructor: id, location,
                        // date, max, min, icon, text, created, updated.
                        arrayList.add(new DailyForecastEntity(id, locId, fromTimestamp, bigDecimal, bigDecimal2, string, string2, fromTimestamp2, DailyForecastRoomDao.this.dateConverter.i(l3)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when a column lookup throws.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query is released only when this callable is collected.
                acquire.d();
            }
        });
    }

    @Override
    public void insertAll(DailyForecastEntity... entityArr) {
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            this.insertAdapter.f(entityArr);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    public DailyForecastRoomDao(final x0.o_2 database) {
        this.database = database;
        this.insertAdapter = new x0.h_2<DailyForecastEntity>(database) {
            @Override
            public String c() {
                // nullif turns id 0 into NULL so SQLite assigns a new id; rows with an existing id
                // are replaced.
                return "INSERT OR REPLACE INTO `daily_forecast` (`id`,`location_id`,`fx_date`,`max_temp`,`min_temp`,`icon_day`,`text_day`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(a1.e_2 supportSQLiteStatement, DailyForecastEntity dailyForecastEntity) {
                // Bind positions must match the column order in the INSERT above.
                supportSQLiteStatement.P(1, (long) dailyForecastEntity.entityId);
                supportSQLiteStatement.P(2, (long) dailyForecastEntity.locationId);
                Long timestamp = DailyForecastRoomDao.this.dateConverter.h(dailyForecastEntity.fxDate);
                if (timestamp == null) {
                    // Null fields are bound as SQL NULL, not as empty values.
                    supportSQLiteStatement.j(3);
                } else {
                    supportSQLiteStatement.P(3, timestamp.longValue());
                }
                String fromBigDecimal = DailyForecastRoomDao.this.decimalConverter.fromBigDecimal(dailyForecastEntity.maxTemp);
                if (fromBigDecimal == null) {
                    supportSQLiteStatement.j(4);
                } else {
                    supportSQLiteStatement.h(4, fromBigDecimal);
                }
                String fromBigDecimal2 = DailyForecastRoomDao.this.decimalConverter.fromBigDecimal(dailyForecastEntity.minTemp);
                if (fromBigDecimal2 == null) {
                    supportSQLiteStatement.j(5);
                } else {
                    supportSQLiteStatement.h(5, fromBigDecimal2);
                }
                if (dailyForecastEntity.iconDay == null) {
                    supportSQLiteStatement.j(6);
                } else {
                    supportSQLiteStatement.h(6, dailyForecastEntity.iconDay);
                }
                if (dailyForecastEntity.textDay == null) {
                    supportSQLiteStatement.j(7);
                } else {
                    supportSQLiteStatement.h(7, dailyForecastEntity.textDay);
                }
                Long timestamp2 = DailyForecastRoomDao.this.dateConverter.h(dailyForecastEntity.createdAt);
                if (timestamp2 == null) {
                    supportSQLiteStatement.j(8);
                } else {
                    supportSQLiteStatement.P(8, timestamp2.longValue());
                }
                Long timestamp3 = DailyForecastRoomDao.this.dateConverter.h(dailyForecastEntity.updatedAt);
                if (timestamp3 == null) {
                    supportSQLiteStatement.j(9);
                } else {
                    supportSQLiteStatement.P(9, timestamp3.longValue());
                }
            }
        };
        // The delete statement is reused by both delete methods.
        this.deleteStatement = new x0.t_2(database) {
            @Override
            public String c() {
                return "DELETE FROM daily_forecast WHERE location_id = ?";
            }
        };
    }

}
