/*
 * Shows a long-duration Snackbar on the given view with white message text and an "ok" action
 * tinted with app_color. The action's listener is empty, but having an action still shows the
 * button, and tapping it dismisses the bar.
 */
package es.braratra.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import es.braratra.medicamentos.R;

public class UtilRecuerdaMed {

    public static void showSnackBar(View view, String message) {
        Snackbar s = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView mainTextView = s.getView().findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);
        s.setAction("ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setActionTextColor(view.getResources().getColor(R.color.app_color)).show();
    }
}
