/*
 * Lists medicines (Medicamento) chosen by the active flag, loaded from a ViewModel's LiveData when
 * the fragment resumes, and lets the user narrow them with search text matched against the active
 * ingredient. Choosing a row's patients shows a dialog of the people linked to that medicine.
 * Picking one loads that person's medicine record and opens MedicineDetails with both ids.
 * setActiveMedicine must be called before onResume, and viewModelFactory must be injected before
 * onCreateView, because both are read there. medicineList holds the last loaded data and is the
 * source that every search filters.
 */
package es.braratra.medicamentos.views.fragment.viewpager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.MedicineAdapter;
import es.braratra.medicamentos.viewmodel.fragment.MedicineHistoryViewPagerViewModel;
import es.braratra.medicamentos.views.activity.MedicineDetails;
import es.braratra.medicamentos.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MedicineHistoryFragment extends BaseFragment implements MedicineAdapter.MedicineAdapterInterface {

    @BindView(R.id.iv_no_data)
    RelativeLayout nodata;
    @BindView(R.id.tv_no_data)
    TextView textnodata;
    @BindView(R.id.lv_listview)
    RecyclerView recyclerView;
    @BindString(R.string.no_data_medicine)
    String nodataText;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MedicineAdapter medicineAdapter;
    /**
     * The unfiltered data. Search results are drawn from it but never stored back into it.
     */
    private List<Medicamento> medicineList;
    private boolean activeMedicine;
    private MedicineHistoryViewPagerViewModel viewModel;

    public void setActiveMedicine(boolean activeMedicine) {
        this.activeMedicine = activeMedicine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lambda runs on each LiveData emission while the fragment is active. It replaces the
        // stored list, so a later search filters the new data.
        viewModel.getMedicamentosActiveList(this.activeMedicine).observe(this, medicineList -> {
            this.medicineList = medicineList;
            medicineAdapter.refreshList(this.medicineList);
            noData(this.medicineList);
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_recycleview, container, false);
        ButterKnife.bind(this, view);
        // ViewModelProviders scopes the ViewModel to this fragment, so the same instance comes
        // back while the fragment's scope lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MedicineHistoryViewPagerViewModel.class);
        setHasOptionsMenu(true);
        inicializeFragment();
        return view;
    }

    public void inicializeFragment() {
        textnodata.setText(nodataText);
        // Starting empty means a search typed before the first load returns an empty list.
        medicineList = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        medicineAdapter = new MedicineAdapter();
        medicineAdapter.setMedicineAdapterInterface(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(medicineAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Expects the menu passed in to contain an m_search item whose action view is a
        // SearchView.
        SearchView searchview = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.m_search));
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                List<Medicamento> filterList = filterList(query);
                medicineAdapter.refreshList(filterList);
                noData(filterList);
                // Returning false lets SearchView carry out its default submit action as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<Medicamento> filterList = filterList(newText);
                medicineAdapter.refreshList(filterList);
                noData(filterList);
                return false;
            }
        });
    }

    /**
     * Case-insensitive substring match on getPrincipioActivo, keeping the list's order. For
     * example, "IBU" lowercases to "ibu" and matches "Ibuprofeno". An empty query matches every
     * item, because any string contains "", so clearing the search restores the full list.
     */
    private List<Medicamento> filterList(String query) {
        List<Medicamento> filterList = new ArrayList<>();
        for (Medicamento m : this.medicineList) {
            if (m.getPrincipioActivo().toLowerCase().contains(query.toLowerCase())) {
                filterList.add(m);
            }
        }
        return filterList;
    }

    /***********************************ONCLICKS*********************/

    @Override
    public void goToUrl(String linkurl) {
        // Opens the link through an online document viewer by appending linkurl to the viewer
        // prefix, and hands the result to any app that handles ACTION_VIEW.
        String http = "https://docs.google.com/viewer?url=";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(http + linkurl));
        startActivity(intent);
    }

    @Override
    public void goToPersonList(Medicamento medicamento) {
        getPersonsBySelectedMedicine(medicamento);
    }

    /**
     * Passes both ids as long extras under key_persona_id and key_medicine_id.
     */
    private void goToDetailsMedicine(long idPersona, long idMedicine) {
        Intent intent = new Intent(getActivity(), MedicineDetails.class);
        intent.putExtra("key_persona_id", idPersona);
        intent.putExtra("key_medicine_id", idMedicine);
        startActivity(intent);
        // This follows startActivity so that the slide animation applies to that transition.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void noData(List list) {
        if (list.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }
    }

    /*********************************LIVEDATA********************************/
    private void getDetaildMedicineByUser(Persona persona, Medicamento medicamento) {
        // Each emission of the selected medicine opens the details screen for that person and
        // medicine id.
        viewModel.getMedicineSelectedByuser(persona, medicamento).observe(this, selectedMedicine -> {
            goToDetailsMedicine(persona.getId(), selectedMedicine.getIdMed());
        });
    }

    private void getPersonsBySelectedMedicine(Medicamento medicamento) {
        // The names are added in the same order as personas, so the index the dialog reports as
        // which maps back to personas.get(which).
        viewModel.getPersonsByMedicine(medicamento).observe(this, personas -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getContext().getResources().getString(R.string.patients));
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.persona_item_reducido, R.id.tv_personaitemreducido_nombre);
            for (Persona persona : personas) {
                arrayAdapter.add(persona.getNombre());
            }
            builder.setNegativeButton(getContext().getString(R.string.cancelar), (dialogInterface, i) -> dialogInterface.dismiss());
            builder.setAdapter(arrayAdapter, (dialogInterface, which) -> {
                getDetaildMedicineByUser(personas.get(which), medicamento);
            });
            builder.show();
        });
    }

    /**
     * Does nothing; rows in this list open no option menu.
     */
    @Override
    public void showOptionMenu(Medicamento m, View v) {
    }
}
