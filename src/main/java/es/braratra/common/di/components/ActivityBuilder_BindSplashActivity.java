/*
 * Makes Splash injectable. The @Binds entry puts this subcomponent's builder in the activity
 * injector map under Splash.class, and the built subcomponent fills the activity's members under
 * @PerActivity scope.
 */
package es.braratra.common.di.components;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import es.braratra.common.di.PerActivity;
import es.braratra.medicamentos.views.activity.Splash;

/**
 * Module contributed by {@link ActivityBuilder#bindSplashActivity()}: binds the injector
 * factory of {@link Splash} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindSplashActivity.SplashSubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {
    /**
     * Never instantiated; only the abstract declarations matter to Dagger.
     */
    private ActivityBuilder_BindSplashActivity() {}

    /**
     * Matched against the exact runtime class; a duplicate key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(Splash.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            SplashSubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface SplashSubcomponent extends AndroidInjector<Splash> {

        /**
         * Dagger implements this; seedInstance binds the activity in the subcomponent before
         * build().
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Splash> {
        }
    }
}
