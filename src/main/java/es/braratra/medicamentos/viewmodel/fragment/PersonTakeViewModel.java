/*
 * Serves one person's takes. It keeps the person id, loads that Persona and their active medicines
 * from the database, and looks up medicines for a QR code through the web service. It can also run
 * a check on a take and returns the person's takes within a time window around now. setIdpersona
 * must come before getPersonData, getGetlistMedicine or mapperMedicineToTakeAdapter, since each
 * reads idpersona when called; the first two cache their LiveData and query only once.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.TomaPersonModelAdapter;
import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.in.QRIn;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.util.RxAsync;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class PersonTakeViewModel extends ViewModel {

    private AppDatabase database;

    private RecuerdaMedWSInterface api;

    /**
     * Defaults to 0, so queries made before setIdpersona use id 0.
     */
    private long idpersona;

    private MutableLiveData<Persona> person;

    private MutableLiveData<List<Medicamento>> getlistMedicine;

    /**
     * Replaced on every getQrList call, unlike person and getlistMedicine, which are built once.
     */
    private MutableLiveData<List<QRMedicine>> qrList;

    @Inject
    public PersonTakeViewModel(AppDatabase database, RecuerdaMedWSInterface api) {
        this.database = database;
        this.api = api;

    }

    /**
     * Get the current id person saved
     *
     * @return long
     */
    public long getIdpersona() {
        return idpersona;
    }

    /**
     * Save the current person id
     *
     * @param idpersona long of current person
     */
    public void setIdpersona(long idpersona) {
        this.idpersona = idpersona;
    }

    /**
     * Get the current person saved
     * @return {@link Persona}
     */
    public MutableLiveData<Persona> getPersonData() {
        // Cached on the first call: a later setIdpersona does not reload the person.
        if (person == null) {
            person = new MutableLiveData<>();
            RxAsync.getAsync(PersonaDAO.getPersonaFromId(database, idpersona)).subscribe(new DisposableObserver<Persona>() {
                @Override
                public void onNext(Persona personData) {
                    person.postValue(personData);
                    onComplete();

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }
        return person;
    }

    /**
     * Get the active medicines of the current person
     * @return MutableLiveData
     */
    public MutableLiveData<List<Medicamento>> getGetlistMedicine() {

        if (getlistMedicine == null) {

            getlistMedicine = new MutableLiveData<>();
            // Captured when the list is first requested; later calls return the cached LiveData
            // without a new query at a new time.
            DateTime dateTime = new DateTime();
            RxAsync.getAsync(MedicamentoDAO.getMedicamentosActivosFromPerson(database, idpersona, dateTime)).subscribe(new DisposableObserver<List<Medicamento>>() {
                @Override
                public void onNext(List<Medicamento> medicamentos) {
                    getlistMedicine.postValue(medicamentos);
                    onComplete();

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }
        return getlistMedicine;
    }


    /**
     * Not cached: a new LiveData is made per call, and the api call is not wrapped in
     * RxAsync.getAsync. A failed call posts an empty list.
     */
    public MutableLiveData<List<QRMedicine>> getQrList(String qrCode) {

        qrList = new MutableLiveData<>();
        CamposDTO campos = new CamposDTO<>();
        campos.setParams(new QRIn(qrCode));
        api.getQR(campos).subscribe(new DisposableObserver<List<QRMedicine>>() {
            @Override
            public void onNext(List<QRMedicine> medicine) {
                qrList.postValue(medicine);
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                qrList.postValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {

            }
        });


        return qrList;
    }

    /**
     * Runs TomaDAO.checktakebyId for the adapter's id; the emitted Boolean is not passed on, so
     * callers get no result or error from this method.
     */
    public void checktake(TomaPersonModelAdapter modelAdapter) {

        RxAsync.getAsync(TomaDAO.checktakebyId(database, modelAdapter.getId())).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                onComplete();

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public Observable<List<TomaPersonModelAdapter>> mapperMedicineToTakeAdapter() {

        // Returns the DAO stream unsubscribed and without RxAsync, so the caller picks threads and
        // subscribes. Each emitted list is passed through filterByTime.
        return TomaDAO.getTakesModel(database, idpersona).map(this::filterByTime);


    }

    /**
     * Keeps takes whose time lies strictly inside the open window (now minus 4 hours, now plus 1
     * day) and sorts them. Example at 10:00: a take at 07:00 is kept, while one at 05:00, at
     * exactly 06:00, or at 10:00 the next day is dropped.
     */
    private List<TomaPersonModelAdapter> filterByTime(List<TomaPersonModelAdapter> tomaPersonModelAdapters) {
        // A new list is built, so the list from the DAO is left unchanged.
        List<TomaPersonModelAdapter> filter = new ArrayList<>();
        TomaPersonModelAdapter toma;

        // Read once, so both window bounds for every take come from the same instant.
        DateTime dateTime = new DateTime();

        for (int i = 0; i < tomaPersonModelAdapters.size(); i++) {
            toma = tomaPersonModelAdapters.get(i);

            //Keep takes from 4 hours before the current time
            if (dateTime.minusHours(4).isBefore(new DateTime(toma.getTime()))) {

                //Current time more 1 day
                if (dateTime.plusDays(1).isAfter(new DateTime(toma.getTime()))) {
                    filter.add(toma);
                }


            }

        }
        // Orders the kept takes by TomaPersonModelAdapter's own compareTo, not by the order the
        // DAO returned; an empty input yields an empty list.
        Collections.sort(filter);

        return filter;

    }


}
