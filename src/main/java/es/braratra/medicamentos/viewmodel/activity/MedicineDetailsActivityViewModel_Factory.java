/*
 * Supplies MedicineDetailsActivityViewModel instances to Dagger from a Provider of AppDatabase.
 * The create method wraps a provider in this factory, get delegates to provideInstance, and
 * newMedicineDetailsActivityViewModel builds one from a database the caller already holds.
 */
package es.braratra.medicamentos.viewmodel.activity;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class MedicineDetailsActivityViewModel_Factory implements Factory<MedicineDetailsActivityViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public MedicineDetailsActivityViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MedicineDetailsActivityViewModel get() {
    return provideInstance(databaseProvider);
  }

  public static MedicineDetailsActivityViewModel provideInstance(
      Provider<AppDatabase> databaseProvider) {
    // The provider is asked on each call, so every get builds a new view model rather than reusing
    // one.
    return new MedicineDetailsActivityViewModel(databaseProvider.get());
  }

  public static MedicineDetailsActivityViewModel_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new MedicineDetailsActivityViewModel_Factory(databaseProvider);
  }

  public static MedicineDetailsActivityViewModel newMedicineDetailsActivityViewModel(
      AppDatabase database) {
    return new MedicineDetailsActivityViewModel(database);
  }
}
