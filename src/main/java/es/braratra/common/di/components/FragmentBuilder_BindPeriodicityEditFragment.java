/*
 * Registers PeriodicityEditFragment with Dagger Android by pairing a one-fragment subcomponent
 * with a class-keyed map entry that returns the subcomponent's builder as an injector factory.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.PeriodicityEditFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindPeriodicityEditFragment {

    @Subcomponent
    public interface PeriodicityEditFragmentSubcomponent extends AndroidInjector<PeriodicityEditFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PeriodicityEditFragment> {}
    }

    private FragmentBuilder_BindPeriodicityEditFragment() {}

    /**
     * A second binding with the key PeriodicityEditFragment in the same map would fail Dagger's
     * graph validation, so this fragment class may be bound only once.
     */
    @Binds
    @IntoMap
    @FragmentKey(PeriodicityEditFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PeriodicityEditFragmentSubcomponent.Builder builder);
}
