// Stand-in for the ViewPrinter library (com.otaliastudios.printer), which no registry serves:
// the on-screen container whose content PdfPrinter prints; the user scrolls through the document.
package com.otaliastudios.printer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class DocumentView extends NestedScrollView {

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
