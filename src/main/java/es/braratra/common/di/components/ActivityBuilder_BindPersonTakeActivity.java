/*
 * Makes PersonTake injectable. The @Binds entry files this subcomponent's builder under
 * PersonTake.class in the activity injector map. The built subcomponent, seeded with the activity,
 * fills its members under @PerActivity scope.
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
import es.braratra.medicamentos.views.activity.PersonTake;

/**
 * Module contributed by {@link ActivityBuilder#bindPersonTakeActivity()}: binds the injector
 * factory of {@link PersonTake} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent.class)
public abstract class ActivityBuilder_BindPersonTakeActivity {
    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private ActivityBuilder_BindPersonTakeActivity() {}

    /**
     * Keyed by the activity's exact runtime class; a duplicate key anywhere in the graph fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(PersonTake.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            PersonTakeSubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface PersonTakeSubcomponent extends AndroidInjector<PersonTake> {

        /**
         * Dagger implements this; seedInstance binds the activity inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonTake> {
        }
    }
}
