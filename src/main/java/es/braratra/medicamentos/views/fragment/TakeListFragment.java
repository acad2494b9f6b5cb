/*
 * Lists the takes of one treatment and writes back each take that the adapter reports through
 * checkTake. The list is reloaded from the database on every resume, so setTreatment must be
 * called and the database injected before the fragment first resumes. Load and save errors are
 * only logged, and the screen keeps what it already showed.
 */
package es.braratra.medicamentos.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.TakeHistoryAdapter;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.RxAsync;

import javax.inject.Inject;

/**
 * The takes of one treatment. Ticking or unticking a take saves its status.
 */
public class TakeListFragment extends BaseFragment implements TakeHistoryAdapter.TakeAdapterInterface {

    @Inject
    AppDatabase database;

    private Tratamiento treatment;
    private TakeHistoryAdapter adapter;

    public void setTreatment(Tratamiento treatment) {
        this.treatment = treatment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts empty and is filled in onResume; it gets this fragment as its
        // interface so that ticking a take reaches checkTake.
        View v = inflater.inflate(R.layout.fragment_base_recycleview, container, false);
        adapter = new TakeHistoryAdapter();
        adapter.setAdapterInterface(this);
        RecyclerView recyclerView = v.findViewById(R.id.lv_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Needed for onOptionsItemSelected to receive the up arrow press; the cast below requires
        // an AppCompatActivity host that has a support action bar.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in onCreateView shows changes made on other screens when
        // the user comes back.
        RxAsync.getAsync(TomaDAO.getTakes(database, treatment.getId()))
                .subscribe(takes -> adapter.refreshList(takes),
                        e -> Tracking.logError(getClass(), "onResume", "getTakes", e));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        // Returns true for every item, so items other than home are reported as handled too.
        return true;
    }

    @Override
    public void checkTake(Toma toma) {
        saveTake(database, toma);
    }

    /**
     * Saves the take's status off the main thread.
     */
    static void saveTake(AppDatabase database, Toma toma) {
        // The saved value is ignored; being static, it logs under the class rather than an
        // instance.
        RxAsync.getAsync(TomaDAO.updateTake(database, toma))
                .subscribe(saved -> { }, e -> Tracking.logError(TakeListFragment.class, "saveTake", "updateTake", e));
    }
}
