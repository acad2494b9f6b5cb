/*
 * Makes MedicineFragment injectable. This subcomponent's builder sits under MedicineFragment.class
 * in the androidx Fragment injector map, and once seeded and built it fills the fragment's
 * members. Having no scope annotation, it cannot own scoped bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.MedicineFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindMedicineFragment()}: binds the injector
 * factory of {@link MedicineFragment} to its subcomponent builder.
 */
@Module(subcomponents = FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMedicineFragment {
  /**
   * Never instantiated; only the abstract declarations matter to Dagger.
   */
  private FragmentBuilder_BindMedicineFragment() {}

  /**
   * Keyed by exact runtime class; a second entry with this key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(MedicineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MedicineFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface MedicineFragmentSubcomponent extends AndroidInjector<MedicineFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment in the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MedicineFragment> {}
  }
}
