/*
 * Declares the Retrofit service used by RecuerdaMedWS: each method POSTs a CamposDTO as a JSON
 * body to a path resolved against the base URL set in refreshRetrofit, and returns a Call that
 * RecuerdaMedWS enqueues. Most replies are a Respuesta wrapper around a typed element list;
 * sendLogCat returns a RespuestaNet instead.
 */
package es.braratra.common.ws;

import es.braratra.common.model.GenericField;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.out.CNMedicamento;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.common.ws.models.out.Respuesta;
import es.braratra.common.ws.models.out.RespuestaNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RecuerdaMedWSEndPoint {

    @POST("filtroCampos")
    @Headers({
            "Content-Type: application/json"
    })
    Call<Respuesta<GenericField>> getCampos(@Body CamposDTO campoDTO);

    @POST("busquedaCampos")
    @Headers({
            "Content-Type: application/json"
    })
    Call<Respuesta<GenericField>> getPrincipioActivo(@Body CamposDTO campoDTO);

    /**
     * Posts to the same filtroCampos path as getCampos; only the expected element type differs, so
     * the reply is deserialized as CNMedicamento.
     */
    @POST("filtroCampos")
    @Headers({
            "Content-Type: application/json"
    })
    Call<Respuesta<CNMedicamento>> getMedicamento(@Body CamposDTO campoDTO);

    @POST("fechaUltimaActualizacion")
    @Headers({
            "Content-Type: application/json"
    })
    Call<Respuesta<GenericField>> getUpdateDate(@Body CamposDTO campoDTO);

    @POST("fechaUltimaActualizacionSimilares")
    @Headers({
            "Content-Type: application/json"
    })
    Call<Respuesta<GenericField>> getSimilarUpdateDate(@Body CamposDTO campoDTO);

    @POST("consultaMedicacion")
    @Headers({
            "Content-Type: application/json"
    })
    Call<Respuesta<QRMedicine>> getQR(@Body CamposDTO campoDTO);

    @POST("infoLog")
    @Headers({
            "Content-Type: application/json"
    })
    Call<RespuestaNet> sendLogCat(@Body CamposDTO campoDTO);

}
