/*
 * Kinds of scan that Scan recognizes. Each carries a label read from string resources when the
 * enum first loads, and toString returns that label, not the constant name.
 */
package es.braratra.medicamentos.data.scan;

import es.braratra.common.base.App;
import es.braratra.medicamentos.R;

public enum ScanType {

    BARCODE(App.getCxt().getString(R.string.scantype_barcode)),
    DATA_MATRIX(App.getCxt().getString(R.string.scantype_datamatrix)),
    UNKNOWN(App.getCxt().getString(R.string.scantype_unknown)),
    EMPTY(App.getCxt().getString(R.string.scantype_empty)),;

    private String name;

    ScanType(String name){
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
