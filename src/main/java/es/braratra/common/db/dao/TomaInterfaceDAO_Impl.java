/*
 * Reads and writes rows of the take table as Toma objects through a Room database. Inserts and
 * updates go through two adapters whose bind methods copy Toma fields into statement parameters in
 * column order. Queries walk a cursor and copy columns back through setters. Every write runs
 * inside a transaction on the shared __db, and every query closes its cursor and releases its
 * statement in finally. Time passes through DateTypeConverter in both directions, and booleans are
 * stored as 1 or 0.
 */
package es.braratra.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.braratra.common.db.DateTypeConverter;
import es.braratra.common.model.Toma;
import es.braratra.common.model.TomaPersonModelAdapter;

import java.util.ArrayList;
import org.joda.time.DateTime;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TomaInterfaceDAO_Impl implements TomaInterfaceDAO {
  /**
   * Database on which every method opens its transactions and runs its queries; the three helpers
   * below are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for Toma rows; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfToma;

  /**
   * Builds and binds the UPDATE that matches rows by id; only updateAll uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfToma;

  /**
   * Reusable DELETE filtered by task id, acquired and released on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TomaInterfaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToma = new EntityInsertionAdapter<Toma>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Toma with id 0 gets its key from the table
        // instead of having 0 stored. OR ABORT makes a conflict, such as an existing id, fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `take`(`id`,`time`,`alarm`,`status`,`description`,`taskid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Toma value) {
        // Parameter numbers must follow the column list above: 1 id, 2 time, 3 alarm, 4 status, 5
        // description, 6 taskid.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, DateTypeConverter.toLong(value.getTime()));
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0.
        _tmp_1 = value.isAlarm() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // A null description is bound as SQL NULL, so bindString never receives null.
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getTaskid());
      }
    };
    this.__updateAdapterOfToma = new EntityDeletionOrUpdateAdapter<Toma>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, and parameters 1 and 7 get the same getId value, so a
        // row keeps its id. A Toma whose id matches no row changes nothing.
        return "UPDATE OR ABORT `take` SET `id` = ?,`time` = ?,`alarm` = ?,`status` = ?,`description` = ?,`taskid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Toma value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, DateTypeConverter.toLong(value.getTime()));
        final int _tmp_1;
        _tmp_1 = value.isAlarm() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getTaskid());
        // Fills the WHERE id; it must stay the same value as parameter 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the takes of one task, not the whole table.
        final String _query = "DELETE FROM take WHERE take.taskid = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(List<Toma> takes) {
    // The list is inserted in one transaction. If any row aborts, setTransactionSuccessful is
    // skipped, endTransaction rolls back the rows already inserted from the list, and the
    // exception reaches the caller.
    __db.beginTransaction();
    try {
      // Row ids come back in list order; for a list of three unsaved Toma the array holds three
      // new ids.
      long[] _result = __insertionAdapterOfToma.insertAndReturnIdsArray(takes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(Toma... arrayTakes) {
    // All given Toma are updated together or not at all; a Toma whose id matches no row is passed
    // over without an error.
    __db.beginTransaction();
    try {
      __updateAdapterOfToma.handleMultiple(arrayTakes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(long idTask) {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idTask);
      // Number of deleted rows, 0 when the task has no takes.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Toma> getAll(long taskID) {
    // Returns every take of one task: an empty list when there are none, never null.
    final String _sql = "SELECT * FROM take WHERE take.taskid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once per query; getColumnIndexOrThrow throws if the result
      // lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfAlarm = _cursor.getColumnIndexOrThrow("alarm");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
      final List<Toma> _result = new ArrayList<Toma>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Toma _item;
        _item = new Toma();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final DateTime _tmpTime;
        // The stored long goes back through the same converter that wrote it.
        _tmpTime = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfTime));
        _item.setTime(_tmpTime);
        final boolean _tmpAlarm;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarm);
        // Any nonzero stored value reads as true, matching the 1 written by the adapters.
        _tmpAlarm = _tmp_1 != 0;
        _item.setAlarm(_tmpAlarm);
        final boolean _tmpStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_2 != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpDescription;
        // A NULL description comes back as null, the reverse of bindNull on write.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpTaskid;
        _tmpTaskid = _cursor.getLong(_cursorIndexOfTaskid);
        _item.setTaskid(_tmpTaskid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query statement returned in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Toma> getAllbyMedicine(long idmedicine) {
    // Joins take to tratamiento on taskid and tratamiento to medicamento, so it returns the takes
    // of all treatments of one medicine. Only take columns are selected.
    final String _sql = "SELECT take.* FROM take INNER JOIN tratamiento ON tratamiento.id=take.taskid INNER JOIN medicamento ON tratamiento.idMedicine=medicamento.idMed  WHERE medicamento.idMed =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idmedicine);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfAlarm = _cursor.getColumnIndexOrThrow("alarm");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final List<Toma> _result = new ArrayList<Toma>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Toma _item;
        _item = new Toma();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final DateTime _tmpTime;
        _tmpTime = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfTime));
        _item.setTime(_tmpTime);
        final boolean _tmpAlarm;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarm);
        _tmpAlarm = _tmp_1 != 0;
        _item.setAlarm(_tmpAlarm);
        final boolean _tmpStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_2 != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpTaskid;
        _tmpTaskid = _cursor.getLong(_cursorIndexOfTaskid);
        _item.setTaskid(_tmpTaskid);
        final long _tmpId_1;
        _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
        _item.setId(_tmpId_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Toma getbyId(long id) {
    // Matches on the key column, so at most one row is read.
    final String _sql = "SELECT * FROM take WHERE take.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfAlarm = _cursor.getColumnIndexOrThrow("alarm");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
      final Toma _result;
      // With no matching row the result is null, so callers must check for null rather than an
      // empty value.
      if(_cursor.moveToFirst()) {
        _result = new Toma();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final DateTime _tmpTime;
        _tmpTime = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfTime));
        _result.setTime(_tmpTime);
        final boolean _tmpAlarm;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarm);
        _tmpAlarm = _tmp_1 != 0;
        _result.setAlarm(_tmpAlarm);
        final boolean _tmpStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_2 != 0;
        _result.setStatus(_tmpStatus);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final long _tmpTaskid;
        _tmpTaskid = _cursor.getLong(_cursorIndexOfTaskid);
        _result.setTaskid(_tmpTaskid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TomaPersonModelAdapter> getTakeModelFromDB(long idPerson) {
    // Each row combines medicine fields, the periodicity text and take fields for one person. A
    // take appears once for each matching person_medicine row, so a medicine linked to the person
    // twice yields its takes twice.
    final String _sql = "SELECT medicamento.marcaComercial, periodicity_desc,medicamento.principioActivo, medicamento.fotoCartonaje, medicamento.fotoComprimido, take.id, take.time,take.alarm,take.status FROM take INNER JOIN tratamiento ON tratamiento.id=take.taskid INNER JOIN medicamento ON tratamiento.idMedicine=medicamento.idMed INNER JOIN person_medicine ON person_medicine.idMedicine=medicamento.idMed WHERE person_medicine.idPerson = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPerson);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      final int _cursorIndexOfPeriodicityDesc = _cursor.getColumnIndexOrThrow("periodicity_desc");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfFotoCartonaje = _cursor.getColumnIndexOrThrow("fotoCartonaje");
      final int _cursorIndexOfFotoComprimido = _cursor.getColumnIndexOrThrow("fotoComprimido");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfAlarm = _cursor.getColumnIndexOrThrow("alarm");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // Only the selected columns are copied; the items carry no taskid or description.
      final List<TomaPersonModelAdapter> _result = new ArrayList<TomaPersonModelAdapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TomaPersonModelAdapter _item;
        _item = new TomaPersonModelAdapter();
        final String _tmpMedicineName;
        _tmpMedicineName = _cursor.getString(_cursorIndexOfMarcaComercial);
        _item.setMedicineName(_tmpMedicineName);
        final String _tmpPeriodicity;
        _tmpPeriodicity = _cursor.getString(_cursorIndexOfPeriodicityDesc);
        _item.setPeriodicity(_tmpPeriodicity);
        final String _tmpPpactivo;
        _tmpPpactivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _item.setPpactivo(_tmpPpactivo);
        final String _tmpImgCartonage;
        _tmpImgCartonage = _cursor.getString(_cursorIndexOfFotoCartonaje);
        _item.setImgCartonage(_tmpImgCartonage);
        final String _tmpImgComprimido;
        _tmpImgComprimido = _cursor.getString(_cursorIndexOfFotoComprimido);
        _item.setImgComprimido(_tmpImgComprimido);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final DateTime _tmpTime;
        _tmpTime = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfTime));
        _item.setTime(_tmpTime);
        final boolean _tmpAlarm;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarm);
        _tmpAlarm = _tmp_1 != 0;
        _item.setAlarm(_tmpAlarm);
        final boolean _tmpStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_2 != 0;
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
