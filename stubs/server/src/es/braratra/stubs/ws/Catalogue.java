// Stand-in for the medicines catalogue and the QR prescriptions behind the app's web service
// (common/ws/RecuerdaMedWSEndPoint). It reads stubs/server/catalogue.json and works out every
// answer from the request; CatalogueServer only does HTTPS and the JSON envelope.
package es.braratra.stubs.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Catalogue {

    /** Relative to the working directory (the project root under Maven and the run script). */
    static final String DEFAULT_PATH = "stubs/server/catalogue.json";

    /** Formats the app parses: MedicineEditFragment/MedicineDetailsFragment and QRMapper. */
    private static final String UPDATE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.S";
    private static final String QR_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String QR_TIME_FORMAT = "HH:mm:ss";

    /** QRTask booleans, all written out (false when the data file leaves them out). */
    private static final String[] TASK_FLAGS = {
            "alAcostarse", "antesDesayuno", "conElDesayuno", "despuesDesayuno", "alDespertarse",
            "conElAlmuerzo", "antesAlmuerzo", "despuesAlmuerzo", "conElMerienda", "antesMerienda",
            "despuesMerienda", "conElCena", "antesCena", "despuesCena"};
    private static final String[] WEEKDAYS = {
            "lunes", "martes", "miercoles", "jueves", "viernes", "sabado", "domingo"};

    private final JsonObject data;
    private final JsonArray medicines;
    private final JsonObject prescriptions;

    private Catalogue(JsonObject data) {
        this.data = data;
        this.medicines = data.getAsJsonArray("medicamentos");
        this.prescriptions = data.getAsJsonObject("recetas");
    }

    static Catalogue load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Catalogue c = new Catalogue(new JsonParser().parse(in).getAsJsonObject());
            c.validate();
            return c;
        } catch (RuntimeException e) {
            throw new IOException("bad catalogue " + file.toAbsolutePath() + ": " + e.getMessage(), e);
        }
    }

    // ---- the answers (each returns the "respuesta" list) ----

    /** busquedaCampos: active ingredients whose description contains the text. */
    JsonArray searchIngredients(JsonObject params) {
        String text = fold(str(params, "ppio_activo"));
        if (text.isEmpty()) {
            return new JsonArray();
        }
        return distinct("principioActivo",
                m -> fold(str(m.getAsJsonObject("principioActivo"), "descripcion")).contains(text));
    }

    /**
     * filtroCampos, by the params present: cn → that medicine; ppio_activo (+ via (+ dosis)) →
     * the routes, doses or forms of the medicines that match. The app sends the ingredient and
     * route ids but the dose as its description (DialogMedicineFilterViewModel), so each value
     * matches a field by id or by description.
     */
    JsonArray filter(JsonObject params) {
        String cn = str(params, "cn").trim();
        if (!cn.isEmpty()) {
            if (cn.length() == 7 && cn.chars().allMatch(Character::isDigit)) {
                cn = cn.substring(0, 6); // national code typed with its check digit
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : medicines) {
                if (cn.equals(str(e.getAsJsonObject(), "cn"))) {
                    out.add(e.deepCopy());
                }
            }
            return out;
        }
        String ppio = str(params, "ppio_activo");
        String via = str(params, "via");
        String dosis = str(params, "dosis");
        if (ppio.isEmpty()) {
            return new JsonArray();
        }
        Predicate<JsonObject> ofIngredient = m -> matches(m, "principioActivo", ppio);
        if (via.isEmpty()) {
            return distinct("via", ofIngredient);
        }
        Predicate<JsonObject> ofRoute = ofIngredient.and(m -> matches(m, "via", via));
        if (dosis.isEmpty()) {
            return distinct("dosis", ofRoute);
        }
        return distinct("forma", ofRoute.and(m -> matches(m, "dosis", dosis)));
    }

    /** fechaUltimaActualizacion / fechaUltimaActualizacionSimilares: [{id, descripcion: date}]. */
    JsonArray updateDate(String key) {
        JsonObject field = new JsonObject();
        field.addProperty("id", "1");
        field.addProperty("descripcion", str(data, key));
        JsonArray out = new JsonArray();
        out.add(field);
        return out;
    }

    /** consultaMedicacion: the QRMedicine list of the prescription; [] when unknown. */
    JsonArray prescription(JsonObject params) {
        JsonArray out = new JsonArray();
        String id = str(params, "identificador").trim();
        if (id.isEmpty() || !prescriptions.has(id)) {
            return out;
        }
        for (JsonElement e : prescriptions.getAsJsonArray(id)) {
            out.add(qrMedicine(e.getAsJsonObject()));
        }
        return out;
    }

    // ---- helpers ----

    /** A QRMedicine: the prescription line joined with the catalogue medicine it names. */
    private JsonObject qrMedicine(JsonObject line) {
        JsonObject med = medicine(str(line, "cn"));
        String cn = str(med, "cn");
        JsonObject unidad = line.getAsJsonObject("unidad");
        JsonObject q = new JsonObject();
        q.addProperty("id", line.get("id").getAsInt());
        q.addProperty("codigoNacional", cn);
        q.addProperty("nombre", str(med, "nombreMedicamento"));
        q.addProperty("dosisPrincipiosActivos", str(med.getAsJsonObject("dosis"), "descripcion"));
        q.add("formaFarmaceutica", med.get("forma").deepCopy());
        q.add("via", med.get("via").deepCopy());
        q.addProperty("urlProspecto", str(med, "urlProspecto"));
        q.addProperty("conduccion", str(med, "conduccion"));
        q.addProperty("trianguloNegro", str(med, "trianguloNegro"));
        q.add("medicamentosNombreParecido", med.has("medicamentosNombreParecido")
                ? med.get("medicamentosNombreParecido").deepCopy() : new JsonArray());
        q.addProperty("url_imagen_cartonaje", "https://images.invalid/cartonaje/" + cn + ".jpg");
        q.addProperty("url_imagen_comprimido", "https://images.invalid/comprimido/" + cn + ".jpg");
        q.addProperty("indicaciones", str(line, "indicaciones"));
        q.addProperty("observaciones", str(line, "observaciones"));
        q.addProperty("dosis", line.get("dosis").getAsInt());
        q.add("unidad", unidad.deepCopy());
        JsonArray tasks = new JsonArray();
        for (JsonElement t : line.getAsJsonArray("intervaloTomas")) {
            tasks.add(qrTask(t.getAsJsonObject(), line.get("dosis").getAsInt(), str(unidad, "descripcion")));
        }
        q.add("intervaloTomas", tasks);
        q.add("principioActivo", med.get("principioActivo").deepCopy());
        return q;
    }

    /** A QRTask with every key the model knows; cantidad/unidadCantidad follow the line. */
    private static JsonObject qrTask(JsonObject t, int dose, String unit) {
        JsonObject q = new JsonObject();
        q.addProperty("id", t.get("id").getAsInt());
        q.addProperty("fechaDesde", str(t, "fechaDesde"));
        q.addProperty("fechaHasta", str(t, "fechaHasta"));
        q.addProperty("horaInicio", str(t, "horaInicio"));
        q.addProperty("cantidad", String.valueOf(dose));
        q.addProperty("unidadCantidad", unit);
        q.addProperty("comentarioPeriodicidad", str(t, "comentarioPeriodicidad"));
        q.addProperty("alarma", flag(t, "alarma"));
        if (t.has("toma")) {
            q.add("toma", t.get("toma").deepCopy()); // unused by the app; passed through
        }
        for (String f : TASK_FLAGS) {
            q.addProperty(f, flag(t, f));
        }
        q.add("periodicidad", t.get("periodicidad").deepCopy());
        for (String d : WEEKDAYS) {
            q.addProperty(d, flag(t, d));
        }
        return q;
    }

    /** The distinct (by id, first-seen order) GenericField {@code field} of matching medicines. */
    private JsonArray distinct(String field, Predicate<JsonObject> filter) {
        Map<String, JsonElement> seen = new LinkedHashMap<>();
        for (JsonElement e : medicines) {
            JsonObject m = e.getAsJsonObject();
            if (filter.test(m)) {
                seen.putIfAbsent(str(m.getAsJsonObject(field), "id"), m.get(field).deepCopy());
            }
        }
        JsonArray out = new JsonArray();
        seen.values().forEach(out::add);
        return out;
    }

    /** Whether medicine m's GenericField {@code field} has the value as id or description. */
    private static boolean matches(JsonObject m, String field, String value) {
        JsonObject gf = m.getAsJsonObject(field);
        return str(gf, "id").equalsIgnoreCase(value.trim())
                || fold(str(gf, "descripcion")).equals(fold(value));
    }

    private JsonObject medicine(String cn) {
        for (JsonElement e : medicines) {
            if (cn.equals(str(e.getAsJsonObject(), "cn"))) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no medicine with cn " + cn);
    }

    /** Lower case, no accents, trimmed: "Ácido " and "acido" compare equal. */
    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT).trim();
    }

    /** The string member, or "" when absent/null/not a primitive. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive && e.getAsBoolean();
    }

    /** Fails at start-up, not in the app, when the data file is inconsistent. */
    private void validate() {
        parse(UPDATE_DATE_FORMAT, str(data, "fechaUltimaActualizacion"));
        parse(UPDATE_DATE_FORMAT, str(data, "fechaUltimaActualizacionSimilares"));
        Map<String, String> descriptions = new HashMap<>();
        for (JsonElement e : medicines) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "cn").matches("\\d{6}")) {
                throw new IllegalStateException("cn must be 6 digits: " + m);
            }
            for (String f : new String[] {"principioActivo", "via", "dosis", "forma"}) {
                JsonObject gf = m.getAsJsonObject(f);
                String key = f + "/" + str(gf, "id");
                String old = descriptions.putIfAbsent(key, str(gf, "descripcion"));
                if (gf == null || str(gf, "id").isEmpty()
                        || (old != null && !old.equals(str(gf, "descripcion")))) {
                    throw new IllegalStateException("bad or inconsistent " + key + " in " + str(m, "cn"));
                }
            }
        }
        for (Map.Entry<String, JsonElement> rx : prescriptions.entrySet()) {
            for (JsonElement e : rx.getValue().getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                medicine(str(line, "cn"));
                if (!line.has("unidad") || !line.has("dosis") || !line.has("intervaloTomas")) {
                    throw new IllegalStateException(rx.getKey() + ": line needs unidad, dosis, intervaloTomas");
                }
                for (JsonElement t : line.getAsJsonArray("intervaloTomas")) {
                    JsonObject task = t.getAsJsonObject();
                    parse(QR_DATE_FORMAT, str(task, "fechaDesde"));
                    parse(QR_DATE_FORMAT, str(task, "fechaHasta"));
                    parse(QR_TIME_FORMAT, str(task, "horaInicio"));
                    if (!task.has("periodicidad")) {
                        throw new IllegalStateException(rx.getKey() + ": task needs periodicidad");
                    }
                }
            }
        }
    }

    private static void parse(String pattern, String value) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try {
            f.parse(value);
        } catch (ParseException e) {
            throw new IllegalStateException("'" + value + "' is not " + pattern);
        }
    }
}
