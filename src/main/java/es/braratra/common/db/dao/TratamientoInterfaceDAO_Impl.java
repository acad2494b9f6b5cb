/*
 * Maps Tratamiento objects to rows of the tratamiento table through Room. The constructor builds
 * three statement adapters on the shared database, and insert, deleteItem and updateAll each run
 * one adapter inside a transaction. getAll reads the rows for one medicine id and rebuilds the
 * objects from them. Periodicidad and UnidadCantidad are flattened into parameter positions 7 to 9
 * and 10 to 12 when written and rebuilt when read, and a null nested object is stored as all NULL
 * columns.
 */
package es.braratra.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.braratra.common.db.DateTypeConverter;
import es.braratra.common.model.Periodicidad;
import es.braratra.common.model.Tratamiento;
import es.braratra.common.model.UnidadCantidad;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TratamientoInterfaceDAO_Impl implements TratamientoInterfaceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTratamiento;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTratamiento;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTratamiento;

  public TratamientoInterfaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTratamiento = new EntityInsertionAdapter<Tratamiento>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement with an exception;
        // nullif(?, 0) stores NULL rather than 0 in id, so an object whose id is still 0 does not
        // take key 0.
        return "INSERT OR ABORT INTO `tratamiento`(`id`,`fechaStart`,`fechaEnd`,`idAlarm`,`whenTime`,`idMedicine`,`idPeriodicity`,`hour`,`periodicity_desc`,`iduc`,`uc_unidad`,`uc_cantidad`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tratamiento value) {
        // Parameter positions follow the column list in createQuery one to one; reordering either
        // without the other puts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, DateTypeConverter.toLong(value.getFechaStart()));
        stmt.bindLong(3, DateTypeConverter.toLong(value.getFechaEnd()));
        stmt.bindLong(4, value.getIdAlarm());
        if (value.getWhenTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWhenTime());
        }
        stmt.bindLong(6, value.getIdMedicine());
        // A null Periodicidad binds NULL to all three of its columns; a non-null one always binds
        // hour as a number, so it never writes three NULLs and getAll rebuilds it as non-null.
        final Periodicidad _tmpPeriodicidad = value.getPeriodicidad();
        if (_tmpPeriodicidad != null) {
          if (_tmpPeriodicidad.getIdPeriodicity() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPeriodicidad.getIdPeriodicity());
          }
          stmt.bindLong(8, _tmpPeriodicidad.getHour());
          if (_tmpPeriodicidad.getDescription() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPeriodicidad.getDescription());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Same scheme for UnidadCantidad: cantidad is always bound as a number when the object
        // exists, which keeps a present object distinguishable from an absent one on read.
        final UnidadCantidad _tmpUnidadCantidad = value.getUnidadCantidad();
        if (_tmpUnidadCantidad != null) {
          if (_tmpUnidadCantidad.getIduc() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUnidadCantidad.getIduc());
          }
          if (_tmpUnidadCantidad.getUnidad() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUnidadCantidad.getUnidad());
          }
          stmt.bindLong(12, _tmpUnidadCantidad.getCantidad());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfTratamiento = new EntityDeletionOrUpdateAdapter<Tratamiento>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete; every other field of the passed object is
        // ignored.
        return "DELETE FROM `tratamiento` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tratamiento value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTratamiento = new EntityDeletionOrUpdateAdapter<Tratamiento>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tratamiento` SET `id` = ?,`fechaStart` = ?,`fechaEnd` = ?,`idAlarm` = ?,`whenTime` = ?,`idMedicine` = ?,`idPeriodicity` = ?,`hour` = ?,`periodicity_desc` = ?,`iduc` = ?,`uc_unidad` = ?,`uc_cantidad` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tratamiento value) {
        // Binds the same twelve values in the same order as the insert adapter, so a change to the
        // column set has to be made in both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, DateTypeConverter.toLong(value.getFechaStart()));
        stmt.bindLong(3, DateTypeConverter.toLong(value.getFechaEnd()));
        stmt.bindLong(4, value.getIdAlarm());
        if (value.getWhenTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWhenTime());
        }
        stmt.bindLong(6, value.getIdMedicine());
        final Periodicidad _tmpPeriodicidad = value.getPeriodicidad();
        if (_tmpPeriodicidad != null) {
          if (_tmpPeriodicidad.getIdPeriodicity() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPeriodicidad.getIdPeriodicity());
          }
          stmt.bindLong(8, _tmpPeriodicidad.getHour());
          if (_tmpPeriodicidad.getDescription() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPeriodicidad.getDescription());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final UnidadCantidad _tmpUnidadCantidad = value.getUnidadCantidad();
        if (_tmpUnidadCantidad != null) {
          if (_tmpUnidadCantidad.getIduc() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUnidadCantidad.getIduc());
          }
          if (_tmpUnidadCantidad.getUnidad() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUnidadCantidad.getUnidad());
          }
          stmt.bindLong(12, _tmpUnidadCantidad.getCantidad());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Parameter 13 is the WHERE id, taken from the same getter as parameter 1, so SET rewrites
        // id with the value it already has, and an object with no matching row updates nothing.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public long insert(final Tratamiento tratamiento) {
    // The adapter call sits between beginTransaction and setTransactionSuccessful, so an exception
    // skips the success mark and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // The value returned to the caller is the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfTratamiento.insertAndReturnId(tratamiento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final Tratamiento... tratamientos) {
    __db.beginTransaction();
    try {
      // All given objects are deleted in one transaction, so a failure on one undoes the deletions
      // already done for the others; an empty array deletes nothing.
      __deletionAdapterOfTratamiento.handleMultiple(tratamientos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final Tratamiento... tratamientos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the sum of rows changed across all objects; for example, three
      // objects of which one has no row with its id give 2.
      _total +=__updateAdapterOfTratamiento.handleMultiple(tratamientos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Tratamiento> getAll(long medicineId) {
    final String _sql = "SELECT * FROM tratamiento  WHERE tratamiento.idMedicine=?";
    // Borrows a pooled query object sized for one argument; the release in finally hands it back,
    // so every path out of the method has to reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, medicineId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws here
      // rather than inside the row loop.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFechaStart = _cursor.getColumnIndexOrThrow("fechaStart");
      final int _cursorIndexOfFechaEnd = _cursor.getColumnIndexOrThrow("fechaEnd");
      final int _cursorIndexOfIdAlarm = _cursor.getColumnIndexOrThrow("idAlarm");
      final int _cursorIndexOfWhenTime = _cursor.getColumnIndexOrThrow("whenTime");
      final int _cursorIndexOfIdMedicine = _cursor.getColumnIndexOrThrow("idMedicine");
      final int _cursorIndexOfIdPeriodicity = _cursor.getColumnIndexOrThrow("idPeriodicity");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("periodicity_desc");
      final int _cursorIndexOfIduc = _cursor.getColumnIndexOrThrow("iduc");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("uc_unidad");
      final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("uc_cantidad");
      // Sized to the row count; with no matching rows the method returns an empty list, not null.
      final List<Tratamiento> _result = new ArrayList<Tratamiento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tratamiento _item;
        final Periodicidad _tmpPeriodicidad;
        // The nested object is created only if at least one of its three columns is non-null; a
        // row with all three NULL gives a null Periodicidad, matching how the insert and update
        // adapters store an absent one.
        if (! (_cursor.isNull(_cursorIndexOfIdPeriodicity) && _cursor.isNull(_cursorIndexOfHour) && _cursor.isNull(_cursorIndexOfDescription))) {
          _tmpPeriodicidad = new Periodicidad();
          _tmpPeriodicidad.setIdPeriodicity(_cursor.getString(_cursorIndexOfIdPeriodicity));
          _tmpPeriodicidad.setHour(_cursor.getInt(_cursorIndexOfHour));
          _tmpPeriodicidad.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }  else  {
          _tmpPeriodicidad = null;
        }
        final UnidadCantidad _tmpUnidadCantidad;
        if (! (_cursor.isNull(_cursorIndexOfIduc) && _cursor.isNull(_cursorIndexOfUnidad) && _cursor.isNull(_cursorIndexOfCantidad))) {
          _tmpUnidadCantidad = new UnidadCantidad();
          _tmpUnidadCantidad.setIduc(_cursor.getString(_cursorIndexOfIduc));
          _tmpUnidadCantidad.setUnidad(_cursor.getString(_cursorIndexOfUnidad));
          _tmpUnidadCantidad.setCantidad(_cursor.getInt(_cursorIndexOfCantidad));
        }  else  {
          _tmpUnidadCantidad = null;
        }
        _item = new Tratamiento();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        // Dates are read as longs and passed through DateTypeConverter.toDate, pairing with the
        // toLong calls used when writing.
        _item.setFechaStart(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfFechaStart)));
        _item.setFechaEnd(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfFechaEnd)));
        _item.setIdAlarm(_cursor.getInt(_cursorIndexOfIdAlarm));
        _item.setWhenTime(_cursor.getString(_cursorIndexOfWhenTime));
        _item.setIdMedicine(_cursor.getLong(_cursorIndexOfIdMedicine));
        _item.setPeriodicidad(_tmpPeriodicidad);
        _item.setUnidadCantidad(_tmpUnidadCantidad);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
