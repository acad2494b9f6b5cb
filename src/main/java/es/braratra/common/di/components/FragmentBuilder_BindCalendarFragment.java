/*
 * Makes CalendarFragment injectable. The @Binds entry puts this subcomponent's builder in the
 * androidx Fragment injector map under CalendarFragment.class, and the built subcomponent fills
 * the fragment's members. It has no scope annotation, so it cannot own scoped bindings.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.CalendarFragment;

/**
 * Module contributed by {@link FragmentBuilder#bindCalendarFragment()}: binds the injector
 * factory of {@link CalendarFragment} to its subcomponent builder.
 */
@Module(subcomponents = FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindCalendarFragment {
  /**
   * Never instantiated; only the abstract declarations matter to Dagger.
   */
  private FragmentBuilder_BindCalendarFragment() {}

  /**
   * Matched against the fragment's exact runtime class; a duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @FragmentKey(CalendarFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CalendarFragmentSubcomponent.Builder builder);

  /** @see FragmentBuilder */
  @Subcomponent()
  public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {

    /**
     * Dagger implements this; seedInstance binds the fragment in the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalendarFragment> {}
  }
}
