package app.weather;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.weather.entity.AstronomySunEntity;

import j2.d_2;

import a1.e_2;

import x0.h_2;
import x0.o_2;
import x0.q_2;
import x0.t_2;

import z0.b_2;
import z0.c_2;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Sun-time DAO; every write runs inside a database transaction that is committed only if the
 * statement succeeds.
 */
public final class AstronomySunDaoImpl implements AstronomySunDao {
    public final t_2 __deleteAdapter;
    public final h_2<AstronomySunEntity> __insertionAdapter;
    public final o_2 __db;
    public final d_2 __dateConverter = new d_2(1);

    @Override
    public void deleteByLocation(final int locationId) {
        // Checks the database state before work starts; must stay before the transaction begins.
        this.__db.b();
        // Borrows the adapter's prepared delete statement, which is reused across calls instead of
        // compiled each time.
        final e_2 _stmt = this.__deleteAdapter.a();
        // Binding index 1 fills the single placeholder in the delete query.
        _stmt.P(1, locationId);
        this.__db.a();
        this.__db.i();
        try {
            _stmt.v();
            // Marks the transaction successful; skipped if the delete throws, so the end call
            // rolls back.
            this.__db.m();
        } finally {
            this.__db.j();
            // hand the shared statement back if it is the one held by the adapter
            if (_stmt == this.__deleteAdapter.c) {
                this.__deleteAdapter.a.set(false);
            }
        }
    }

    @Override
    public LiveData<AstronomySunEntity> observeByLocation(final int locationId) {
        final String _sql = "SELECT * FROM astronomy_sun WHERE location_id = ?";
        final q_2 _statement = q_2.c(_sql, 1);
        _statement.P(1, locationId);
        // The table list tells the invalidation tracker which writes should trigger a requery.
        return this.__db.e.b(new String[]{"astronomy_sun"},false, new Callable<AstronomySunEntity>() {
            @Override
            public AstronomySunEntity call() {
                final Cursor _cursor = c_2.a(AstronomySunDaoImpl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final int _cursorIndexOfLocationId = b_2.a(_cursor, "location_id");
                    final int _cursorIndexOfSunrise = b_2.a(_cursor, "sunrise");
                    final int _cursorIndexOfSunset = b_2.a(_cursor, "sunset");
                    final int _cursorIndexOfCreatedAt = b_2.a(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updated_at");
                    final AstronomySunEntity _result;
                    // Only the first matching row is read; extra rows for the same location are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        final Date _tmpSunrise;
                        final Long _tmp_3;
                        // A null column stays null through the converter rather than becoming a
                        // zero timestamp.
                        if (_cursor.isNull(_cursorIndexOfSunrise)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSunrise);
                        }
                        _tmpSunrise = __dateConverter.i(_tmp_3);
                        final Date _tmpSunset;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSunset)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfSunset);
                        }
                        _tmpSunset = __dateConverter.i(_tmp_4);
                        final Date _tmpCreatedAt;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateConverter.i(_tmp_5);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateConverter.i(_tmp_6);
                        _result = new AstronomySunEntity(_tmpEntityId,_tmpLocationId,_tmpSunrise,_tmpSunset,_tmpCreatedAt,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement is released later, when the
                    // callable is finalized, since each requery reuses it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query statement once the live data's callable is no longer
                // reachable.
                _statement.d();
            }
        });
    }

    @Override
    public AstronomySunEntity getByLocation(final int locationId) {
        final String _sql = "SELECT * FROM astronomy_sun WHERE location_id = ?";
        final q_2 _statement = q_2.c(_sql,1);
        int _argIndex = 1;
        _statement.P(_argIndex,locationId);
        this.__db.b();
        final Cursor _cursor = c_2.a(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfLocationId = b_2.a(_cursor, "location_id");
            final int _cursorIndexOfSunrise = b_2.a(_cursor, "sunrise");
            final int _cursorIndexOfSunset = b_2.a(_cursor, "sunset");
            final int _cursorIndexOfCreatedAt = b_2.a(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = b_2.a(_cursor, "updated_at");
            final AstronomySunEntity _result;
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
                _tmpSunrise = __dateConverter.i(_tmp);
                final Date _tmpSunset;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSunset)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSunset);
                }
                _tmpSunset = __dateConverter.i(_tmp_1);
                final Date _tmpCreatedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __dateConverter.i(_tmp_2);
                final Date _tmpUpdatedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __dateConverter.i(_tmp_3);
                _result = new AstronomySunEntity(_tmpEntityId,_tmpLocationId,_tmpSunrise,_tmpSunset,_tmpCreatedAt,_tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releases the one-off query statement after each call, unlike the observed query.
            _statement.d();
        }
    }

    @Override
    public void insert(final AstronomySunEntity... entries) {
        this.__db.b();
        this.__db.a();
        this.__db.i();
        try {
            this.__insertionAdapter.f(entries);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    public AstronomySunDaoImpl(final o_2 __db) {
        this.__db = __db;
        this.__insertionAdapter = new h_2<AstronomySunEntity>(__db) {
            @Override
            public String c() {
                // The id placeholder goes through nullif, so an entity id of 0 is stored as null
                // and the database assigns a new id; a non-zero id replaces any existing row with
                // that id.
                return "INSERT OR REPLACE INTO `astronomy_sun` (`id`,`location_id`,`sunrise`,`sunset`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void e(final e_2 stmt, final AstronomySunEntity value) {
                stmt.P(1,value.entityId);
                stmt.P(2,value.locationId);
                final Long _tmp = __dateConverter.h(value.sunrise);
                // Null dates are bound as SQL NULL rather than converted.
                if (_tmp == null) {
                    stmt.j(3);
                } else {
                    stmt.P(3,_tmp);
                }
                final Long _tmp_1 = __dateConverter.h(value.sunset);
                if (_tmp_1 == null) {
                    stmt.j(4);
                } else {
                    stmt.P(4,_tmp_1);
                }
                final Long _tmp_2 = __dateConverter.h(value.createdAt);
                if (_tmp_2 == null) {
                    stmt.j(5);
                } else {
                    stmt.P(5,_tmp_2);
                }
                final Long _tmp_3 = __dateConverter.h(value.updatedAt);
                if (_tmp_3 == null) {
                    stmt.j(6);
                } else {
                    stmt.P(6,_tmp_3);
                }
            }
        };
        this.__deleteAdapter = new t_2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM astronomy_sun WHERE location_id = ?";
                return _query;
            }
        };
    }
}
