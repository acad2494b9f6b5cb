package es.braratra.medicamentos.viewmodel.activity;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.util.RxAsync;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * This is the view model of PDF activity
 *
 */
public class PDFViewModel extends ViewModel {

    private AppDatabase database;

    private long idPerson;
    private Persona persona;
    private List<Medicamento> medicamentos;

    @Inject
    public PDFViewModel(final @NonNull AppDatabase database) {
        this.database = database;
    }

    /**
     * Stores the id of the person whose data goes in the pdf
     *
     * @param idPerson id to get the person from the db
     */
    public void inicialice(final long idPerson) {
        // This must be set before getData, which reads it for both lookups.
        this.idPerson = idPerson;
    }

    /**
     * Obtain the data from the data base using the RxJava library
     */
    @SuppressLint("CheckResult")
    public void getData(final PDFViewModelInterface pdfvmi) {
        // Zip waits for both the person and the medicine list. The maps store them in fields
        // before refreshData receives those fields. The joined string is only a readiness signal.
        // A failed lookup is logged and refreshData is not called.
        Observable.zip(getPerson(idPerson).map(persona -> {
                    this.persona = persona;
                    return persona;
                }),
                getMedicine(idPerson).map(medicines -> {
                    this.medicamentos = medicines;
                    return medicines;
                }),
                (persona, medicamentos) -> String.valueOf(persona) + " - " + String.valueOf(medicamentos)
        ).subscribe(s -> pdfvmi.refreshData(persona, medicamentos),
                e -> Tracking.logError(PDFViewModel.this.getClass(), "getData", "onError", e));
    }

    /**
     * Get the person from the DB
     *
     * @param id to search
     * @return an observable with the persona
     */
    private Observable<Persona> getPerson(final long id) {
        return RxAsync.getAsync(PersonaDAO.getPersonaFromId(database, id));
    }

    /**
     * Get the medicines of the person from the DB
     *
     * @param id of the person to search
     * @return an observable with the medicines
     */
    private Observable<List<Medicamento>> getMedicine(final long id) {
        return RxAsync.getAsync(MedicamentoDAO.getMedicamentosFromPerson(database, id));
    }

    /**
     * This is null until getData's person lookup has emitted.
     */
    public Persona getPersona() {
        return persona;
    }

    public List<Medicamento> getMedicamentos() {
        return medicamentos;
    }

    public interface PDFViewModelInterface {

        void refreshData(Persona persona, List<Medicamento> medicamentos);

    }
}
