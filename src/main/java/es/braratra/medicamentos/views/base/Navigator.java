/*
 * Builds and starts intents. In-app screens get the person id or the PIN mode as extras, while web
 * addresses and PDF files go to outside apps. Each method starts the target at once from the given
 * Activity and returns nothing.
 */
package es.braratra.medicamentos.views.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import es.braratra.common.model.Persona;
import es.braratra.medicamentos.views.activity.PDF;
import es.braratra.medicamentos.views.activity.PIN;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.util.Constantes;

import java.io.File;

/**
 * Starts the app's screens, and the outside ones, with the extras each of them reads.
 */
public class Navigator {

    /**
     * ACTION_VIEW leaves the choice of app to the system, based on the URL's scheme.
     */
    public void gotoWebView(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * True opens the screen that sets a PIN, false the one that removes it.
     */
    public void goToPin(Activity activity, boolean add) {
        Intent intent = new Intent(activity, PIN.class);
        intent.putExtra(Constantes.KEY_PIN, add);
        activity.startActivity(intent);
    }

    public void goToPersonTake(Activity activity, Persona persona) {
        Intent intent = new Intent(activity, PersonTake.class);
        // Only the id is passed, not the Persona object; the target screen works from that id.
        intent.putExtra(Constantes.KEY_PERSONA, persona.getId());
        activity.startActivity(intent);
    }

    public void goToPersonPDF(Activity activity, Persona persona) {
        Intent intent = new Intent(activity, PDF.class);
        intent.putExtra(Constantes.KEY_PERSONA, persona.getId());
        activity.startActivity(intent);
    }

    public void sendFilePDF(Activity activity, File file) {
        // The authority is the package name plus ".fileprovider" and has to match the provider
        // declared for the app. A file outside the paths that provider exposes makes getUriForFile
        // throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(Constantes.FORMAT_PDF);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is titled with the file name.
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
