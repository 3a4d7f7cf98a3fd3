package app.weather;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.weather.entity.RealTimeAqiEntity;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for real_time_aqi; it expects at most one relevant row per location because reads
 * take only the first match.
 */
public final class RealTimeAqiDaoImpl implements RealTimeAqiDao {
    public final x0.o_2 database;

    public final j2.d_2 dateConverter = new j2.d_2(1);

    public final x0.h_2<RealTimeAqiEntity> insertionAdapter;

    public final x0.t_2 deleteAdapter;

    public RealTimeAqiDaoImpl(x0.o_2 database) {
        this.database = database;
        this.insertionAdapter = new x0.h_2<RealTimeAqiEntity>(database) {
            @Override
            public String c() {
                // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; a stored id
                // makes INSERT OR REPLACE overwrite that row.
                return "INSERT OR REPLACE INTO `real_time_aqi` (`id`,`location_id`,`pub_time`,`aqi`,`level`,`category`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void e(a1.e_2 statement, RealTimeAqiEntity entity) {
                statement.P(1, entity.id);
                statement.P(2, entity.locationId);
                final Long _tmp = RealTimeAqiDaoImpl.this.dateConverter.h(entity.pubTime);
                if (_tmp == null) {
                    statement.j(3);
                } else {
                    statement.P(3, _tmp);
                }
                // aqi, level and category are kept as the text the source gives, and NULL is bound
                // when they are missing.
                if (entity.aqi == null) {
                    statement.j(4);
                } else {
                    statement.h(4, entity.aqi);
                }
                if (entity.level == null) {
                    statement.j(5);
                } else {
                    statement.h(5, entity.level);
                }
                if (entity.category == null) {
                    statement.j(6);
                } else {
                    statement.h(6, entity.category);
                }
                final Long _tmp_1 = RealTimeAqiDaoImpl.this.dateConverter.h(entity.createdAt);
                if (_tmp_1 == null) {
                    statement.j(7);
                } else {
                    statement.P(7, _tmp_1);
                }
                final Long _tmp_2 = RealTimeAqiDaoImpl.this.dateConverter.h(entity.updatedAt);
                if (_tmp_2 == null) {
                    statement.j(8);
                } else {
                    statement.P(8, _tmp_2);
                }
            }
        };
        this.deleteAdapter = new x0.t_2(database) {
            @Override
            public String c() {
                final String _query = "DELETE FROM real_time_aqi WHERE location_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(RealTimeAqiEntity... entities) {
        this.database.b();
        this.database.a();
        // The whole batch is one transaction, so either every entity is written or none is.
        this.database.i();
        try {
            this.insertionAdapter.f(entities);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteByLocation(int locationId) {
        this.database.b();
        // This is the adapter's shared statement and it must be released in the finally block,
        // even when the delete throws.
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
     * Runs synchronously on the calling thread, so callers must be off the main thread, as
     * AqiUpdateCoroutine is.
     */
    @Override
    public RealTimeAqiEntity getByLocation(int locationId) {
        final String _sql = "SELECT * FROM real_time_aqi WHERE location_id = ?";
        final x0.q_2 _statement = x0.q_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.P(_argIndex, locationId);
        this.database.b();
        // false means no cancellation signal is given and the read does not open a transaction of
        // its own.
        final Cursor _cursor = z0.c_2.a(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = z0.b_2.a(_cursor, "id");
            final int _cursorIndexOfLocationId = z0.b_2.a(_cursor, "location_id");
            final int _cursorIndexOfPubTime = z0.b_2.a(_cursor, "pub_time");
            final int _cursorIndexOfAqi = z0.b_2.a(_cursor, "aqi");
            final int _cursorIndexOfLevel = z0.b_2.a(_cursor, "level");
            final int _cursorIndexOfCategory = z0.b_2.a(_cursor, "category");
            final int _cursorIndexOfCreatedAt = z0.b_2.a(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = z0.b_2.a(_cursor, "updated_at");
            final RealTimeAqiEntity _result;
            // With several rows for the location, only the first one is returned; with none, the
            // result is null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLocationId;
                _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                final Date _tmpPubTime;
                final Long _tmp;
                // NULL is checked first because getLong would return 0 for it, and 0 would turn
                // into a real date.
                if (_cursor.isNull(_cursorIndexOfPubTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfPubTime);
                }
                _tmpPubTime = RealTimeAqiDaoImpl.this.dateConverter.i(_tmp);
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
                _tmpCreatedAt = RealTimeAqiDaoImpl.this.dateConverter.i(_tmp_1);
                final Date _tmpUpdatedAt;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = RealTimeAqiDaoImpl.this.dateConverter.i(_tmp_2);
                _result = new RealTimeAqiEntity(_tmpId, _tmpLocationId, _tmpPubTime, _tmpAqi, _tmpLevel, _tmpCategory, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is single-use, so it is released right after the cursor is closed.
            _statement.d();
        }
    }

    @Override
    public LiveData<RealTimeAqiEntity> observeByLocation(int locationId) {
        final String _sql = "SELECT * FROM real_time_aqi WHERE location_id = ?";
        final x0.q_2 _statement = x0.q_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.P(_argIndex, locationId);
        return this.database.e.b(new String[] {"real_time_aqi"}, false, new Callable<RealTimeAqiEntity>() {
            @Override
            public RealTimeAqiEntity call() throws Exception {
                final Cursor _cursor = z0.c_2.a(RealTimeAqiDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = z0.b_2.a(_cursor, "id");
                    final int _cursorIndexOfLocationId = z0.b_2.a(_cursor, "location_id");
                    final int _cursorIndexOfPubTime = z0.b_2.a(_cursor, "pub_time");
                    final int _cursorIndexOfAqi = z0.b_2.a(_cursor, "aqi");
                    final int _cursorIndexOfLevel = z0.b_2.a(_cursor, "level");
                    final int _cursorIndexOfCategory = z0.b_2.a(_cursor, "category");
                    final int _cursorIndexOfCreatedAt = z0.b_2.a(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = z0.b_2.a(_cursor, "updated_at");
                    final RealTimeAqiEntity _result;
                    // Only the first row is mapped, so this matches getByLocation.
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
                        _tmpPubTime = RealTimeAqiDaoImpl.this.dateConverter.i(_tmp);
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
                        _tmpCreatedAt = RealTimeAqiDaoImpl.this.dateConverter.i(_tmp_1);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = RealTimeAqiDaoImpl.this.dateConverter.i(_tmp_2);
                        _result = new RealTimeAqiEntity(_tmpId, _tmpLocationId, _tmpPubTime, _tmpAqi, _tmpLevel, _tmpCategory, _tmpCreatedAt, _tmpUpdatedAt);
                    } else {
                        _result = null;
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
