/*
 * Declares how PersonTakeFragment gets injected. A dispatching injector looks up the fragment's
 * class in the factory map and gets this subcomponent's builder. It then seeds the builder with
 * the fragment and injects the fragment's fields.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.PersonTakeFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindPersonTakeFragment {

    @Subcomponent
    public interface PersonTakeFragmentSubcomponent extends AndroidInjector<PersonTakeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonTakeFragment> {}
    }

    private FragmentBuilder_BindPersonTakeFragment() {}

    /**
     * The wildcard value type lets factories for different fragment classes share one map.
     */
    @Binds
    @IntoMap
    @FragmentKey(PersonTakeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PersonTakeFragmentSubcomponent.Builder builder);
}
