/*
 * Adds PersonEditFragment to the fragments Dagger Android can inject. The declared subcomponent
 * does the injection, and its builder is bound into the factory map under the fragment's class.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.PersonEditFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindPersonEditFragment {

    @Subcomponent
    public interface PersonEditFragmentSubcomponent extends AndroidInjector<PersonEditFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonEditFragment> {}
    }

    /**
     * Never instantiated; the one binding is abstract, so Dagger needs no instance of this module.
     */
    private FragmentBuilder_BindPersonEditFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(PersonEditFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PersonEditFragmentSubcomponent.Builder builder);
}
