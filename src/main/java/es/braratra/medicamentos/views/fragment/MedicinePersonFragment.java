/*
 * Shows one person's medicines in a searchable list and hands each user action to the host
 * activity. onCreateView binds the views, gets the view model from the injected factory and sets
 * up the adapter. Each onResume subscribes again to the view model's live list, which is copied
 * into medicineList and then feeds both the adapter and the empty-state panel. Searching only
 * shows a filtered copy of medicineList and never changes it. The person and active flag given
 * through setData are stored in the view model so that a recreated fragment can read them back.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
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
import es.braratra.medicamentos.viewmodel.fragment.MedicinePersonViewModel;
import es.braratra.medicamentos.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MedicinePersonFragment extends BaseFragment implements MedicineAdapter.MedicineAdapterInterface {
    private MedicineAdapter medicineAdapter;
    private Persona person;
    /**
     * Only carried through the view model across state saves and restores; nothing else in this
     * class reads it.
     */
    private boolean activeMedicine;
    /**
     * Stays null when the host context does not implement the interface, and every callback below
     * goes through it.
     */
    private MedicinePersonInterface medicinePersonInterface;
    private MedicinePersonViewModel viewModel;
    /**
     * Holds the last list the view model delivered, with local deletions applied. The search
     * filter reads from it, and the adapter shows either it or a filtered copy.
     */
    private List<Medicamento> medicineList = new ArrayList<>();

    @BindString(R.string.no_data_medicine_add) String nodataText;
    @BindView(R.id.iv_no_data) RelativeLayout nodata;
    @BindView(R.id.tv_no_data) TextView textnodata;

    @BindView(R.id.lv_listview) RecyclerView recyclerView;


    /**
     * Must be set by the members injector before onCreateView runs, because that method builds the
     * view model with it.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;

    /**
     * Implemented by the host activity; navigation and deletion are handed to it instead of being
     * done here.
     */
    public interface MedicinePersonInterface {
        void goToEditMedicine(Persona person, Medicamento med);
        void deleteMedicine(Medicamento med);
        void goToPersonList(Medicamento med);
        void goToPDFUrl(String url);
        void backAction();
        void goToTaskList(Medicamento med);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again each time the fragment returns to the foreground, so the list is
        // reloaded then.
        getMedicineList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base_recycleview, container, false);
        // Binding has to come before inicializeFragment, which uses textnodata and recyclerView.
        ButterKnife.bind(this, view);
        // The view model is scoped to this fragment, so the same instance, with its stored person
        // and flag, is returned after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MedicinePersonViewModel.class);
        // Without this call, onCreateOptionsMenu is not invoked and the search box never appears.
        setHasOptionsMenu(true);
        inicializeFragment();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Only a host that implements the interface is kept; any other host leaves the callback
        // field null.
        if(context instanceof MedicinePersonInterface){
            medicinePersonInterface = (MedicinePersonInterface)context;
        }
        super.onAttach(context);
    }
    /**
     * Configura la barra de acciones y el texto sin datos
     * Establece el adapter y el interface
     */
    public void inicializeFragment(){
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);


        textnodata.setText(nodataText);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        medicineAdapter = new MedicineAdapter(false);
        // The adapter reports row actions back here through goToUrl, goToPersonList and
        // showOptionMenu.
        medicineAdapter.setMedicineAdapterInterface(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(medicineAdapter);

    }
    /**
     *   Refresca el listado y comprueba si existen datos a mostrar
     */
    private void getMedicineList(){
        // The observer of the last resume is replaced, so one observer gets each update.
        viewModel.getMedicineList().removeObservers(this);
        // Each delivery replaces medicineList outright. The adapter then shows the full list
        // again, even while a search query is typed, and any earlier local deletions are replaced
        // by the view model's data.
        viewModel.getMedicineList().observe(this, list -> {
            medicineList = list;
            medicineAdapter.refreshList(medicineList);
            noData(medicineList);

        });

    }
    /**
     *   Inicia el fragment con el menu y el evento del buscador.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);


        // The action view of the m_search item is the SearchView declared in menu_search.
        SearchView searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.m_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                // Submitting and typing run the same filter. Returning false leaves the
                // SearchView's default handling in place.
                List<Medicamento> list = filterList(newText);
                medicineAdapter.refreshList(list);
                noData(list);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                List<Medicamento> list = filterList(newText);
                medicineAdapter.refreshList(list);
                noData(list);
                return false;
            }
        });
    }
    /**
     *   Cuando se pulsa el boton atras retoma a la view que lo llamo
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()){
            case R.id.m_search:
                // Not consumed here, because the search item is driven by its query listener.
                handled = false;
                break;
            case android.R.id.home:
                // The up arrow enabled in inicializeFragment arrives here and is passed to the
                // host.
                medicinePersonInterface.backAction();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
    /**
     *   Filtra el String por la marca comercial
     */
    private List<Medicamento> filterList(String filtro){

        // This is a case-insensitive substring match on the brand name. An empty query keeps every
        // item, and "ibu" matches "Ibuprofeno". Before the observer delivers the list, no item
        // matches.
        List<Medicamento> listTemp = new ArrayList<>();
        for(Medicamento med : medicineList){
            if(med.getMarcaComercial().toLowerCase().contains(filtro.toLowerCase())){
                listTemp.add(med);
            }
        }

        return listTemp;
    }
    /**
     *   Redirige al activity con el pdf
     */
    @Override
    public void goToUrl(String url) {
        medicinePersonInterface.goToPDFUrl(url);
    }
    /**
     *   Redirige el medicamento hacia la vista del listado de personas
     */
    @Override
    public void goToPersonList(Medicamento med) {
        medicinePersonInterface.goToPersonList(med);
    }
    /**
     *   Espera a pulsar alguna opcion del menu para redirigir a la vista
     */
    @Override
    public void showOptionMenu(final Medicamento med, View anchorView) {

        // A new popup is built for each tap and anchored to the row view that the adapter passes
        // in.
        PopupMenu dropDownMenu = new PopupMenu(getContext(), anchorView);
        MenuInflater inflater = dropDownMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_adapter_medicine, dropDownMenu.getMenu());
        dropDownMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()){
                case R.id.m_data:
                    medicinePersonInterface.goToTaskList(med);
                    break;
                case R.id.m_edit:
                    // person is whatever setData or the view-model restore last stored, and it is
                    // null if neither has run.
                    medicinePersonInterface.goToEditMedicine(this.person,med);
                    break;
                case R.id.m_delete:
                    // The host is asked to delete the medicine. The row is then dropped from the
                    // local list at once, without waiting for the view model. List.remove matches
                    // by equals, and afterwards the full list is shown even if a search filter was
                    // active.
                    medicinePersonInterface.deleteMedicine(med);
                    medicineList.remove(med);
                    medicineAdapter.refreshList(medicineList);
                    noData(medicineList);
                    break;
            }

            // The click is always reported as consumed, including for menu items not matched
            // above.
            return true;
        });
        dropDownMenu.show();
    }
    /**
     *   Guarda la persona y si el medicamento esta activo
     */
    public void setData(Persona p, boolean active){
        // Values stored here reach the view model in onViewStateRestored on first creation, or in
        // onSaveInstanceState.
        person = p;
        activeMedicine = active;
    }
    /**
     *   Comprueba si existe informacion a mostrar o no
     */
    public void noData(List list){
        // A size of zero, for example a search that matches nothing, shows the no-data panel; any
        // other size hides it.
        if(list.size() == 0){
            nodata.setVisibility(View.VISIBLE);
        }else{
            nodata.setVisibility(View.GONE);
        }
    }
    @Override
    public void onSaveInstanceState( @NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values are kept in the view model rather than written into outState.
        viewModel.setActiveMedicine(activeMedicine);
        viewModel.setPerson(person);

    }
    @Override
    public void onViewStateRestored( @Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A non-null bundle means the fragment is being recreated, so the fields are refilled from
        // the view model. On first creation, the values from setData are pushed into the view
        // model instead.
        if (savedInstanceState != null){
            activeMedicine = viewModel.isActiveMedicine();
            person = viewModel.getPerson();
        }else{
            viewModel.setActiveMedicine(activeMedicine);
            viewModel.setPerson(person);
        }
    }
}
