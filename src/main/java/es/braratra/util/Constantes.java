/*
 * Constants shared across the app: time spans in milliseconds, the two service base URLs and
 * informational pages, the shared-preferences file name and its keys, date and time patterns, meal
 * and rest time keys, alarm value keys, the QR salt, and mail settings. UrlSelector stores the
 * chosen base URL under KEY_URL in SHARED_PREFERENCES_ID, and IntervalsUtils.splitDatesbyFood
 * switches on the meal keys.
 */
package es.braratra.util;

/**
 * Clase que alberga las constantes generales de la aplicación.
 *
 */
public class Constantes {

    /**
     * Tiempo equivalente a 2 min en milisegundos
     */
    public static final long TIME_2_MINUTE = 120000;
    /**
     * Tiempo equivalente a 3 meses en milisegundos
     */
    public static final long TIME_3_MESES = 7884000000L;

    /**
     * UrlSelector.getUrlBase falls back to URL_BASE_PUBLIC_NEW when nothing is stored.
     * rotateUrlBase tells the two bases apart with contains(), so neither may be a substring of
     * the other.
     */
    public static final String URL_BASE_PUBLIC_NEW = "https://public.service.example/medicamentos/rest/webServices/";
    public static final String URL_BASE_PRIVATE = "https://private.service.example/medicamentos/rest/webServices/";
    public static final String URL_PRIVACIDAD = "https://www.health-agency.example/privacidad-apps-moviles/";
    public static final String URL_ESPECIFICA = "https://www.health-agency.example/apps-salud/terminos.html";
    public static final String URL_GENERAL = "https://www.health-agency.example/estrategia-de-calidad-y-seguridad-en-aplicaciones-moviles-de-salud/";

    /**
     * The preferences file that holds the stored base URL under KEY_URL.
     */
    public static final String SHARED_PREFERENCES_ID = "es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID";
    public static final String CURRENT_FCM_TOKEN_KEY = "current_fcm_token";
    public static final String LAST_SYNC_FCM_TOKEN_KEY = "last_sync_fcm_token";

    public static final String FORMAT_PDF = "application/pdf";
    public static final String FORMAT_DATE = "dd/MM/yyyy";
    public static final String FORMAT_COMPLETE_DATE = "dd/MM/yyyy HH:mm:ss";
    public static final String FORMAT_TIME = "HH:mm";

    public static final String KEY_ID = "id";
    public static final String KEY_INIT = "init";
    public static final String KEY_SELECTION = "key_navigation_selection";
    /**
     * This key is not final. Changing its text leaves any URL saved under the old key unread, so
     * getUrlBase goes back to the public default.
     */
    public static String KEY_URL = "key_url";
    public static final String KEY_CODE_VERSION = "key_code_version";
    public static final String KEY_PIN = "key_pin";
    public static String KEY_R_PIN = "key_r_pin";
    /**
     * KEY_PDF holds the same MIME type text as FORMAT_PDF.
     */
    public static final String KEY_PDF = "application/pdf";
    public static final String KEY_CALENDAR ="key_calendar";
    public static final String KEY_BYQR = "scanQR";
    public static final String KEY_PERSONA = "key_persona_id";
    public static final String KEY_FOLDER_IMAGE = "RecuerdaMed";
    public static final String KEY_MEDICINE = "key_medicine_id";


    //HORAS
    public static final String BREAKFAST = "BREAKFAST";
    /**
     * These keys, together with BREAKFAST above, are case labels in
     * IntervalsUtils.splitDatesbyFood. A switch label must be a compile-time constant, so they
     * must stay static final String literals.
     */
    public static final String LUNCH = "LUNCH";
    public static final String DINNER = "DINNER";
    public static final String WAKE_UP = "WAKE_UP";
    public static final String SLEEP = "SLEEP";
    public static final String SNACK = "SNACK";


    public static final String ALARM_UNITS = "ALARM_UNITS";
    public static final String ALARM_TIME = "ALARM_TIME";
    public static final String ALARM_IMG = "ALARM_IMG";
    public static final String ALARM_USERNAME = "ALARM_USER";
    public static final String ALARM_MEDICINENAME = "ALARM_MEDICINE";
    public static final String ALARM_ID = "ALARM_ID";
    public static final String ALARM_ID_TAKE = "ALARM_ID_TAKE";
    public static final String ALARM_ID_TASK = "ALARM_ID_TASK";
    public static final String ALARM_ID_MEDICINE = "ALARM_ID_MEDICINE";

    public static final String SHARED_PREFERENCES_QR_ACTIVADO = "es.braratra.medicamentos.PREFENECES_RECUERDAMED_QR_ACTIVADO";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * Clave SALT para la desencriptación del QR del cuidador
     */
    public static final String CLAVE_DESENCRIPTACION_QR = "QR_SALT_PLACEHOLDER";

    /**
     * Datos de la cuenta de correo
     */
    public static final String MAIL_USER = "mailer@mail.example";
    /**
     * Port and flag values are kept as strings rather than numbers or booleans, in the form
     * expected for string-valued mail properties.
     */
    public static final String MAIL_PASS = "MAIL_PASSWORD_PLACEHOLDER";
    public static final String MAIL_HOST = "smtp.gmail.com";
    public static final String MAIL_PORT = "465";
    public static final String MAIL_ENABLETTSL = "false";
    public static final String MAIL_ENABLEAUTH = "true";
    public static final String GOOGLE_PDF_URL = "https://docs.google.com/viewer?url=";

    /**
     * Url para el triangulo negro
     */
    public static final String TRIANGULO_NEGRO="https://www.aemps.gob.es/vigilancia/medicamentosUsoHumano/docs/que-significa-triangulo-negro.pdf";

}
