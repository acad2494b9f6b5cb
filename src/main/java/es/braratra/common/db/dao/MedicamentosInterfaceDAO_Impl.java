/*
 * Maps Medicamento objects to and from rows of the medicamento table through Room's SQLite layer.
 * It also joins that table with person_medicine and tratamiento to answer per-person and
 * date-based lookups. The constructor builds three statement adapters (insert, delete by idMed,
 * full update keyed by idMed) whose bind methods fill numbered placeholders from the object's
 * getters, and the write methods run these adapters inside a transaction on the shared
 * RoomDatabase. Each read method acquires a pooled RoomSQLiteQuery, binds its arguments, walks the
 * Cursor by column name building one Medicamento per row, and then closes the cursor and releases
 * the query in a finally block. Two of the reads return grouped summaries in which idMed and byQR
 * are 0 and marcaComercial holds the principioActivo text.
 */
package es.braratra.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.braratra.common.db.DateTypeConverter;
import es.braratra.common.db.ListStringTypeConverter;
import es.braratra.common.model.Medicamento;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the MedicamentosInterfaceDAO contract; every adapter and query is built on the same
 * __db, so all calls share that database's connection and transaction state.
 */
@SuppressWarnings("unchecked")
public final class MedicamentosInterfaceDAO_Impl implements MedicamentosInterfaceDAO {
  /**
   * Database that all adapters and queries run on; it is supplied once in the constructor and
   * never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one full row; the statement text comes from createQuery and the values come from bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMedicamento;

  /**
   * Deletes the row whose idMed equals the idMed of each object passed; every other field of the
   * object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMedicamento;

  /**
   * Rewrites all 21 columns of the row whose idMed equals the object's idMed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMedicamento;

  /**
   * Builds the three adapters against the same database. They hold no rows themselves, only the
   * SQL and the way to bind a Medicamento into it, so they can be reused for every call.
   */
  public MedicamentosInterfaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameterised on Medicamento so that insertAndReturnId below receives the entity directly
    // and passes it to bind.
    this.__insertionAdapterOfMedicamento = new EntityInsertionAdapter<Medicamento>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an idMed of 0 into NULL, so an object whose id was never set can be
        // inserted, and SQLite chooses the key if idMed is the table's integer primary key; any
        // other id is written as given. OR ABORT makes a constraint clash, such as an idMed that
        // already exists, fail the statement with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `medicamento`(`idMed`,`codigoNacional`,`marcaComercial`,`idformaFarmaceutica`,`formaFarmaceutica`,`idvia`,`via`,`idunidad`,`unidad`,`idprincipioActivo`,`principioActivo`,`urlProspecto`,`conduccion`,`trianguloNegro`,`medicamentosNombreParecido`,`fotoCartonaje`,`fotoComprimido`,`indicaciones`,`observaciones`,`byQR`,`caducidad`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medicamento value) {
        // Placeholders are numbered from 1 in the order of the column list above, so moving a
        // column means renumbering every later bind here and in the update adapter. idMed goes in
        // as a plain long, so 0 reaches the nullif above.
        stmt.bindLong(1, value.getIdMed());
        // Each nullable text column gets an explicit bindNull when its getter returns null,
        // because the string bind expects a non-null value; the same pattern repeats for every
        // string column up to position 19.
        if (value.getCodigoNacional() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodigoNacional());
        }
        if (value.getMarcaComercial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarcaComercial());
        }
        if (value.getIdformaFarmaceutica() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdformaFarmaceutica());
        }
        if (value.getFormaFarmaceutica() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormaFarmaceutica());
        }
        if (value.getIdvia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdvia());
        }
        if (value.getVia() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVia());
        }
        if (value.getIdunidad() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdunidad());
        }
        if (value.getUnidad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnidad());
        }
        if (value.getIdprincipioActivo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdprincipioActivo());
        }
        if (value.getPrincipioActivo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrincipioActivo());
        }
        if (value.getUrlProspecto() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrlProspecto());
        }
        if (value.getConduccion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConduccion());
        }
        if (value.getTrianguloNegro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrianguloNegro());
        }
        final String _tmp;
        // The list of similar-name medicines is stored in one text column:
        // ListStringTypeConverter.fromListString turns it into a string, and a null result is
        // stored as SQL NULL. The read methods reverse this with fromString.
        _tmp = ListStringTypeConverter.fromListString(value.getMedicamentosNombreParecido());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getFotoCartonaje() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFotoCartonaje());
        }
        if (value.getFotoComprimido() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFotoComprimido());
        }
        if (value.getIndicaciones() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIndicaciones());
        }
        if (value.getObservaciones() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getObservaciones());
        }
        // byQR is an int in the object and is bound as an integer with no null case.
        stmt.bindLong(20, value.getByQR());
        // The expiry date goes through DateTypeConverter.toLong and is always bound as a number,
        // never as NULL; the read methods turn it back with DateTypeConverter.toDate.
        stmt.bindLong(21, DateTypeConverter.toLong(value.getCaducidad()));
      }
    };
    // Delete adapter; Room's handleMultiple runs its statement once per object passed.
    this.__deletionAdapterOfMedicamento = new EntityDeletionOrUpdateAdapter<Medicamento>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a Medicamento with just idMed set is enough to delete its row,
        // and an object whose id matches no row deletes nothing without raising an error.
        return "DELETE FROM `medicamento` WHERE `idMed` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medicamento value) {
        stmt.bindLong(1, value.getIdMed());
      }
    };
    // Update adapter; like the delete adapter it locates the row by idMed alone.
    this.__updateAdapterOfMedicamento = new EntityDeletionOrUpdateAdapter<Medicamento>(__db) {
      @Override
      public String createQuery() {
        // idMed appears both in SET and in WHERE and both receive the same value, so the row is
        // located by its current id and the id itself stays the same. OR ABORT makes a constraint
        // failure throw rather than being skipped or replacing another row.
        return "UPDATE OR ABORT `medicamento` SET `idMed` = ?,`codigoNacional` = ?,`marcaComercial` = ?,`idformaFarmaceutica` = ?,`formaFarmaceutica` = ?,`idvia` = ?,`via` = ?,`idunidad` = ?,`unidad` = ?,`idprincipioActivo` = ?,`principioActivo` = ?,`urlProspecto` = ?,`conduccion` = ?,`trianguloNegro` = ?,`medicamentosNombreParecido` = ?,`fotoCartonaje` = ?,`fotoComprimido` = ?,`indicaciones` = ?,`observaciones` = ?,`byQR` = ?,`caducidad` = ? WHERE `idMed` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medicamento value) {
        // Positions 1 to 21 are bound exactly as in the insert adapter; any change to one bind
        // method has to be copied to the other.
        stmt.bindLong(1, value.getIdMed());
        if (value.getCodigoNacional() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodigoNacional());
        }
        if (value.getMarcaComercial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarcaComercial());
        }
        if (value.getIdformaFarmaceutica() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdformaFarmaceutica());
        }
        if (value.getFormaFarmaceutica() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormaFarmaceutica());
        }
        if (value.getIdvia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdvia());
        }
        if (value.getVia() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVia());
        }
        if (value.getIdunidad() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdunidad());
        }
        if (value.getUnidad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnidad());
        }
        if (value.getIdprincipioActivo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdprincipioActivo());
        }
        if (value.getPrincipioActivo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrincipioActivo());
        }
        if (value.getUrlProspecto() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrlProspecto());
        }
        if (value.getConduccion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConduccion());
        }
        if (value.getTrianguloNegro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrianguloNegro());
        }
        final String _tmp;
        // Same list-to-string conversion as on insert, so a stored value always has the format
        // fromString expects.
        _tmp = ListStringTypeConverter.fromListString(value.getMedicamentosNombreParecido());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getFotoCartonaje() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFotoCartonaje());
        }
        if (value.getFotoComprimido() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFotoComprimido());
        }
        if (value.getIndicaciones() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIndicaciones());
        }
        if (value.getObservaciones() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getObservaciones());
        }
        stmt.bindLong(20, value.getByQR());
        stmt.bindLong(21, DateTypeConverter.toLong(value.getCaducidad()));
        // Position 22 is the WHERE placeholder; if the id matches no row the update changes
        // nothing and raises no error.
        stmt.bindLong(22, value.getIdMed());
      }
    };
  }

  /**
   * Inserts one Medicamento and returns the row id SQLite reports for it, which is the generated
   * key when idMed was 0 and idMed is the integer primary key. The insert runs inside a
   * transaction: if it throws, setTransactionSuccessful is skipped and endTransaction in the
   * finally block rolls the insert back.
   */
  @Override
  public long insertAll(final Medicamento medicamento) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMedicamento.insertAndReturnId(medicamento);
      // Has to come after the insert and before endTransaction; without it the finally block would
      // roll the row back even when the insert succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given object by idMed in one transaction and returns the total number of rows
   * removed. For example, passing three objects where two each match one stored row and one
   * matches none returns 2; an empty array returns 0. If any single delete throws, none of the
   * deletes are kept.
   */
  @Override
  public int deleteItem(final Medicamento... medicamentos) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfMedicamento.handleMultiple(medicamentos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row of every given object in one transaction, all or nothing. The count of changed
   * rows from handleMultiple is discarded, so the caller cannot tell whether any id matched.
   */
  @Override
  public void updateItem(final Medicamento... medicamentos) {
    __db.beginTransaction();
    try {
      // Runs the update statement once per object, in array order.
      __updateAdapterOfMedicamento.handleMultiple(medicamentos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table into a new list, one Medicamento per row, with no ORDER BY, so the list
   * follows SQLite's scan order. An empty table gives an empty list, not null.
   */
  @Override
  public List<Medicamento> getAll() {
    final String _sql = "SELECT * FROM medicamento";
    // The second argument is the number of ? placeholders, 0 here; it has to match the SQL because
    // the pooled query object is sized by it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread, and the whole result is read into
    // objects before the method returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, which shows up as soon as the
      // table's column names stop matching these strings.
      final int _cursorIndexOfIdMed = _cursor.getColumnIndexOrThrow("idMed");
      final int _cursorIndexOfCodigoNacional = _cursor.getColumnIndexOrThrow("codigoNacional");
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      final int _cursorIndexOfIdformaFarmaceutica = _cursor.getColumnIndexOrThrow("idformaFarmaceutica");
      final int _cursorIndexOfFormaFarmaceutica = _cursor.getColumnIndexOrThrow("formaFarmaceutica");
      final int _cursorIndexOfIdvia = _cursor.getColumnIndexOrThrow("idvia");
      final int _cursorIndexOfVia = _cursor.getColumnIndexOrThrow("via");
      final int _cursorIndexOfIdunidad = _cursor.getColumnIndexOrThrow("idunidad");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfIdprincipioActivo = _cursor.getColumnIndexOrThrow("idprincipioActivo");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfUrlProspecto = _cursor.getColumnIndexOrThrow("urlProspecto");
      final int _cursorIndexOfConduccion = _cursor.getColumnIndexOrThrow("conduccion");
      final int _cursorIndexOfTrianguloNegro = _cursor.getColumnIndexOrThrow("trianguloNegro");
      final int _cursorIndexOfMedicamentosNombreParecido = _cursor.getColumnIndexOrThrow("medicamentosNombreParecido");
      final int _cursorIndexOfFotoCartonaje = _cursor.getColumnIndexOrThrow("fotoCartonaje");
      final int _cursorIndexOfFotoComprimido = _cursor.getColumnIndexOrThrow("fotoComprimido");
      final int _cursorIndexOfIndicaciones = _cursor.getColumnIndexOrThrow("indicaciones");
      final int _cursorIndexOfObservaciones = _cursor.getColumnIndexOrThrow("observaciones");
      final int _cursorIndexOfByQR = _cursor.getColumnIndexOrThrow("byQR");
      final int _cursorIndexOfCaducidad = _cursor.getColumnIndexOrThrow("caducidad");
      // The list is presized to the row count the cursor reports.
      final List<Medicamento> _result = new ArrayList<Medicamento>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and the loop
      // exits at once on an empty result.
      while (_cursor.moveToNext()) {
        final Medicamento _item;
        _item = new Medicamento();
        final long _tmpIdMed;
        _tmpIdMed = _cursor.getLong(_cursorIndexOfIdMed);
        _item.setIdMed(_tmpIdMed);
        final String _tmpCodigoNacional;
        // getString returns null for a NULL column, so nullable text columns come back as null
        // rather than as an empty string.
        _tmpCodigoNacional = _cursor.getString(_cursorIndexOfCodigoNacional);
        _item.setCodigoNacional(_tmpCodigoNacional);
        final String _tmpMarcaComercial;
        _tmpMarcaComercial = _cursor.getString(_cursorIndexOfMarcaComercial);
        _item.setMarcaComercial(_tmpMarcaComercial);
        final String _tmpIdformaFarmaceutica;
        _tmpIdformaFarmaceutica = _cursor.getString(_cursorIndexOfIdformaFarmaceutica);
        _item.setIdformaFarmaceutica(_tmpIdformaFarmaceutica);
        final String _tmpFormaFarmaceutica;
        _tmpFormaFarmaceutica = _cursor.getString(_cursorIndexOfFormaFarmaceutica);
        _item.setFormaFarmaceutica(_tmpFormaFarmaceutica);
        final String _tmpIdvia;
        _tmpIdvia = _cursor.getString(_cursorIndexOfIdvia);
        _item.setIdvia(_tmpIdvia);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _item.setVia(_tmpVia);
        final String _tmpIdunidad;
        _tmpIdunidad = _cursor.getString(_cursorIndexOfIdunidad);
        _item.setIdunidad(_tmpIdunidad);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        _item.setUnidad(_tmpUnidad);
        final String _tmpIdprincipioActivo;
        _tmpIdprincipioActivo = _cursor.getString(_cursorIndexOfIdprincipioActivo);
        _item.setIdprincipioActivo(_tmpIdprincipioActivo);
        final String _tmpPrincipioActivo;
        _tmpPrincipioActivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _item.setPrincipioActivo(_tmpPrincipioActivo);
        final String _tmpUrlProspecto;
        _tmpUrlProspecto = _cursor.getString(_cursorIndexOfUrlProspecto);
        _item.setUrlProspecto(_tmpUrlProspecto);
        final String _tmpConduccion;
        _tmpConduccion = _cursor.getString(_cursorIndexOfConduccion);
        _item.setConduccion(_tmpConduccion);
        final String _tmpTrianguloNegro;
        _tmpTrianguloNegro = _cursor.getString(_cursorIndexOfTrianguloNegro);
        _item.setTrianguloNegro(_tmpTrianguloNegro);
        final List<String> _tmpMedicamentosNombreParecido;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMedicamentosNombreParecido);
        // The stored string is turned back into a list by ListStringTypeConverter.fromString, the
        // reverse of the conversion done when binding.
        _tmpMedicamentosNombreParecido = ListStringTypeConverter.fromString(_tmp);
        _item.setMedicamentosNombreParecido(_tmpMedicamentosNombreParecido);
        final String _tmpFotoCartonaje;
        _tmpFotoCartonaje = _cursor.getString(_cursorIndexOfFotoCartonaje);
        _item.setFotoCartonaje(_tmpFotoCartonaje);
        final String _tmpFotoComprimido;
        _tmpFotoComprimido = _cursor.getString(_cursorIndexOfFotoComprimido);
        _item.setFotoComprimido(_tmpFotoComprimido);
        final String _tmpIndicaciones;
        _tmpIndicaciones = _cursor.getString(_cursorIndexOfIndicaciones);
        _item.setIndicaciones(_tmpIndicaciones);
        final String _tmpObservaciones;
        _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
        _item.setObservaciones(_tmpObservaciones);
        final int _tmpByQR;
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _item.setByQR(_tmpByQR);
        final DateTime _tmpCaducidad;
        // Android's cursor yields 0 from getLong for a NULL column, so a row without an expiry
        // value still passes 0 to DateTypeConverter.toDate.
        _tmpCaducidad = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfCaducidad));
        _item.setCaducidad(_tmpCaducidad);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before release; release returns the query object to Room's shared
      // pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the medicines linked to idPerson through person_medicine. The inner join yields one
   * row per link row, so a medicine linked twice to the same person appears twice in the list, and
   * a person with no links gives an empty list.
   */
  @Override
  public List<Medicamento> getAllFromPerson(long idPerson) {
    // SELECT * also returns the person_medicine columns; only the medicamento columns named below
    // are read and the extra ones are ignored.
    final String _sql = "SELECT * FROM medicamento INNER JOIN person_medicine ON medicamento.idMed=person_medicine.idMedicine WHERE person_medicine.idPerson= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // idPerson fills the single placeholder, at position 1.
    _statement.bindLong(_argIndex, idPerson);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Rows are mapped exactly as in getAll; any change to the column mapping has to be repeated
      // in each full-row reader in this class.
      final int _cursorIndexOfIdMed = _cursor.getColumnIndexOrThrow("idMed");
      final int _cursorIndexOfCodigoNacional = _cursor.getColumnIndexOrThrow("codigoNacional");
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      final int _cursorIndexOfIdformaFarmaceutica = _cursor.getColumnIndexOrThrow("idformaFarmaceutica");
      final int _cursorIndexOfFormaFarmaceutica = _cursor.getColumnIndexOrThrow("formaFarmaceutica");
      final int _cursorIndexOfIdvia = _cursor.getColumnIndexOrThrow("idvia");
      final int _cursorIndexOfVia = _cursor.getColumnIndexOrThrow("via");
      final int _cursorIndexOfIdunidad = _cursor.getColumnIndexOrThrow("idunidad");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfIdprincipioActivo = _cursor.getColumnIndexOrThrow("idprincipioActivo");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfUrlProspecto = _cursor.getColumnIndexOrThrow("urlProspecto");
      final int _cursorIndexOfConduccion = _cursor.getColumnIndexOrThrow("conduccion");
      final int _cursorIndexOfTrianguloNegro = _cursor.getColumnIndexOrThrow("trianguloNegro");
      final int _cursorIndexOfMedicamentosNombreParecido = _cursor.getColumnIndexOrThrow("medicamentosNombreParecido");
      final int _cursorIndexOfFotoCartonaje = _cursor.getColumnIndexOrThrow("fotoCartonaje");
      final int _cursorIndexOfFotoComprimido = _cursor.getColumnIndexOrThrow("fotoComprimido");
      final int _cursorIndexOfIndicaciones = _cursor.getColumnIndexOrThrow("indicaciones");
      final int _cursorIndexOfObservaciones = _cursor.getColumnIndexOrThrow("observaciones");
      final int _cursorIndexOfByQR = _cursor.getColumnIndexOrThrow("byQR");
      final int _cursorIndexOfCaducidad = _cursor.getColumnIndexOrThrow("caducidad");
      final List<Medicamento> _result = new ArrayList<Medicamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Medicamento _item;
        _item = new Medicamento();
        final long _tmpIdMed;
        _tmpIdMed = _cursor.getLong(_cursorIndexOfIdMed);
        _item.setIdMed(_tmpIdMed);
        final String _tmpCodigoNacional;
        _tmpCodigoNacional = _cursor.getString(_cursorIndexOfCodigoNacional);
        _item.setCodigoNacional(_tmpCodigoNacional);
        final String _tmpMarcaComercial;
        _tmpMarcaComercial = _cursor.getString(_cursorIndexOfMarcaComercial);
        _item.setMarcaComercial(_tmpMarcaComercial);
        final String _tmpIdformaFarmaceutica;
        _tmpIdformaFarmaceutica = _cursor.getString(_cursorIndexOfIdformaFarmaceutica);
        _item.setIdformaFarmaceutica(_tmpIdformaFarmaceutica);
        final String _tmpFormaFarmaceutica;
        _tmpFormaFarmaceutica = _cursor.getString(_cursorIndexOfFormaFarmaceutica);
        _item.setFormaFarmaceutica(_tmpFormaFarmaceutica);
        final String _tmpIdvia;
        _tmpIdvia = _cursor.getString(_cursorIndexOfIdvia);
        _item.setIdvia(_tmpIdvia);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _item.setVia(_tmpVia);
        final String _tmpIdunidad;
        _tmpIdunidad = _cursor.getString(_cursorIndexOfIdunidad);
        _item.setIdunidad(_tmpIdunidad);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        _item.setUnidad(_tmpUnidad);
        final String _tmpIdprincipioActivo;
        _tmpIdprincipioActivo = _cursor.getString(_cursorIndexOfIdprincipioActivo);
        _item.setIdprincipioActivo(_tmpIdprincipioActivo);
        final String _tmpPrincipioActivo;
        _tmpPrincipioActivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _item.setPrincipioActivo(_tmpPrincipioActivo);
        final String _tmpUrlProspecto;
        _tmpUrlProspecto = _cursor.getString(_cursorIndexOfUrlProspecto);
        _item.setUrlProspecto(_tmpUrlProspecto);
        final String _tmpConduccion;
        _tmpConduccion = _cursor.getString(_cursorIndexOfConduccion);
        _item.setConduccion(_tmpConduccion);
        final String _tmpTrianguloNegro;
        _tmpTrianguloNegro = _cursor.getString(_cursorIndexOfTrianguloNegro);
        _item.setTrianguloNegro(_tmpTrianguloNegro);
        final List<String> _tmpMedicamentosNombreParecido;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMedicamentosNombreParecido);
        _tmpMedicamentosNombreParecido = ListStringTypeConverter.fromString(_tmp);
        _item.setMedicamentosNombreParecido(_tmpMedicamentosNombreParecido);
        final String _tmpFotoCartonaje;
        _tmpFotoCartonaje = _cursor.getString(_cursorIndexOfFotoCartonaje);
        _item.setFotoCartonaje(_tmpFotoCartonaje);
        final String _tmpFotoComprimido;
        _tmpFotoComprimido = _cursor.getString(_cursorIndexOfFotoComprimido);
        _item.setFotoComprimido(_tmpFotoComprimido);
        final String _tmpIndicaciones;
        _tmpIndicaciones = _cursor.getString(_cursorIndexOfIndicaciones);
        _item.setIndicaciones(_tmpIndicaciones);
        final String _tmpObservaciones;
        _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
        _item.setObservaciones(_tmpObservaciones);
        final int _tmpByQR;
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _item.setByQR(_tmpByQR);
        final DateTime _tmpCaducidad;
        _tmpCaducidad = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfCaducidad));
        _item.setCaducidad(_tmpCaducidad);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one summary per distinct combination of codigoNacional, principioActivo, via, unidad
   * and formaFarmaceutica across the whole table, not full rows. For example, two stored medicines
   * that share all five values but have different brand names produce a single item.
   */
  @Override
  public List<Medicamento> getAllOrder() {
    // idMed and byQR are selected as the constant 0 and marcaComercial as a copy of
    // principioActivo. Each item therefore has id 0, byQR 0 and the active ingredient in its brand
    // field; columns not selected are not set here.
    final String _sql = "SELECT codigoNacional,principioActivo,via,unidad,formaFarmaceutica, 0 AS idMed, 0 AS byQR, principioActivo AS marcaComercial FROM medicamento GROUP BY codigoNacional,principioActivo,via,unidad,formaFarmaceutica";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the eight selected columns exist in this result; looking up any other column here
      // would throw.
      final int _cursorIndexOfCodigoNacional = _cursor.getColumnIndexOrThrow("codigoNacional");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfVia = _cursor.getColumnIndexOrThrow("via");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfFormaFarmaceutica = _cursor.getColumnIndexOrThrow("formaFarmaceutica");
      final int _cursorIndexOfIdMed = _cursor.getColumnIndexOrThrow("idMed");
      final int _cursorIndexOfByQR = _cursor.getColumnIndexOrThrow("byQR");
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      // Presized to the number of groups, which is at most the number of stored rows.
      final List<Medicamento> _result = new ArrayList<Medicamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Medicamento _item;
        _item = new Medicamento();
        final String _tmpCodigoNacional;
        _tmpCodigoNacional = _cursor.getString(_cursorIndexOfCodigoNacional);
        _item.setCodigoNacional(_tmpCodigoNacional);
        final String _tmpPrincipioActivo;
        _tmpPrincipioActivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _item.setPrincipioActivo(_tmpPrincipioActivo);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _item.setVia(_tmpVia);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        _item.setUnidad(_tmpUnidad);
        final String _tmpFormaFarmaceutica;
        _tmpFormaFarmaceutica = _cursor.getString(_cursorIndexOfFormaFarmaceutica);
        _item.setFormaFarmaceutica(_tmpFormaFarmaceutica);
        final long _tmpIdMed;
        // The same 0 for every item, taken from the constant in the SELECT, not the id of any
        // grouped row.
        _tmpIdMed = _cursor.getLong(_cursorIndexOfIdMed);
        _item.setIdMed(_tmpIdMed);
        final int _tmpByQR;
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _item.setByQR(_tmpByQR);
        final String _tmpMarcaComercial;
        // Holds the principioActivo text because of the alias in the query.
        _tmpMarcaComercial = _cursor.getString(_cursorIndexOfMarcaComercial);
        _item.setMarcaComercial(_tmpMarcaComercial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same grouped summary as getAllOrder, limited to medicines with at least one tratamiento
   * strictly spanning date. With date at time T, a treatment with fechaStart before T and fechaEnd
   * after T counts, but one with fechaStart equal to T or fechaEnd equal to T does not.
   */
  @Override
  public List<Medicamento> getMedicinebetweenDatesOrder(DateTime date) {
    final String _sql = "SELECT codigoNacional,principioActivo,via,unidad,formaFarmaceutica,0 AS idMed, 0 AS byQR,principioActivo AS marcaComercial FROM medicamento INNER JOIN tratamiento ON tratamiento.idMedicine=medicamento.idMed WHERE (tratamiento.fechaStart< ? AND tratamiento.fechaEnd>?) GROUP BY codigoNacional,principioActivo,via,unidad,formaFarmaceutica ";
    // Two placeholders, both filled with the same converted date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is the fechaStart bound and the second the fechaEnd bound; the SQL
    // compares the stored column values directly with this number.
    _statement.bindLong(_argIndex, DateTypeConverter.toLong(date));
    _argIndex = 2;
    _statement.bindLong(_argIndex, DateTypeConverter.toLong(date));
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigoNacional = _cursor.getColumnIndexOrThrow("codigoNacional");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfVia = _cursor.getColumnIndexOrThrow("via");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfFormaFarmaceutica = _cursor.getColumnIndexOrThrow("formaFarmaceutica");
      final int _cursorIndexOfIdMed = _cursor.getColumnIndexOrThrow("idMed");
      final int _cursorIndexOfByQR = _cursor.getColumnIndexOrThrow("byQR");
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      final List<Medicamento> _result = new ArrayList<Medicamento>(_cursor.getCount());
      // Several matching treatments for one medicine collapse into one item, because of the GROUP
      // BY.
      while (_cursor.moveToNext()) {
        final Medicamento _item;
        _item = new Medicamento();
        final String _tmpCodigoNacional;
        _tmpCodigoNacional = _cursor.getString(_cursorIndexOfCodigoNacional);
        _item.setCodigoNacional(_tmpCodigoNacional);
        final String _tmpPrincipioActivo;
        _tmpPrincipioActivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _item.setPrincipioActivo(_tmpPrincipioActivo);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _item.setVia(_tmpVia);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        _item.setUnidad(_tmpUnidad);
        final String _tmpFormaFarmaceutica;
        _tmpFormaFarmaceutica = _cursor.getString(_cursorIndexOfFormaFarmaceutica);
        _item.setFormaFarmaceutica(_tmpFormaFarmaceutica);
        final long _tmpIdMed;
        _tmpIdMed = _cursor.getLong(_cursorIndexOfIdMed);
        _item.setIdMed(_tmpIdMed);
        final int _tmpByQR;
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _item.setByQR(_tmpByQR);
        final String _tmpMarcaComercial;
        _tmpMarcaComercial = _cursor.getString(_cursorIndexOfMarcaComercial);
        _item.setMarcaComercial(_tmpMarcaComercial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full rows for medicines of idPerson that have a treatment covering date, with
   * inclusive bounds, so a treatment starting or ending exactly at date counts, unlike in
   * getMedicinebetweenDatesOrder. There is no GROUP BY, so a medicine appears once per matching
   * pair of treatment row and link row: two active treatments of one medicine give two equal
   * items.
   */
  @Override
  public List<Medicamento> getMedicinebetweenDatesFromPerson(long idPerson, DateTime date) {
    final String _sql = "SELECT * FROM medicamento INNER JOIN tratamiento ON tratamiento.idMedicine=medicamento.idMed INNER JOIN person_medicine ON person_medicine.idMedicine= medicamento.idMed WHERE (tratamiento.fechaStart<= ? AND tratamiento.fechaEnd>=?) AND (person_medicine.idPerson=?) ";
    // Three placeholders, in SQL order: the start bound, the end bound, then the person id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DateTypeConverter.toLong(date));
    _argIndex = 2;
    _statement.bindLong(_argIndex, DateTypeConverter.toLong(date));
    _argIndex = 3;
    // idPerson is bound last because its placeholder follows both date placeholders in the SQL.
    _statement.bindLong(_argIndex, idPerson);
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT * over three joined tables; each column is found by name, so only the medicamento
      // columns below are read.
      final int _cursorIndexOfIdMed = _cursor.getColumnIndexOrThrow("idMed");
      final int _cursorIndexOfCodigoNacional = _cursor.getColumnIndexOrThrow("codigoNacional");
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      final int _cursorIndexOfIdformaFarmaceutica = _cursor.getColumnIndexOrThrow("idformaFarmaceutica");
      final int _cursorIndexOfFormaFarmaceutica = _cursor.getColumnIndexOrThrow("formaFarmaceutica");
      final int _cursorIndexOfIdvia = _cursor.getColumnIndexOrThrow("idvia");
      final int _cursorIndexOfVia = _cursor.getColumnIndexOrThrow("via");
      final int _cursorIndexOfIdunidad = _cursor.getColumnIndexOrThrow("idunidad");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfIdprincipioActivo = _cursor.getColumnIndexOrThrow("idprincipioActivo");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfUrlProspecto = _cursor.getColumnIndexOrThrow("urlProspecto");
      final int _cursorIndexOfConduccion = _cursor.getColumnIndexOrThrow("conduccion");
      final int _cursorIndexOfTrianguloNegro = _cursor.getColumnIndexOrThrow("trianguloNegro");
      final int _cursorIndexOfMedicamentosNombreParecido = _cursor.getColumnIndexOrThrow("medicamentosNombreParecido");
      final int _cursorIndexOfFotoCartonaje = _cursor.getColumnIndexOrThrow("fotoCartonaje");
      final int _cursorIndexOfFotoComprimido = _cursor.getColumnIndexOrThrow("fotoComprimido");
      final int _cursorIndexOfIndicaciones = _cursor.getColumnIndexOrThrow("indicaciones");
      final int _cursorIndexOfObservaciones = _cursor.getColumnIndexOrThrow("observaciones");
      final int _cursorIndexOfByQR = _cursor.getColumnIndexOrThrow("byQR");
      final int _cursorIndexOfCaducidad = _cursor.getColumnIndexOrThrow("caducidad");
      final List<Medicamento> _result = new ArrayList<Medicamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Medicamento _item;
        _item = new Medicamento();
        final long _tmpIdMed;
        _tmpIdMed = _cursor.getLong(_cursorIndexOfIdMed);
        _item.setIdMed(_tmpIdMed);
        final String _tmpCodigoNacional;
        _tmpCodigoNacional = _cursor.getString(_cursorIndexOfCodigoNacional);
        _item.setCodigoNacional(_tmpCodigoNacional);
        final String _tmpMarcaComercial;
        _tmpMarcaComercial = _cursor.getString(_cursorIndexOfMarcaComercial);
        _item.setMarcaComercial(_tmpMarcaComercial);
        final String _tmpIdformaFarmaceutica;
        _tmpIdformaFarmaceutica = _cursor.getString(_cursorIndexOfIdformaFarmaceutica);
        _item.setIdformaFarmaceutica(_tmpIdformaFarmaceutica);
        final String _tmpFormaFarmaceutica;
        _tmpFormaFarmaceutica = _cursor.getString(_cursorIndexOfFormaFarmaceutica);
        _item.setFormaFarmaceutica(_tmpFormaFarmaceutica);
        final String _tmpIdvia;
        _tmpIdvia = _cursor.getString(_cursorIndexOfIdvia);
        _item.setIdvia(_tmpIdvia);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _item.setVia(_tmpVia);
        final String _tmpIdunidad;
        _tmpIdunidad = _cursor.getString(_cursorIndexOfIdunidad);
        _item.setIdunidad(_tmpIdunidad);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        _item.setUnidad(_tmpUnidad);
        final String _tmpIdprincipioActivo;
        _tmpIdprincipioActivo = _cursor.getString(_cursorIndexOfIdprincipioActivo);
        _item.setIdprincipioActivo(_tmpIdprincipioActivo);
        final String _tmpPrincipioActivo;
        _tmpPrincipioActivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _item.setPrincipioActivo(_tmpPrincipioActivo);
        final String _tmpUrlProspecto;
        _tmpUrlProspecto = _cursor.getString(_cursorIndexOfUrlProspecto);
        _item.setUrlProspecto(_tmpUrlProspecto);
        final String _tmpConduccion;
        _tmpConduccion = _cursor.getString(_cursorIndexOfConduccion);
        _item.setConduccion(_tmpConduccion);
        final String _tmpTrianguloNegro;
        _tmpTrianguloNegro = _cursor.getString(_cursorIndexOfTrianguloNegro);
        _item.setTrianguloNegro(_tmpTrianguloNegro);
        final List<String> _tmpMedicamentosNombreParecido;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMedicamentosNombreParecido);
        _tmpMedicamentosNombreParecido = ListStringTypeConverter.fromString(_tmp_2);
        _item.setMedicamentosNombreParecido(_tmpMedicamentosNombreParecido);
        final String _tmpFotoCartonaje;
        _tmpFotoCartonaje = _cursor.getString(_cursorIndexOfFotoCartonaje);
        _item.setFotoCartonaje(_tmpFotoCartonaje);
        final String _tmpFotoComprimido;
        _tmpFotoComprimido = _cursor.getString(_cursorIndexOfFotoComprimido);
        _item.setFotoComprimido(_tmpFotoComprimido);
        final String _tmpIndicaciones;
        _tmpIndicaciones = _cursor.getString(_cursorIndexOfIndicaciones);
        _item.setIndicaciones(_tmpIndicaciones);
        final String _tmpObservaciones;
        _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
        _item.setObservaciones(_tmpObservaciones);
        final int _tmpByQR;
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _item.setByQR(_tmpByQR);
        final DateTime _tmpCaducidad;
        _tmpCaducidad = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfCaducidad));
        _item.setCaducidad(_tmpCaducidad);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the idMed of a medicine already linked to idPerson with national code codigo, or 0
   * when none matches. If several match, the first row the cursor returns is used, and with no
   * ORDER BY which one that is depends on SQLite's query plan.
   */
  @Override
  public long getSameCN(String codigo, long idPerson) {
    final String _sql = "SELECT idMed FROM medicamento INNER JOIN person_medicine ON medicamento.idMed=person_medicine.idMedicine WHERE (medicamento.codigoNacional = ? AND person_medicine.idPerson= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null code is bound as NULL; since = NULL is never true in SQL, the method then returns 0.
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigo);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, idPerson);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is idMed, the only selected column.
        _result = _cursor.getLong(0);
      } else {
        // 0 stands for 'not found', so it cannot be told apart from a stored idMed of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with idMed equal to id, or null when there is none; only the first row is
   * read, so at most one object is built.
   */
  @Override
  public Medicamento getById(long id) {
    final String _sql = "SELECT * FROM medicamento WHERE medicamento.idMed = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups run even when no row matches, so a schema mismatch throws here rather than
      // being hidden by a null result.
      final int _cursorIndexOfIdMed = _cursor.getColumnIndexOrThrow("idMed");
      final int _cursorIndexOfCodigoNacional = _cursor.getColumnIndexOrThrow("codigoNacional");
      final int _cursorIndexOfMarcaComercial = _cursor.getColumnIndexOrThrow("marcaComercial");
      final int _cursorIndexOfIdformaFarmaceutica = _cursor.getColumnIndexOrThrow("idformaFarmaceutica");
      final int _cursorIndexOfFormaFarmaceutica = _cursor.getColumnIndexOrThrow("formaFarmaceutica");
      final int _cursorIndexOfIdvia = _cursor.getColumnIndexOrThrow("idvia");
      final int _cursorIndexOfVia = _cursor.getColumnIndexOrThrow("via");
      final int _cursorIndexOfIdunidad = _cursor.getColumnIndexOrThrow("idunidad");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfIdprincipioActivo = _cursor.getColumnIndexOrThrow("idprincipioActivo");
      final int _cursorIndexOfPrincipioActivo = _cursor.getColumnIndexOrThrow("principioActivo");
      final int _cursorIndexOfUrlProspecto = _cursor.getColumnIndexOrThrow("urlProspecto");
      final int _cursorIndexOfConduccion = _cursor.getColumnIndexOrThrow("conduccion");
      final int _cursorIndexOfTrianguloNegro = _cursor.getColumnIndexOrThrow("trianguloNegro");
      final int _cursorIndexOfMedicamentosNombreParecido = _cursor.getColumnIndexOrThrow("medicamentosNombreParecido");
      final int _cursorIndexOfFotoCartonaje = _cursor.getColumnIndexOrThrow("fotoCartonaje");
      final int _cursorIndexOfFotoComprimido = _cursor.getColumnIndexOrThrow("fotoComprimido");
      final int _cursorIndexOfIndicaciones = _cursor.getColumnIndexOrThrow("indicaciones");
      final int _cursorIndexOfObservaciones = _cursor.getColumnIndexOrThrow("observaciones");
      final int _cursorIndexOfByQR = _cursor.getColumnIndexOrThrow("byQR");
      final int _cursorIndexOfCaducidad = _cursor.getColumnIndexOrThrow("caducidad");
      final Medicamento _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new Medicamento();
        final long _tmpIdMed;
        _tmpIdMed = _cursor.getLong(_cursorIndexOfIdMed);
        _result.setIdMed(_tmpIdMed);
        final String _tmpCodigoNacional;
        _tmpCodigoNacional = _cursor.getString(_cursorIndexOfCodigoNacional);
        _result.setCodigoNacional(_tmpCodigoNacional);
        final String _tmpMarcaComercial;
        _tmpMarcaComercial = _cursor.getString(_cursorIndexOfMarcaComercial);
        _result.setMarcaComercial(_tmpMarcaComercial);
        final String _tmpIdformaFarmaceutica;
        _tmpIdformaFarmaceutica = _cursor.getString(_cursorIndexOfIdformaFarmaceutica);
        _result.setIdformaFarmaceutica(_tmpIdformaFarmaceutica);
        final String _tmpFormaFarmaceutica;
        _tmpFormaFarmaceutica = _cursor.getString(_cursorIndexOfFormaFarmaceutica);
        _result.setFormaFarmaceutica(_tmpFormaFarmaceutica);
        final String _tmpIdvia;
        _tmpIdvia = _cursor.getString(_cursorIndexOfIdvia);
        _result.setIdvia(_tmpIdvia);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _result.setVia(_tmpVia);
        final String _tmpIdunidad;
        _tmpIdunidad = _cursor.getString(_cursorIndexOfIdunidad);
        _result.setIdunidad(_tmpIdunidad);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        _result.setUnidad(_tmpUnidad);
        final String _tmpIdprincipioActivo;
        _tmpIdprincipioActivo = _cursor.getString(_cursorIndexOfIdprincipioActivo);
        _result.setIdprincipioActivo(_tmpIdprincipioActivo);
        final String _tmpPrincipioActivo;
        _tmpPrincipioActivo = _cursor.getString(_cursorIndexOfPrincipioActivo);
        _result.setPrincipioActivo(_tmpPrincipioActivo);
        final String _tmpUrlProspecto;
        _tmpUrlProspecto = _cursor.getString(_cursorIndexOfUrlProspecto);
        _result.setUrlProspecto(_tmpUrlProspecto);
        final String _tmpConduccion;
        _tmpConduccion = _cursor.getString(_cursorIndexOfConduccion);
        _result.setConduccion(_tmpConduccion);
        final String _tmpTrianguloNegro;
        _tmpTrianguloNegro = _cursor.getString(_cursorIndexOfTrianguloNegro);
        _result.setTrianguloNegro(_tmpTrianguloNegro);
        final List<String> _tmpMedicamentosNombreParecido;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMedicamentosNombreParecido);
        _tmpMedicamentosNombreParecido = ListStringTypeConverter.fromString(_tmp);
        _result.setMedicamentosNombreParecido(_tmpMedicamentosNombreParecido);
        final String _tmpFotoCartonaje;
        _tmpFotoCartonaje = _cursor.getString(_cursorIndexOfFotoCartonaje);
        _result.setFotoCartonaje(_tmpFotoCartonaje);
        final String _tmpFotoComprimido;
        _tmpFotoComprimido = _cursor.getString(_cursorIndexOfFotoComprimido);
        _result.setFotoComprimido(_tmpFotoComprimido);
        final String _tmpIndicaciones;
        _tmpIndicaciones = _cursor.getString(_cursorIndexOfIndicaciones);
        _result.setIndicaciones(_tmpIndicaciones);
        final String _tmpObservaciones;
        _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
        _result.setObservaciones(_tmpObservaciones);
        final int _tmpByQR;
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _result.setByQR(_tmpByQR);
        final DateTime _tmpCaducidad;
        _tmpCaducidad = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfCaducidad));
        _result.setCaducidad(_tmpCaducidad);
      } else {
        // null, not an empty object, signals a missing id, so callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
