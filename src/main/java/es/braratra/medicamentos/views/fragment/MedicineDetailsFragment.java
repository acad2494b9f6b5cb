/*
 * Shows one medicine for one person, both supplied through setData, and forwards edit, back and
 * schedule actions to a host that implements MedicineDetailsInterface. onCreateView binds the
 * views, and inicializeFragment fills the person header and then the medicine fields, photos and
 * warning sections. Taps on the info icons open dialogs. The confusion icon shows a progress
 * dialog, asks the injected web service for a date, and lets SimilarDBInfoUpdatedSubcriber
 * reformat that date into the dialog message. The leaflet button opens the medicine's leaflet
 * address in an external viewer.
 */
package es.braratra.medicamentos.views.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.GlideApp;

import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;

public class MedicineDetailsFragment extends BaseFragment {

    /**
     * onAttach casts the host Context to this interface, so a host that does not implement it
     * throws ClassCastException when the fragment attaches.
     */
    public interface MedicineDetailsInterface {
        void backAction();

        void goToEditMedicine(Medicamento medicamento);

        void goToTask(Medicamento medicamento);
    }

    @Inject
    RecuerdaMedWSInterface recuerdaMedWS;

    @BindView(R.id.img_persona)
    ImageView imgPerson;
    @BindView(R.id.tv_nombre)
    TextView tvNombre;
    @BindView(R.id.tv_edad)
    TextView tvEdad;
    @BindView(R.id.et_nombre_medicamento)
    TextView etNombre;
    @BindView(R.id.et_principio)
    TextView etPrincipio;
    @BindView(R.id.et_via)
    TextView etVia;
    @BindView(R.id.et_dosis)
    TextView etDosis;
    @BindView(R.id.et_forma)
    TextView etForma;
    @BindView(R.id.et_paraque)
    TextView etParaQue;
    @BindView(R.id.et_observaciones)
    TextView etObservaciones;
    @BindView(R.id.et_codigo)
    TextView etCodigo;
    @BindView(R.id.et_medicamentoseditar_fecha)
    TextView etCaducidad;
    @BindView(R.id.img_comprimido)
    ImageView imgComprimido;
    @BindView(R.id.img_cartonaje)
    ImageView imgCartonaje;
    @BindView(R.id.ll_confusion)
    LinearLayout llConfusion;
    @BindView(R.id.ll_seguimiento)
    LinearLayout llSeguimiento;
    @BindView(R.id.ll_trafico)
    LinearLayout llTrafico;
    @BindView(R.id.btn_prospecto)
    LinearLayout btnProspecto;

    @BindString(R.string.load)
    String load;

    private Medicamento medicine;
    private Persona person;
    private MedicineDetailsInterface medicineDetailsInterface;

    /**
     * Must be called before the view is created: loadPerson and cargarDatos dereference both
     * values without checks, so a missing one throws NullPointerException.
     */
    public void setData(Medicamento medicine, Persona person) {
        this.medicine = medicine;
        this.person = person;
    }

