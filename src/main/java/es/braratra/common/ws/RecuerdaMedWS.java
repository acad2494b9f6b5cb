/*
 * Wraps the medicines web service, reached through Retrofit, in RxJava Observables, with one pair
 * of methods per remote call. Each public interface method passes an inner Observable (from a
 * do-method or getPersonQR) to RxAsync.getAsync. On subscription, the inner Observable checks
 * connectivity, enqueues the request on the shared retrofit field and forwards the callback result
 * to the emitter. Every outcome is logged through Tracking under a per-call label. The retrofit
 * field is built from the injected builder and UrlSelector's base URL in the constructor, and is
 * rebuilt by refreshRetrofit.
 */
package es.braratra.common.ws;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.mapper.MedicamentoMapper;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.out.CNMedicamento;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.common.ws.models.out.Respuesta;
import es.braratra.common.ws.models.out.RespuestaNet;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.util.RxAsync;
import es.braratra.util.UrlSelector;

import io.reactivex.Observable;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecuerdaMedWS implements RecuerdaMedWSInterface {

    /**
     * Endpoint proxy that each do-method reads when it is subscribed, not when it is created, so a
     * refreshRetrofit call between building and subscribing an Observable changes which base URL
     * that request uses.
     */
    private RecuerdaMedWSEndPoint retrofit;
    /**
     * Used both for the connectivity check and to resolve the error message strings.
     */
    Context context;
    /**
     * Kept so refreshRetrofit can rebuild the endpoint; each rebuild sets the builder's base URL
     * again before build().
     */
    private Retrofit.Builder builder;

    @Inject
    public RecuerdaMedWS(Context context, Retrofit.Builder builder) {
        this.context = context;
        this.builder = builder;
        // Must run here so retrofit is set before any do-method can be subscribed.
        refreshRetrofit();
    }

    @Override
    public Observable<Respuesta<GenericField>> getCampos(CamposDTO body) {
        // The inner Observable is built now, but its request runs only when it is subscribed,
        // because Observable.create defers the lambda.
        return RxAsync.<Respuesta<GenericField>>getAsync(doCampos(body));
    }

    private Observable<Respuesta<GenericField>> doCampos(CamposDTO body) {
        // The label is built once, when the Observable is created, from the params' toString; a
        // null body or null params gives "getCampos -> null". Every Tracking entry for this call
        // uses this label.
        final String callName = "getCampos -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            // Connectivity is checked again on each subscription; with no network, no request is
            // made and subscribers get a Throwable whose message is the network_error string.
            if (haveNetworkConnection(context)) {
                retrofit.getCampos(body).enqueue(new Callback<Respuesta<GenericField>>() {
                    @Override
                    public void onResponse(Call<Respuesta<GenericField>> call, Response<Respuesta<GenericField>> response) {
                        Tracking.logCallSuccess(callName);
                        // The body is forwarded as is, whatever the HTTP status, since Retrofit
                        // calls onResponse for any HTTP reply; the respuesta list is not checked
                        // either.
                        emitter.onNext(response.body());
                    }

                    @Override
                    public void onFailure(Call<Respuesta<GenericField>> call, Throwable t) {
                        Tracking.logCallFailure(callName, t.getMessage());
                        // Transport or conversion failures reach subscribers as the original
                        // Throwable, and its message is logged.
                        emitter.onError(t);
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    @Override
    public Observable<Respuesta<GenericField>> getPrincipioActivo(CamposDTO body) {
        return RxAsync.<Respuesta<GenericField>>getAsync(doPrincipioActivo(body));
    }

    /**
     * Same flow as doCampos, but it posts through the endpoint's getPrincipioActivo call and again
     * forwards the body without checks.
     */
    private Observable<Respuesta<GenericField>> doPrincipioActivo(CamposDTO body) {
        final String callName = "getPrincipioActivo -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            if (haveNetworkConnection(context)) {
                retrofit.getPrincipioActivo(body).enqueue(new Callback<Respuesta<GenericField>>() {
                    @Override
                    public void onResponse(Call<Respuesta<GenericField>> call, Response<Respuesta<GenericField>> response) {
                        Tracking.logCallSuccess(callName);
                        emitter.onNext(response.body());
                    }

                    @Override
                    public void onFailure(Call<Respuesta<GenericField>> call, Throwable t) {
                        Tracking.logCallFailure(callName, t.getMessage());
                        emitter.onError(t);
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    @Override
    public Observable<Medicamento> getMedicamento(CamposDTO body) {
        return RxAsync.<Medicamento>getAsync(doMedicamento(body));
    }

    /**
     * Unlike doCampos, the reply is reduced to one Medicamento: only the first CNMedicamento of
     * respuesta is mapped and any further elements are dropped.
     */
    private Observable<Medicamento> doMedicamento(CamposDTO body) {
        final String callName = "getMedicamento -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            if (haveNetworkConnection(context)) {
                retrofit.getMedicamento(body).enqueue(new Callback<Respuesta<CNMedicamento>>() {
                    @Override
                    public void onResponse(Call<Respuesta<CNMedicamento>> call, Response<Respuesta<CNMedicamento>> response) {
                        // A null body (Retrofit gives one for a non-2xx reply) and an empty
                        // respuesta list both fail with the error_medicamento string, which serves
                        // as both the tracking message and the Throwable message. Example: a reply
                        // whose respuesta holds three elements emits one Medicamento built from
                        // element 0.
                        if (response.body() != null && response.body().getRespuesta().size() > 0) {
                            Tracking.logCallSuccess(callName);
                            emitter.onNext(MedicamentoMapper.mapper(response.body().getRespuesta().get(0)));
                        } else {
                            Tracking.logCallFailure(callName, context.getString(R.string.error_medicamento));
                            emitter.onError(new Throwable(context.getString(R.string.error_medicamento)));
                        }

                    }

                    @Override
                    public void onFailure(Call<Respuesta<CNMedicamento>> call, Throwable t) {
                        Tracking.logCallFailure(callName, t.getMessage());
                        emitter.onError(t);
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    @Override
    public Observable<GenericField> getUpdateDate(CamposDTO body) {
        // Callers that use the public doUpdateDate directly get the same Observable without the
        // RxAsync.getAsync wrapping.
        return RxAsync.<GenericField>getAsync(doUpdateDate(body));
    }

    /**
     * Emits the first element of respuesta.
     */
    public Observable<GenericField> doUpdateDate(CamposDTO body) {
        final String callName = "getUpdateDate -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            if (haveNetworkConnection(context)) {
                retrofit.getUpdateDate(body).enqueue(new Callback<Respuesta<GenericField>>() {
                    @Override
                    public void onResponse(Call<Respuesta<GenericField>> call, Response<Respuesta<GenericField>> response) {
                        // A missing body or an empty respuesta list is a data_error failure.
                        if (response.body() != null && response.body().getRespuesta().size() > 0) {
                            Tracking.logCallSuccess(callName);
                            // Only element 0 reaches subscribers; any extra elements are ignored.
                            emitter.onNext(response.body().getRespuesta().get(0));
                        } else {
                            Tracking.logCallFailure(callName, context.getString(R.string.data_error));
                            emitter.onError(new Throwable(context.getString(R.string.data_error)));
                        }
                    }

                    @Override
                    public void onFailure(Call<Respuesta<GenericField>> call, Throwable t) {
                        Tracking.logCallFailure(callName, t.getMessage());
                        emitter.onError(t);
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    @Override
    public Observable<GenericField> getSimilarUpdateDate(CamposDTO body) {
        return RxAsync.<GenericField>getAsync(doSimilarUpdateDate(body));
    }

    /**
     * Mirrors doUpdateDate against the endpoint's getSimilarUpdateDate call; being public, it can
     * also be subscribed without RxAsync.
     */
    public Observable<GenericField> doSimilarUpdateDate(CamposDTO body) {
        final String callName = "getSimilarUpdateDate -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            if (haveNetworkConnection(context)) {
                retrofit.getSimilarUpdateDate(body).enqueue(new Callback<Respuesta<GenericField>>() {
                    @Override
                    public void onResponse(Call<Respuesta<GenericField>> call, Response<Respuesta<GenericField>> response) {
                        // A missing body or an empty respuesta list is a data_error failure.
                        if (response.body() != null && response.body().getRespuesta().size() > 0) {
                            Tracking.logCallSuccess(callName);
                            // As in doUpdateDate, only the first element is emitted.
                            emitter.onNext(response.body().getRespuesta().get(0));
                        } else {
                            Tracking.logCallFailure(callName, context.getString(R.string.data_error));
                            emitter.onError(new Throwable(context.getString(R.string.data_error)));
                        }
                    }

                    @Override
                    public void onFailure(Call<Respuesta<GenericField>> call, Throwable t) {
                        Tracking.logCallFailure(callName, t.getMessage());
                        emitter.onError(t);
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    @Override
    public Observable<List<QRMedicine>> getQR(CamposDTO body) {
        // The inner method is named getPersonQR, but it logs under the label getQR.
        return RxAsync.<List<QRMedicine>>getAsync(getPersonQR(body));
    }

    public Observable<List<QRMedicine>> getPersonQR(CamposDTO body) {
        final String callName = "getQR -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            if (haveNetworkConnection(context)) {
                retrofit.getQR(body).enqueue(new Callback<Respuesta<QRMedicine>>() {
                    @Override
                    public void onResponse(Call<Respuesta<QRMedicine>> call, Response<Respuesta<QRMedicine>> response) {
                        // Only a null body counts as failure; an empty respuesta list is emitted
                        // as an empty List, so callers must handle zero QR medicines.
                        if (response.body() != null) {
                            Tracking.logCallSuccess(callName);
                            emitter.onNext(response.body().getRespuesta());
                        } else {
                            Tracking.logCallFailure(callName, context.getString(R.string.data_error));
                            emitter.onError(new Throwable(context.getString(R.string.data_error)));
                        }
                    }

                    @Override
                    public void onFailure(Call<Respuesta<QRMedicine>> call, Throwable t) {
                        Tracking.logCallFailure(callName, t.getMessage());
                        emitter.onError(t);
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    @Override
    public Observable<RespuestaNet> sendLogCat(CamposDTO body) {
        return RxAsync.<RespuestaNet>getAsync(dosendLogCat(body));
    }

    /**
     * Unlike the other calls, HTTP-level failures and one kind of transport failure arrive as
     * onNext values carrying an Error. Subscribers must therefore inspect the RespuestaNet's error
     * rather than rely on onError alone.
     */
    private Observable<RespuestaNet> dosendLogCat(CamposDTO body) {
        final String callName = "sendLogCat -> " + (body != null && body.getParams()!=null ? body.getParams().toString() : "null");
        return Observable.create(emitter -> {
            if (haveNetworkConnection(context)) {
                retrofit.sendLogCat(body).enqueue(new Callback<RespuestaNet>() {
                    @Override
                    public void onResponse(Call<RespuestaNet> call, Response<RespuestaNet> response) {
                        if (response.body() != null) {
                            Tracking.logCallSuccess(callName);
                            emitter.onNext(response.body());
                        }else{
                            // A null body is turned into a synthetic RespuestaNet whose error code
                            // is the HTTP status as text and whose description is the status
                            // message; for example, a 500 reply gives codError "500".
                            RespuestaNet respuesta = new RespuestaNet();
                            Error error = new Error();
                            error.setCodError(String.valueOf(response.raw().code()));
                            error.setDescripcion(response.raw().message());
                            respuesta.setError(error);
                            Tracking.logCallFailure(callName, response.raw().message());
                            emitter.onNext(respuesta);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespuestaNet> call, Throwable t) {
                        // Unknown host on this base URL is reported as a network change instead of an error
                        if (t instanceof UnknownHostException && UrlSelector.getUrlBase().equals("https://api.example/medicamentos/rest/webServices/")) {
                            RespuestaNet respuestaNet = new RespuestaNet();
                            Error error = new Error();
                            error.setCodError("-1000");
                            error.setDescripcion("Change network");
                            respuestaNet.setError(error);
                            Tracking.logCallFailure(callName, "Change network");
                            emitter.onNext(respuestaNet);
                        } else {
                            Tracking.logCallFailure(callName, t.getMessage());
                            emitter.onError(t);
                        }
                    }
                });
            } else {
                Tracking.logCallNotConnection(callName);
                emitter.onError(new Throwable(context.getString(R.string.network_error)));
            }
        });
    }

    /**
     * Returns false when the ConnectivityManager service is unavailable or there is no active
     * network. A network that is still connecting counts as connected, so a request can still fail
     * later in onFailure.
     */
    private boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void refreshRetrofit() {
        // Creates a fresh endpoint proxy from the current UrlSelector base URL. Requests already
        // enqueued keep the proxy they used, while later subscriptions use the new one.
        retrofit = builder
                .baseUrl(UrlSelector.getUrlBase())
                .build()
                .create(RecuerdaMedWSEndPoint.class);
    }

}
