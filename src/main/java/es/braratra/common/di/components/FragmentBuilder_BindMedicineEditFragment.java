/*
 * Makes MedicineEditFragment injectable. The @Binds entry files this subcomponent's builder under
 * MedicineEditFragment.class in the androidx Fragment injector map, and the built subcomponent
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

import es.braratra.medicamentos.views.fragment.MedicineEditFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindMedicineEditFragment()}: binds the injector
 * factory of {@link MedicineEditFragment} to its subcomponent builder.
 */
@Module(
    subcomponents = FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindMedicineEditFragment {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private FragmentBuilder_BindMedicineEditFragment() {}

  /**
   * Matched against the exact runtime class; a duplicate key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(MedicineEditFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MedicineEditFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface MedicineEditFragmentSubcomponent extends AndroidInjector<MedicineEditFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MedicineEditFragment> {}
  }
}
