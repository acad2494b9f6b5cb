/*
 * Makes EditPinFragment injectable. This subcomponent's builder is filed under
 * EditPinFragment.class in the androidx Fragment injector map, and the built subcomponent fills
 * the fragment's members. Lacking a scope annotation, it cannot own scoped bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.EditPinFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindEditPinFragment()}: binds the injector
 * factory of {@link EditPinFragment} to its subcomponent builder.
 */
@Module(subcomponents = FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindEditPinFragment {
  /**
   * Never instantiated; only the abstract declarations matter to Dagger.
   */
  private FragmentBuilder_BindEditPinFragment() {}

  /**
   * Keyed by exact runtime class; a duplicate key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditPinFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditPinFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface EditPinFragmentSubcomponent extends AndroidInjector<EditPinFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment in the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditPinFragment> {}
  }
}
