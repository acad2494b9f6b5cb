// Stand-in for the app's remote medicines web service: the HTTPS JSON API under
// .../medicamentos/rest/webServices/ that common/ws/RecuerdaMedWSEndPoint calls (six POST paths,
// a CamposDTO {"params": {...}} in, a Respuesta / RespuestaNet out). For local tests only: it binds
// 127.0.0.1, uses the test certificate made by stubs/ca/make-ca.sh and answers from
// stubs/server/catalogue.json (see Catalogue). Paths are relative to the working directory, which
// must be the project root.
package es.braratra.stubs.ws;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CatalogueServer {

    static final String BASE_PATH = "/medicamentos/rest/webServices/";
    /** PKCS12 key store with the server key and certificate; made by stubs/ca/make-ca.sh. */
    static final String KEYSTORE = "stubs/ca/server.p12";
    /** Same value as P12_PASSWORD in stubs/ca/make-ca.sh. */
    static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpsServer server;
    private final ExecutorService pool;
    private final Catalogue catalogue;
    private volatile boolean verbose;

    private CatalogueServer(HttpsServer server, ExecutorService pool, Catalogue catalogue) {
        this.server = server;
        this.pool = pool;
        this.catalogue = catalogue;
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static CatalogueServer start(int port) throws Exception {
        Catalogue catalogue = Catalogue.load(Paths.get(Catalogue.DEFAULT_PATH));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
            keys.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEYSTORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "catalogue-stand-in");
            t.setDaemon(true);
            return t;
        });
        CatalogueServer s = new CatalogueServer(https, pool, catalogue);
        https.createContext("/", s::handle);
        https.setExecutor(pool);
        https.start();
        return s;
    }

    /** e.g. https://127.0.0.1:8443/medicamentos/rest/webServices/ */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Usage (from the project root): java ... es.braratra.stubs.ws.CatalogueServer [port, default 8443] */
    public static void main(String[] args) throws Exception {
        CatalogueServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        s.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        // the server's dispatcher thread keeps the JVM alive until it is killed
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String op = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : "";
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        JsonObject out;
        try {
            if (!isOperation(op)) {
                status = 404;
                out = error("404", "Not Found");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                ex.getResponseHeaders().set("Allow", "POST");
                out = error("405", "Method Not Allowed");
            } else {
                out = answer(op, params(body));
            }
        } catch (JsonParseException | IllegalStateException e) {
            status = 400;
            out = error("400", "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error("500", e.toString());
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + path + " " + body.trim() + " -> " + status);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    private static boolean isOperation(String op) {
        switch (op) {
            case "filtroCampos": case "busquedaCampos": case "fechaUltimaActualizacion":
            case "fechaUltimaActualizacionSimilares": case "consultaMedicacion": case "infoLog":
                return true;
            default:
                return false;
        }
    }

    private JsonObject answer(String op, JsonObject params) {
        switch (op) {
            case "filtroCampos": // getCampos (cascade) and getMedicamento ({"cn": ...})
                return respuesta(catalogue.filter(params));
            case "busquedaCampos":
                return respuesta(catalogue.searchIngredients(params));
            case "fechaUltimaActualizacion":
            case "fechaUltimaActualizacionSimilares":
                return respuesta(catalogue.updateDate(op));
            case "consultaMedicacion":
                return respuesta(catalogue.prescription(params));
            default: // infoLog: RespuestaNet, only the error object
                return error("0", "OK");
        }
    }

    /** The "params" object of a CamposDTO body; {} when the body, or params, is empty or null. */
    private static JsonObject params(String body) {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement params = new JsonParser().parse(body).getAsJsonObject().get("params");
        return params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject respuesta(JsonArray list) {
        JsonObject r = error("0", "OK");
        r.add("respuesta", list);
        return r;
    }

    private static JsonObject error(String code, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("codError", code);
        e.addProperty("descripcion", description);
        JsonObject r = new JsonObject();
        r.add("error", e);
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
