/*
 * Runs the screen for creating or editing one Medicamento for one Persona, and returns to the host
 * through MedicineEditInterface when done. The host sets both objects, onViewStateRestored hands
 * them to MedicineEditViewModel so they survive configuration changes, and onResume fills the form
 * from them. The medicine can be replaced by a lookup of a national code, either typed in or read
 * from a barcode scan. It can also be built field by field through DialogFieldFilter in the order
 * principio, via, dosis, forma, where each choice clears the fields after it. Saving needs a unit,
 * then updates or adds through the ViewModel and may offer to set a periodicity before leaving.
 */
package es.braratra.medicamentos.views.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.data.scan.Scan;
import es.braratra.medicamentos.viewmodel.fragment.MedicineEditViewModel;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.medicamentos.views.dialog.DialogFieldFilter;
import es.braratra.util.GlideApp;
import es.braratra.util.KeyboardUtil;
import es.braratra.util.UtilRecuerdaMed;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * Implements FinishDialogListener so the DialogFieldFilter shown from the child fragment manager
 * reports the chosen value back through fieldSelected.
 */
public class MedicineEditFragment extends BaseFragment implements DialogFieldFilter.FinishDialogListener {

    /**
     * Must be set before onCreateView, which builds the ViewModel with it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    RecuerdaMedWSInterface recuerdaMedWS;
    /**
     * Message shown in the progress dialog while a code lookup or the similar-names date request
     * is running.
     */
    @BindString(R.string.load)
    String load;
    /**
     * Shown as a toast when the typed national code has five or fewer characters.
     */
    @BindString(R.string.cn_minchar)
    String validationCn;


    //ImgControls
    @BindView(R.id.img_cartonaje)
    ImageView imgCartonaje;
    @BindView(R.id.img_comprimido)
    ImageView imgComprimido;
    @BindView(R.id.img_persona)
    ImageView imgPerson;

    //Texts
    @BindView(R.id.tv_nombre)
    TextView tvNombre;

    @BindView(R.id.tv_edad)
    TextView tvEdad;

    //EdiText
    @BindView(R.id.et_nombre_medicamento)
    EditText etNombre;
    @BindView(R.id.et_dosis)
    EditText etDosis;
    @BindView(R.id.et_via)
    EditText etVia;
    @BindView(R.id.et_forma)
    EditText etForma;
    @BindView(R.id.et_principio)
    EditText etPrincipio;
    @BindView(R.id.et_caducidad)
    EditText etCaducidad;
    @BindView(R.id.et_paraque)
    EditText etParaQue;
    @BindView(R.id.et_observaciones)
    EditText etObservaciones;
    @BindView(R.id.et_codigoedit)
    EditText etCodigo;

    //Linear layouts - conditional visibility
    @BindView(R.id.content_show_option)
    LinearLayout contentShowOption;
    @BindView(R.id.ll_seguimiento)
    LinearLayout llSeguimiento;
    @BindView(R.id.ll_trafico)
    LinearLayout llTrafico;
    @BindView(R.id.ll_confusion)
    LinearLayout llConfusion;
    @BindView(R.id.btn_prospecto)
    LinearLayout btnProspecto;

    //TextView
    @BindView(R.id.tv_show_option)
    TextView tvshowOption;

    //TextInputLayout

    @BindView(R.id.ipet_dosis)
    TextInputLayout ipetDosis;
    @BindView(R.id.ipet_forma)
    TextInputLayout ipetForma;
    @BindView(R.id.ipet_via)
    TextInputLayout ipetVia;

    //Model
    private Medicamento medicine;
    private Persona persona;
    /**
     * Expiry written on save. It stays null until a date is picked, a scan supplies one, or an
     * edited medicine brings its own; guardar substitutes a year-1999 value when it is null.
     */
    private DateTime caducidad;
    /**
     * Only copied to and from the ViewModel when state is saved and restored; code lookups read
     * the ViewModel's scan instead.
     */
    private Scan scan;

