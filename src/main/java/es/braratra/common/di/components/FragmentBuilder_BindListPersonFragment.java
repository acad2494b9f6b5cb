/*
 * Makes ListPersonFragment injectable. The @Binds entry puts this subcomponent's builder in the
 * androidx Fragment injector map under ListPersonFragment.class, and once seeded and built it
 * fills the fragment's members. It has no scope annotation, so it cannot own scoped bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.ListPersonFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindListPersonFragment()}: binds the injector
 * factory of {@link ListPersonFragment} to its subcomponent builder.
 */
@Module(subcomponents = FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindListPersonFragment {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private FragmentBuilder_BindListPersonFragment() {}

  /**
   * Matched against the exact runtime class; a duplicate key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(ListPersonFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ListPersonFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface ListPersonFragmentSubcomponent extends AndroidInjector<ListPersonFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListPersonFragment> {}
  }
}
