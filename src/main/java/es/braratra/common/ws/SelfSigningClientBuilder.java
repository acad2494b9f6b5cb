/*
 * Builds OkHttp clients whose TLS trust comes from an in-memory KeyStore filled with X.509
 * certificates read from raw resources. The no-argument overload reads resources through the App
 * context, also copies in every issuer the platform's default trust manager accepts, and turns any
 * failure into a RuntimeException. The Context overload trusts only the five bundled certificates,
 * adds HTTP body logging and a ChuckInterceptor, and returns null after printing the stack trace
 * when certificate or TLS setup fails. Both set 90-second timeouts and keep no shared state, so
 * each call builds a separate client.
 */
package es.braratra.common.ws;

import android.annotation.SuppressLint;
import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

import es.braratra.common.base.App;
import es.braratra.medicamentos.R;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class SelfSigningClientBuilder {
    public static OkHttpClient createClient() {
        OkHttpClient okHttpClient = null;

        try {
            Context appContext = App.getCxt();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Array position becomes the alias suffix, so raiz_ac is stored as "bundled0" and
            // sspa_ext as "bundled4"; a new certificate only needs adding here.
            int[] certificateResources = new int[] {
                    R.raw.raiz_ac, R.raw.cliente_ac, R.raw.gs_root_ca, R.raw.gs_cliente_ca, R.raw.sspa_ext
            };

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null);
            for (int i = 0; i < certificateResources.length; i++) {
                // Each resource must parse as one X.509 certificate; a malformed file throws
                // CertificateException, which the catch below rethrows unchecked.
                Certificate certificate = certificateFactory
                        .generateCertificate(appContext.getResources().openRawResource(certificateResources[i]));
                // An existing alias would be replaced, so the index keeps the entries distinct,
                // and the "bundled" and "system" prefixes let, for example, bundled0 and system0
                // both stay in the store.
                keyStore.setCertificateEntry("bundled" + i, certificate);
            }

            TrustManagerFactory systemTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            systemTmf.init((KeyStore) null);
            // Copying the accepted issuers into the same store keeps servers the system trusts
            // reachable alongside the bundled roots; a first trust manager that is not X509 fails
            // the cast and ends up in the catch.
            X509Certificate[] systemIssuers = ((X509TrustManager) systemTmf.getTrustManagers()[0]).getAcceptedIssuers();
            for (int i = 0; i < systemIssuers.length; i++) {
                keyStore.setCertificateEntry("system" + i, systemIssuers[i]);
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Every trusted-certificate entry in the combined store becomes a trust anchor for
            // this factory.
            tmf.init(keyStore);
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];

            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered during the handshake.
            context.init(null, new TrustManager[] { trustManager }, new SecureRandom());
            SSLSocketFactory socketFactory = context.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the trust manager alongside the factory and needs it to be the one that
            // SSLContext was initialised with.
            builder.sslSocketFactory(socketFactory, trustManager);

            okHttpClient = builder.connectTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build();
        }
        catch (Exception e) {
            // Every exception, checked or not, is rethrown, so this overload either returns a
            // built client or throws; it never returns null.
            throw new RuntimeException(e);
        }

        return okHttpClient;
    }

    /**
     * Uses the caller's Context both to open the resources and to construct the ChuckInterceptor.
     */
    public static OkHttpClient createClient(Context context) {
        OkHttpClient okHttpClient = null;
        try {

            // Each certificate is parsed from its own resource with a fresh X.509 factory.
            Certificate rootCertificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(context.getResources().openRawResource(R.raw.raiz_ac));

            Certificate clientCertificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(context.getResources().openRawResource(R.raw.cliente_ac));

            Certificate rootGSCertificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(context.getResources().openRawResource(R.raw.gs_root_ca));

            Certificate clientGSCertificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(context.getResources().openRawResource(R.raw.gs_cliente_ca));

            Certificate sspaCertificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(context.getResources().openRawResource(R.raw.sspa_ext));

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);

            // No system issuers are added here, so only servers whose chain reaches one of these
            // five certificates pass validation.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("rootCA", rootCertificate);
            keyStore.setCertificateEntry("clienteCA", clientCertificate);
            keyStore.setCertificateEntry("rootGSCA", rootGSCertificate);
            keyStore.setCertificateEntry("clienteGSCA", clientGSCertificate);
            keyStore.setCertificateEntry("sspaExt", sspaCertificate);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            X509TrustManager x509TrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom leaves the choice of randomness source to the provider.
            sslContext.init(null, new TrustManager[] { x509TrustManager }, null);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs headers and full bodies of every request and response; this
            // interceptor is added before ChuckInterceptor, so it runs first.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Create an OkHttpClient that uses the SSLContext
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager)
                    .addInterceptor(logging)
                    .addInterceptor(new ChuckInterceptor(context))
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build();
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | KeyManagementException | CertificateException e) {
            // Only the listed checked exceptions land here, leaving okHttpClient null, so callers
            // must handle a null result; runtime exceptions such as a missing resource still
            // propagate.
            e.printStackTrace();
        }

        return okHttpClient;
    }
}
