package es.braratra.medicamentos.viewmodel.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.in.MedicineIn;
import es.braratra.common.ws.models.out.Respuesta;
import es.braratra.medicamentos.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This is the view model of the dialog that looks up medicine fields on the web service. The
 * request depends on which field the dialog was opened for.
 */
public class DialogMedicineFilterViewModel extends ViewModel {

    private Respuesta<GenericField> baseResponse = new Respuesta<>(new ArrayList<>());
    private RecuerdaMedWSInterface api;

    private Medicamento medicine;
    private int filter;

    private MutableLiveData<Respuesta<GenericField>> listField;

    @Inject
    public DialogMedicineFilterViewModel(RecuerdaMedWSInterface api) {
        this.api = api;
    }

    /**
     * Stores the medicine being edited and the field to filter
     *
     * @param medicine whose data is used in the requests
     * @param filter   id of the field to look up
     */
    public void setViewModel(final Medicamento medicine, final int filter) {
        // This must be called before getListField. filter is a view id compared with R.id values,
        // and medicine supplies the values already chosen.
        this.medicine = medicine;
        this.filter = filter;
    }

    /**
     * Create a mutable list of fields
     *
     * @param text input by the user
     * @return a live data with the results
     */
    public MutableLiveData<Respuesta<GenericField>> getListField(final String text) {
        // Each call creates a new LiveData, so callers must observe the returned one. Each response
        // posts to the LiveData of the call that sent its request.
        listField = new MutableLiveData<>();
        MedicineIn medicineIn = new MedicineIn();
        CamposDTO camposDTO = new CamposDTO<>();

        // Each field narrows by the values chosen before it. The via lookup sends the active
        // ingredient, dosis adds the via, and forma also sends the unit as dose.
        switch (filter) {
            case R.id.et_forma:
                medicineIn.setPpioActivo(medicine.getIdprincipioActivo());
                medicineIn.setVia(medicine.getIdvia());
                medicineIn.setDosis(medicine.getUnidad());
                camposDTO.setParams(medicineIn);
                api.getCampos(camposDTO).subscribe(new Suscriber(listField));
                break;
            case R.id.et_dosis:
                medicineIn.setPpioActivo(medicine.getIdprincipioActivo());
                medicineIn.setVia(medicine.getIdvia());
                camposDTO.setParams(medicineIn);
                api.getCampos(camposDTO).subscribe(new Suscriber(listField));
                break;
            case R.id.et_via:
                medicineIn.setPpioActivo(medicine.getIdprincipioActivo());
                camposDTO.setParams(medicineIn);
                api.getCampos(camposDTO).subscribe(new Suscriber(listField));
                break;
            default:
                // Any other filter is a free-text search by active ingredient. It is sent only
                // when the trimmed text has more than 3 characters, e.g. "ibup" (4) is sent and
                // "ibu" (3) is not.
                if (text.trim().length() > 3) {
                    medicineIn.setPpioActivo(text);
                    camposDTO.setParams(medicineIn);
                    api.getPrincipioActivo(camposDTO).subscribe(new Suscriber(listField));
                } else {
                    listField.postValue(new Respuesta<>());
                }
                listField.postValue(new Respuesta<>());
                break;
        }
        return listField;
    }

    private class Suscriber extends DisposableObserver<Respuesta<GenericField>> {

        private final MutableLiveData<Respuesta<GenericField>> listField;

        Suscriber(MutableLiveData<Respuesta<GenericField>> listField) {
            this.listField = listField;
        }

        @Override
        public void onNext(@NonNull Respuesta<GenericField> field) {
            listField.postValue(field);
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // When a request fails, observers get an empty Respuesta, so the shown list is
            // emptied.
            listField.postValue(new Respuesta<>());
        }

        @Override
        public void onComplete() {
        }
    }
}
