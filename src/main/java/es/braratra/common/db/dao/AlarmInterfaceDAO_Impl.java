/*
 * Implements AlarmInterfaceDAO directly on a RoomDatabase. Each of the five updates reuses one
 * SharedSQLiteStatement: the method acquires it, binds the arguments in placeholder order and runs
 * it inside a transaction, then ends the transaction and releases the statement in finally so the
 * next caller can reuse it. The three reads build a RoomSQLiteQuery for each call, find each
 * column by name, copy cursor values into AlarmModel or Toma objects, and close the cursor and
 * release the query in finally. DateTime values cross into SQL as epoch milliseconds through
 * DateTypeConverter, and boolean flags cross as 0 or 1.
 */
package es.braratra.common.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.braratra.common.db.DateTypeConverter;
import es.braratra.common.model.AlarmModel;
import es.braratra.common.model.Toma;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings( "all" )
public final class AlarmInterfaceDAO_Impl implements AlarmInterfaceDAO {
    /**
     * This is the database that every statement and query runs against, and it owns the
     * transaction opened in each update.
     */
    private final RoomDatabase __db;

    /**
     * There is one shared statement per update query; acquire hands it out and release returns it,
     * so every call must pair the two.
     */
    private final SharedSQLiteStatement __preparedStmtOfSilenceAlarm;

    private final SharedSQLiteStatement __preparedStmtOfActivateAlarm;

    private final SharedSQLiteStatement __preparedStmtOfSilencetake;

    private final SharedSQLiteStatement __preparedStmtOfSaveAlarm;

    private final SharedSQLiteStatement __preparedStmtOfCheckTake;

