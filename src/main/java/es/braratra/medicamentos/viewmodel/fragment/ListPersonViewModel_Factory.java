/*
 * Builds ListPersonViewModel instances through Dagger's Factory interface. get asks the held
 * Provider for an AppDatabase on every call and passes it to the constructor, so each get yields a
 * new view model.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class ListPersonViewModel_Factory implements Factory<ListPersonViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public ListPersonViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListPersonViewModel get() {
    return provideInstance(databaseProvider);
  }

  /**
   * Static form used by get; resolves the Provider once per instance built.
   */
  public static ListPersonViewModel provideInstance(Provider<AppDatabase> databaseProvider) {
    return new ListPersonViewModel(databaseProvider.get());
  }

  public static ListPersonViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new ListPersonViewModel_Factory(databaseProvider);
  }

  /**
   * Skips the Provider and takes an AppDatabase that already exists.
   */
  public static ListPersonViewModel newListPersonViewModel(AppDatabase appDatabase) {
    return new ListPersonViewModel(appDatabase);
  }
}
