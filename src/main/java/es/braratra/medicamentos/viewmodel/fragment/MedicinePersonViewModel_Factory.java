/*
 * Builds MedicinePersonViewModel instances for Dagger from an AppDatabase Provider. get resolves
 * the Provider on every call through provideInstance, so each get returns a new view model.
 * newMedicinePersonViewModel builds one directly from a database.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class MedicinePersonViewModel_Factory implements Factory<MedicinePersonViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public MedicinePersonViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MedicinePersonViewModel get() {
    return provideInstance(databaseProvider);
  }

  public static MedicinePersonViewModel provideInstance(Provider<AppDatabase> databaseProvider) {
    return new MedicinePersonViewModel(databaseProvider.get());
  }

  public static MedicinePersonViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new MedicinePersonViewModel_Factory(databaseProvider);
  }

  public static MedicinePersonViewModel newMedicinePersonViewModel(AppDatabase appDatabase) {
    return new MedicinePersonViewModel(appDatabase);
  }
}
