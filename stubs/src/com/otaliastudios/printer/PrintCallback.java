// Stand-in for the ViewPrinter library (com.otaliastudios.printer), which no registry serves:
// how PdfPrinter.print reports its outcome.
package com.otaliastudios.printer;

import java.io.File;

public interface PrintCallback {

    /** The document was written to file. */
    void onPrint(String documentName, File file);

    void onPrintFailed(String documentName, Throwable error);
}