    //Rest
    private ProgressDialog progressDialog;
    /**
     * View id of the field whose filter dialog is open, so fieldSelected knows which field the
     * chosen value belongs to.
     */
    private int selectedEdt;
    /**
     * Kept for use inside anonymous callbacks, where this refers to the callback and not to the
     * fragment.
     */
    private Fragment fragment;
    private MedicineEditViewModel viewModel;
    /**
     * Root view of the layout, used as the context for dialogs and as the anchor for snackbars.
     */
    private View v;
    /**
     * Passed to EasyImage as the type and echoed back in onImagePicked: CAMERA_REQUEST_ENVASE
     * fills the box image and any other value fills the unit image.
     */
    private final int CAMERA_REQUEST_ENVASE = 1887;
    private final int CAMERA_REQUEST_UNIDAD = 1886;
    /**
     * The host activity, cast in onAttach; receives backAction and goToPeriodicity.
     */
    private MedicineEditInterface medicineEditInterface;

    public MedicineEditFragment() {
    }

    /**
     * Must be called before the fragment is first shown, because loadPerson reads persona without
     * a null check.
     */
    public void setPersona(Persona persona) {
        this.persona = persona;
    }

    /**
     * Must be called before the fragment is first shown: on a fresh start it seeds the ViewModel,
     * and cargarDatos reads it without a null check.
     */
    public void setMedicine(Medicamento medicine) {
        this.medicine = medicine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MedicineEditInterface, otherwise this cast throws
        // ClassCastException.
        medicineEditInterface = (MedicineEditInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragment = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_medicine_edit, container, false);

        ButterKnife.bind(this, v);

        // Scoped to this fragment, so the same ViewModel instance comes back after a configuration
        // change and still holds the medicine, person and scan.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MedicineEditViewModel.class);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called, which supply the
        // save and up actions.
        setHasOptionsMenu(true);
        this.inicializeFragment();
        return v;
    }

