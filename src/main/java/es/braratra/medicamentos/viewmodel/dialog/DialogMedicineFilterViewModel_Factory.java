/*
 * Supplies DialogMedicineFilterViewModel instances to Dagger, injecting a RecuerdaMedWSInterface
 * api client instead of a database. The get method delegates to provideInstance, which reads the
 * api provider on every call, so each get yields a new view model. The create method builds the
 * factory from a provider, and newDialogMedicineFilterViewModel takes the client directly.
 */
package es.braratra.medicamentos.viewmodel.dialog;

import dagger.internal.Factory;

import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class DialogMedicineFilterViewModel_Factory implements Factory<DialogMedicineFilterViewModel> {
  private final Provider<RecuerdaMedWSInterface> apiProvider;

  public DialogMedicineFilterViewModel_Factory(Provider<RecuerdaMedWSInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DialogMedicineFilterViewModel get() {
    return provideInstance(apiProvider);
  }

  public static DialogMedicineFilterViewModel provideInstance(
      Provider<RecuerdaMedWSInterface> apiProvider) {
    return new DialogMedicineFilterViewModel(apiProvider.get());
  }

  public static DialogMedicineFilterViewModel_Factory create(
      Provider<RecuerdaMedWSInterface> apiProvider) {
    return new DialogMedicineFilterViewModel_Factory(apiProvider);
  }

  public static DialogMedicineFilterViewModel newDialogMedicineFilterViewModel(
      RecuerdaMedWSInterface api) {
    return new DialogMedicineFilterViewModel(api);
  }
}
