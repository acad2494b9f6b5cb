/*
 * Parses a raw scanned string into a medicine identification record and renders it as plain or
 * HTML-tagged text. The constructor first classifies the string with checkScanType. It then fills
 * fields by fixed character positions, only for the kind it detected. A 13-character code gives
 * product and national codes. A group-separated DataMatrix string also gives expiry parts, lot and
 * serial number. Fields a kind doesn't provide stay null. The text builders and getCaducidad only
 * read these fields afterwards. All labels come from string resources through App.getCxt(), which
 * the constructor already needs when it logs toString().
 */
package es.braratra.medicamentos.data.scan;

import android.text.TextUtils;

import es.braratra.common.base.App;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.tracking.Tracking;

import org.joda.time.DateTime;

public class Scan {

    /**
     *  El carácter \x1d en decimal es el 29
     *
     *  Es el carácter Group Separator (GS), o Separador de Grupo.
     *  Se usa para separar los datos de un grupo de los datos de otro grupo dentro de un DataMatrix.
     */
    public static final String DATA_MATRIX_SEPARATOR = (char)29 + "";

    private String productCode;
    private String nationalCode;
    /**
     * Expiry parts kept as text: the year is "20" plus two scanned digits, and a day of "00" means
     * no specific day, so the product expires within that month.
     */
    private String expYear, expMonth, expDay;
    private String lot;
    private String serialNumber;
    private String scanCode;
    private ScanType scanType;

    public Scan(String scanCode){
        this.scanCode = scanCode;
        this.scanType = checkScanType(scanCode);
        if (scanType == ScanType.BARCODE){// cogemos directamente los datos del Código de barras (sin informacion adicional)
            this.productCode = scanCode;
            // Skips the first six characters and the last one: for 8470001234567 the national code
            // is 123456. The exact length of 13 checked in checkScanType keeps this substring in
            // range.
            this.nationalCode = scanCode.substring(6, 12);
        }
        else if (scanType == ScanType.DATA_MATRIX){
            // Segment 0, whatever precedes the first separator, is never read. Segment 1 carries
            // codes, date and lot, and segment 2 carries the serial number.
            String[] matrixLines = scanCode.split(DATA_MATRIX_SEPARATOR);
            if (matrixLines.length > 1){
                String line = matrixLines[1];
                // Line layout: a two-character prefix, the 14-character product code at 2–15 with
                // the national code at 9–14 inside it, two skipped characters, a YYMMDD date at
                // 18–23, two more skipped, then the lot from 26. Each guard admits a field only
                // when all its characters exist, so a short line leaves later fields null.
                if (line.length() > 15){
                    this.productCode = line.substring(2, 16);
                    this.nationalCode = line.substring(9, 15);
                }
                if (line.length() > 23){
                    this.expYear = "20" + line.substring(18, 20);
                    this.expMonth = line.substring(20, 22);
                    this.expDay = line.substring(22, 24);
                }
                if (line.length() > 26){
                    this.lot = line.substring(26);
                }
            }
            if (matrixLines.length > 2){
                String line = matrixLines[2];
                if (line.length() > 2){
                    this.serialNumber = line.substring(2);
                }
            }
        }
        Tracking.logDebug(getClass(), "Scan", toString());
    }

    @Override
    public String toString(){
        // EMPTY and UNKNOWN scans show only the raw code and the type. Fields the constructor left
        // unset are appended as the text null.
        StringBuilder sb = new StringBuilder(App.getCxt().getString(R.string.scan_short_label)).append(" ").append(scanCode).append("\n").append(App.getCxt().getString(R.string.scan_type_label)).append(" ").append(scanType.toString());
        if (scanType == ScanType.BARCODE){
            sb.append("\n").append(App.getCxt().getString(R.string.scan_product_code_short_label));
            sb.append(" ").append(productCode).append("\n").append(App.getCxt().getString(R.string.scan_national_code_short_label));
            sb.append(" ").append(nationalCode);
        }
        else if (scanType == ScanType.DATA_MATRIX){
            sb.append("\n").append(App.getCxt().getString(R.string.scan_product_code_short_label));
            sb.append(" ").append(productCode).append("\n").append(App.getCxt().getString(R.string.scan_national_code_short_label));
            sb.append(" ").append(nationalCode).append("\n").append(App.getCxt().getString(R.string.scan_expiration_short_label));
            sb.append(" ").append(getCaducidadStr()).append("\n").append(App.getCxt().getString(R.string.scan_lot_short_label));
            sb.append(" ").append(lot).append("\n").append(App.getCxt().getString(R.string.scan_serial_number_short_label));
            sb.append(" ").append(serialNumber);
        }
        return sb.toString();
    }

