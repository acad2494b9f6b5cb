// Stand-in for the ViewPrinter library (com.otaliastudios.printer), which no registry serves:
// the on-screen container whose content PdfPrinter prints.
package com.otaliastudios.printer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DocumentView extends LinearLayout {

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
