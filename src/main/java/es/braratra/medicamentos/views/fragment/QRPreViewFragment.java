/*
 * Shows the medicines read from a prescription code and saves the ones the user picks. The host
 * calls setData before the fragment is shown. setData builds one QRWrapper per QRMedicine in the
 * same order, so index i links a wrapper to its source. On save, saveSelected runs through RxAsync
 * and writes the medicines, treatments and takes. backAction is called only when the save
 * succeeds.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Persona;
import es.braratra.common.model.QRWrapper;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.common.model.mapper.QRMapper;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.QRMedicineAdapter;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.RxAsync;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The medicines of a scanned prescription. A tap chooses a medicine; saving stores each chosen one
 * for the person, with its treatments and their takes.
 */
public class QRPreViewFragment extends BaseFragment {

    @Inject
    AppDatabase database;

    /**
     * Kept alongside wrappers because treatments and takes are mapped from the raw QRMedicine, not
     * from the wrapper.
     */
    private List<QRMedicine> qrMedicines;
    private Persona person;
    /**
     * Same size and order as qrMedicines; saveSelected reads both lists with one index.
     */
    private final List<QRWrapper> wrappers = new ArrayList<>();
    private QRPreViewInterface qrPreViewInterface;

    /**
     * Must run before onCreateView, which hands wrappers straight to the adapter. wrappers is
     * never cleared here, so each call appends another set.
     */
    public void setData(List<QRMedicine> qrMedicines, Persona person) {
        this.qrMedicines = qrMedicines;
        this.person = person;
        for (QRMedicine qrMedicine : qrMedicines) {
            QRWrapper wrapper = new QRWrapper();
            wrapper.setMedicine(QRMapper.mapperQR(qrMedicine));
            wrappers.add(wrapper);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        qrPreViewInterface = (QRPreViewInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_recycleview, container, false);
        QRMedicineAdapter adapter = new QRMedicineAdapter(true);
        RecyclerView recyclerView = v.findViewById(R.id.lv_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // saveSelected later reads the selection from wrappers, so the adapter's choices must land
        // on these wrapper objects.
        adapter.refreshList(wrappers);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                qrPreViewInterface.backAction();
                break;
            case R.id.m_save:
                // fromCallable puts off saveSelected until the RxAsync observable is subscribed.
                // On success the screen is left through backAction. On error the failure is only
                // logged and the screen stays open.
                RxAsync.getAsync(Observable.fromCallable(this::saveSelected))
                        .subscribe(saved -> qrPreViewInterface.backAction(),
                                e -> Tracking.logError(getClass(), "saveSelected", "onError", e));
                break;
        }
        return true;
    }

    /**
     * Stores each chosen medicine, linked to the person, then its treatments and their takes. The
     * DAO observables run on subscribe, so this runs on the caller's thread.
     */
    private boolean saveSelected() {
        for (int i = 0; i < wrappers.size(); i++) {
            if (wrappers.get(i).isSelected()) {
                QRMedicine qrMedicine = qrMedicines.get(i);
                // blockingFirst waits for the insert and returns the new medicine id, which the
                // treatments below are linked to.
                long idMedicine = PersonaMedicineDAO.addMedicamento(database, person.getId(), wrappers.get(i).getMedicine()).blockingFirst();
                List<Tratamiento> treatments = QRMapper.mapperQRTask(qrMedicine);
                // Treatment j is mapped from list entry j of the QR medicine, so the takes below
                // come from getListaTratamientos().get(j). The two lists have to keep the same
                // order.
                for (int j = 0; j < treatments.size(); j++) {
                    treatments.get(j).setIdMedicine(idMedicine);
                    long idTask = TratamientoDAO.addtask(database, treatments.get(j)).blockingFirst();
                    // Takes are mapped per treatment and then linked to the id the treatment
                    // insert returned.
                    List<Toma> takes = QRMapper.mapperQRTake(qrMedicine.getListaTratamientos().get(j), person);
                    for (Toma take : takes) {
                        take.setTaskid(idTask);
                    }
                    // All takes of one treatment are stored in one call.
                    TomaDAO.addTakes(database, idTask, takes).blockingFirst();
                }
            }
        }
        // Always true once every insert has finished. A failed insert makes blockingFirst throw,
        // and that error reaches the handler in onOptionsItemSelected instead.
        return true;
    }

    public interface QRPreViewInterface {
        void backAction();
    }
}
