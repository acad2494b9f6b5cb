/*
 * Enables injection of TakeListFragment. The subcomponent builder becomes the map value for the
 * TakeListFragment key, so the dispatching injector can create a subcomponent for each injection
 * and inject the fragment.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.TakeListFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindTakeListFragment {

    /**
     * Declares no modules of its own, so injected members come from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface TakeListFragmentSubcomponent extends AndroidInjector<TakeListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TakeListFragment> {}
    }

    private FragmentBuilder_BindTakeListFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(TakeListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TakeListFragmentSubcomponent.Builder builder);
}
