/*
 * Makes MedicineDetails injectable. The @Binds entry files this subcomponent's builder under
 * MedicineDetails.class in the activity injector map. The built subcomponent, seeded with the
 * activity, fills its members and holds its @PerActivity scoped objects for that one instance.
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
import es.braratra.medicamentos.views.activity.MedicineDetails;

/**
 * Module contributed by {@link ActivityBuilder#bindMedicineDetailsActivity()}: binds the injector
 * factory of {@link MedicineDetails} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent.class)
public abstract class ActivityBuilder_BindMedicineDetailsActivity {
    /**
     * Never instantiated; only the abstract declarations matter to Dagger.
     */
    private ActivityBuilder_BindMedicineDetailsActivity() {}

    /**
     * Matched against the activity's exact runtime class; a duplicate key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(MedicineDetails.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            MedicineDetailsSubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface MedicineDetailsSubcomponent extends AndroidInjector<MedicineDetails> {

        /**
         * Dagger implements this; seedInstance binds the activity in the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MedicineDetails> {
        }
    }
}
