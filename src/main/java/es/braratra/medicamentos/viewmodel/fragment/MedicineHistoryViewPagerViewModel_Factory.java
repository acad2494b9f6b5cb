/*
 * Creates MedicineHistoryViewPagerViewModel instances through Dagger's Factory interface from a
 * single AppDatabase Provider. get delegates to provideInstance, which resolves the Provider on
 * every call, so each get returns a new view model. create and
 * newMedicineHistoryViewPagerViewModel offer the same construction from a Provider or from a ready
 * database.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class MedicineHistoryViewPagerViewModel_Factory implements Factory<MedicineHistoryViewPagerViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public MedicineHistoryViewPagerViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MedicineHistoryViewPagerViewModel get() {
    return provideInstance(databaseProvider);
  }

  public static MedicineHistoryViewPagerViewModel provideInstance(
      Provider<AppDatabase> databaseProvider) {
    return new MedicineHistoryViewPagerViewModel(databaseProvider.get());
  }

  public static MedicineHistoryViewPagerViewModel_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new MedicineHistoryViewPagerViewModel_Factory(databaseProvider);
  }

  public static MedicineHistoryViewPagerViewModel newMedicineHistoryViewPagerViewModel(
      AppDatabase appDatabase) {
    return new MedicineHistoryViewPagerViewModel(appDatabase);
  }
}
