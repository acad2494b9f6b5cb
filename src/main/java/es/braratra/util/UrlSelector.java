/*
 * Chooses which of the two service base URLs the app uses and keeps the choice in shared
 * preferences under KEY_URL. verifyUrl probes the service with a log call. On a redirection code
 * or a host, connection or certificate error, it rotates the stored base, calls
 * api.refreshRetrofit(), and tries again until the retry count reaches zero. Any other error shows
 * a network toast, and every final outcome calls splashActivity.continueNavigation().
 */
package es.braratra.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import es.braratra.common.base.App;
import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.in.ParamsIn;
import es.braratra.common.ws.models.out.RespuestaNet;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.views.activity.Splash;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class UrlSelector {

    /**
     * These fragments are matched with case-sensitive contains() against the exception message, so
     * a message worded differently does not trigger a rotation.
     */
    private static final String WRONG_BASE_URL_HOST_EXCEPTION_MSG = "Unable to resolve host";
    private static final String WRONG_BASE_URL_CERT_EXCEPTION_MSG = "not verified";
    private static final String FAILED_TO_CONNECT_EXCEPTION_MSG = "failed to connect to";
    private static final String CERT_PATH_VALIDATOR_EXCEPTION_MSG = "CertPathValidatorException";


    /**
     * Set both by the constructor and again by UrlSelector_MembersInjector after construction, so
     * the injected field value is the one that remains.
     */
    @Inject
    RecuerdaMedWSInterface api;

    /**
     * Devuelve la URL base guardada en preferencias; por defecto, la URL pública.
     */
    public static String getUrlBase(){
        // Returns the public base when no URL has been stored yet.
        return App.getCxt().getSharedPreferences(Constantes.SHARED_PREFERENCES_ID, Context.MODE_PRIVATE)
                .getString(Constantes.KEY_URL,Constantes.URL_BASE_PUBLIC_NEW);
    }

    public static void setUrlBase(String url){
        // commit() writes synchronously before returning, so the new value is in place before
        // rotateUrlBase goes on to refresh the client.
        App.getCxt().getSharedPreferences(Constantes.SHARED_PREFERENCES_ID, Context.MODE_PRIVATE)
                .edit()
                .putString(Constantes.KEY_URL,url).commit();
    }

    @Inject
    Context context;

    @Inject
    public UrlSelector(Context context,RecuerdaMedWSInterface api) {
        this.api = api;
        this.context=context;
    }


    /**
     * Sends an empty CamposDTO carrying a fresh ParamsIn as the probe. A failing attempt rotates
     * the base and recurses with one fewer retry. For example, with maxNumberOfRetries = 1 and two
     * host errors in a row, the first rotates PUBLIC_NEW to PRIVATE and calls verifyUrl(0), and
     * the second rotates back to PUBLIC_NEW and completes.
     */
    public void verifyUrl(final int maxNumberOfRetries, final Splash splashActivity) {
        CamposDTO camposDTO = new CamposDTO();
        camposDTO.setParams(new ParamsIn());
        api.sendLogCat(camposDTO)
                .subscribe(new DisposableObserver<RespuestaNet>() {
                    @Override
                    public void onNext(@NonNull RespuestaNet respuestaNet) {
                        if (isRedirectionError(respuestaNet)) {
                            rotateUrlBase();
                            if (maxNumberOfRetries > 0) {
                                verifyUrl(maxNumberOfRetries - 1,splashActivity);
                            } else {
                                onComplete();
                            }
                        }
                        else {
                            onComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the listed connection and certificate messages count as a wrong
                        // base. Anything else keeps the current URL.
                        if (isWrongBaseUrlError(e)) {
                            rotateUrlBase();
                            if (maxNumberOfRetries > 0) {
                                verifyUrl(maxNumberOfRetries - 1,splashActivity);
                            } else {
                                onComplete();
                            }
                        }
                        else {
                            // Shows a toast, then still proceeds with navigation so that the
                            // splash screen does not stall.
                            Toast.makeText(context,context.getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                            onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        splashActivity.continueNavigation();
                    }

                    private boolean isRedirectionError(@NonNull RespuestaNet respuestaNet){
                        // The error code is compared as text, so it must be exactly "405", "404"
                        // or "-1000" to count as a wrong base.
                        return respuestaNet.getError().getCodError().equals("405") || respuestaNet.getError().getCodError().equals("404") || respuestaNet.getError().getCodError().equals("-1000");
                    }

                    private boolean isWrongBaseUrlError(@NonNull Throwable e) {
                        // Guards against a null throwable or null message before the substring
                        // checks.
                        return (e != null
                                && e.getMessage()!=null
                                && (e.getMessage().contains(UrlSelector.WRONG_BASE_URL_HOST_EXCEPTION_MSG)
                                || e.getMessage().contains(UrlSelector.WRONG_BASE_URL_CERT_EXCEPTION_MSG)
                                || e.getMessage().contains(UrlSelector.FAILED_TO_CONNECT_EXCEPTION_MSG)
                                || e.getMessage().contains(UrlSelector.CERT_PATH_VALIDATOR_EXCEPTION_MSG)));
                    }

                });
    }

    @SuppressLint("ApplySharedPref")
    private void rotateUrlBase() {
        // Any stored value that does not contain the public base, including an unexpected one, is
        // reset to the public base. Only the public base moves to the private one.
        String actualUrlBase = getUrlBase();
        String newUrlBase = Constantes.URL_BASE_PUBLIC_NEW;

        if (actualUrlBase.contains(Constantes.URL_BASE_PUBLIC_NEW)) {
            Tracking.logDebug(getClass(), "rotateUrlBase", "Base URL rotada de PUBLIC NEW a PRIVATE");
            newUrlBase = Constantes.URL_BASE_PRIVATE;
        } else if (actualUrlBase.contains(Constantes.URL_BASE_PRIVATE)) {
            Tracking.logDebug(getClass(), "rotateUrlBase", "Base URL rotada de PRIVATE a PUBLIC NEW");
        }

        setUrlBase(newUrlBase);
        // Runs after setUrlBase, so the stored preference already holds the new base when the
        // client is refreshed.
        api.refreshRetrofit();
    }



}
