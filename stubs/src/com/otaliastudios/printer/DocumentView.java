// Stand-in for the ViewPrinter library (com.otaliastudios.printer), which no registry serves:
// the on-screen container whose content PdfPrinter prints. A LinearLayout, vertical unless the
// layout sets android:orientation.
package com.otaliastudios.printer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DocumentView extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }
}
