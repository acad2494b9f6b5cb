/*
 * Shows the treatments (Tratamiento) of one medicine in a RecyclerView, with an empty-state panel
 * when there are none. Each time the fragment resumes, the treatments are queried through
 * TratamientoDAO and RxAsync, and TaskSuscriber stores the result in treatmentList and redraws the
 * adapter. Deleting from a row's popup menu removes the item from that same shared list, and
 * BooleanSubscriber redraws when the delete result arrives. Navigation (add, back, calendar, edit,
 * take) is forwarded to the host activity through TaskListInterface. setMedicine must be called
 * before onResume, because the query reads the medicine's id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.TreatmentAdapter;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.RxAsync;
import es.braratra.util.UtilRecuerdaMed;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TaskFragment extends BaseFragment implements TreatmentAdapter.TaskAdapterInterface {

    /**
     * The empty-state panel; noData toggles it between VISIBLE and GONE.
     */
    @BindView(R.id.iv_no_data)
    RelativeLayout nodataIV;
    @BindView(R.id.tv_no_data)
    TextView textnodata;
    @BindView(R.id.rv_personList)
    RecyclerView recyclerView;
    @BindString(R.string.no_data_task_add)
    String nodataText;
    @Inject
    AppDatabase database;
    private TaskListInterface taskListInterface;
    private Medicamento medicine;
    private TreatmentAdapter adapter;
    /**
     * Shared by both subscribers and the popup delete handler. TaskSuscriber replaces the
     * reference with the loaded list, so later removals act on that loaded list object.
     */
    private List<Tratamiento> treatmentList = new ArrayList<>();
    /**
     * The inflated root, kept so the subscribers can anchor snackbars to it.
     */
    private View v;

    public void setMedicine(Medicamento medicine) {
        this.medicine = medicine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TaskListInterface, or this cast throws
        // ClassCastException while the fragment attaches.
        taskListInterface = (TaskListInterface) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so the list is reloaded whenever the fragment returns to
        // the front, such as after the add or edit screens. onCreateView has already created the
        // adapter by then, so the subscribers can refresh it.
        RxAsync.getAsync(TratamientoDAO.getTratatamientosbyMedicine(database, medicine.getIdMed())).subscribe(new TaskSuscriber());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_person_list, container, false);
        ButterKnife.bind(this, v);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
        inicializeFragment();
        return v;
    }

    /**
     * Assumes the activity is an AppCompatActivity with a support action bar. The up arrow it
     * enables reaches onOptionsItemSelected as android.R.id.home.
     */
    public void inicializeFragment() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        textnodata.setText(nodataText);
        adapter = new TreatmentAdapter();
        adapter.setTaskAdapterInterface(this);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home maps to backAction and m_calendar to goToCalendar with the current medicine. Any
        // other id does nothing, but true is still returned, so the item counts as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                taskListInterface.backAction();
                break;
            case R.id.m_calendar:
                taskListInterface.goToCalendar(medicine);
                break;
        }
        return true;
    }

    @Override
    public void showOptionMenu(Tratamiento tratamiento, View view) {
        PopupMenu menuAdapter = new PopupMenu(getContext(), view);
        menuAdapter.getMenuInflater().inflate(R.menu.menu_adapter_task, menuAdapter.getMenu());
        // m_edit hands the treatment to the host. m_delete starts the asynchronous delete.
        menuAdapter.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.m_edit:
                    taskListInterface.editPeriodicity(tratamiento);
                    break;
                case R.id.m_delete:
                    RxAsync.getAsync(TratamientoDAO.deleteTask(database, tratamiento)).subscribe(new BooleanSubscriber());
                    // The row leaves the local list here, but the adapter is only redrawn from
                    // treatmentList when BooleanSubscriber gets the delete result.
                    treatmentList.remove(tratamiento);
                    break;
            }
            return true;
        });
        menuAdapter.show();
    }

    @Override
    public void goToTake(Tratamiento tratamiento) {
        taskListInterface.goToTake(tratamiento);
    }

    @OnClick(R.id.btn_add)
    public void btnAdd() {
        taskListInterface.addTask(medicine);
    }

    /**
     * A size of 0 shows the panel; any other size hides it.
     */
    public void noData(List list) {
        if (list.size() == 0) {
            nodataIV.setVisibility(View.VISIBLE);
        } else {
            nodataIV.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the delete result. onNext ignores the boolean and calls onComplete directly, so the
     * redraw from treatmentList and the "deleted" snackbar follow the first value whatever it is.
     */
    private class BooleanSubscriber extends DisposableObserver<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {
            onComplete();
        }

        @Override
        public void onError(Throwable e) {
            UtilRecuerdaMed.showSnackBar(v, getString(R.string.data_error));
        }

        @Override
        public void onComplete() {
            adapter.refreshList(treatmentList);
            noData(treatmentList);
            UtilRecuerdaMed.showSnackBar(v, getString(R.string.periodicity_delete));
        }
    }

    /**
     * Receives the loaded treatments. onNext swaps in the new list and then redraws through
     * onComplete, so the adapter and empty panel reflect the result as soon as it arrives.
     */
    private class TaskSuscriber extends DisposableObserver<List<Tratamiento>> {

        @Override
        public void onNext(@NonNull List<Tratamiento> treatments) {
            treatmentList = treatments;
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            UtilRecuerdaMed.showSnackBar(v, getString(R.string.data_error));
        }

        @Override
        public void onComplete() {
            adapter.refreshList(treatmentList);
            noData(treatmentList);
        }
    }

    /**
     * The host activity implements this, and onAttach obtains it by casting the context.
     */
    public interface TaskListInterface {
        void addTask(Medicamento medicine);

        void backAction();

        void editPeriodicity(Tratamiento periodicity);

        void goToTake(Tratamiento tratamiento);

        void goToCalendar(Medicamento m);
    }
}
