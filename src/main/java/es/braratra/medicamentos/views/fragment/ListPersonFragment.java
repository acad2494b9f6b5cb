/*
 * Shows the stored people in a list and hands every user action to the host activity through
 * ListPersonInterface. onAttach casts the host to that interface. onCreateView binds the views,
 * gets ListPersonViewModel from the injected factory and builds the adapter. onResume observes the
 * view model's person list, and each list it emits replaces containerPersonas; fillData then
 * pushes that list into the adapter and shows or hides the empty-state view. The options menu
 * reads the "key_pin" preference to choose the PIN item's label and action, and each row's popup
 * offers edit, monthly PDF and delete with confirmation.
 */
package es.braratra.medicamentos.views.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.braratra.common.model.Persona;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.PersonAdapter;
import es.braratra.medicamentos.viewmodel.fragment.ListPersonViewModel;
import es.braratra.medicamentos.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListPersonFragment extends BaseFragment implements PersonAdapter.PersonAdapterInterface {

    /**
     * Callbacks the host activity must implement; onAttach casts the Context to this type, so a
     * host without it fails with a ClassCastException as soon as the fragment attaches.
     */
    public interface ListPersonInterface {
        void goToAddPin();
        void goToDeletePin();
        void goToInfo();
        void goToAddPerson(Persona person);
        void goToPDF(Persona person);
        void goToPersonTake(Persona person);
        void goToAppSalud();
        void goToPrivacity();
    }

    /**
     * Set by ListPersonFragment_MembersInjector; read for the "key_pin" value in both menu
     * callbacks.
     */
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Also set by the members injector; onCreateView needs it to build the view model, so
     * injection has to happen before the view is created.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.rv_personList)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    RelativeLayout nodataIV;
    @BindView(R.id.tv_no_data)
    TextView textnodata;
    @BindString(R.string.no_data_person_add)
    String nodataText;

    private PersonAdapter adapter;
    private ListPersonViewModel viewModel;
    private ListPersonInterface listPersonInterface;
    /**
     * Holds the last list emitted by the view model, minus any person deleted since; it starts as
     * an empty list rather than null, so fillData can take its size.
     */
    private List<Persona> containerPersonas = new ArrayList<>();

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        listPersonInterface = (ListPersonInterface) context;
    }

    /**
     * Observing here rather than only in onCreateView reloads the people each time the fragment
     * comes back to the foreground.
     */
    @Override public void onResume() {
        super.onResume();
        getDataPerson();
    }

    @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_person_list, container, false);
        ButterKnife.bind(this, root);
        // The view model is scoped to this fragment and must exist before onResume calls
        // getDataPerson, which dereferences it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ListPersonViewModel.class);
        setHasOptionsMenu(true);
        // Runs after ButterKnife.bind because it writes to the bound text view and recycler view.
        inicializeFragment();
        return root;
    }

    /**
     * Turns off the action bar's up and home display; the host must be an AppCompatActivity with a
     * support action bar, or the cast or the call on the bar throws.
     */
    public void inicializeFragment() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        textnodata.setText(nodataText);
        adapter = new PersonAdapter();
        adapter.setPersonAdapterInterface(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the fragment as lifecycle owner, so LiveData delivers lists only while the fragment is
     * started; each emission replaces the list reference instead of merging into it.
     */
    public void getDataPerson() {
        viewModel.getPersonList().observe(this, (listPersons) -> {
            this.containerPersonas = listPersons;
            fillData();
        });
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    /**
     * Labels the PIN item by whether a PIN is stored: any non-empty "key_pin" value gives the
     * m_gpin title, and a missing or empty value (default "") gives m_pin.
     */
    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        String pin = sharedPreferences.getString("key_pin", "");
        MenuItem itemlock = menu.findItem(R.id.m_pin);
        if (!pin.equals(""))
            itemlock.setTitle(getString(R.string.m_gpin));
        else itemlock.setTitle(getString(R.string.m_pin));

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_pin:
                // Uses the same test as onPrepareOptionsMenu, so the action always matches the
                // label: no stored PIN leads to adding one, otherwise to removing it.
                if (sharedPreferences.getString("key_pin", "").equals("")) {
                    listPersonInterface.goToAddPin();
                } else {
                    listPersonInterface.goToDeletePin();
                }
                break;
            case R.id.m_info:
                listPersonInterface.goToInfo();
                break;
            case R.id.m_privacidad:
                listPersonInterface.goToPrivacity();
                break;
            case R.id.m_appsalud:
                listPersonInterface.goToAppSalud();
                break;
            // Ids this fragment does not handle go to the superclass; handled ones fall through to
            // return true, which consumes the event.
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @OnClick(R.id.btn_add)
    public void btnAdd() {
        // Passing null starts the add-person flow with no person, whereas the popup's edit item
        // passes the selected one.
        listPersonInterface.goToAddPerson(null);
    }

    /**
     * Shows the no-data overlay only for an empty list; for example, zero people makes it VISIBLE
     * and three make it GONE. The adapter gets the list in both cases.
     */
    public void fillData() {
        if (this.containerPersonas.size() == 0)
            this.nodataIV.setVisibility(View.VISIBLE);
        else this.nodataIV.setVisibility(View.GONE);
        adapter.refreshList(this.containerPersonas);
    }

    /**
     * Row taps from the adapter are forwarded unchanged to the host.
     */
    @Override public void goToPersonTake(Persona person) {
        listPersonInterface.goToPersonTake(person);
    }

    /**
     * Anchors the popup to the tapped row's view. API levels above 18 (JELLY_BEAN_MR2) inflate
     * menu_adapter_person, and level 18 or lower get the menu_adapter_person_18 variant.
     */
    @Override public void goToPersonOption(final Persona person, View view) {
        final PopupMenu popupMenu = new PopupMenu(getContext(), view);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            popupMenu.getMenuInflater().inflate(R.menu.menu_adapter_person, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.menu_adapter_person_18, popupMenu.getMenu());
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.m_edit:
                    listPersonInterface.goToAddPerson(person);
                    break;
                case R.id.m_mensual:
                    listPersonInterface.goToPDF(person);
                    break;
                case R.id.m_delete:
                    // Delete first asks for confirmation; only the positive button reaches the
                    // view model, and the negative button just closes the dialog.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setTitle(R.string.lbl_confirmar);
                    alertDialog.setMessage(R.string.lbl_eliminar_seguro);
                    // Each emission from the delete call removes the person from the local list
                    // and redraws it.
                    alertDialog.setPositiveButton(R.string.si, (dialog, which) -> viewModel.deleteperson(person).observe(this, booleanBaseModel -> {
                        containerPersonas.remove(person);
                        fillData();
                    }));
                    alertDialog.setNegativeButton(R.string.no, (dialog, which) -> {
                    });
                    alertDialog.show();
                    break;
            }
            // Returns true for every item, including ids the switch does not match, so no other
            // handler receives popup clicks.
            return true;
        });
        popupMenu.show();
    }

}
