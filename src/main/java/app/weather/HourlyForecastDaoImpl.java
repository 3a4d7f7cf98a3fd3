package app.weather;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import converter.DecimalConverter;
import app.weather.entity.HourlyForecastEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the hourly_forecast table, even though it implements WarningDao; every write
 * runs inside its own transaction.
 */
public final class HourlyForecastDaoImpl implements WarningDao {
    public final x0.o_2 database;

    public final j2.d_2 dateConverter = new j2.d_2(1);

    public final DecimalConverter decimalConverter = new DecimalConverter();

    public final x0.h_2<HourlyForecastEntity> insertionAdapter;

    public final x0.t_2 deleteAdapter;

    public HourlyForecastDaoImpl(x0.o_2 database) {
        this.database = database;
        this.insertionAdapter = new x0.h_2<HourlyForecastEntity>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE makes a row with an existing id or unique key overwrite the
                // old one. nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid,
                // which makes 0 the "not yet stored" marker.
                return "INSERT OR REPLACE INTO `hourly_forecast` (`id`,`location_id`,`fx_time`,`temp`,`icon`,`text`,`wind_direction`,`wind_strength`,`humidity`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(a1.e_2 statement, HourlyForecastEntity entity) {
                // The id is bound as given; an id of 0 becomes NULL through nullif in the SQL
                // above.
                statement.P(1, entity.id);
                statement.P(2, entity.locationId);
                // Dates are stored as the Long that dateConverter.h produces, and a null result is
                // bound as SQL NULL rather than 0.
                final Long _tmp = HourlyForecastDaoImpl.this.dateConverter.h(entity.fxTime);
                if (_tmp == null) {
                    statement.j(3);
                } else {
                    statement.P(3, _tmp);
                }
                // temp is stored as text so a BigDecimal keeps its exact digits, which a REAL
                // column could round.
                final String _tmp_1 = HourlyForecastDaoImpl.this.decimalConverter.decimalToString(entity.temp);
                if (_tmp_1 == null) {
                    statement.j(4);
                } else {
                    statement.h(4, _tmp_1);
                }
                // Nullable text columns get an explicit NULL bind, so a missing value is never
                // written as an empty string.
                if (entity.icon == null) {
                    statement.j(5);
                } else {
                    statement.h(5, entity.icon);
                }
                if (entity.text == null) {
                    statement.j(6);
                } else {
                    statement.h(6, entity.text);
                }
                if (entity.windDirection == null) {
                    statement.j(7);
                } else {
                    statement.h(7, entity.windDirection);
                }
                if (entity.windStrength == null) {
                    statement.j(8);
                } else {
                    statement.h(8, entity.windStrength);
                }
                if (entity.humidity == null) {
                    statement.j(9);
                } else {
                    statement.h(9, entity.humidity);
                }
                final Long _tmp_2 = HourlyForecastDaoImpl.this.dateConverter.h(entity.createdAt);
                if (_tmp_2 == null) {
                    statement.j(10);
                } else {
                    statement.P(10, _tmp_2);
                }
                final Long _tmp_3 = HourlyForecastDaoImpl.this.dateConverter.h(entity.updatedAt);
                if (_tmp_3 == null) {
                    statement.j(11);
                } else {
                    statement.P(11, _tmp_3);
                }
            }
        };
        this.deleteAdapter = new x0.t_2(database) {
            @Override
            public String c() {
                final String _query = "DELETE FROM hourly_forecast WHERE location_id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserting every entity in one transaction means a failure part way through leaves none of
     * the batch stored.
     */
    @Override
    public void insertAll(HourlyForecastEntity... entities) {
        // The same call runs before every query and transaction in these DAOs, before any
        // statement is used.
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            this.insertionAdapter.f(entities);
            // This marks the transaction successful; if f throws, this line is skipped and j() in
            // the finally block ends the transaction without committing.
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteByLocation(int locationId) {
        this.database.b();
        // a() hands out the adapter's cached statement, and the finally block must give it back or
        // the next caller cannot reuse it.
        final a1.e_2 _stmt = this.deleteAdapter.a();
        _stmt.P(1, locationId);
        this.database.a();
        this.database.i();
        try {
            _stmt.v();
            this.database.m();
        } finally {
            this.database.j();
            // release the shared statement
            if (_stmt == this.deleteAdapter.c) {
                this.deleteAdapter.a.set(false);
            }
        }
    }

    /**
     * Runs the same delete as deleteByLocation and shares its statement, so both remove every
     * hourly row for the location.
     */
    @Override
    public void clearByLocation(int locationId) {
        this.database.b();
        final a1.e_2 _stmt = this.deleteAdapter.a();
        _stmt.P(1, locationId);
        this.database.a();
        this.database.i();
        try {
            _stmt.v();
            this.database.m();
        } finally {
            this.database.j();
            // release the shared statement
            if (_stmt == this.deleteAdapter.c) {
                this.deleteAdapter.a.set(false);
            }
        }
    }

    /**
     * The LiveData re-runs the query whenever hourly_forecast changes, because the table name is
     * passed as its observed table. An unknown location gives an empty list, never null.
     */
    @Override
    public LiveData<List<HourlyForecastEntity>> getByLocation(int locationId) {
        final String _sql = "SELECT * FROM hourly_forecast WHERE location_id = ?";
        final x0.q_2 _statement = x0.q_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.P(_argIndex, locationId);
        // Passing false for the second argument runs the Callable outside a transaction.
        return this.database.e.b(new String[]{"hourly_forecast"}, false, new Callable<List<HourlyForecastEntity>>() {
            @Override
            public List<HourlyForecastEntity> call() throws Exception {
                // The cursor is read again on each table change, and it is closed in the finally
                // block after every run.
                final Cursor _cursor = z0.c_2.a(HourlyForecastDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so the mapping does not depend on the
                    // column order from SELECT *.
                    final int _cursorIndexOfId = z0.b_2.a(_cursor, "id");
                    final int _cursorIndexOfLocationId = z0.b_2.a(_cursor, "location_id");
                    final int _cursorIndexOfFxTime = z0.b_2.a(_cursor, "fx_time");
                    final int _cursorIndexOfTemp = z0.b_2.a(_cursor, "temp");
                    final int _cursorIndexOfIcon = z0.b_2.a(_cursor, "icon");
                    final int _cursorIndexOfText = z0.b_2.a(_cursor, "text");
                    final int _cursorIndexOfWindDirection = z0.b_2.a(_cursor, "wind_direction");
                    final int _cursorIndexOfWindStrength = z0.b_2.a(_cursor, "wind_strength");
                    final int _cursorIndexOfHumidity = z0.b_2.a(_cursor, "humidity");
                    final int _cursorIndexOfCreatedAt = z0.b_2.a(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = z0.b_2.a(_cursor, "updated_at");
                    // The list is sized to the row count so it is not resized while rows are
                    // added.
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
                        // which dateConverter.i would read as a real date.
                        if (_cursor.isNull(_cursorIndexOfFxTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfFxTime);
                        }
                        _tmpFxTime = HourlyForecastDaoImpl.this.dateConverter.i(_tmp);
                        final BigDecimal _tmpTemp;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTemp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTemp);
                        }
                        _tmpTemp = HourlyForecastDaoImpl.this.decimalConverter.stringToDecimal(_tmp_1);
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
                        _tmpCreatedAt = HourlyForecastDaoImpl.this.dateConverter.i(_tmp_2);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = HourlyForecastDaoImpl.this.dateConverter.i(_tmp_3);
                        _item = new HourlyForecastEntity(_tmpId, _tmpLocationId, _tmpFxTime, _tmpTemp, _tmpIcon, _tmpText, _tmpWindDirection, _tmpWindStrength, _tmpHumidity, _tmpCreatedAt, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.d();
            }
        });
    }
}
