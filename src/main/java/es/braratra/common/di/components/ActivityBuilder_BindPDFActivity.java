/*
 * Makes PDF injectable. The @Binds entry puts this subcomponent's builder in the activity injector
 * map under PDF.class, and the built subcomponent fills the activity's members under @PerActivity
 * scope.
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
import es.braratra.medicamentos.views.activity.PDF;

/**
 * Module contributed by {@link ActivityBuilder#bindPDFActivity()}: binds the injector
 * factory of {@link PDF} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindPDFActivity.PDFSubcomponent.class)
public abstract class ActivityBuilder_BindPDFActivity {
    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private ActivityBuilder_BindPDFActivity() {}

    /**
     * Keyed by exact runtime class; a duplicate key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(PDF.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            PDFSubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface PDFSubcomponent extends AndroidInjector<PDF> {

        /**
         * Dagger implements this; seedInstance binds the activity inside the subcomponent before
         * build().
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PDF> {
        }
    }
}
