/*
 * Makes DialogFieldFilter injectable like any fragment. This subcomponent's builder is filed under
 * DialogFieldFilter.class in the androidx Fragment injector map, and once built it fills the
 * dialog's members. With no scope annotation, it cannot own scoped bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.dialog.DialogFieldFilter;

/**
 * Module contributed by {@link FragmentBuilder#bindDialogFieldFilter()}: binds the injector
 * factory of {@link DialogFieldFilter} to its subcomponent builder.
 */
@Module(
    subcomponents = FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent.class
)
public abstract class FragmentBuilder_BindDialogFieldFilter {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private FragmentBuilder_BindDialogFieldFilter() {}

  /**
   * Keyed by exact runtime class; a second entry with this key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(DialogFieldFilter.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DialogFieldFilterSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface DialogFieldFilterSubcomponent extends AndroidInjector<DialogFieldFilter> {

    /**
     * Dagger implements this; seedInstance binds the dialog inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogFieldFilter> {}
  }
}
