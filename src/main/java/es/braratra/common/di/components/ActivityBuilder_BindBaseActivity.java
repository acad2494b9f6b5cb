/*
 * Makes BaseActivity injectable. The @Binds entry files this subcomponent's builder under
 * BaseActivity.class in the activity injector map, and the built subcomponent fills the activity's
 * members under @PerActivity scope.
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
import es.braratra.medicamentos.views.base.BaseActivity;

/**
 * Module contributed by {@link ActivityBuilder#bindBaseActivity()}: binds the injector
 * factory of {@link BaseActivity} to its subcomponent builder.
 */
@Module(subcomponents = ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBaseActivity {
    /**
     * Never instantiated; only the abstract declarations matter to Dagger.
     */
    private ActivityBuilder_BindBaseActivity() {}

    /**
     * Lookup uses the exact runtime class, so this entry never serves subclasses such as Main,
     * which have their own keys.
     */
    @Binds
    @IntoMap
    @ActivityKey(BaseActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            BaseActivitySubcomponent.Builder builder);

    /** @see ActivityBuilder */
    @Subcomponent
    @PerActivity
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

        /**
         * Dagger implements this; seedInstance binds the activity in the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
        }
    }
}
