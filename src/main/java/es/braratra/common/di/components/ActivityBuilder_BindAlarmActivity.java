/*
 * Makes AlarmaActivity injectable. The @Binds entry files this subcomponent's builder under
 * AlarmaActivity.class in the activity injector map. The built subcomponent, seeded with the
 * activity, fills the activity's members under @PerActivity scope.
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
import es.braratra.notification.AlarmaActivity;

/**
 * Module contributed by {@link ActivityBuilder#bindAlarmActivity()}: binds the injector
 * factory of {@link AlarmaActivity} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAlarmActivity {
    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private ActivityBuilder_BindAlarmActivity() {}

    /**
     * Matched against the activity's exact runtime class; a duplicate key anywhere in the graph
     * fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(es.braratra.notification.AlarmaActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            AlarmaActivitySubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface AlarmaActivitySubcomponent extends AndroidInjector<es.braratra.notification.AlarmaActivity> {

        /**
         * Dagger implements this; seedInstance binds the activity inside the subcomponent before
         * build().
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<es.braratra.notification.AlarmaActivity> {
        }
    }
}