    /**
     * State shared between clickInfoConfusion, which creates the dialog, and the subscriber's
     * onNext and onError, which dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        medicineDetailsInterface = (MedicineDetailsInterface) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine_details, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        inicializeFragment();
        return view;
    }

    /**
     * Turning on the up arrow makes taps on it arrive as android.R.id.home in
     * onOptionsItemSelected, where they become backAction.
     */
    private void inicializeFragment() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        loadPerson();
        cargarDatos();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu, so only menu_details entries appear while this
        // fragment is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_edit:
                medicineDetailsInterface.goToEditMedicine(medicine);
                break;
            case android.R.id.home:
                medicineDetailsInterface.backAction();
                break;
        }
        // Returns true for every item, so unmatched ids are consumed here rather than passed to
        // the superclass.
        return true;
    }

    /**
     * Builds the scan-instructions dialog. From API 24 the HTML string is parsed with
     * FROM_HTML_MODE_LEGACY, because the one-argument fromHtml is deprecated there. The
     * message_code layout is shown under the text.
     */
    public void info() {
        AlertDialog.Builder mensaje = new AlertDialog.Builder(getContext());
        mensaje.setTitle(R.string.lbl_informacion);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mensaje.setMessage(Html.fromHtml(getString(R.string.msg_dialog_scan_instructions), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mensaje.setMessage(Html.fromHtml(getString(R.string.msg_dialog_scan_instructions)));
        }

        LayoutInflater inf = LayoutInflater.from(getContext());
        mensaje.setView(inf.inflate(R.layout.message_code, null));
        mensaje.setNeutralButton(R.string.lbl_cerrar, (dialog, which) -> {
        });
        mensaje.show();
    }

    /**
     * A null getter leaves that field with whatever text the layout set.
     */
    private void cargarDatos() {
        if (medicine.getMarcaComercial() != null)
            etNombre.setText(medicine.getMarcaComercial());
        if (medicine.getPrincipioActivo() != null)
            etPrincipio.setText(medicine.getPrincipioActivo());
        if (medicine.getVia() != null)
            etVia.setText(medicine.getVia());
        if (medicine.getUnidad() != null)
            etDosis.setText(medicine.getUnidad());
        if (medicine.getFormaFarmaceutica() != null)
            etForma.setText(medicine.getFormaFarmaceutica());

        if (medicine.getIndicaciones() != null)
            etParaQue.setText(medicine.getIndicaciones());

        if (medicine.getObservaciones() != null)
            etObservaciones.setText(medicine.getObservaciones());

        if (medicine.getCodigoNacional() != null)
            etCodigo.setText(medicine.getCodigoNacional());

        // The expiry date is shown only when its year is after 2000, as day/month/year without
        // zero padding; for example, day 5 of month 3 gives "5/3/" followed by the year. A year of
        // 2000 or earlier leaves the field unchanged.
        if (medicine.getCaducidad() != null && medicine.getCaducidad().year().get() > 2000) {
            DateTime dateTime = new DateTime(medicine.getCaducidad());
            etCaducidad.setText(dateTime.getDayOfMonth() + "/" + dateTime.getMonthOfYear() + "/" + dateTime.getYear());
        }
        // Null or empty photo addresses leave the layout's own image. Otherwise Glide loads the
        // photo, center-cropped, showing the placeholder drawable until it arrives.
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
        loadCautionsAndProspect();
    }

    /**
     * Each warning follows one rule: the driving and black-triangle flags show their section for
     * any non-null value other than "0" (for example "1"); the leaflet button needs a non-empty
     * address; and the confusion section needs at least one similar-name entry.
     */
    private void loadCautionsAndProspect() {
        //SEGURIDAD CONDUCCION
        if (medicine.getConduccion() != null && !medicine.getConduccion().equals("0")) {
            llTrafico.setVisibility(View.VISIBLE);
        } else {
            llTrafico.setVisibility(View.GONE);
        }

        //SEGUIMIENTO ESPECIAL
        if (medicine.getTrianguloNegro() != null && !medicine.getTrianguloNegro().equals("0")) {
            llSeguimiento.setVisibility(View.VISIBLE);
        } else {
            llSeguimiento.setVisibility(View.GONE);
        }

        //PROSPECTO
        if (medicine.getUrlProspecto() != null && !medicine.getUrlProspecto().equals("")) {
            btnProspecto.setVisibility(View.VISIBLE);
        } else {
            btnProspecto.setVisibility(View.GONE);
        }

        //CONFUSION
        if (medicine.getMedicamentosNombreParecido() != null && medicine.getMedicamentosNombreParecido().size() >= 1) {
            llConfusion.setVisibility(View.VISIBLE);
        } else {
            llConfusion.setVisibility(View.GONE);
        }
    }

    private void loadPerson() {

        // Age is counted in whole completed years from the birth date to now, so one day before a
        // 44th birthday still shows 43.
        tvNombre.setText(getString(R.string.person_name_, person.getNombre()));
        tvEdad.setText(getString(R.string.person_age_, Years.yearsBetween(new DateTime(person.getFechaNacimiento()), new DateTime()).getYears()));
        // The person's photo is cropped to a circle, with a placeholder drawable shown while it
        // loads.
        GlideApp.with(getContext())
                .load(person.getUrl_imagen())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.persona)
                .centerCrop()
                .into(imgPerson);
    }

    @OnClick(R.id.btn_info_med)
    void clickInfoMed() {
        info();
    }

    @OnClick(R.id.iv_info_seguimiento)
    void clickIvInfoSeguimiento() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage(getString(R.string.info_seguimiento));
        dialog.setTitle(R.string.info_titulo);

        // The neutral button opens an external explanatory document in a browser, while the
        // positive button only closes the dialog.
        dialog.setPositiveButton(R.string.aceptar, (dialog1, which) -> {
            dialog1.dismiss();
        });

        dialog.setNeutralButton(R.string.mas_info, (dialog1, which) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://www.aemps.gob.es/vigilancia/medicamentosUsoHumano/docs/que-significa-triangulo-negro.pdf"));
            startActivity(i);
        });
        dialog.show();
    }

    @OnClick(R.id.iv_info_confusion)
    void clickInfoConfusion() {
        // The four-argument show builds an indeterminate dialog with no cancel listener; it stays
        // up until the subscriber's onNext or onError dismisses it.
        progressDialog = ProgressDialog.show(getContext(), "", load, true);
        progressDialog.show();

        // Sends an empty CamposDTO request; the single result, or the error, goes to
        // SimilarDBInfoUpdatedSubcriber.
        recuerdaMedWS.getSimilarUpdateDate(new CamposDTO<>()).subscribe(new SimilarDBInfoUpdatedSubcriber());
    }

    @OnClick(R.id.iv_info_trafico)
    void clickInfoTrafico() {
    }

    @OnClick(R.id.btn_prospecto)
    void clickProspecto() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The leaflet address is appended to a viewer address as its url parameter, so the
        // document opens through that viewer in whichever app handles ACTION_VIEW.
        i.setData(Uri.parse("https://docs.google.com/viewer?url=" + medicine.getUrlProspecto()));
        startActivity(i);
    }

    @OnClick(R.id.btn_freq)
    void clickFreq() {
        medicineDetailsInterface.goToTask(medicine);
    }

    /**
     * Turns the server's "yyyy-MM-dd HH:mm:ss.S" timestamp into a "dd-MM-yyyy" date, dropping the
     * time, and shows it between two string resources in a dialog.
     */
    private class SimilarDBInfoUpdatedSubcriber extends DisposableObserver<GenericField> {
        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss.S";
        final String NEW_FORMAT = "dd-MM-yyyy";

        @Override
        public void onNext(@NonNull GenericField field) {
            progressDialog.dismiss();

            String oldDateString = field.getDescripcion();
            String newDateString = null;

            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            // Any parse failure, including a null description, is caught and leaves newDateString
            // null, which leads to the data-error toast below.
            try {
                Date d = sdf.parse(oldDateString);
                // Switches the same formatter to the output pattern so the parsed Date is written
                // back as day-month-year.
                sdf.applyPattern(NEW_FORMAT);
                newDateString = sdf.format(d);
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(newDateString)) {
                Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                String message = getString(R.string.info_confusion_general_prefix)
                        + newDateString
                        + getString(R.string.info_confusion_general_sufix);

                Spanned msg;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    msg = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    msg = Html.fromHtml(message);
                }
                TextView text = new TextView(getContext());
                text.setText(msg);
                // LinkMovementMethod makes links in the HTML message clickable inside the dialog.
                text.setMovementMethod(LinkMovementMethod.getInstance());

                // Converts 20dp to pixels, rounding to nearest: density 2.0 gives 40.5, which
                // truncates to 40, and density 1.5 gives 30.5, which truncates to 30. The bottom
                // padding stays 0.
                double d = getResources().getDisplayMetrics().density;
                int p = (int) (20 * d + .5);
                text.setPadding(p, p, p, 0);
                alertDialogBuilder.setView(text);

                alertDialogBuilder.setPositiveButton(R.string.si, (alertDialog, id) -> {
                    alertDialog.dismiss();
                });
                alertDialogBuilder.show();
            }
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        public void onComplete() {
        }
    }
}
