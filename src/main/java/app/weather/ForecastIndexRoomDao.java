package app.weather;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.weather.entity.ForecastIndexEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForecastIndexRoomDao implements ForecastIndexDao {
    public final x0.o_2 database;
    public final x0.h_2<ForecastIndexEntity> insertAdapter;
    public final j2.d_2 dateConverter = new j2.d_2(1);
    public final x0.t_2 deleteStatement;

    @Override
    public void deleteByLocation(int locationId) {
        // Checked before any SQL runs.
        database.b();
        a1.e_2 acquire = deleteStatement.a();
        acquire.P(1, locationId);
        x0.o_2 this_ = database;
        this_.a();
        this_.i();
        // The delete is only kept if m() is reached before j() in finally.
        try {
            acquire.v();
            database.m();
        } finally {
            database.j();
            x0.t_2 statement = deleteStatement;
            // Only the shared cached statement is released.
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
    public LiveData<List<ForecastIndexEntity>> getByLocation(int locationId) {
        final x0.q_2 acquire = x0.q_2.c("SELECT * FROM forecast_index WHERE location_id = ?", 1);
        acquire.P(1, locationId);
        // Returned data follows changes to forecast_index and is re-queried each time.
        return this.database.e.b(new String[]{"forecast_index"}, false, new Callable<List<ForecastIndexEntity>>() {
            @Override
            public List<ForecastIndexEntity> call() {
                Cursor query = z0.c_2.a(ForecastIndexRoomDao.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = z0.b_2.a(query, "id");
                    int columnIndexOrThrow2 = z0.b_2.a(query, "location_id");
                    int columnIndexOrThrow3 = z0.b_2.a(query, "date");
                    int columnIndexOrThrow4 = z0.b_2.a(query, "type");
                    int columnIndexOrThrow5 = z0.b_2.a(query, "name");
                    int columnIndexOrThrow6 = z0.b_2.a(query, "level");
                    int columnIndexOrThrow7 = z0.b_2.a(query, "category");
                    int columnIndexOrThrow8 = z0.b_2.a(query, "text");
                    int columnIndexOrThrow9 = z0.b_2.a(query, "created_at");
                    int columnIndexOrThrow10 = z0.b_2.a(query, "updated_at");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        int locId = query.getInt(columnIndexOrThrow2);
                        // The date is kept as text here, unlike the timestamps in the daily table.
                        String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Long l;
                        if (query.isNull(columnIndexOrThrow9)) {
                            l = null;
                        } else {
                            l = query.getLong(columnIndexOrThrow9);
                        }
                        Date fromTimestamp = ForecastIndexRoomDao.this.dateConverter.i(l);
                        Long l2;
                        if (query.isNull(columnIndexOrThrow10)) {
                            l2 = null;
                        } else {
                            l2 = query.getLong(columnIndexOrThrow10);
                        }
                        // Constructor order: id, location, date, type, name, level, category,
                        // text, created, updated.
                        arrayList.add(new ForecastIndexEntity(id, locId, string, string2, string3, string4, string5, string6, fromTimestamp, ForecastIndexRoomDao.this.dateConverter.i(l2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when reading fails.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query is released only when this callable is finalized.
                acquire.d();
            }
        });
    }

    @Override
    public void insertAll(ForecastIndexEntity... entityArr) {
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

    public ForecastIndexRoomDao(final x0.o_2 database) {
        this.database = database;
        this.insertAdapter = new x0.h_2<ForecastIndexEntity>(database) {
            @Override
            public String c() {
                // nullif makes id 0 auto-assign; rows with a matching id are replaced.
                return "INSERT OR REPLACE INTO `forecast_index` (`id`,`location_id`,`date`,`type`,`name`,`level`,`category`,`text`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(a1.e_2 supportSQLiteStatement, ForecastIndexEntity forecastIndexEntity) {
                // Bind indexes follow the INSERT column list; changing one means changing both.
                supportSQLiteStatement.P(1, (long) forecastIndexEntity.entityId);
                supportSQLiteStatement.P(2, (long) forecastIndexEntity.locationId);
                if (forecastIndexEntity.date == null) {
                    supportSQLiteStatement.j(3);
                } else {
                    supportSQLiteStatement.h(3, forecastIndexEntity.date);
                }
                if (forecastIndexEntity.type == null) {
                    supportSQLiteStatement.j(4);
                } else {
                    supportSQLiteStatement.h(4, forecastIndexEntity.type);
                }
                if (forecastIndexEntity.name == null) {
                    supportSQLiteStatement.j(5);
                } else {
                    supportSQLiteStatement.h(5, forecastIndexEntity.name);
                }
                if (forecastIndexEntity.level == null) {
                    supportSQLiteStatement.j(6);
                } else {
                    supportSQLiteStatement.h(6, forecastIndexEntity.level);
                }
                if (forecastIndexEntity.category == null) {
                    supportSQLiteStatement.j(7);
                } else {
                    supportSQLiteStatement.h(7, forecastIndexEntity.category);
                }
                if (forecastIndexEntity.text == null) {
                    supportSQLiteStatement.j(8);
                } else {
                    supportSQLiteStatement.h(8, forecastIndexEntity.text);
                }
                Long timestamp = ForecastIndexRoomDao.this.dateConverter.h(forecastIndexEntity.createdAt);
                if (timestamp == null) {
                    supportSQLiteStatement.j(9);
                } else {
                    supportSQLiteStatement.P(9, timestamp.longValue());
                }
                Long timestamp2 = ForecastIndexRoomDao.this.dateConverter.h(forecastIndexEntity.updatedAt);
                if (timestamp2 == null) {
                    supportSQLiteStatement.j(10);
                } else {
                    supportSQLiteStatement.P(10, timestamp2.longValue());
                }
            }
        };
        // The delete statement is shared by both delete methods.
        this.deleteStatement = new x0.t_2(database) {
            @Override
            public String c() {
                return "DELETE FROM forecast_index WHERE location_id = ?";
            }
        };
    }

}
