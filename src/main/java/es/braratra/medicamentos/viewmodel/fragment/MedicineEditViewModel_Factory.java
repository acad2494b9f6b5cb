/*
 * Creates MedicineEditViewModel instances through Dagger's Factory interface, holding one Provider
 * for the AppDatabase and one for the RecuerdaMedWSInterface. get delegates to provideInstance,
 * which asks both Providers for a value on every call, so each get yields a new view model. create
 * wraps the two Providers in a factory, and newMedicineEditViewModel takes dependencies that are
 * already built.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class MedicineEditViewModel_Factory implements Factory<MedicineEditViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<RecuerdaMedWSInterface> apiProvider;

  public MedicineEditViewModel_Factory(Provider<AppDatabase> databaseProvider,
      Provider<RecuerdaMedWSInterface> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MedicineEditViewModel get() {
    return provideInstance(databaseProvider, apiProvider);
  }

  /**
   * Java evaluates arguments left to right, so the database Provider is resolved before the api
   * Provider, matching the constructor's parameter order.
   */
  public static MedicineEditViewModel provideInstance(Provider<AppDatabase> databaseProvider,
      Provider<RecuerdaMedWSInterface> apiProvider) {
    return new MedicineEditViewModel(databaseProvider.get(), apiProvider.get());
  }

  public static MedicineEditViewModel_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<RecuerdaMedWSInterface> apiProvider) {
    return new MedicineEditViewModel_Factory(databaseProvider, apiProvider);
  }

  public static MedicineEditViewModel newMedicineEditViewModel(AppDatabase appDatabase,
      RecuerdaMedWSInterface recuerdaMedWSInterface) {
    return new MedicineEditViewModel(appDatabase, recuerdaMedWSInterface);
  }
}
