/*
 * Stores and reads the links between persons and medicines, using Room over SQLite. `insert`
 * writes one link row through an insertion adapter that the constructor builds once and then
 * reuses. The read methods join person, person_medicine and medicamento. Each of them acquires a
 * RoomSQLiteQuery, binds its arguments (a null argument is bound as SQL NULL) and runs it on the
 * shared `__db`. It then copies columns into model objects by column name, and in `finally` closes
 * the cursor and releases the statement. Date and time columns are read as longs and turned into
 * Joda DateTimes by `DateTypeConverter.toDate`.
 */
package es.braratra.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.braratra.common.db.DateTypeConverter;
import es.braratra.common.db.ListStringTypeConverter;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.PersonaMedicine;

import java.util.ArrayList;
import org.joda.time.DateTime;
import java.util.List;

public final class PersonaMedicineInterfaceDAO_Impl implements PersonaMedicineInterfaceDAO {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT for person_medicine rows, built once in the constructor so every
   * `insert` call reuses the same statement text and binder.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPersonaMedicine;

  public PersonaMedicineInterfaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonaMedicine = new EntityInsertionAdapter<PersonaMedicine>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, abort this statement with
        // an exception. `insert` then never reaches `setTransactionSuccessful`.
        return "INSERT OR ABORT INTO `person_medicine`(`idPerson`,`idMedicine`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonaMedicine value) {
        // Bind indices are 1-based and must follow the column order in `createQuery`: 1 is
        // idPerson, 2 is idMedicine.
        stmt.bindLong(1, value.getIdPerson());
        stmt.bindLong(2, value.getIdMedicine());
      }
    };
  }

  @Override
  public void insert(final PersonaMedicine pm) {
    // The transaction is committed only if `setTransactionSuccessful` ran before `endTransaction`.
    // If the adapter throws, `endTransaction` in `finally` rolls the write back and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonaMedicine.insert(pm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Persona> getUsersForRepository(String nhcode, String substance, String route,
      String posology) {
    // The four arguments are LIKE patterns, so `%` and `_` in them act as wildcards. A string
    // without wildcards matches SQLite's LIKE equality, which ignores ASCII case. A null argument
    // binds NULL, and `x LIKE NULL` is never true, so any null argument gives an empty list. With
    // inner joins, a person with two matching medicines comes back as two rows and therefore as
    // two Persona objects with the same id.
    final String _sql = "SELECT * FROM person INNER JOIN person_medicine ON person.id=person_medicine.idPerson INNER JOIN medicamento On medicamento.idMed=person_medicine.idMedicine WHERE (medicamento.codigoNacional LIKE ?) AND (principioActivo LIKE ?) AND (via LIKE ?) AND (unidad LIKE ?)";
    // The argument count, 4, must equal the number of `?` placeholders in `_sql`, since the binds
    // below use indices 1 to 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (nhcode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, nhcode);
    }
    if (substance == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, substance);
    }
    if (route == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, route);
    }
    if (posology == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, posology);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name once, before the loop. `getColumnIndexOrThrow` throws
      // IllegalArgumentException if the joined result has no column with that name.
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
      final int _cursorIndexOfUrl_imagen = _cursor.getColumnIndexOrThrow("url_imagen");
      // The list is sized from the row count. When no row matches, the method returns an empty
      // list rather than null.
      final List<Persona> _result = new ArrayList<Persona>(_cursor.getCount());
      // The cursor starts before the first row, so `moveToNext` visits each row exactly once,
      // including the first.
      while(_cursor.moveToNext()) {
        final Persona _item;
        _item = new Persona();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpNuhsa;
        _tmpNuhsa = _cursor.getString(_cursorIndexOfNuhsa);
        _item.setNuhsa(_tmpNuhsa);
        final DateTime _tmpFechaNacimiento;
        // Android's SQLite cursor returns 0 from `getLong` on a NULL column, so a missing date
        // reaches `toDate` as 0, not as null. The same holds for each time column below.
        _tmpFechaNacimiento = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfFechaNacimiento));
        _item.setFechaNacimiento(_tmpFechaNacimiento);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _item.setNombre(_tmpNombre);
        final DateTime _tmpHoraAlmuerzo;
        _tmpHoraAlmuerzo = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAlmuerzo));
        _item.setHoraAlmuerzo(_tmpHoraAlmuerzo);
        final DateTime _tmpHoraCena;
        _tmpHoraCena = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraCena));
        _item.setHoraCena(_tmpHoraCena);
        final DateTime _tmpHoraDesayuno;
        _tmpHoraDesayuno = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraDesayuno));
        _item.setHoraDesayuno(_tmpHoraDesayuno);
        final DateTime _tmpHoraMerienda;
        _tmpHoraMerienda = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraMerienda));
        _item.setHoraMerienda(_tmpHoraMerienda);
        final DateTime _tmpHoraAcostarse;
        _tmpHoraAcostarse = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAcostarse));
        _item.setHoraAcostarse(_tmpHoraAcostarse);
        final DateTime _tmpHoraLevantarse;
        _tmpHoraLevantarse = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraLevantarse));
        _item.setHoraLevantarse(_tmpHoraLevantarse);
        final String _tmpUrl_imagen;
        _tmpUrl_imagen = _cursor.getString(_cursorIndexOfUrl_imagen);
        _item.setUrl_imagen(_tmpUrl_imagen);
        _result.add(_item);
      }
      // The `finally` runs on both return and exception: it closes the cursor, then returns the
      // statement to Room's pool through `release`. The statement must not be used after that.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Medicamento getMedicineIdbyUser(final long idpersona, final String nhcode,
      final String substance, final String route, final String posology) {
    // The person is matched exactly by `idPerson`, and the other four arguments are LIKE patterns
    // as in `getUsersForRepository`. A null pattern again matches no row.
    final String _sql = "SELECT * FROM person_medicine INNER JOIN medicamento On medicamento.idMed=person_medicine.idMedicine WHERE (person_medicine.idPerson=?) AND(medicamento.codigoNacional LIKE ?) AND (principioActivo LIKE ?) AND (via LIKE ?) AND (unidad LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // `idpersona` is a primitive long and cannot be null, so it is bound directly, with no NULL
    // branch.
    _statement.bindLong(1, idpersona);
    if (nhcode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, nhcode);
    }
    if (substance == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, substance);
    }
    if (route == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, route);
    }
    if (posology == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, posology);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // These names come from medicamento's columns in the joined row. The person_medicine columns
      // are also present but are not read.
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
      // Only the first row is mapped. With several matches, the one returned depends on SQLite's
      // row order, because the query has no ORDER BY. With no row, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Medicamento();
        _result.setIdMed(_cursor.getLong(_cursorIndexOfIdMed));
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
        // The column holds a single string, which `ListStringTypeConverter.fromString` turns into
        // the list of strings the setter takes.
        _tmpMedicamentosNombreParecido = ListStringTypeConverter.fromString(_cursor.getString(_cursorIndexOfMedicamentosNombreParecido));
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
        // `byQR` is read as an int. A NULL column reads as 0.
        _tmpByQR = _cursor.getInt(_cursorIndexOfByQR);
        _result.setByQR(_tmpByQR);
        final DateTime _tmpCaducidad;
        // A NULL expiry date reaches `toDate` as 0, as with the date columns in the person
        // queries.
        _tmpCaducidad = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfCaducidad));
        _result.setCaducidad(_tmpCaducidad);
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
  public List<Persona> getAll() {
    // There is no filter, but the inner join leaves out persons with no person_medicine row. A
    // person linked to three medicines is returned three times.
    final String _sql = "SELECT * FROM person INNER JOIN person_medicine ON person.id=person_medicine.idPerson";
    // This query has no placeholders, so it is acquired with 0 arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfUrl_imagen = _cursor.getColumnIndexOrThrow("url_imagen");
      // An empty join yields an empty list. Each row becomes a new Persona, so duplicates of one
      // person are separate objects.
      final List<Persona> _result = new ArrayList<Persona>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Persona _item;
        _item = new Persona();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpNuhsa;
        _tmpNuhsa = _cursor.getString(_cursorIndexOfNuhsa);
        _item.setNuhsa(_tmpNuhsa);
        final DateTime _tmpFechaNacimiento;
        _tmpFechaNacimiento = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfFechaNacimiento));
        _item.setFechaNacimiento(_tmpFechaNacimiento);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _item.setNombre(_tmpNombre);
        final DateTime _tmpHoraAlmuerzo;
        _tmpHoraAlmuerzo = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAlmuerzo));
        _item.setHoraAlmuerzo(_tmpHoraAlmuerzo);
        final DateTime _tmpHoraCena;
        _tmpHoraCena = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraCena));
        _item.setHoraCena(_tmpHoraCena);
        final DateTime _tmpHoraDesayuno;
        _tmpHoraDesayuno = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraDesayuno));
        _item.setHoraDesayuno(_tmpHoraDesayuno);
        final DateTime _tmpHoraMerienda;
        _tmpHoraMerienda = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraMerienda));
        _item.setHoraMerienda(_tmpHoraMerienda);
        final DateTime _tmpHoraAcostarse;
        _tmpHoraAcostarse = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraAcostarse));
        _item.setHoraAcostarse(_tmpHoraAcostarse);
        final DateTime _tmpHoraLevantarse;
        _tmpHoraLevantarse = DateTypeConverter.toDate(_cursor.getLong(_cursorIndexOfHoraLevantarse));
        _item.setHoraLevantarse(_tmpHoraLevantarse);
        final String _tmpUrl_imagen;
        _tmpUrl_imagen = _cursor.getString(_cursorIndexOfUrl_imagen);
        _item.setUrl_imagen(_tmpUrl_imagen);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit path, as in the other two
      // queries.
      _cursor.close();
      _statement.release();
    }
  }
}
