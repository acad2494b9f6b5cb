/*
 * Room database over five entity tables, using date and string-list converters, with one accessor
 * per DAO. Callers get it through getAppDatabase, which builds it on the first call and returns
 * that same object afterwards.
 */
package es.braratra.common.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import es.braratra.common.db.dao.AlarmInterfaceDAO;
import es.braratra.common.db.dao.MedicamentosInterfaceDAO;
import es.braratra.common.db.dao.PersonaInterfaceDAO;
import es.braratra.common.db.dao.PersonaMedicineInterfaceDAO;
import es.braratra.common.db.dao.TomaInterfaceDAO;
import es.braratra.common.db.dao.TratamientoInterfaceDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.PersonaMedicine;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;

/**
 * The app's database. One instance serves the whole process, and it allows queries on the main
 * thread, where Main and the PDF adapters run theirs.
 */
@Database(entities = {Persona.class, Medicamento.class, PersonaMedicine.class, Tratamiento.class, Toma.class}, version = 1)
@TypeConverters({DateTypeConverter.class, ListStringTypeConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // Null until the first getAppDatabase call. It is read and written only inside that
    // synchronized method, under the class lock.
    private static AppDatabase instance;

    public abstract PersonaInterfaceDAO personaDAO();

    public abstract MedicamentosInterfaceDAO medicamentoDAO();

    public abstract PersonaMedicineInterfaceDAO personamedicamentoDAO();

    public abstract TratamientoInterfaceDAO tratamientosDAO();

    public abstract TomaInterfaceDAO tomaInterfaceDAO();

    public abstract AlarmInterfaceDAO alarmInterfaceDAO();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            // The application context is used so the cached instance does not keep an Activity
            // that a caller passed in. The file name medicamentos-db picks the on-disk store, so
            // changing it opens a new, empty database.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "medicamentos-db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