    private void inicializeFragment() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The keyboard shows a search action, and its press is handled by the listener below.
        etCodigo.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etCodigo.setOnEditorActionListener((v, actionId, event) -> {
            String codigo = v.getText().toString();
            // At least six characters are required to start a lookup, so "12345" only shows the
            // validationCn toast and "123456" calls the web service.
            if (codigo.length() > 5) {
                callWSWithCode(v.getText().toString());
                KeyboardUtil.hideSoftKeyboard(getActivity());
                return true;
            }
            Toast.makeText(getContext(), validationCn, Toast.LENGTH_SHORT).show();
            // Returns true on both paths so the keyboard action counts as handled even when the
            // code is rejected.
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // cargarDatos must run first, because updateControlEditTexts enables or clears the via,
        // dosis and forma fields from the texts it has just set.
        this.cargarDatos();
        this.updateControlEditTexts();
        this.loadPerson();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears what the host has put in the menu, so only menu_edit's items show on this screen.
        menu.clear();
        inflater.inflate(R.menu.menu_edit, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.back();
                break;
            case R.id.m_save:
                this.checkFields();
                break;
        }
        // Reports every item as handled, including ids not matched above.
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results for the barcode scanner's request code go here; any other result that was not
        // cancelled is handed to EasyImage below.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode != Activity.RESULT_CANCELED) {

            String barcodeRetrieved = data.getStringExtra("SCAN_RESULT");
            final Scan scan = new Scan(barcodeRetrieved);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.scan_dialog_title);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // On Android N and later the flag-taking fromHtml is used; older versions only
                // have the single-argument form.
                builder.setMessage(Html.fromHtml(scan.toRichString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                builder.setMessage(Html.fromHtml(scan.toRichString()));
            }
            builder.setNeutralButton(getString(R.string.lbl_cerrar), (dialog, which) -> {
            });
            // The lookup runs on dismiss and not in the button, so it also happens when the dialog
            // is closed with back or an outside tap.
            builder.setOnDismissListener(dialog -> {
                String nationalCode = scan.getNationalCode();
                if (!TextUtils.isEmpty(nationalCode)) {
                    // The scan is stored in the ViewModel so callWSWithCode can take the national
                    // code and expiry from it once the lookup returns.
                    viewModel.setScan(scan);
                    callWSWithCode(nationalCode);
                }
            });
            builder.show();

        } else if (resultCode != Activity.RESULT_CANCELED) {
            // Only the type that was passed to openChooserWithGallery tells the two photos apart
            // here.
            EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {

                @Override
                public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                    if (type == CAMERA_REQUEST_ENVASE) {
                        GlideApp.with(getContext())
                                .load(imageFile)
                                .into(imgCartonaje);
                        // The absolute file path is stored, and cargarDatos loads it again on the
                        // next resume.
                        medicine.setFotoCartonaje(imageFile.getAbsolutePath());
                    } else {
                        GlideApp.with(getContext())
                                .load(imageFile)
                                .into(imgComprimido);
                        medicine.setFotoComprimido(imageFile.getAbsolutePath());
                    }
                }

                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                }
            });
        }
    }

    private void loadPerson() {
        tvNombre.setText(getString(R.string.person_name_, persona.getNombre()));
        // Counts whole years between the birth date and now, so a person whose birthday falls
        // tomorrow gets one year less than the difference of the two year numbers.
        int anios = Years.yearsBetween(new DateTime(persona.getFechaNacimiento()), new DateTime()).getYears();
        tvEdad.setText(getString(R.string.person_age_, anios));

        // Loads the person's image URL with a circular crop and shows the persona drawable until
        // it arrives.
        GlideApp.with(getContext())
                .load(persona.getUrl_imagen())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.persona)
                .centerCrop()
                .into(imgPerson);
    }

    /**
     * METODOS DE LA  VISTA
     **/
    private void checkFields() {
        // A unit is the only field checked before saving; without it only the missing_fields toast
        // is shown.
        if (medicine.getUnidad() != null) {
            // Asks the ViewModel for the id this medicine already has for this person; the result
            // arrives asynchronously through LiveData.
            this.viewModel.checkMedicineIdInDB(medicine, persona).observe(this, id -> {
                // On a new-medicine screen, a non-empty national code plus a nonzero id means the
                // medicine is already stored. The screen then reuses that id and offers a new
                // periodicity instead of adding the medicine again.
                if (medicine.getCodigoNacional() != null && !medicine.getCodigoNacional().equals("") && id != 0 && !viewModel.isUpdateScreen()) {
                    medicine.setIdMed(id);
                    alertnewPeriodicity(medicine);
                } else {
                    this.guardar();
                }
            });
        } else {
            showToastMessage(getString(R.string.missing_fields));
        }

    }

    private void guardar() {
        // Observations and indications are taken from their text fields only here, so typing in
        // them has no effect until save.
        medicine.setObservaciones(etObservaciones.getText().toString());
        medicine.setIndicaciones(etParaQue.getText().toString());
        if (caducidad != null) {
            medicine.setCaducidad(caducidad);
        } else {
            // Today's date with its year set to 1999. cargarDatos only shows expiry years above
            // 2000, so this value never appears in the date field.
            medicine.setCaducidad(new DateTime().year().setCopy(1999));
        }
        // The brand name falls back to the active ingredient text when the name field is empty.
        if (!etNombre.getText().toString().equals("")) {
            medicine.setMarcaComercial(etNombre.getText().toString());
        } else {
            medicine.setMarcaComercial(etPrincipio.getText().toString());
        }

        // Edits only update and leave; new medicines get their generated id first, so the
        // periodicity prompt can refer to the stored medicine.
        if (viewModel.isUpdateScreen()) {
            this.viewModel.updateMedicine(this.medicine).observe(this, aBoolean -> {
                this.medicineSavedSucess();
            });
        } else {
            this.viewModel.addMedicine(medicine, persona).observe(this, id -> {
                medicine.setIdMed(id);
                this.alertPeriodicity(medicine);
                this.medicineSavedSucess();
            });
        }
    }

    /**
     * Called from both save paths; it shows the confirmation and then lets the host leave the
     * screen.
     */
    private void medicineSavedSucess() {
        UtilRecuerdaMed.showSnackBar(v, getString(R.string.medicine_save));
        medicineEditInterface.backAction();
    }

    private void back() {
        // A unit set means there may be something to save, so the user is asked first; otherwise
        // the screen is left directly.
        if (medicine.getUnidad() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
            alertDialogBuilder.setTitle(getString(R.string.lbl_confirmar));
            alertDialogBuilder.setMessage(getString(R.string.lbl_guardar_cambios));
            alertDialogBuilder.setPositiveButton(getString(R.string.si), (dialog, which) -> {
                this.guardar();
            });
            alertDialogBuilder.setNegativeButton(R.string.no, (dialog, which) -> {
                medicineEditInterface.backAction();
            });
            alertDialogBuilder.show();
        } else {
            medicineEditInterface.backAction();
        }
    }

    /**
     * Offered after a new medicine has been added; "yes" hands the saved medicine, with its new
     * id, to the host's periodicity screen.
     */
    private void alertPeriodicity(Medicamento medicamento) {
        AlertDialog.Builder buildAlerta = new AlertDialog.Builder(v.getContext());
        buildAlerta.setTitle(R.string.title_freq);
        buildAlerta.setMessage(R.string.msg_new_interval);
        buildAlerta.setPositiveButton(R.string.si, (dialog, id) -> {
            medicineEditInterface.goToPeriodicity(medicamento);
        });
        buildAlerta.setNegativeButton(R.string.no_yet, (dialog, id) -> {
        });
        buildAlerta.show();
    }

    /**
     * Used when checkFields finds the medicine already stored. It differs from alertPeriodicity in
     * its message, and backAction is called as soon as the dialog is shown, not from its buttons.
     */
    private void alertnewPeriodicity(Medicamento medicamento) {
        AlertDialog.Builder buildAlerta = new AlertDialog.Builder(v.getContext());
        buildAlerta.setTitle(R.string.title_freq);
        buildAlerta.setMessage(R.string.msg_add_interval);
        buildAlerta.setPositiveButton(R.string.si, (dialog, id) -> {
            medicineEditInterface.goToPeriodicity(medicamento);
        });
        buildAlerta.setNegativeButton(R.string.no_yet, (dialog, id) -> {
        });
        buildAlerta.show();
        medicineEditInterface.backAction();
    }

    /**
     * Copies the medicine into the form. Null fields leave the current text untouched rather than
     * clearing it.
     */
    private void cargarDatos() {
        if (medicine.getMarcaComercial() != null) {
            this.etNombre.setText(medicine.getMarcaComercial());
        }
        if (medicine.getPrincipioActivo() != null) {
            this.etPrincipio.setText(medicine.getPrincipioActivo());
        }
        if (medicine.getVia() != null) {
            this.etVia.setText(medicine.getVia());
        }
        if (medicine.getUnidad() != null) {
            this.etDosis.setText(medicine.getUnidad());
        }
        if (medicine.getFormaFarmaceutica() != null) {
            this.etForma.setText(medicine.getFormaFarmaceutica());
        }
        if (medicine.getIndicaciones() != null) {
            this.etParaQue.setText(medicine.getIndicaciones());
        }
        if (medicine.getObservaciones() != null) {
            this.etObservaciones.setText(medicine.getObservaciones());
        }
        if (medicine.getCodigoNacional() != null) {
            this.etCodigo.setText(medicine.getCodigoNacional());
        }
        // Expiry is shown only for years above 2000, as day/month/year with two-digit day and
        // month, so day 5 of March appears as "05/03/" followed by the year.
        if (medicine.getCaducidad() != null && medicine.getCaducidad().year().get() > 2000) {
            DateTime date = new DateTime(medicine.getCaducidad());
            String caducidadTxt = String.format("%02d/%02d/%d", date.getDayOfMonth(), date.getMonthOfYear(), date.getYear());
            this.etCaducidad.setText(caducidadTxt);
        }
        // Stored photo paths are loaded only when non-empty, so the default images stay otherwise.
        if (medicine.getFotoCartonaje() != null && !medicine.getFotoCartonaje().equalsIgnoreCase("")) {
            GlideApp.with(getContext())
                    .load(medicine.getFotoCartonaje())
                    .placeholder(R.drawable.cartonaje)
                    .centerCrop()
                    .into(imgCartonaje);
        }

        if (medicine.getFotoComprimido() != null && !medicine.getFotoComprimido().equalsIgnoreCase("")) {
            GlideApp.with(getContext())
                    .load(medicine.getFotoComprimido())
                    .placeholder(R.drawable.medicamento)
                    .centerCrop()
                    .into(imgComprimido);
        }
        // Expands the extra-options block whenever an active ingredient is present, so filled data
        // is not hidden.
        if (etPrincipio.getText().length() > 0) {
            this.showOptionExtra();
        }
        // Run on every load so the warnings follow the current medicine, including one that has
        // just been replaced by a lookup.
        this.loadCautionsAndProspect();
    }

    private void loadCautionsAndProspect() {
        // The flags are strings: null or "0" hides the row and any other value shows it.
        if (medicine.getConduccion() != null && !medicine.getConduccion().equals("0")) {
            llTrafico.setVisibility(View.VISIBLE);
        } else {
            llTrafico.setVisibility(View.GONE);
        }
        if (medicine.getTrianguloNegro() != null && !medicine.getTrianguloNegro().equals("0")) {
            llSeguimiento.setVisibility(View.VISIBLE);
        } else {
            llSeguimiento.setVisibility(View.GONE);
        }
        if (medicine.getUrlProspecto() != null && !medicine.getUrlProspecto().equals("")) {
            btnProspecto.setVisibility(View.VISIBLE);
        } else {
            btnProspecto.setVisibility(View.GONE);
        }
        // The similar-name warning shows when at least one similar medicine is listed.
        if (medicine.getMedicamentosNombreParecido() != null && medicine.getMedicamentosNombreParecido().size() >= 1) {
            llConfusion.setVisibility(View.VISIBLE);
        } else {
            llConfusion.setVisibility(View.GONE);
        }
    }

    /**
     * CAPTURAR IMAGENES
     **/
    private void captureImage(final int type) {
        // Both camera and storage permissions are requested, and the image chooser opens only when
        // they are granted.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Nammu.askForPermission(getActivity(), permissions, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                getImage(type);
            }

            @Override
            public void permissionRefused() {
                UtilRecuerdaMed.showSnackBar(v, getString(R.string.lbl_error_permission));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to Nammu; without this, the PermissionCallback passed to
        // askForPermission would never be called.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getImage(int type) {
        // Configures where EasyImage stores pictures before the chooser opens. Chosen pictures are
        // copied to a public location in the RecuerdaMed folder.
        EasyImage.configuration(getContext())
                .saveInRootPicturesDirectory()
                .setImagesFolderName("RecuerdaMed")
                .saveInAppExternalFilesDir()
                .setCopyExistingPicturesToPublicLocation(true);
        // The type given here comes back in onImagePicked after onActivityResult passes the result
        // to EasyImage.
        EasyImage.openChooserWithGallery(this.fragment, getString(R.string.gallery_select_title), type);
    }


    /**
     * Click Events
     **/
    @OnClick(R.id.img_cartonaje)
    void captureImgEnvase() {
        captureImage(CAMERA_REQUEST_ENVASE);
    }

    @OnClick(R.id.img_comprimido)
    void captureImgUnidad() {
        captureImage(CAMERA_REQUEST_UNIDAD);
    }

    @OnClick(R.id.img_info)
    void clickInfoMed() {
        this.info();
    }

    private void info() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
        alertDialogBuilder.setTitle(getString(R.string.lbl_informacion));
        // Same version split as for the scan dialog: the flag-taking fromHtml from N onward, the
        // single-argument form before.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            alertDialogBuilder.setMessage(Html.fromHtml(getString(R.string.msg_dialog_scan_instructions), Html.FROM_HTML_MODE_LEGACY));
        } else {
            alertDialogBuilder.setMessage(Html.fromHtml(getString(R.string.msg_dialog_scan_instructions)));
        }
        // Adds the message_code layout below the HTML instructions.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.message_code, null);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setNeutralButton(getString(R.string.lbl_cerrar), (dialog, which) -> {
        });
        alertDialogBuilder.show();
    }

    @OnClick(R.id.btn_scan)
    void clickScan() {
        // Scanning needs only the camera permission, unlike photo capture.
        String[] permissions = {Manifest.permission.CAMERA};
        Nammu.askForPermission(getActivity(), permissions, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // forSupportFragment makes the scan result arrive in this fragment's
                // onActivityResult with IntentIntegrator.REQUEST_CODE.
                IntentIntegrator.forSupportFragment(fragment)
                        .setBeepEnabled(false)
                        .setPrompt(getString(R.string.msg_screen_scan_instructions))
                        .initiateScan();
            }

            @Override
            public void permissionRefused() {
                UtilRecuerdaMed.showSnackBar(v, getString(R.string.lbl_error_permission));
            }
        });

    }

    @OnClick(R.id.tv_show_option)
    void showOptionExtra() {
        // Reveals the extra-options block with a slide-down animation and hides its toggle text,
        // so it cannot be opened twice.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        contentShowOption.setAnimation(animation);
        contentShowOption.setVisibility(View.VISIBLE);
        tvshowOption.setVisibility(View.GONE);
    }

    @OnClick({R.id.et_dosis, R.id.et_via, R.id.et_principio, R.id.et_forma})
    void medicineFieldsClick(View view) {
        // Stores the clicked field's id before the dialog opens; fieldSelected reads it when the
        // dialog reports back.
        this.selectedEdt = view.getId();
        FragmentManager fm = getChildFragmentManager();
        DialogFieldFilter dialogFieldFilter = new DialogFieldFilter();
        // The dialog gets the whole medicine, presumably to filter its choices by the fields
        // already chosen.
        dialogFieldFilter.setParams(medicine, this.selectedEdt);
        dialogFieldFilter.show(fm, null);
    }

    @OnClick(R.id.et_caducidad)
    void caducidadClick() {
        // The picker starts on today unless an expiry is already set.
        DateTime date = new DateTime();
        int year = date.getYear();
        int month = date.getMonthOfYear();
        int dayOfMonth = date.getDayOfMonth();

        if (caducidad != null) {
            year = caducidad.getYear();
            month = caducidad.getMonthOfYear();
            dayOfMonth = caducidad.getDayOfMonth();
        }

        // DatePickerDialog months start at 0 while Joda months start at 1, so March is passed in
        // as 2 and returned as 2, then stored and shown as 3.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                (datePicker, year1, monthOfYear1, dayOfMonth1) -> {
                    etCaducidad.setText(String.format("%02d/%02d/%d", dayOfMonth1, (monthOfYear1 + 1), year1));
                    caducidad = new DateTime().withDate(year1, monthOfYear1 + 1, dayOfMonth1);
                }, year, month - 1, dayOfMonth);

        // Today is the earliest date that can be picked.
        datePickerDialog.getDatePicker().setMinDate(date.getMillis());
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    @OnClick(R.id.btn_prospecto)
    void prospectoCLick() {
        // Reached only when the button is visible, which loadCautionsAndProspect allows only for a
        // non-null, non-empty URL.
        if (!medicine.getUrlProspecto().equals("")) {
            // The leaflet URL is appended to an online document viewer address and opened in an
            // external app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/viewer?url=" + medicine.getUrlProspecto()));
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.iv_info_seguimiento)
    void clickIvInfoSeguimiento() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.info_seguimiento));
        builder.setTitle(R.string.info_titulo);
        builder.setPositiveButton(R.string.aceptar, (dialog, which) -> dialog.dismiss());
        // The neutral button opens an external PDF about the marking, while the positive button
        // only closes the dialog.
        builder.setNeutralButton(R.string.mas_info, (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.aemps.gob.es/vigilancia/medicamentosUsoHumano/docs/que-significa-triangulo-negro.pdf"));
            startActivity(intent);

        });
        builder.show();
    }


    @OnClick(R.id.iv_info_confusion)
    void clickInfoConfusion() {
        // Dismissed by SimilarDBInfoUpdatedSubcriber in onNext or onError.
        this.progressDialog = ProgressDialog.show(getContext(), "", load, true);
        this.progressDialog.show();
        // Sends an empty CamposDTO; the answer carries the date of the last update of the
        // similar-names data.
        recuerdaMedWS.getSimilarUpdateDate(new CamposDTO<>()).subscribe(new SimilarDBInfoUpdatedSubcriber());
    }


    @OnClick(R.id.iv_info_conduccion)
    void clickInfoTrafico() {
    }


    //LifeCicle

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The model objects are not put into the Bundle; they are kept in the ViewModel, which
        // outlives the configuration change.
        super.onSaveInstanceState(outState);
        viewModel.setCurrentMedicine(this.medicine);
        viewModel.setPerson(this.persona);
        viewModel.setScan(this.scan);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A non-null bundle means the view is being recreated, so the objects come back from the
        // ViewModel rather than from the setters.
        if (savedInstanceState != null) {
            this.medicine = viewModel.getCurrentMedicine();
            this.persona = viewModel.getPerson();
            this.scan = viewModel.getScan();
        } else {
            // On a fresh start the ViewModel is seeded with the medicine from setMedicine, and the
            // fragment then works on the ViewModel's copy.
            viewModel.setupMedicine(this.medicine);
            this.medicine = viewModel.getCurrentMedicine();
            viewModel.setPerson(this.persona);
            // An edited medicine keeps its stored expiry unless another one is picked.
            if (viewModel.isUpdateScreen()) {
                caducidad = medicine.getCaducidad();
            }
        }
    }

    // DialogFieldFilter Listener
    @Override
    public void fieldSelected(GenericField field) {
        // Any manual choice clears the national code, because the medicine no longer matches a
        // looked-up product.
        etCodigo.setText("");
        medicine.setCodigoNacional("");
        // Fields form the chain principio, via, dosis, forma, then the name. Picking one clears
        // the fields after it in both the medicine and the form; picking a principio, for example,
        // empties via, dosis, forma and name.
        switch (this.selectedEdt) {
            case R.id.et_dosis:
                etDosis.setText(field.getDescripcion());
                medicine.setIdunidad(field.getId());
                medicine.setUnidad(field.getDescripcion());
                medicine.setFormaFarmaceutica(null);
                medicine.setMarcaComercial(null);
                etForma.setText("");
                etNombre.setText("");
                break;

            case R.id.et_forma:
                etForma.setText(field.getDescripcion());
                medicine.setIdformaFarmaceutica(field.getId());
                medicine.setFormaFarmaceutica(field.getDescripcion());
                medicine.setMarcaComercial(null);
                etNombre.setText("");
                break;
            case R.id.et_via:
                etVia.setText(field.getDescripcion());
                medicine.setIdvia(field.getId());
                medicine.setVia(field.getDescripcion());
                medicine.setUnidad(null);
                medicine.setFormaFarmaceutica(null);
                medicine.setMarcaComercial(null);
                etDosis.setText("");
                etForma.setText("");
                etNombre.setText("");
                break;
            case R.id.et_principio:
                etPrincipio.setText(field.getDescripcion());
                medicine.setIdprincipioActivo(field.getId());
                medicine.setPrincipioActivo(field.getDescripcion());
                medicine.setVia(null);
                medicine.setUnidad(null);
                medicine.setFormaFarmaceutica(null);
                medicine.setMarcaComercial(null);
                etVia.setText("");
                etDosis.setText("");
                etForma.setText("");
                etNombre.setText("");
                break;
        }
        // Re-applies the enabling rules so the fields that were just cleared are disabled again.
        this.updateControlEditTexts();
    }


    private void updateControlEditTexts() {
        // Each field is enabled only when the one before it has text. For example, an empty
        // principio disables and clears via, which then disables and clears dosis, which disables
        // and clears forma.
        if (etPrincipio.getText().length() == 0) {
            ipetVia.setEnabled(false);
            etVia.setText("");
        } else {
            ipetVia.setEnabled(true);
        }
        if (etVia.getText().length() == 0 || !ipetVia.isEnabled()) {
            ipetDosis.setEnabled(false);
            etDosis.setText("");
        } else {
            ipetDosis.setEnabled(true);
        }
        if (etDosis.getText().length() == 0 || !ipetDosis.isEnabled()) {
            ipetForma.setEnabled(false);
            etForma.setText("");
        } else {
            ipetForma.setEnabled(true);
        }
    }


    private void callWSWithCode(String code) {
        // Dismissed at the end of the observer below, whether or not a medicine was found.
        this.progressDialog = ProgressDialog.show(getContext(), "", load, true);
        this.progressDialog.show();
        this.viewModel.callWSWithCode(code).observe(this, fetchedMed -> {
            if (fetchedMed != null) {
                // The fetched medicine replaces the current one, so its stored id is carried over.
                // A new medicine keeps 0 and an edited one keeps its id.
                long idTemp = 0;
                if (this.medicine.getIdMed() != 0) {
                    idTemp = this.medicine.getIdMed();
                }
                this.medicine = fetchedMed;
                this.medicine.setIdMed(idTemp);
                // A pending scan supplies the national code and, when readable, the expiry; a
                // typed lookup takes the code from the text field.
                Scan scan = this.viewModel.getScan();
                if (scan != null) {
                    this.medicine.setCodigoNacional(scan.getNationalCode());
                    DateTime dateTime = scan.getCaducidad();
                    if (dateTime != null) {
                        this.caducidad = dateTime;
                        this.medicine.setCaducidad(this.caducidad);
                    }
                } else {
                    this.medicine.setCodigoNacional(this.etCodigo.getText().toString());
                }
                // These texts are set even when null, unlike in cargarDatos, so stale values from
                // the previous medicine are cleared.
                etPrincipio.setText(this.medicine.getPrincipioActivo());
                etVia.setText(this.medicine.getVia());
                etDosis.setText(this.medicine.getUnidad());
                etNombre.setText(this.medicine.getMarcaComercial());
                // Expands the extra options and reloads photos, warnings and the remaining fields
                // from the fetched medicine.
                this.showOptionExtra();
                this.cargarDatos();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle(R.string.scan_dialog_title);
                alertDialogBuilder.setMessage(R.string.scan_dialog_no_data);
                alertDialogBuilder.setNeutralButton(getString(R.string.lbl_cerrar), (dialog, which) -> {
                });
                alertDialogBuilder.show();
            }
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            // Clearing the scan keeps a later typed lookup from reusing this scan's code and
            // expiry.
            viewModel.setScan(null);
        });
    }

    //Interface

    public interface MedicineEditInterface {
        /**
         * Called whenever the screen should close: after a save, after declining to save, or when
         * there is nothing to save.
         */
        void backAction();

        /**
         * Receives the medicine, with its id set, when the user agrees to define a periodicity.
         */
        void goToPeriodicity(Medicamento medicamento);
    }

    /**
     * Receives the similar-names update date and shows it to the user, or shows an error toast.
     */
    private class SimilarDBInfoUpdatedSubcriber extends DisposableObserver<GenericField> {

        /**
         * The server timestamp is parsed with OLD_FORMAT and re-written with NEW_FORMAT, for
         * example day 5, month 3 → "05-03-" followed by the year. A null or unparsable value
         * leaves newDateString null and shows data_error.
         */
        private final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss.S";
        private final String NEW_FORMAT = "dd-MM-yyyy";

        @Override
        public void onNext(@NonNull GenericField similarUpdate) {
            // The progress dialog opened by clickInfoConfusion is closed before anything else, so
            // it also closes when parsing fails.
            progressDialog.dismiss();
            String dateString = similarUpdate.getDescripcion();
            String newDateString = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat(OLD_FORMAT);
                Date d = format.parse(dateString);
                format.applyPattern(NEW_FORMAT);
                newDateString = format.format(d);
            } catch (Exception e) {
            }
            // Any parse failure leaves newDateString null, and the data_error toast is shown
            // instead of the dialog.
            if (TextUtils.isEmpty(newDateString)) {
                Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String msg = getString(R.string.info_confusion_general_prefix) + newDateString + getString(R.string.info_confusion_general_sufix);
                Spanned htmlAsSpanned =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(msg);
                // A custom TextView is used so LinkMovementMethod can make links in the HTML
                // message tappable, which a plain dialog message would not.
                TextView aboutMsg = new TextView(getContext());
                aboutMsg.setText(htmlAsSpanned);
                aboutMsg.setMovementMethod(LinkMovementMethod.getInstance());

                double density = getResources().getDisplayMetrics().density;
                // Converts 20dp to pixels and rounds: at density 1.33 this gives 26.6 + 0.5 =
                // 27.1, truncated to 27.
                int padding = (int) (density * 20.0 + 0.5);
                aboutMsg.setPadding(padding, padding, padding, 0);
                builder.setView(aboutMsg);
                builder.setPositiveButton(R.string.si, (dialog, which) -> dialog.dismiss());
                builder.show();
            }
            // Calls the empty onComplete handler directly after each value.
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Network failures only show a toast and close the progress dialog.
            Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        public void onComplete() {

        }
    }

}
