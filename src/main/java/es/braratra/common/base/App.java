/*
 * Application subclass that builds the Dagger application component at startup, injects its
 * activity dispatcher into itself and exposes itself through a static field. onCreate runs
 * injection before storing the instance, then passes the build type and the current push token to
 * the tracking helpers and refreshes messaging topic subscriptions. Activities obtain their
 * injector through activityInjector.
 */
package es.braratra.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import es.braratra.common.di.components.DaggerApplicationComponent;
import es.braratra.medicamentos.notification.MyFirebaseMessagingService;
import es.braratra.medicamentos.notification.NotificationManager;
import es.braratra.medicamentos.tracking.Tracking;

import javax.inject.Inject;

public class App extends Application implements HasActivityInjector {
    private static App instance;

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    private static final String TAG_BUILD_DEVELOPMENT = "debug";
    private static final String TAG_BUILD_PRODUCTION = "release";

    @Override
    public void onCreate() {

        super.onCreate();

        initializeInjector();
        // Set only inside onCreate, so getInstance returns null before that point and getCxt
        // throws NullPointerException if called earlier.
        instance = this;

        // Tracking data and that could be helpful:
        Tracking.logBuildType();
        Tracking.logPushToken(NotificationManager.getCurrentFcmToken());
        MyFirebaseMessagingService.refreshTopicsSubscriptions();


    }

    private void initializeInjector() {
        DaggerApplicationComponent
                .builder()
                .application(this)
                .build()
                .inject(this);
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public static Context getCxt() {
        return instance.getApplicationContext();
    }

    public boolean isCrashlyticsEnabled() {
        return true;
    }
}
