/*
 * Room database implementation for five tables: person, medicamento, person_medicine, tratamiento
 * and take. createOpenHelper builds a schema-version-1 delegate that creates or drops the tables,
 * turns on foreign keys whenever a connection opens, and checks the live schema against expected
 * column and key sets. The identity hash written into room_master_table lets Room spot a file
 * built from a different schema. The invalidation tracker watches the same five tables. Each DAO
 * getter builds one shared instance lazily, and clearAllTables deletes every row in a single
 * transaction and then compacts the file.
 */
package es.braratra.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import es.braratra.common.db.dao.AlarmInterfaceDAO;
import es.braratra.common.db.dao.AlarmInterfaceDAO_Impl;
import es.braratra.common.db.dao.MedicamentosInterfaceDAO;
import es.braratra.common.db.dao.MedicamentosInterfaceDAO_Impl;
import es.braratra.common.db.dao.PersonaInterfaceDAO;
import es.braratra.common.db.dao.PersonaInterfaceDAO_Impl;
import es.braratra.common.db.dao.PersonaMedicineInterfaceDAO;
import es.braratra.common.db.dao.PersonaMedicineInterfaceDAO_Impl;
import es.braratra.common.db.dao.TomaInterfaceDAO;
import es.braratra.common.db.dao.TomaInterfaceDAO_Impl;
import es.braratra.common.db.dao.TratamientoInterfaceDAO;
import es.braratra.common.db.dao.TratamientoInterfaceDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter; volatile lets the getter's
   * unlocked null check see a fully built DAO that another thread published.
   */
  private volatile AlarmInterfaceDAO _alarmInterfaceDAO;

  private volatile MedicamentosInterfaceDAO _medicamentosInterfaceDAO;

  private volatile PersonaInterfaceDAO _personaInterfaceDAO;

  private volatile PersonaMedicineInterfaceDAO _personaMedicineInterfaceDAO;

  private volatile TomaInterfaceDAO _tomaInterfaceDAO;

  private volatile TratamientoInterfaceDAO _tratamientoInterfaceDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The first hash argument must equal the value
    // inserted into room_master_table, because RoomOpenHelper compares the stored hash with it
    // when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match validateMigration exactly. For
        // example, `nuhsa` is nullable TEXT in both places, and any drift makes validation throw
        // after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `person` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nuhsa` TEXT, `fechaNacimiento` INTEGER, `nombre` TEXT, `horaAlmuerzo` INTEGER, `horaCena` INTEGER, `horaDesayuno` INTEGER, `horaMerienda` INTEGER, `horaAcostarse` INTEGER, `horaLevantarse` INTEGER, `url_imagen` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medicamento` (`idMed` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigoNacional` TEXT, `marcaComercial` TEXT, `idformaFarmaceutica` TEXT, `formaFarmaceutica` TEXT, `idvia` TEXT, `via` TEXT, `idunidad` TEXT, `unidad` TEXT, `idprincipioActivo` TEXT, `principioActivo` TEXT, `urlProspecto` TEXT, `conduccion` TEXT, `trianguloNegro` TEXT, `medicamentosNombreParecido` TEXT, `fotoCartonaje` TEXT, `fotoComprimido` TEXT, `indicaciones` TEXT, `observaciones` TEXT, `byQR` INTEGER NOT NULL, `caducidad` INTEGER)");
        // The composite primary key lets each (idPerson, idMedicine) pair appear only once. Both
        // foreign keys cascade on delete, so removing a person or a medicine also removes its link
        // rows, but only while foreign_keys is ON.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `person_medicine` (`idPerson` INTEGER NOT NULL, `idMedicine` INTEGER NOT NULL, PRIMARY KEY(`idPerson`, `idMedicine`), FOREIGN KEY(`idPerson`) REFERENCES `person`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`idMedicine`) REFERENCES `medicamento`(`idMed`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Deleting a medicamento row cascades to its tratamiento rows. Through take.taskid it then
        // cascades to their take rows, so one medicine delete can clear three tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tratamiento` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fechaStart` INTEGER, `fechaEnd` INTEGER, `idAlarm` INTEGER NOT NULL, `whenTime` TEXT, `idMedicine` INTEGER NOT NULL, `idPeriodicity` TEXT, `hour` INTEGER, `periodicity_desc` TEXT, `iduc` TEXT, `uc_unidad` TEXT, `uc_cantidad` INTEGER, FOREIGN KEY(`idMedicine`) REFERENCES `medicamento`(`idMed`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `take` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER, `alarm` INTEGER NOT NULL, `status` INTEGER NOT NULL, `description` TEXT, `taskid` INTEGER NOT NULL, FOREIGN KEY(`taskid`) REFERENCES `tratamiento`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 plus INSERT OR REPLACE keeps a single row, so running creation again
        // overwrites the hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bfca0939d9fc855158e486bc3f4d3338\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five app tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `person`");
        _db.execSQL("DROP TABLE IF EXISTS `medicamento`");
        _db.execSQL("DROP TABLE IF EXISTS `person_medicine`");
        _db.execSQL("DROP TABLE IF EXISTS `tratamiento`");
        _db.execSQL("DROP TABLE IF EXISTS `take`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // dereferencing null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the callbacks run, so code called from them already sees the open
        // database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column(name, type, notNull, primaryKeyPosition): position 0 means the column is not in
        // the primary key. Each table's expected TableInfo is compared with what TableInfo.read
        // finds on disk, and the first mismatch throws IllegalStateException listing both forms.
        final HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(11);
        _columnsPerson.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPerson.put("nuhsa", new TableInfo.Column("nuhsa", "TEXT", false, 0));
        _columnsPerson.put("fechaNacimiento", new TableInfo.Column("fechaNacimiento", "INTEGER", false, 0));
        _columnsPerson.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPerson.put("horaAlmuerzo", new TableInfo.Column("horaAlmuerzo", "INTEGER", false, 0));
        _columnsPerson.put("horaCena", new TableInfo.Column("horaCena", "INTEGER", false, 0));
        _columnsPerson.put("horaDesayuno", new TableInfo.Column("horaDesayuno", "INTEGER", false, 0));
        _columnsPerson.put("horaMerienda", new TableInfo.Column("horaMerienda", "INTEGER", false, 0));
        _columnsPerson.put("horaAcostarse", new TableInfo.Column("horaAcostarse", "INTEGER", false, 0));
        _columnsPerson.put("horaLevantarse", new TableInfo.Column("horaLevantarse", "INTEGER", false, 0));
        _columnsPerson.put("url_imagen", new TableInfo.Column("url_imagen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerson = new TableInfo("person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(_db, "person");
        if (! _infoPerson.equals(_existingPerson)) {
          throw new IllegalStateException("Migration didn't properly handle person(es.braratra.common.model.Persona).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        final HashMap<String, TableInfo.Column> _columnsMedicamento = new HashMap<String, TableInfo.Column>(21);
        _columnsMedicamento.put("idMed", new TableInfo.Column("idMed", "INTEGER", true, 1));
        _columnsMedicamento.put("codigoNacional", new TableInfo.Column("codigoNacional", "TEXT", false, 0));
        _columnsMedicamento.put("marcaComercial", new TableInfo.Column("marcaComercial", "TEXT", false, 0));
        _columnsMedicamento.put("idformaFarmaceutica", new TableInfo.Column("idformaFarmaceutica", "TEXT", false, 0));
        _columnsMedicamento.put("formaFarmaceutica", new TableInfo.Column("formaFarmaceutica", "TEXT", false, 0));
        _columnsMedicamento.put("idvia", new TableInfo.Column("idvia", "TEXT", false, 0));
        _columnsMedicamento.put("via", new TableInfo.Column("via", "TEXT", false, 0));
        _columnsMedicamento.put("idunidad", new TableInfo.Column("idunidad", "TEXT", false, 0));
        _columnsMedicamento.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsMedicamento.put("idprincipioActivo", new TableInfo.Column("idprincipioActivo", "TEXT", false, 0));
        _columnsMedicamento.put("principioActivo", new TableInfo.Column("principioActivo", "TEXT", false, 0));
        _columnsMedicamento.put("urlProspecto", new TableInfo.Column("urlProspecto", "TEXT", false, 0));
        _columnsMedicamento.put("conduccion", new TableInfo.Column("conduccion", "TEXT", false, 0));
        _columnsMedicamento.put("trianguloNegro", new TableInfo.Column("trianguloNegro", "TEXT", false, 0));
        _columnsMedicamento.put("medicamentosNombreParecido", new TableInfo.Column("medicamentosNombreParecido", "TEXT", false, 0));
        _columnsMedicamento.put("fotoCartonaje", new TableInfo.Column("fotoCartonaje", "TEXT", false, 0));
        _columnsMedicamento.put("fotoComprimido", new TableInfo.Column("fotoComprimido", "TEXT", false, 0));
        _columnsMedicamento.put("indicaciones", new TableInfo.Column("indicaciones", "TEXT", false, 0));
        _columnsMedicamento.put("observaciones", new TableInfo.Column("observaciones", "TEXT", false, 0));
        // byQR is declared NOT NULL in the CREATE statement, so its notNull flag is true here. It
        // is the only non-key column in this table with that flag.
        _columnsMedicamento.put("byQR", new TableInfo.Column("byQR", "INTEGER", true, 0));
        _columnsMedicamento.put("caducidad", new TableInfo.Column("caducidad", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicamento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicamento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicamento = new TableInfo("medicamento", _columnsMedicamento, _foreignKeysMedicamento, _indicesMedicamento);
        final TableInfo _existingMedicamento = TableInfo.read(_db, "medicamento");
        if (! _infoMedicamento.equals(_existingMedicamento)) {
          throw new IllegalStateException("Migration didn't properly handle medicamento(es.braratra.common.model.Medicamento).\n"
                  + " Expected:\n" + _infoMedicamento + "\n"
                  + " Found:\n" + _existingMedicamento);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonMedicine = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 record the order of the composite key PRIMARY KEY(idPerson,
        // idMedicine); swapping them would fail validation.
        _columnsPersonMedicine.put("idPerson", new TableInfo.Column("idPerson", "INTEGER", true, 1));
        _columnsPersonMedicine.put("idMedicine", new TableInfo.Column("idMedicine", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonMedicine = new HashSet<TableInfo.ForeignKey>(2);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, matching the DDL's ON DELETE CASCADE and ON
        // UPDATE NO ACTION.
        _foreignKeysPersonMedicine.add(new TableInfo.ForeignKey("person", "CASCADE", "NO ACTION",Arrays.asList("idPerson"),Arrays.asList("id")));
        _foreignKeysPersonMedicine.add(new TableInfo.ForeignKey("medicamento", "CASCADE", "NO ACTION",Arrays.asList("idMedicine"),Arrays.asList("idMed")));
        final HashSet<TableInfo.Index> _indicesPersonMedicine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonMedicine = new TableInfo("person_medicine", _columnsPersonMedicine, _foreignKeysPersonMedicine, _indicesPersonMedicine);
        final TableInfo _existingPersonMedicine = TableInfo.read(_db, "person_medicine");
        if (! _infoPersonMedicine.equals(_existingPersonMedicine)) {
          throw new IllegalStateException("Migration didn't properly handle person_medicine(es.braratra.common.model.PersonaMedicine).\n"
                  + " Expected:\n" + _infoPersonMedicine + "\n"
                  + " Found:\n" + _existingPersonMedicine);
        }
        final HashMap<String, TableInfo.Column> _columnsTratamiento = new HashMap<String, TableInfo.Column>(12);
        _columnsTratamiento.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTratamiento.put("fechaStart", new TableInfo.Column("fechaStart", "INTEGER", false, 0));
        _columnsTratamiento.put("fechaEnd", new TableInfo.Column("fechaEnd", "INTEGER", false, 0));
        _columnsTratamiento.put("idAlarm", new TableInfo.Column("idAlarm", "INTEGER", true, 0));
        _columnsTratamiento.put("whenTime", new TableInfo.Column("whenTime", "TEXT", false, 0));
        _columnsTratamiento.put("idMedicine", new TableInfo.Column("idMedicine", "INTEGER", true, 0));
        _columnsTratamiento.put("idPeriodicity", new TableInfo.Column("idPeriodicity", "TEXT", false, 0));
        _columnsTratamiento.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0));
        _columnsTratamiento.put("periodicity_desc", new TableInfo.Column("periodicity_desc", "TEXT", false, 0));
        _columnsTratamiento.put("iduc", new TableInfo.Column("iduc", "TEXT", false, 0));
        _columnsTratamiento.put("uc_unidad", new TableInfo.Column("uc_unidad", "TEXT", false, 0));
        _columnsTratamiento.put("uc_cantidad", new TableInfo.Column("uc_cantidad", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTratamiento = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTratamiento.add(new TableInfo.ForeignKey("medicamento", "CASCADE", "NO ACTION",Arrays.asList("idMedicine"),Arrays.asList("idMed")));
        final HashSet<TableInfo.Index> _indicesTratamiento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTratamiento = new TableInfo("tratamiento", _columnsTratamiento, _foreignKeysTratamiento, _indicesTratamiento);
        final TableInfo _existingTratamiento = TableInfo.read(_db, "tratamiento");
        if (! _infoTratamiento.equals(_existingTratamiento)) {
          throw new IllegalStateException("Migration didn't properly handle tratamiento(es.braratra.common.model.Tratamiento).\n"
                  + " Expected:\n" + _infoTratamiento + "\n"
                  + " Found:\n" + _existingTratamiento);
        }
        final HashMap<String, TableInfo.Column> _columnsTake = new HashMap<String, TableInfo.Column>(6);
        _columnsTake.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTake.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsTake.put("alarm", new TableInfo.Column("alarm", "INTEGER", true, 0));
        _columnsTake.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTake.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTake.put("taskid", new TableInfo.Column("taskid", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTake = new HashSet<TableInfo.ForeignKey>(1);
        // take's only foreign key points at tratamiento through taskid. This is the last link of
        // the cascade chain that starts at medicamento.
        _foreignKeysTake.add(new TableInfo.ForeignKey("tratamiento", "CASCADE", "NO ACTION",Arrays.asList("taskid"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTake = new TableInfo("take", _columnsTake, _foreignKeysTake, _indicesTake);
        final TableInfo _existingTake = TableInfo.read(_db, "take");
        if (! _infoTake.equals(_existingTake)) {
          throw new IllegalStateException("Migration didn't properly handle take(es.braratra.common.model.Toma).\n"
                  + " Expected:\n" + _infoTake + "\n"
                  + " Found:\n" + _existingTake);
        }
      }
    }, "bfca0939d9fc855158e486bc3f4d3338", "ed0beb03be461fc6be185d7676661f1a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory and the name both come from the Room builder's configuration. A null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The names must match the table names in the DDL exactly; otherwise observers of a table
    // would not be notified when it changes.
    return new InvalidationTracker(this, "person","medicamento","person_medicine","tratamiento","take");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and up, foreign-key checks are deferred until commit, so the DELETE order, with
    // parents before children, cannot trip a constraint mid-transaction. Older versions turn
    // enforcement off entirely instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `person`");
      _db.execSQL("DELETE FROM `medicamento`");
      _db.execSQL("DELETE FROM `person_medicine`");
      _db.execSQL("DELETE FROM `tratamiento`");
      _db.execSQL("DELETE FROM `take`");
      // Skipped if any DELETE throws, so endTransaction in the finally block rolls every table
      // back and no partial wipe remains.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older versions after the transaction ends, whether it committed
        // or rolled back.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces the write-ahead log into the main file and closes the cursor at once. VACUUM then
      // reclaims freed pages, but only when no outer transaction is open, because SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second check under
   * the lock ensures two racing first callers create only one PersonaInterfaceDAO_Impl. Each DAO
   * receives this database instance.
   */
  @Override
  public PersonaInterfaceDAO personaDAO() {
    if (_personaInterfaceDAO != null) {
      return _personaInterfaceDAO;
    } else {
      synchronized(this) {
        if(_personaInterfaceDAO == null) {
          _personaInterfaceDAO = new PersonaInterfaceDAO_Impl(this);
        }
        return _personaInterfaceDAO;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as personaDAO, guarded by the same lock on this.
   */
  @Override
  public MedicamentosInterfaceDAO medicamentoDAO() {
    if (_medicamentosInterfaceDAO != null) {
      return _medicamentosInterfaceDAO;
    } else {
      synchronized(this) {
        if(_medicamentosInterfaceDAO == null) {
          _medicamentosInterfaceDAO = new MedicamentosInterfaceDAO_Impl(this);
        }
        return _medicamentosInterfaceDAO;
      }
    }
  }

  @Override
  public PersonaMedicineInterfaceDAO personamedicamentoDAO() {
    if (_personaMedicineInterfaceDAO != null) {
      return _personaMedicineInterfaceDAO;
    } else {
      synchronized(this) {
        if(_personaMedicineInterfaceDAO == null) {
          _personaMedicineInterfaceDAO = new PersonaMedicineInterfaceDAO_Impl(this);
        }
        return _personaMedicineInterfaceDAO;
      }
    }
  }

  /**
   * Same pattern; all six getters synchronize on this, so first-time creation of different DAOs is
   * serialized too.
   */
  @Override
  public TratamientoInterfaceDAO tratamientosDAO() {
    if (_tratamientoInterfaceDAO != null) {
      return _tratamientoInterfaceDAO;
    } else {
      synchronized(this) {
        if(_tratamientoInterfaceDAO == null) {
          _tratamientoInterfaceDAO = new TratamientoInterfaceDAO_Impl(this);
        }
        return _tratamientoInterfaceDAO;
      }
    }
  }

  @Override
  public TomaInterfaceDAO tomaInterfaceDAO() {
    if (_tomaInterfaceDAO != null) {
      return _tomaInterfaceDAO;
    } else {
      synchronized(this) {
        if(_tomaInterfaceDAO == null) {
          _tomaInterfaceDAO = new TomaInterfaceDAO_Impl(this);
        }
        return _tomaInterfaceDAO;
      }
    }
  }

  /**
   * Same pattern for the alarm DAO. No table in this schema is named after alarms;
   * tratamiento.idAlarm and take.alarm are the only alarm columns.
   */
  @Override
  public AlarmInterfaceDAO alarmInterfaceDAO() {
    if (_alarmInterfaceDAO != null) {
      return _alarmInterfaceDAO;
    } else {
      synchronized(this) {
        if(_alarmInterfaceDAO == null) {
          _alarmInterfaceDAO = new AlarmInterfaceDAO_Impl(this);
        }
        return _alarmInterfaceDAO;
      }
    }
  }
}
