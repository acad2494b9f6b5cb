/*
 * Shows one person's details and their medicine takes grouped by the parts of the day, and hands
 * user actions to the host activity. The id given through setIdPerson is stored in
 * PersonTakeViewModel. The person and medicine LiveData are observed from onResume. Each medicine
 * update is mapped by the view model, split by splitinIntervals into sticky-header groups through
 * RxAsync, and pushed into TakeHistoryPersonAdapter. Menu items and floating buttons forward to
 * the PersonTakeInferface the host implements. The QR path runs through an activation dialog, a
 * camera permission request, the scanner's activity result and a view-model lookup.
 */
package es.braratra.medicamentos.views.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.StickyHeader;
import es.braratra.common.model.TomaPersonModelAdapter;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.TakeHistoryPersonAdapter;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.viewmodel.fragment.PersonTakeViewModel;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.AESenc;
import es.braratra.util.GlideApp;
import es.braratra.util.RxAsync;
import es.braratra.util.UtilRecuerdaMed;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * Implements TakeAdapterInterface so the adapter can report a checked take back through checkTake.
 */
public class PersonTakeFragment extends BaseFragment implements TakeHistoryPersonAdapter.TakeAdapterInterface {
    @BindView(R.id.img_persona)
    ImageView imgPerson;
    @BindView(R.id.tv_nombre)
    TextView tvName;
    @BindView(R.id.tv_nuhsa)
    TextView tvNuhsa;
    @BindView(R.id.tv_fecha)
    TextView tvBirthdate;
    @BindView(R.id.rv_take_list)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    RelativeLayout nodataIV;
    @BindView(R.id.tv_no_data)
    TextView textnodata;


    /**
     * Resource strings filled in by the view binding; the six day-part labels name the sticky
     * headers built in splitinIntervals.
     */
    @BindString(R.string.load)
    String load;
    @BindString(R.string.data_no_result)
    String singlenodata;
    @BindString(R.string.no_data_take_add)
    String nodataText;
    @BindString(R.string.levantarse)
    String wakeupString;
    @BindString(R.string.desayuno)
    String breakfastString;
    @BindString(R.string.almuerzo)
    String lunchString;
    @BindString(R.string.merienda)
    String snackString;
    @BindString(R.string.cena)
    String dinnerString;
    @BindString(R.string.acostarse)
    String sleepString;


    /**
     * Set by PersonTakeFragment_MembersInjector; viewModelFactory must be in place before
     * onCreateView, which builds the view model with it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    SharedPreferences sharedPreferences;
    // ViewModel
    private PersonTakeViewModel viewModel;

    /**
     * Null until the person LiveData first emits; splitinIntervals and the floating-button
     * handlers read it.
     */
    private Persona person;
    private TakeHistoryPersonAdapter adapter;
    /**
     * Id of the person shown; it survives state saves through the view model rather than the
     * Bundle.
     */
    private long idpersona;
    private ProgressDialog progressDialog;
    /**
     * Root view, kept as the anchor for snackbars.
     */
    private View v;
    private PersonTakeInferface personTakeInferface;
    /**
     * Holds this fragment so the permission callback in scannerQR, an anonymous class where this
     * means the callback, can start the scan for the fragment.
     */
    private Fragment fragment;

