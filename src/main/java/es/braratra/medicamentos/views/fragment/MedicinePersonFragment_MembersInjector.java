/*
 * Supplies MedicinePersonFragment with its view model factory. On each injectMembers call, the
 * Provider given at construction is asked for a factory, and the result is written straight into
 * the fragment's package-visible field.
 */
package es.braratra.medicamentos.views.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicinePersonFragment_MembersInjector implements MembersInjector<MedicinePersonFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MedicinePersonFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MedicinePersonFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MedicinePersonFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MedicinePersonFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Lets a caller set the field from an existing factory without going through a Provider.
   */
  public static void injectViewModelFactory(MedicinePersonFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
