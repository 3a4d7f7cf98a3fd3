/*
 * Maps WeatherLocationEntity objects to and from rows of the weather_location table through Room.
 * Writes go through an insert-or-replace adapter and a pooled delete statement, and each runs
 * inside a database transaction. Reads build a parameterized RoomSQLiteQuery, walk the cursor
 * column by column and rebuild entities: stored 0/1 integers become booleans, and nullable longs
 * become Dates through one shared DateConverter. The two one-shot finders return null when no row
 * matches. The two observe methods hand their query to Room's invalidation tracker, so the
 * LiveData re-runs it whenever weather_location changes.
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

import app.util.DateConverter;
import app.weather.entity.WeatherLocationEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and the reusable write objects that the constructor builds from it. Every
 * read method looks columns up by name, so the table must keep these column names for any query
 * here to work.
 */
public final class WeatherLocationDaoImpl implements WeatherLocationDao {
  /**
   * Database that every statement and query runs against; it also supplies the transactions and
   * the invalidation tracker used by the observe methods.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused for every insertAll call; it binds one entity per execution of its
   * INSERT.
   */
  public final EntityInsertionAdapter<WeatherLocationEntity> __insertionAdapterOfWeatherLocationEntity;

  /**
   * One converter instance is shared by the insert binding and all four readers, so timestamps are
   * written and read back through the same conversion.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Pooled DELETE statement; each acquire must be matched by a release so the cached statement can
   * be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLocationId;

  /**
   * Only builds the adapter and statement objects; no SQL is executed in this constructor.
   */
  public WeatherLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeatherLocationEntity = new EntityInsertionAdapter<WeatherLocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity whose id already exists overwrites that row instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key makes
        // SQLite pick the next rowid. A fresh entity with entityId 0 therefore becomes a new row
        // rather than replacing a row with id 0.
        return "INSERT OR REPLACE INTO `weather_location` (`id`,`auto_located`,`lat`,`lng`,`location_name`,`adm2`,`adm1`,`country`,`location_code`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          WeatherLocationEntity entity) {
        // Placeholder numbers follow the column list above: id is 1, auto_located is 2, and so on
        // up to updated_at at 11. Any change to the column list needs the same change to these
        // indexes.
        statement.bindLong(1, entity.entityId);
        // Booleans are stored as integers: true binds 1 and false binds 0.
        final int _tmp = entity.autoLocated ? 1 : 0;
        statement.bindLong(2, _tmp);
        // A null field binds SQL NULL rather than an empty string, so bindString is never reached
        // with null.
        if (entity.lat == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, entity.lat);
        }
        if (entity.lng == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindString(4, entity.lng);
        }
        if (entity.locationName == null) {
          statement.bindNull(5);
        }
        else {
          statement.bindString(5, entity.locationName);
        }
        if (entity.adm2 == null) {
          statement.bindNull(6);
        }
        else {
          statement.bindString(6, entity.adm2);
        }
        if (entity.adm1 == null) {
          statement.bindNull(7);
        }
        else {
          statement.bindString(7, entity.adm1);
        }
        if (entity.country == null) {
          statement.bindNull(8);
        }
        else {
          statement.bindString(8, entity.country);
        }
        if (entity.locationCode == null) {
          statement.bindNull(9);
        }
        else {
          statement.bindString(9, entity.locationCode);
        }
        // Dates are stored as the Long the converter yields; when that is null the column is bound
        // as NULL, which the isNull checks on the read side expect.
        final Long _tmp_1 = __dateConverter.toTimestamp(entity.createdAt);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        }
        else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(entity.updatedAt);
        if (_tmp_2 == null) {
          statement.bindNull(11);
        }
        else {
          statement.bindLong(11, _tmp_2);
        }
      }
    };
    // Compiled on first acquire and then reused across deleteByLocationId calls.
    this.__preparedStmtOfDeleteByLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM weather_location WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final WeatherLocationEntity... locations) {
    // Fails fast if a suspending transaction is open on this database, since this method does
    // blocking work on the calling thread.
    __db.assertNotSuspendingTransaction();
    // All entities go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch, so no part of it is stored.
    __db.beginTransaction();
    try {
      // The returned value per row is the rowid just written; for an entity with id 0 this is the
      // newly assigned id, e.g. 5 after four existing rows.
      final List<Long> _result = __insertionAdapterOfWeatherLocationEntity.insertAndReturnIdsList(locations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLocationId(final int locationId) {
    __db.assertNotSuspendingTransaction();
    // Taken from the pool before the transaction starts, and handed back in the finally block
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocationId.acquire();
    // The int is widened to long for binding. For example, locationId 3 deletes the row whose id
    // is 3, and an id that has no row deletes nothing without error.
    _stmt.bindLong(1, locationId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement returns to the pool even when the delete
      // throws.
      __preparedStmtOfDeleteByLocationId.release(_stmt);
    }
  }

  @Override
  public WeatherLocationEntity findAutoLocated(final boolean autoLocated) {
    // There is no ORDER BY, so when several rows share the flag value the returned row is
    // whichever one SQLite yields first; when no row matches, the method returns null.
    final String _sql = "SELECT * FROM weather_location WHERE auto_located = ? LIMIT 1";
    // Pooled query sized for one argument; it is released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Uses the same 1/0 encoding as the insert, so findAutoLocated(true) matches rows that were
    // written with autoLocated true.
    final int _tmp = autoLocated ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously and blocks until the cursor comes back.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws here, before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAdm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm2");
      final int _cursorIndexOfAdm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm1");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_code");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final WeatherLocationEntity _result;
      // An empty result makes moveToFirst return false, and the method then returns null instead
      // of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpAutoLocated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLocated);
        // Any nonzero stored value reads as true, not only 1.
        _tmpAutoLocated = _tmp_1 != 0;
        final String _tmpLat;
        // A NULL text column maps back to a null field, mirroring the insert binding.
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        }
        else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        }
        else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        }
        else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpAdm2;
        if (_cursor.isNull(_cursorIndexOfAdm2)) {
          _tmpAdm2 = null;
        }
        else {
          _tmpAdm2 = _cursor.getString(_cursorIndexOfAdm2);
        }
        final String _tmpAdm1;
        if (_cursor.isNull(_cursorIndexOfAdm1)) {
          _tmpAdm1 = null;
        }
        else {
          _tmpAdm1 = _cursor.getString(_cursorIndexOfAdm1);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        }
        else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpLocationCode;
        if (_cursor.isNull(_cursorIndexOfLocationCode)) {
          _tmpLocationCode = null;
        }
        else {
          _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
        }
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        }
        else {
          // The isNull check above keeps a missing timestamp as null instead of reading a number
          // from it before conversion.
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        }
        else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_3);
        // Arguments are passed in the same order as the columns of the INSERT statement.
        _result = new WeatherLocationEntity(_tmpId,_tmpAutoLocated,_tmpLat,_tmpLng,_tmpLocationName,_tmpAdm2,_tmpAdm1,_tmpCountry,_tmpLocationCode,_tmpCreatedAt,_tmpUpdatedAt);
      }
      else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeatherLocationEntity findByLocationId(final int locationId) {
    // Only the first matching row is mapped, and an id with no row returns null.
    final String _sql = "SELECT * FROM weather_location WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, findByLocationId(7) binds 7 to the single placeholder.
    _statement.bindLong(_argIndex, locationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAdm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm2");
      final int _cursorIndexOfAdm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm1");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_code");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final WeatherLocationEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read as int, matching the int parameter taken by the finders and by
        // deleteByLocationId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpAutoLocated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoLocated);
        _tmpAutoLocated = _tmp != 0;
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        }
        else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        }
        else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        }
        else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpAdm2;
        if (_cursor.isNull(_cursorIndexOfAdm2)) {
          _tmpAdm2 = null;
        }
        else {
          _tmpAdm2 = _cursor.getString(_cursorIndexOfAdm2);
        }
        final String _tmpAdm1;
        if (_cursor.isNull(_cursorIndexOfAdm1)) {
          _tmpAdm1 = null;
        }
        else {
          _tmpAdm1 = _cursor.getString(_cursorIndexOfAdm1);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        }
        else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpLocationCode;
        if (_cursor.isNull(_cursorIndexOfLocationCode)) {
          _tmpLocationCode = null;
        }
        else {
          _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
        }
        final Date _tmpCreatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        }
        else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // A null Long is passed to the converter as is; the Date it returns for null is decided by
        // DateConverter.
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_1);
        final Date _tmpUpdatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_2);
        _result = new WeatherLocationEntity(_tmpId,_tmpAutoLocated,_tmpLat,_tmpLng,_tmpLocationName,_tmpAdm2,_tmpAdm1,_tmpCountry,_tmpLocationCode,_tmpCreatedAt,_tmpUpdatedAt);
      }
      else {
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even when mapping throws, for example when a column lookup fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WeatherLocationEntity>> observeAll() {
    final String _sql = "SELECT * FROM weather_location";
    // Acquired once per LiveData and reused for every re-query; it is released only in finalize
    // below, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() each time a write invalidates weather_location while the LiveData is
    // observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_location"}, false, new Callable<List<WeatherLocationEntity>>() {
      @Override
      public List<WeatherLocationEntity> call() throws Exception {
        // There is no assert here because call() is run by the invalidation tracker's LiveData
        // rather than on the thread that called observeAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAdm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm2");
          final int _cursorIndexOfAdm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm1");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Capacity is set to the row count so the list does not grow while it fills; an empty
          // table yields an empty list, never null.
          final List<WeatherLocationEntity> _result = new ArrayList<WeatherLocationEntity>(_cursor.getCount());
          // Starting from the position before the first row, moveToNext visits each row exactly
          // once.
          while(_cursor.moveToNext()) {
            final WeatherLocationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpAutoLocated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoLocated);
            _tmpAutoLocated = _tmp != 0;
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            }
            else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            }
            else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            }
            else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpAdm2;
            if (_cursor.isNull(_cursorIndexOfAdm2)) {
              _tmpAdm2 = null;
            }
            else {
              _tmpAdm2 = _cursor.getString(_cursorIndexOfAdm2);
            }
            final String _tmpAdm1;
            if (_cursor.isNull(_cursorIndexOfAdm1)) {
              _tmpAdm1 = null;
            }
            else {
              _tmpAdm1 = _cursor.getString(_cursorIndexOfAdm1);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            }
            else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocationCode;
            if (_cursor.isNull(_cursorIndexOfLocationCode)) {
              _tmpLocationCode = null;
            }
            else {
              _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            }
            else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            }
            else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_2);
            _item = new WeatherLocationEntity(_tmpId,_tmpAutoLocated,_tmpLat,_tmpLng,_tmpLocationName,_tmpAdm2,_tmpAdm1,_tmpCountry,_tmpLocationCode,_tmpCreatedAt,_tmpUpdatedAt);
            // Entities appear in the order SQLite returns rows, since the query has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to survive for the next re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is garbage collected, because every re-query
        // of this LiveData shares it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WeatherLocationEntity> observeByLocationId(final int locationId) {
    final String _sql = "SELECT * FROM weather_location WHERE id = ?";
    // The id is bound once, when the LiveData is created, so each LiveData follows a single fixed
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // Invalidation is tracked for the whole table, so a write to any row, not only this id,
    // triggers a re-query and a fresh emission.
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_location"}, false, new Callable<WeatherLocationEntity>() {
      @Override
      public WeatherLocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAutoLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_located");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAdm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm2");
          final int _cursorIndexOfAdm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "adm1");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final WeatherLocationEntity _result;
          // After the row is deleted, the next re-run finds nothing and emits null rather than
          // keeping the old entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpAutoLocated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoLocated);
            _tmpAutoLocated = _tmp != 0;
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            }
            else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            }
            else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            }
            else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpAdm2;
            if (_cursor.isNull(_cursorIndexOfAdm2)) {
              _tmpAdm2 = null;
            }
            else {
              _tmpAdm2 = _cursor.getString(_cursorIndexOfAdm2);
            }
            final String _tmpAdm1;
            if (_cursor.isNull(_cursorIndexOfAdm1)) {
              _tmpAdm1 = null;
            }
            else {
              _tmpAdm1 = _cursor.getString(_cursorIndexOfAdm1);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            }
            else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocationCode;
            if (_cursor.isNull(_cursorIndexOfLocationCode)) {
              _tmpLocationCode = null;
            }
            else {
              _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            }
            else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            }
            else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_2);
            _result = new WeatherLocationEntity(_tmpId,_tmpAutoLocated,_tmpLat,_tmpLng,_tmpLocationName,_tmpAdm2,_tmpAdm1,_tmpCountry,_tmpLocationCode,_tmpCreatedAt,_tmpUpdatedAt);
          }
          else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same lifetime as in observeAll: the query is freed only when this callable is collected.
        _statement.release();
      }
    });
  }
}
