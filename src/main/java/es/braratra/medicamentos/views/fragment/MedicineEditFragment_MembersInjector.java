/*
 * Fills the two injectable fields of MedicineEditFragment, a ViewModel factory and the web-service
 * interface, taking one value from each provider per injectMembers call. The static inject methods
 * assign a single field directly, so those fields must not be private.
 */
package es.braratra.medicamentos.views.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class MedicineEditFragment_MembersInjector implements MembersInjector<MedicineEditFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider;

  public MedicineEditFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.recuerdaMedWSProvider = recuerdaMedWSProvider;
  }

  public static MembersInjector<MedicineEditFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider) {
    return new MedicineEditFragment_MembersInjector(viewModelFactoryProvider, recuerdaMedWSProvider);
  }

  /**
   * The factory is assigned before the service. Each call asks both providers again, so whether
   * instances are shared depends on how the providers are bound.
   */
  @Override
  public void injectMembers(MedicineEditFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRecuerdaMedWS(instance, recuerdaMedWSProvider.get());
  }

  public static void injectViewModelFactory(MedicineEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRecuerdaMedWS(MedicineEditFragment instance,
      RecuerdaMedWSInterface recuerdaMedWS) {
    instance.recuerdaMedWS = recuerdaMedWS;
  }
}
