// Stand-in for the device that starts the app (see AppHost): `./start.sh` runs this class alone
// under Robolectric. It starts the stand-in web service, boots the app from its manifest through
// the launcher activity, lets it run until it rests and prints what the screen shows.
package es.braratra.stubs.host;

import android.app.Activity;

import es.braratra.stubs.ws.CatalogueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CatalogueServer server = AppHost.startService();
        try {
            Activity activity = AppHost.launch();
            activity = AppHost.follow();
            System.out.println("\n=== The screen shows ===\n" + AppHost.describe(activity));
            AppHost.finish();
        } finally {
            server.stop();
        }
    }
}