    public String toRichString(){
        // Same content as toString, but with long labels, bold tags and br breaks for simple HTML
        // rendering. Values are inserted as they are, and the raw code always comes last in
        // italics.
        StringBuilder sb = new StringBuilder("<b>").append(App.getCxt().getString(R.string.scan_type_label)).append("</b> ").append(scanType.toString());
        if (scanType == ScanType.BARCODE){
            sb.append("<br><b>").append(App.getCxt().getString(R.string.scan_product_code_long_label));
            sb.append("</b> ").append(productCode).append("<br><b>").append(App.getCxt().getString(R.string.scan_national_code_long_label));
            sb.append("</b> ").append(nationalCode);
        }
        else if (scanType == ScanType.DATA_MATRIX){
            sb.append("<br><b>").append(App.getCxt().getString(R.string.scan_product_code_long_label));
            sb.append("</b> ").append(productCode).append("<br><b>").append(App.getCxt().getString(R.string.scan_national_code_long_label));
            sb.append("</b> ").append(nationalCode).append("<br><b>").append(App.getCxt().getString(R.string.scan_expiration_long_label));
            sb.append("</b> ").append(getCaducidadStr()).append("<br><b>").append(App.getCxt().getString(R.string.scan_lot_long_label));
            sb.append("</b> ").append(lot).append("<br><b>").append(App.getCxt().getString(R.string.scan_serial_number_long_label));
            sb.append("</b> ").append(serialNumber);
        }
        sb.append("<br><b>").append(App.getCxt().getString(R.string.scan_long_label)).append("</b> <i>").append(scanCode).append("</i>");
        return sb.toString();
    }

    /**
     * Returns "" unless all three expiry parts are set. A day of "00" gives MM.YYYY; any other day
     * gives DD/MM/YYYY.
     */
    private String getCaducidadStr(){
        StringBuilder sb = new StringBuilder("");
        if (!TextUtils.isEmpty(expYear) && !TextUtils.isEmpty(expMonth) && !TextUtils.isEmpty(expDay)){
            if (expDay.equals("00")){
                sb.append(expMonth).append(".").append(expYear);
            }else {
                sb.append(expDay).append("/").append(expMonth).append("/").append(expYear);
            }
        }
        return sb.toString();
    }

    /**
     * Classifies by length alone: null or "" is EMPTY, and exactly 13 characters of any kind is
     * BARCODE. Longer strings containing the group separator are DATA_MATRIX, and anything else is
     * UNKNOWN.
     */
    private ScanType checkScanType(String originalString){
        if (TextUtils.isEmpty(originalString)){
            return ScanType.EMPTY;
        }
        /**
         *   EAN-13 13 dígitos
         *   DataMatrix > 13 dígitos siendo uno de ellos el SEPARADOR DE GRUPO (DATA_MATRIX_SEPARATOR)
         */
        int length = originalString.length();
        if (length == 13){
            return ScanType.BARCODE;
        }
        if (length > 13 && originalString.contains(DATA_MATRIX_SEPARATOR)){
            return ScanType.DATA_MATRIX;
        }

        return ScanType.UNKNOWN;
    }

    public String getNationalCode(){
        return this.nationalCode;
    }

    public ScanType getScanType(){
        return this.scanType;
    }

    /**
     * Returns null when any part is missing, or when parsing or Joda date validation throws, for
     * example for month 13; the error is logged, not rethrown. The result keeps the current time
     * of day and default zone from new DateTime().
     */
    public DateTime getCaducidad(){
        DateTime caducidad = null;
        try {
            if (TextUtils.isEmpty(expYear) || TextUtils.isEmpty(expMonth) || TextUtils.isEmpty(expDay)){
                return caducidad;
            }
            int year = Integer.parseInt(expYear);
            int month = Integer.parseInt(expMonth);
            int day = Integer.parseInt(expDay);
            if (day == 0){ // caducidad maximo el ultimo dia del mes
                // Day 0 is invalid for withDate, so it sets day 1 first and then moves to the
                // month's last day; month 02 of a leap year ends on day 29.
                day = 1;
                caducidad = new DateTime().withDate(year, month, day).dayOfMonth().withMaximumValue();
            }else {
                caducidad = new DateTime().withDate(year, month, day);
            }
        } catch (Exception e){
            Tracking.logError(getClass(), "getCaducidad", "Exception", e);
        }
        return caducidad;
    }

    public String getExtraInfo(){
        String extraInfo = "";
        if (scanType == ScanType.DATA_MATRIX){
            extraInfo = "EXP: " + getCaducidadStr() + ", Lot: " + lot + ", SN: " + serialNumber;
        }
        return extraInfo;
    }
}
