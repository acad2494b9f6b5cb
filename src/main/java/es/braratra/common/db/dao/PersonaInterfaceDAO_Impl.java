/*
 * Implements the Persona DAO over a Room database. It pairs three statement adapters, for insert,
 * delete and update, with three read queries on the person table. Writes run inside a transaction
 * on the shared database, so a batch either all commits or all rolls back. Reads acquire a pooled
 * query, walk a cursor and copy each column into a new Persona. Date fields pass through
 * DateTypeConverter as longs on the way in and back to dates on the way out, while nuhsa, nombre
 * and url_imagen stay strings.
 */
package es.braratra.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.braratra.common.db.DateTypeConverter;
import es.braratra.common.model.Persona;

import java.util.ArrayList;
import java.util.List;

public final class PersonaInterfaceDAO_Impl implements PersonaInterfaceDAO {
  /**
   * Single database handle used by all three adapters and by every method for transactions and
   * queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPersona;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPersona;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPersona;

  public PersonaInterfaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are positional: bind must fill indices 1 to 11 in the same order as the column
    // list in createQuery, so adding a column means editing both.
    this.__insertionAdapterOfPersona = new EntityInsertionAdapter<Persona>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so a Persona whose id was never set is not
        // inserted with a fixed id of 0. OR ABORT makes a constraint conflict throw and undo the
        // current statement.
        return "INSERT OR ABORT INTO `person`(`id`,`nuhsa`,`fechaNacimiento`,`nombre`,`horaAlmuerzo`,`horaCena`,`horaDesayuno`,`horaMerienda`,`horaAcostarse`,`horaLevantarse`,`url_imagen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Persona value) {
        // Index 1 takes the raw id; the 0 case is handled by nullif in the SQL, not here.
        stmt.bindLong(1, value.getId());
        // Strings are null-checked because bindString does not accept null; a null nuhsa is stored
        // as SQL NULL.
        if (value.getNuhsa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNuhsa());
        }
        // Dates are converted without a null check here, so how a null date is stored depends on
        // DateTypeConverter.toLong.
        stmt.bindLong(3, DateTypeConverter.toLong(value.getFechaNacimiento()));
        if (value.getNombre() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNombre());
        }
        stmt.bindLong(5, DateTypeConverter.toLong(value.getHoraAlmuerzo()));
        stmt.bindLong(6, DateTypeConverter.toLong(value.getHoraCena()));
        stmt.bindLong(7, DateTypeConverter.toLong(value.getHoraDesayuno()));
        stmt.bindLong(8, DateTypeConverter.toLong(value.getHoraMerienda()));
        stmt.bindLong(9, DateTypeConverter.toLong(value.getHoraAcostarse()));
        stmt.bindLong(10, DateTypeConverter.toLong(value.getHoraLevantarse()));
        if (value.getUrl_imagen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl_imagen());
        }
      }
    };
    // Deletion matches on id alone; the other fields of the passed Persona are ignored, and an id
    // with no row deletes nothing without error.
    this.__deletionAdapterOfPersona = new EntityDeletionOrUpdateAdapter<Persona>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `person` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Persona value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPersona = new EntityDeletionOrUpdateAdapter<Persona>(__db) {
      @Override
      public String createQuery() {
        // The id is set to itself and reused in the WHERE clause, so an update can change every
        // column except which row it targets.
        return "UPDATE OR ABORT `person` SET `id` = ?,`nuhsa` = ?,`fechaNacimiento` = ?,`nombre` = ?,`horaAlmuerzo` = ?,`horaCena` = ?,`horaDesayuno` = ?,`horaMerienda` = ?,`horaAcostarse` = ?,`horaLevantarse` = ?,`url_imagen` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Persona value) {
        stmt.bindLong(1, value.getId());
        if (value.getNuhsa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNuhsa());
        }
        // Same column order as the insert bind, so the two bind methods must change together.
        stmt.bindLong(3, DateTypeConverter.toLong(value.getFechaNacimiento()));
        if (value.getNombre() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNombre());
        }
        stmt.bindLong(5, DateTypeConverter.toLong(value.getHoraAlmuerzo()));
        stmt.bindLong(6, DateTypeConverter.toLong(value.getHoraCena()));
        stmt.bindLong(7, DateTypeConverter.toLong(value.getHoraDesayuno()));
        stmt.bindLong(8, DateTypeConverter.toLong(value.getHoraMerienda()));
        stmt.bindLong(9, DateTypeConverter.toLong(value.getHoraAcostarse()));
        stmt.bindLong(10, DateTypeConverter.toLong(value.getHoraLevantarse()));
        if (value.getUrl_imagen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl_imagen());
        }
        // Index 12 feeds the WHERE clause; a Persona whose id matches no row updates nothing and
        // raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public void insertAll(Persona... personas) {
    // endTransaction commits only if setTransactionSuccessful ran first. If an insert throws, for
    // example an OR ABORT conflict on the third of five personas, that call is skipped and all
    // five are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersona.insert(personas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(Persona... personas) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element; the surrounding transaction makes the
      // whole batch all-or-nothing, as in insertAll.
      __deletionAdapterOfPersona.handleMultiple(personas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(Persona... personas) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPersona.handleMultiple(personas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Persona> getAll() {
    final String _sql = "SELECT * FROM person";
    // acquire takes a pooled statement with zero bind arguments; the finally block closes the
    // cursor and then releases the statement back to the pool, on both return and exception.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, for example after a schema change.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNuhsa = _cursor.getColumnIndexOrThrow("nuhsa");
      final int _cursorIndexOfFechaNacimiento = _cursor.getColumnIndexOrThrow("fechaNacimiento");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfHoraAlmuerzo = _cursor.getColumnIndexOrThrow("horaAlmuerzo");
      final int _cursorIndexOfHoraCena = _cursor.getColumnIndexOrThrow("horaCena");
      final int _cursorIndexOfHoraDesayuno = _cursor.getColumnIndexOrThrow("horaDesayuno");
      final int _cursorIndexOfHoraMerienda = _cursor.getColumnIndexOrThrow("horaMerienda");
      final int _cursorIndexOfHoraAcostarse = _cursor.getColumnIndexOrThrow("horaAcostarse");
      final int _cursorIndexOfHoraLevantarse = _cursor.getColumnIndexOrThrow("horaLevantarse");
      final int _cursorIndexOfUrlImagen = _cursor.getColumnIndexOrThrow("url_imagen");
      // The list is presized to the row count and is empty, never null, when the table has no
      // rows.
      final List<Persona> _result = new ArrayList<Persona>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Persona _item;
        _item = new Persona();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setNuhsa(_cursor.getString(_cursorIndexOfNuhsa));
        // Stored longs go back through DateTypeConverter.toDate, the reverse of the conversion
        // used when binding.
        _item.setFechaNacimiento(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfFechaNacimiento)));
        _item.setNombre(_cursor.getString(_cursorIndexOfNombre));
        _item.setHoraAlmuerzo(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAlmuerzo)));
        _item.setHoraCena(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraCena)));
        _item.setHoraDesayuno(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraDesayuno)));
        _item.setHoraMerienda(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraMerienda)));
        _item.setHoraAcostarse(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAcostarse)));
        _item.setHoraLevantarse(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraLevantarse)));
        _item.setUrl_imagen(_cursor.getString(_cursorIndexOfUrlImagen));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM person";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY returns exactly one row, so the 0 fallback only applies if the
      // cursor is unexpectedly empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Persona getforId(long id) {
    final String _sql = "SELECT * FROM person WHERE person.id=?";
    // One bind argument; SQLite placeholders are 1-based, hence the index starting at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNuhsa = _cursor.getColumnIndexOrThrow("nuhsa");
      final int _cursorIndexOfFechaNacimiento = _cursor.getColumnIndexOrThrow("fechaNacimiento");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfHoraAlmuerzo = _cursor.getColumnIndexOrThrow("horaAlmuerzo");
      final int _cursorIndexOfHoraCena = _cursor.getColumnIndexOrThrow("horaCena");
      final int _cursorIndexOfHoraDesayuno = _cursor.getColumnIndexOrThrow("horaDesayuno");
      final int _cursorIndexOfHoraMerienda = _cursor.getColumnIndexOrThrow("horaMerienda");
      final int _cursorIndexOfHoraAcostarse = _cursor.getColumnIndexOrThrow("horaAcostarse");
      final int _cursorIndexOfHoraLevantarse = _cursor.getColumnIndexOrThrow("horaLevantarse");
      final int _cursorIndexOfUrlImagen = _cursor.getColumnIndexOrThrow("url_imagen");
      final Persona _result;
      // Only the first row is read. With no matching id the method returns null rather than
      // throwing, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new Persona();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setNuhsa(_cursor.getString(_cursorIndexOfNuhsa));
        _result.setFechaNacimiento(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfFechaNacimiento)));
        _result.setNombre(_cursor.getString(_cursorIndexOfNombre));
        _result.setHoraAlmuerzo(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAlmuerzo)));
        _result.setHoraCena(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraCena)));
        _result.setHoraDesayuno(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraDesayuno)));
        _result.setHoraMerienda(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraMerienda)));
        _result.setHoraAcostarse(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAcostarse)));
        _result.setHoraLevantarse(DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraLevantarse)));
        _result.setUrl_imagen(_cursor.getString(_cursorIndexOfUrlImagen));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
