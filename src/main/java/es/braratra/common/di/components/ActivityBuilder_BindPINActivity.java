/*
 * Makes PIN injectable. The @Binds entry files this subcomponent's builder under PIN.class in the
 * activity injector map, and once seeded and built it fills the activity's members under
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
import es.braratra.medicamentos.views.activity.PIN;

/**
 * Module contributed by {@link ActivityBuilder#bindPINActivity()}: binds the injector
 * factory of {@link PIN} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindPINActivity.PINSubcomponent.class)
public abstract class ActivityBuilder_BindPINActivity {
    /**
     * Never instantiated; only the abstract declarations matter to Dagger.
     */
    private ActivityBuilder_BindPINActivity() {}

    /**
     * Matched against the exact runtime class; a second entry with this key fails the Dagger
     * build.
     */
    @Binds
    @IntoMap
    @ActivityKey(PIN.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            PINSubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface PINSubcomponent extends AndroidInjector<PIN> {

        /**
         * Dagger implements this; seedInstance binds the activity in the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PIN> {
        }
    }
}
