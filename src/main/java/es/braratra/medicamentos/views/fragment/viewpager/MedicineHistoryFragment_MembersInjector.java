/*
 * Injects MedicineHistoryFragment's package-private viewModelFactory field from a Dagger Provider.
 * injectMembers fetches a factory from the provider and assigns it directly. Injection has to run
 * before onCreateView, because that method passes the factory to ViewModelProviders.
 */
package es.braratra.medicamentos.views.fragment.viewpager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicineHistoryFragment_MembersInjector implements MembersInjector<MedicineHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MedicineHistoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MedicineHistoryFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MedicineHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MedicineHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MedicineHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
