/*
 * Contract that RecuerdaMedWS fulfils: one Observable per web-service call, typed by what callers
 * receive after unwrapping, plus refreshRetrofit to rebuild the endpoint against the current base
 * URL.
 */
package es.braratra.common.ws;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.common.ws.models.out.Respuesta;
import es.braratra.common.ws.models.out.RespuestaNet;

import io.reactivex.Observable;

import java.util.List;

public interface RecuerdaMedWSInterface {

    Observable<Respuesta<GenericField>> getCampos(CamposDTO body);

    Observable<Respuesta<GenericField>> getPrincipioActivo(CamposDTO body);

    Observable<Medicamento> getMedicamento(CamposDTO body);

    Observable<GenericField> getUpdateDate(CamposDTO body);

    Observable<GenericField> getSimilarUpdateDate(CamposDTO body);

    Observable<List<QRMedicine>> getQR(CamposDTO body);

    Observable<RespuestaNet> sendLogCat(CamposDTO body);

    /**
     * In RecuerdaMedWS, only subscriptions made after this call use the rebuilt endpoint.
     */
    void refreshRetrofit();

}