    /**
     * Only defines the SQL text that each shared statement supplies through createQuery when it
     * builds its statement.
     */
    public AlarmInterfaceDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfSilenceAlarm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders take alarm first and the task id second, and silenceAlarm binds
                // them in that order.
                final String _query = "UPDATE take SET alarm = ?  WHERE take.taskid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfActivateAlarm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The second placeholder is compared with take.time, so it must be epoch
                // milliseconds like the stored times.
                final String _query = "UPDATE take SET alarm = 1  WHERE take.taskid = ? AND (take.time> ?)";
                return _query;
            }
        };
        this.__preparedStmtOfSilencetake = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE take SET alarm = 0  WHERE take.id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSaveAlarm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tratamiento SET idAlarm = ?  WHERE tratamiento.id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfCheckTake = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE take SET status = 1, alarm= 0 WHERE take.id = ?";
                return _query;
            }
        };
    }

    @Override
    public int silenceAlarm(long tid, boolean alarm) {
        // Every update follows this pattern: the statement is acquired before the transaction and
        // released after it ends, even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSilenceAlarm.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Index 1 matches "alarm = ?": true becomes 1 and false becomes 0.
            _stmt.bindLong(_argIndex, alarm ? 1 : 0);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, tid);
            // Returns the number of take rows changed, which is 0 when the task has no takes.
            final int _result = _stmt.executeUpdateDelete();
            // Without setTransactionSuccessful, endTransaction rolls the update back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfSilenceAlarm.release(_stmt);
        }
    }

    @Override
    public int activateAlarm(long tid, DateTime now) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfActivateAlarm.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, tid);
            _argIndex = 2;
            // Example: if now is 1,000 ms, 1000 is bound, so a take at time 1000 keeps its flag
            // while one at 1001 gets alarm = 1.
            _stmt.bindLong(_argIndex, DateTypeConverter.toLong(now));
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfActivateAlarm.release(_stmt);
        }
    }

    @Override
    public int silencetake(long tid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSilencetake.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, tid);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfSilencetake.release(_stmt);
        }
    }

    @Override
    public int saveAlarm(long taskid, int alarmTaskId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAlarm.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // alarmTaskId fills the SET placeholder and taskid fills the WHERE placeholder;
            // swapping them would write a task id into whichever treatment has the alarm id as its
            // id.
            _stmt.bindLong(_argIndex, alarmTaskId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, taskid);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfSaveAlarm.release(_stmt);
        }
    }

    @Override
    public int checkTake(long takeid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCheckTake.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, takeid);
            // Returns how many takes had this id; status 1 and alarm 0 are written together or not
            // at all.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfCheckTake.release(_stmt);
        }
    }

    @Override
    public AlarmModel getAlarmDescription(long takeid) {
        final String _sql = "SELECT take.time, take.id AS idToma, tratamiento.id AS idTratamiento, uc_unidad AS unidad, uc_cantidad AS cantidad,person.nombre AS userName, medicamento.principioActivo AS ppactivo, medicamento.marcaComercial AS medicineName, medicamento.fotoCartonaje AS imgCartonaje, medicamento.fotoComprimido AS imgComprimido, tratamiento.idAlarm AS alarmId FROM take INNER JOIN tratamiento ON take.taskid=tratamiento.id INNER JOIN medicamento ON medicamento.idMed=tratamiento.idMedicine INNER JOIN person_medicine ON person_medicine.idMedicine=medicamento.idMed INNER JOIN person ON person.id=person_medicine.idPerson WHERE take.id=? ";
        // The 1 is the count of bound arguments; the query object comes from a pool, so it is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, takeid);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indices are looked up by the aliases in the SELECT, so renaming an alias
            // there without changing it here makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfIdToma = _cursor.getColumnIndexOrThrow("idToma");
            final int _cursorIndexOfIdTratamiento = _cursor.getColumnIndexOrThrow("idTratamiento");
            final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
            final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfPpactivo = _cursor.getColumnIndexOrThrow("ppactivo");
            final int _cursorIndexOfMedicineName = _cursor.getColumnIndexOrThrow("medicineName");
            final int _cursorIndexOfImgCartonaje = _cursor.getColumnIndexOrThrow("imgCartonaje");
            final int _cursorIndexOfImgComprimido = _cursor.getColumnIndexOrThrow("imgComprimido");
            final int _cursorIndexOfAlarmId = _cursor.getColumnIndexOrThrow("alarmId");
            final AlarmModel _result;
            // Only the first row is read. If the medicine is linked to several people, the join
            // returns one row per person, and userName comes from whichever row SQLite yields
            // first.
            if(_cursor.moveToFirst()) {
                _result = new AlarmModel();
                final DateTime _tmpTime;
                final Long _tmp;
                // time is read as epoch milliseconds and turned into a DateTime by the same
                // converter used when binding.
                _tmp = _cursor.getLong(_cursorIndexOfTime);
                _tmpTime = DateTypeConverter.toDate(_tmp);
                _result.setTime(_tmpTime);
                final long _tmpIdToma;
                _tmpIdToma = _cursor.getLong(_cursorIndexOfIdToma);
                _result.setIdToma(_tmpIdToma);
                final long _tmpIdTratamiento;
                _tmpIdTratamiento = _cursor.getLong(_cursorIndexOfIdTratamiento);
                _result.setIdTratamiento(_tmpIdTratamiento);
                final String _tmpUnidad;
                _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
                _result.setUnidad(_tmpUnidad);
                final String _tmpCantidad;
                _tmpCantidad = _cursor.getString(_cursorIndexOfCantidad);
                _result.setCantidad(_tmpCantidad);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final String _tmpPpactivo;
                _tmpPpactivo = _cursor.getString(_cursorIndexOfPpactivo);
                _result.setPpactivo(_tmpPpactivo);
                final String _tmpMedicineName;
                _tmpMedicineName = _cursor.getString(_cursorIndexOfMedicineName);
                _result.setMedicineName(_tmpMedicineName);
                final String _tmpImgCartonaje;
                _tmpImgCartonaje = _cursor.getString(_cursorIndexOfImgCartonaje);
                _result.setImgCartonaje(_tmpImgCartonaje);
                final String _tmpImgComprimido;
                _tmpImgComprimido = _cursor.getString(_cursorIndexOfImgComprimido);
                _result.setImgComprimido(_tmpImgComprimido);
                final int _tmpAlarmId;
                // alarmId is the value that saveAlarm stored in tratamiento.idAlarm.
                _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
                _result.setAlarmId(_tmpAlarmId);
            } else {
                // No matching row gives null, which AlarmDAO.getAlarm turns into an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Toma> getALl(long takeid) {
        final String _sql = "SELECT* FROM take WHERE take.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, takeid);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfAlarm = _cursor.getColumnIndexOrThrow("alarm");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
            // The list is pre-sized to the row count; an id with no take yields an empty list, not
            // null.
            final List<Toma> _result = new ArrayList<Toma>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Toma _item;
                _item = new Toma();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final DateTime _tmpTime;
                final Long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfTime);
                _tmpTime = DateTypeConverter.toDate(_tmp);
                _item.setTime(_tmpTime);
                final boolean _tmpAlarm;
                final int _tmp_1;
                // Stored flags become booleans by a nonzero test, so any value other than 0 reads
                // as true.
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
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Toma> getFirstPendingAlarm(long idTask) {
        // SELECT * over the join returns the columns of both tratamiento and take; each Toma is
        // filled from the columns named id, time, alarm, status, description and taskid.
        final String _sql = "SELECT * FROM tratamiento INNER JOIN take ON take.taskid=tratamiento.id WHERE (tratamiento.id=? AND take.alarm=1) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idTask);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfAlarm = _cursor.getColumnIndexOrThrow("alarm");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
            final List<Toma> _result = new ArrayList<Toma>(_cursor.getCount());
            // Each row becomes one Toma in the order SQLite returns the rows; the list is empty
            // when the task has no take with alarm = 1.
            while(_cursor.moveToNext()) {
                final Toma _item;
                _item = new Toma();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                _item.setId(_tmpId_1);
                final DateTime _tmpTime;
                final Long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfTime);
                _tmpTime = DateTypeConverter.toDate(_tmp);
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
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
