/*
 * Makes Main injectable. The @Binds entry puts this subcomponent's builder in the activity
 * injector map under Main.class. Once seeded with the activity and built, it fills Main's members
 * under @PerActivity scope.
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
import es.braratra.medicamentos.views.activity.Main;

/**
 * Module contributed by {@link ActivityBuilder#bindMainActivity()}: binds the injector
 * factory of {@link Main} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindMainActivity.MainSubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private ActivityBuilder_BindMainActivity() {}

    /**
     * Keyed by exact runtime class; a second entry with this key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(Main.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            MainSubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface MainSubcomponent extends AndroidInjector<Main> {

        /**
         * Dagger implements this; seedInstance binds the activity inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Main> {
        }
    }
}