    /**
     * Must be called before the fragment's view state is restored, because onViewStateRestored
     * copies the id into the view model on a fresh start.
     */
    public void setIdPerson(long id) {
        idpersona = id;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PersonTakeInferface; any other context throws
        // ClassCastException here.
        personTakeInferface = (PersonTakeInferface) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observers of the last resume are replaced, so one observer gets each update.
        viewModel.getPersonData().removeObservers(this);
        viewModel.getGetlistMedicine().removeObservers(this);
        viewModel.getPersonData().observe(this, persona -> {
            // Takes that arrived before the person could not be sorted into her hours.
            boolean takesWaited = person == null && viewModel.getGetlistMedicine().getValue() != null;
            person = persona;
            loadUser();
            if (takesWaited)
                refreshTakeAdapter(viewModel.getGetlistMedicine().getValue());
        });
        // Each new medicine list triggers a rebuild of the grouped list.
        viewModel.getGetlistMedicine().observe(this, medicines -> {
            refreshTakeAdapter(medicines);
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_person_take, container, false);
        ButterKnife.bind(this, v);
        // Scoped to this fragment, so the same view model instance, with its stored id, survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PersonTakeViewModel.class);

        // Lets onCreateOptionsMenu add this screen's menu.
        setHasOptionsMenu(true);
        inicializeFragment();
        return v;
    }


    /**
     * Metodo para indicializar el fragment
     */

    public void inicializeFragment() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        fragment = this;
        textnodata.setText(nodataText);
        // The adapter calls back into checkTake through the interface set on it.
        adapter = new TakeHistoryPersonAdapter();
        adapter.setAdapterInterface(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Metodo que carga la informacion del usuario
     */

    private void loadUser() {
        if (person != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            GlideApp.with(getContext()).load(person.getUrl_imagen()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.persona).centerCrop().into(imgPerson);
            tvName.setText(getString(R.string.person_name_, person.getNombre()));
            // A null or empty NUHSA shows the no-result text instead.
            if (person.getNuhsa() != null && !person.getNuhsa().equals("")) {
                tvNuhsa.setText(getString(R.string.codigo_nuhsa_, person.getNuhsa()));
            } else {
                tvNuhsa.setText(getString(R.string.codigo_nuhsa_, singlenodata));
            }
            // Birthdate in day/month/year form, e.g. 5 March 1950 shows as 05/03/1950.
            tvBirthdate.setText(sdf.format(person.getFechaNacimiento().toDate()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // JELLY_BEAN_MR2 is API 18. API 19 and up get menu_person_take, and API 18 or lower get
        // menu_person_take_18.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            inflater.inflate(R.menu.menu_person_take, menu);
        } else {
            inflater.inflate(R.menu.menu_person_take_18, menu);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_scan_QR:
                // QR scanning stays locked behind a stored flag; until the flag is set, a dialog
                // asks for the activation code first.
                if (!sharedPreferences.getBoolean("es.braratra.medicamentos.PREFENECES_RECUERDAMED_QR_ACTIVADO", false)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    @SuppressLint("InflateParams") View viewdialog = getLayoutInflater().inflate(R.layout.dialog_activar_qr, null);
                    builder.setView(viewdialog);
                    viewdialog.findViewById(R.id.text).requestFocus();
                    final EditText editText = viewdialog.findViewById(R.id.etPassword);
                    builder.setPositiveButton(R.string.entrar, (dialog, which) -> {

                        // A match stores the flag, so later taps go straight to scannerQR; any
                        // other entry only shows an error snackbar.
                        if (editText.getText().toString().equals("QR_ACTIVATION_CODE")) {
                            sharedPreferences.edit().putBoolean("es.braratra.medicamentos.PREFENECES_RECUERDAMED_QR_ACTIVADO", true).apply();
                            scannerQR();
                        } else {
                            UtilRecuerdaMed.showSnackBar(v, getString(R.string.qr_code_error));
                        }
                    });
                    builder.setNegativeButton(R.string.cancelar, (dialog, which) -> {

                    });
                    builder.show();
                } else {
                    scannerQR();
                }
                break;
            case R.id.m_info_medicine:
                personTakeInferface.goToPDF(person);
                break;
            case R.id.m_search:
                // Returning false leaves the search item unconsumed, so other handlers can act on
                // it.
                return false;
            case android.R.id.home:
                personTakeInferface.backAction();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // True marks the QR, PDF and home items as handled.
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is put in the view model, which outlives configuration changes, rather than in
        // outState.
        viewModel.setIdpersona(idpersona);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A non-null Bundle means the fragment is being recreated, so the id is read back from the
        // view model; otherwise the id from setIdPerson is handed to it.
        if (savedInstanceState != null) {
            idpersona = viewModel.getIdpersona();
        } else {
            viewModel.setIdpersona(idpersona);
        }
    }

    private void scannerQR() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // Nammu reports the outcome through this callback once onRequestPermissionsResult forwards
        // the system result.
        Nammu.askForPermission(getActivity(), permissions, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // forSupportFragment makes the scanner's result come back to this fragment's
                // onActivityResult under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
                integrator.setBeepEnabled(false);
                integrator.initiateScan();
            }

            @Override
            public void permissionRefused() {
                UtilRecuerdaMed.showSnackBar(v, getString(R.string.lbl_error_permission));
            }
        });
    }

    private void getQR(String identifier) {
        // The progress dialog stays up until the lookup's LiveData emits.
        progressDialog = ProgressDialog.show(getContext(), "", load, true);
        progressDialog.show();
        viewModel.getQrList(identifier).observe(this, it -> {
            // A non-empty list opens the QR screen in the host, and an empty one shows the
            // no-result notice. The dialog is dismissed in both cases.
            if (it.size() > 0) {
                personTakeInferface.goToQR(it);
            } else {
                UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_generic_no_result));
            }
            progressDialog.dismiss();
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so Nammu can call the PermissionCallback registered in scannerQR.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void checkTake(TomaPersonModelAdapter tomaPersonModelAdapter) {
        // Called by the adapter when a take is checked; the view model applies the change.
        viewModel.checktake(tomaPersonModelAdapter);
    }

    /**
     * Shows the no-data layout for an empty list and hides it otherwise.
     */
    public void noData(List list) {
        if (list.size() == 0) {
            nodataIV.setVisibility(android.view.View.VISIBLE);
        } else {
            nodataIV.setVisibility(android.view.View.GONE);
        }
    }


    public void refreshTakeAdapter(List<Medicamento> medicamentos) {
        // The groups come from mapperMedicineToTakeAdapter, which asks the view model for the
        // takes and splits them. Errors, including any thrown while splitting, are logged through
        // Tracking and leave the shown list unchanged.
        RxAsync.getAsync(mapperMedicineToTakeAdapter()).subscribe(new DisposableObserver<List<StickyHeader>>() {

            @Override
            public void onNext(List<StickyHeader> value) {
                // Each emitted list replaces the adapter contents and toggles the no-data layout.
                adapter.refreshList(value);
                noData(value);
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Tracking.logError(PersonTakeFragment.this.getClass(), "refreshTakeAdapter", "onError", e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code other than 0 (RESULT_CANCELED) counts as a scan. The scanned text is
        // decrypted, and everything after its first five characters is used as the identifier. A
        // null intent, a failed decryption or a text shorter than five characters throws here; the
        // exception is printed and the no-result notice is shown.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode != Activity.RESULT_CANCELED) {
                try {
                    String key = AESenc.decrypt(intent.getStringExtra("SCAN_RESULT"));
                    getQR(key.substring(5));
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_generic_no_result));
                }
            }
        }
    }

    /**
     * Each floating button passes the current person to the host; person is null until the person
     * LiveData has emitted.
     */
    @OnClick(R.id.menu_fab_add)
    void addMedicine() {
        personTakeInferface.addMedicine(person);
    }

    @OnClick(R.id.menu_fab_today)
    void todayMedicine() {
        personTakeInferface.goToActiveMed(person);
    }

    @OnClick(R.id.menu_fab_all)
    void allMedicine() {
        personTakeInferface.goToInactiveMed(person);
    }

    @OnClick(R.id.btn_imonth)
    void onClickimonthBtn(View v) {
        // Uses the same API 18 threshold as the menu: newer devices open the PDF screen, and older
        // ones hide the button.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            personTakeInferface.goToPDF(person);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Runs the view model's take mapping and regroups each emitted list into sticky headers.
     */
    public Observable<List<StickyHeader>> mapperMedicineToTakeAdapter() {
        return viewModel.mapperMedicineToTakeAdapter().map(this::splitinIntervals);

    }

    /**
     * Builds twelve windows covering two days from the person's six daily hours, each window
     * running from one hour to the next, and files each take into the window that contains it. The
     * date of the first take in the list sets day one, and the person's hours replace its time of
     * day. Joda intervals include the start and exclude the end, so a take at exactly 09:00 with
     * breakfast at 09:00 goes under the breakfast header, not wake-up. Takes outside both days get
     * no header. An empty list gives an empty list.
     */
    private List<StickyHeader> splitinIntervals(List<TomaPersonModelAdapter> tomas){
        List<StickyHeader> headers = new ArrayList<>();
        if (tomas.size()>0){
            // Requires person to be loaded. The hours from wake-up to dinner must not run
            // backwards, since an Interval whose end is before its start throws
            // IllegalArgumentException.
            DateTime aux = new DateTime(tomas.get(0).getTime());
            DateTime levantarse = aux.withTime(person.getHoraLevantarse().hourOfDay().get(),person.getHoraLevantarse().minuteOfHour().get(),0,0);
            DateTime desayuno = aux.withTime(person.getHoraDesayuno().hourOfDay().get(),person.getHoraDesayuno().minuteOfHour().get(),0,0);
            DateTime almuerzo = aux.withTime(person.getHoraAlmuerzo().hourOfDay().get(),person.getHoraAlmuerzo().minuteOfHour().get(),0,0);
            DateTime merienda = aux.withTime(person.getHoraMerienda().hourOfDay().get(),person.getHoraMerienda().minuteOfHour().get(),0,0);
            DateTime cena = aux.withTime(person.getHoraCena().hourOfDay().get(),person.getHoraCena().minuteOfHour().get(),0,0);
            DateTime acostarse = aux.withTime(person.getHoraAcostarse().hourOfDay().get(),person.getHoraAcostarse().minuteOfHour().get(),0,0);
            // A bedtime at midnight, or earlier on the clock than dinner, belongs to the next day.
            // Example: dinner 21:00 and bed 01:00 give a dinner window from 21:00 to 01:00 next
            // day; bed 00:00 gives 21:00 to midnight.
            if (acostarse.getSecondOfDay()==0 ||(acostarse.getSecondOfDay()<cena.getSecondOfDay())){
                acostarse = acostarse.plusDays(1);
            }
            Interval interval1 = new Interval(levantarse,desayuno);
            StickyHeader header1 = new StickyHeader(wakeupString,new ArrayList<>(),R.drawable.ic_ayuno);
            Interval interval2 = new Interval( desayuno,almuerzo);
            StickyHeader header2 = new StickyHeader(breakfastString,new ArrayList<>(),R.drawable.ic_desayuno);
            Interval interval3 = new Interval(almuerzo,merienda);
            StickyHeader header3 = new StickyHeader(lunchString,new ArrayList<>(),R.drawable.ic_almuerzo);
            Interval interval4 = new Interval(merienda,cena);
            StickyHeader header4 = new StickyHeader(snackString,new ArrayList<>(),R.drawable.ic_merienda);
            Interval interval5 = new Interval(cena,acostarse);
            StickyHeader header5 = new StickyHeader(dinnerString,new ArrayList<>(),R.drawable.ic_cena);
            // The sleep window runs from bedtime to the next day's wake-up, e.g. 23:00 to 08:00,
            // so night takes stay under the sleep header.
            Interval interval6 = new Interval(acostarse, levantarse.plusDays((1)));
            StickyHeader header6 = new StickyHeader(sleepString,new ArrayList<>(),R.drawable.ic_antes_dormir);

            // Windows seven to twelve repeat the first six shifted by one day, ending at wake-up
            // on day three.
            Interval interval7 = new Interval(levantarse.plusDays(1),desayuno.plusDays(1));
            StickyHeader header7 = new StickyHeader(wakeupString,new ArrayList<>(),R.drawable.ic_ayuno);
            Interval interval8 = new Interval( desayuno.plusDays(1),almuerzo.plusDays(1));
            StickyHeader header8 = new StickyHeader(breakfastString,new ArrayList<>(),R.drawable.ic_desayuno);
            Interval interval9 = new Interval(almuerzo.plusDays(1),merienda.plusDays(1));
            StickyHeader header9 = new StickyHeader(lunchString,new ArrayList<>(),R.drawable.ic_almuerzo);
            Interval interval10 = new Interval(merienda.plusDays(1),cena.plusDays(1));
            StickyHeader header10 = new StickyHeader(snackString,new ArrayList<>(),R.drawable.ic_merienda);
            Interval interval11 = new Interval(cena.plusDays(1),acostarse.plusDays(1));
            StickyHeader header11 = new StickyHeader(dinnerString,new ArrayList<>(),R.drawable.ic_cena);
            Interval interval12 = new Interval(acostarse.plusDays(1), levantarse.plusDays((2)));
            StickyHeader header12 = new StickyHeader(sleepString,new ArrayList<>(),R.drawable.ic_antes_dormir);

            // Each take is tested against every window. Consecutive windows share their
            // boundaries, so a take lands in at most one of them.
            for (TomaPersonModelAdapter toma : tomas) {

                if (interval1.contains(new DateTime(toma.getTime()))){
                    header1.getList().add(toma);
                }
                if (interval2.contains(new DateTime(toma.getTime()))){
                    header2.getList().add(toma);
                }
                if (interval3.contains(new DateTime(toma.getTime()))){
                    header3.getList().add(toma);
                }
                if (interval4.contains(new DateTime(toma.getTime()))){
                    header4.getList().add(toma);
                }
                if (interval5.contains(new DateTime(toma.getTime()))){
                    header5.getList().add(toma);
                }
                if (interval6.contains(new DateTime(toma.getTime()))){
                    header6.getList().add(toma);
                }

                if (interval7.contains(new DateTime(toma.getTime()))){
                    header7.getList().add(toma);
                }
                if (interval8.contains(new DateTime(toma.getTime()))){
                    header8.getList().add(toma);
                }
                if (interval9.contains(new DateTime(toma.getTime()))){
                    header9.getList().add(toma);
                }
                if (interval10.contains(new DateTime(toma.getTime()))){
                    header10.getList().add(toma);
                }
                if (interval11.contains(new DateTime(toma.getTime()))){
                    header11.getList().add(toma);
                }
                if (interval12.contains(new DateTime(toma.getTime()))){
                    header12.getList().add(toma);
                }

            }
            // Non-empty groups are appended in time order; empty ones are skipped so the list
            // shows no bare headers.
            if (header1.getList().size()>0){
                headers.add(header1);
            }
            if (header2.getList().size()>0){
                headers.add(header2);
            }
            if (header3.getList().size()>0){
                headers.add(header3);
            }
            if (header4.getList().size()>0){
                headers.add(header4);
            }
            if (header5.getList().size()>0){
                headers.add(header5);
            }
            if (header6.getList().size()>0){
                headers.add(header6);
            }
            if (header7.getList().size()>0){
                headers.add(header7);
            }
            if (header8.getList().size()>0){
                headers.add(header8);
            }
            if (header9.getList().size()>0){
                headers.add(header9);
            }
            if (header10.getList().size()>0){
                headers.add(header10);
            }
            if (header11.getList().size()>0){
                headers.add(header11);
            }
            if (header12.getList().size()>0){
                headers.add(header12);
            }
        }
        return headers;

    }


    /**
     * Implemented by the host activity, as enforced in onAttach; the fragment hands navigation and
     * the back action to it.
     */
    public interface PersonTakeInferface {
        void backAction();

        void goToQR(List<QRMedicine> qrMedicines);

        void goToPDF(Persona person);

        void goToActiveMed(Persona person);

        void goToInactiveMed(Persona person);

        void addMedicine(Persona person);
    }
}
