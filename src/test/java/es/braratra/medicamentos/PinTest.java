/*
 * Robolectric tests of the PIN that guards the app's start. The tests go through the Splash, Main
 * and PIN activities and check the PIN stored in the app's SharedPreferences. A PIN is set from
 * Main's toolbar menu, asked for on the next launch and removed again with the current one. The
 * menu title tells whether a PIN is set. Each test starts the catalogue server and reads the
 * preferences file in @Before. The @After method finishes the host's activities and stops the
 * server.
 */
package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import es.braratra.medicamentos.views.activity.Main;
import es.braratra.medicamentos.views.activity.PIN;
import es.braratra.medicamentos.views.activity.Splash;
import es.braratra.stubs.host.AppHost;
import es.braratra.stubs.ws.CatalogueServer;
import es.braratra.util.Constantes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private CatalogueServer server;
    private SharedPreferences preferences;

    @Before
    public void startService() throws Exception {
        server = AppHost.startService();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences(Constantes.SHARED_PREFERENCES_ID, Context.MODE_PRIVATE);
    }

    @After
    public void stop() {
        AppHost.finish();
        server.stop();
    }

    /**
     * The toolbar item's title shows the PIN state: m_pin before one is set and m_gpin once one is
     * stored.
     */
    private static CharSequence pinItem(Activity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.m_pin).getTitle();
    }

    private static Activity openPinScreen(Activity main) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.m_pin, 0);
        // follow() returns the activity the menu action started; it must be the PIN screen.
        Activity pin = AppHost.follow();
        assertTrue(pin instanceof PIN);
        return pin;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Rests after the click so validation messages or activity changes are in place before the
        // assertions.
        AppHost.rest();
    }

    @Test
    public void pinSetThroughTheMenuIsAskedAtTheNextStart() {
        Activity splash = AppHost.launch();
        // On a first launch the splash needs btn_main_aceptar before Main starts.
        press(splash, R.id.btn_main_aceptar);
        Activity main = AppHost.follow();
        assertEquals(main.getString(R.string.m_pin), pinItem(main));

        Activity pin = openPinScreen(main);
        press(pin, R.id.btn_pin);
        // An empty PIN is refused with the pin_empty message, which describe() finds in the
        // screen's text.
        assertTrue(AppHost.describe(pin).contains(pin.getString(R.string.pin_empty)));
        type(pin, R.id.et_pin, "1234");
        // The two entries differ (1234 and 1243), so the screen must stay open and nothing may be
        // written under KEY_PIN.
        type(pin, R.id.et_repeat_pin, "1243");
        press(pin, R.id.btn_pin);
        assertTrue(AppHost.describe(pin).contains(pin.getString(R.string.pin_mismatch)));
        assertFalse(pin.isFinishing());
        assertFalse(preferences.contains(Constantes.KEY_PIN));

        // With both entries at 1234 the PIN is saved and the app returns to Main.
        type(pin, R.id.et_repeat_pin, "1234");
        press(pin, R.id.btn_pin);
        assertTrue(AppHost.top() instanceof Main);

        AppHost.finish();
        // The relaunch shows ll_pin on the splash, because a PIN is now stored.
        splash = AppHost.launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_pin).getVisibility());
        type(splash, R.id.et_pin, "4321");
        press(splash, R.id.btn_pin);
        // A wrong PIN shows pin_error and starts no activity, so Main stays closed.
        assertTrue(AppHost.describe(splash).contains(splash.getString(R.string.pin_error)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        type(splash, R.id.et_pin, "1234");
        press(splash, R.id.btn_pin);
        main = AppHost.follow();
        assertTrue(main instanceof Main);
        // After the right PIN, Main opens and its menu offers m_gpin instead of m_pin.
        assertEquals(main.getString(R.string.m_gpin), pinItem(main));
    }

    @Test
    public void pinIsRemovedWithTheCurrentOne() {
        // Marks the first start as done and stores 1234, so the launch goes straight to the PIN
        // prompt.
        preferences.edit().putBoolean(Constantes.KEY_INIT, true).putString(Constantes.KEY_PIN, "1234").commit();
        Activity splash = AppHost.launch();
        type(splash, R.id.et_pin, "1234");
        press(splash, R.id.btn_pin);
        Activity main = AppHost.follow();

        Activity pin = openPinScreen(main);
        // Removing a PIN asks for the current one only, so the repeat field is hidden.
        assertEquals(View.GONE, pin.findViewById(R.id.et_repeat_pin).getVisibility());
        type(pin, R.id.et_pin, "0000");
        press(pin, R.id.btn_pin);
        assertTrue(AppHost.describe(pin).contains(pin.getString(R.string.pin_error)));
        // A wrong current PIN leaves the stored 1234 as it was.
        assertEquals("1234", preferences.getString(Constantes.KEY_PIN, ""));

        type(pin, R.id.et_pin, "1234");
        press(pin, R.id.btn_pin);
        assertTrue(AppHost.top() instanceof Main);
        // The correct current PIN removes the key entirely, not just its value.
        assertFalse(preferences.contains(Constantes.KEY_PIN));

        AppHost.finish();
        // With no PIN stored, the splash hands over to Main with nothing typed.
        assertTrue(AppHost.launch() instanceof Splash);
        assertTrue(AppHost.follow() instanceof Main);
    }
}
