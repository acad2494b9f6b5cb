/*
 * Makes MedicineDetailsFragment injectable. This subcomponent's builder is filed under
 * MedicineDetailsFragment.class in the androidx Fragment injector map, and the built subcomponent,
 * seeded with the fragment, fills its members. Without a scope annotation, it cannot own scoped
 * bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.MedicineDetailsFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindMedicineDetailsFragment()}: binds the injector
 * factory of {@link MedicineDetailsFragment} to its subcomponent builder.
 */
@Module(
    subcomponents = FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindMedicineDetailsFragment {
  /**
   * Never instantiated; only the abstract declarations matter to Dagger.
   */
  private FragmentBuilder_BindMedicineDetailsFragment() {}

  /**
   * Keyed by the fragment's exact runtime class; a duplicate key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(MedicineDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MedicineDetailsFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface MedicineDetailsFragmentSubcomponent extends AndroidInjector<MedicineDetailsFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment in the subcomponent before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MedicineDetailsFragment> {}
  }
}
