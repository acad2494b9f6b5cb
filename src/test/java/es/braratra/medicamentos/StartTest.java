package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import es.braratra.medicamentos.views.activity.Main;
import es.braratra.medicamentos.views.activity.Splash;
import es.braratra.stubs.host.AppHost;
import es.braratra.stubs.ws.CatalogueServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private CatalogueServer server;

    @Before
    public void startService() throws Exception {
        server = AppHost.startService();
    }

    @After
    public void stop() {
        AppHost.finish();
        server.stop();
    }

    @Test
    public void firstStartShowsTermsThenThePeopleList() {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof Splash);
        // A fresh install shows the terms panel on the splash.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_terminos).getVisibility());

        splash.findViewById(R.id.btn_main_aceptar).performClick();
        // Starts the activity that the splash asked for after acceptance.
        Activity main = AppHost.follow();

        assertTrue(main instanceof Main);
        // The splash finishes itself, so Back does not return to it.
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_personList).getVisibility());
        // With no people stored, the main screen shows the add-a-person prompt.
        assertEquals(main.getString(R.string.no_data_person_add), ((TextView) main.findViewById(R.id.tv_no_data)).getText().toString());
    }
}
