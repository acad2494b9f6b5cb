/*
 * Makes AddPinFragment injectable. This subcomponent's builder is filed under AddPinFragment.class
 * in the androidx Fragment injector map, and once built it fills the fragment's members. Having no
 * scope annotation, it cannot own scoped bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.AddPinFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindAddPinFragment()}: binds the injector
 * factory of {@link AddPinFragment} to its subcomponent builder.
 */
@Module(subcomponents = FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindAddPinFragment {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private FragmentBuilder_BindAddPinFragment() {}

  /**
   * Keyed by exact runtime class; a duplicate key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(AddPinFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AddPinFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface AddPinFragmentSubcomponent extends AndroidInjector<AddPinFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddPinFragment> {}
  }
}
