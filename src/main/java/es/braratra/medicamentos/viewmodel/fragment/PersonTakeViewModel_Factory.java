/*
 * Builds PersonTakeViewModel instances from a database provider and a web-service interface
 * provider. get() defers to provideInstance, so each call pulls fresh values from both providers
 * and returns a new view model. newPersonTakeViewModel skips the providers for callers that
 * already hold both objects.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class PersonTakeViewModel_Factory implements Factory<PersonTakeViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<RecuerdaMedWSInterface> apiProvider;

  public PersonTakeViewModel_Factory(Provider<AppDatabase> databaseProvider,
      Provider<RecuerdaMedWSInterface> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PersonTakeViewModel get() {
    return provideInstance(databaseProvider, apiProvider);
  }

  /**
   * Reads databaseProvider before apiProvider, matching the constructor's argument order.
   */
  public static PersonTakeViewModel provideInstance(Provider<AppDatabase> databaseProvider,
      Provider<RecuerdaMedWSInterface> apiProvider) {
    return new PersonTakeViewModel(databaseProvider.get(), apiProvider.get());
  }

  public static PersonTakeViewModel_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<RecuerdaMedWSInterface> apiProvider) {
    return new PersonTakeViewModel_Factory(databaseProvider, apiProvider);
  }

  public static PersonTakeViewModel newPersonTakeViewModel(AppDatabase database,
      RecuerdaMedWSInterface api) {
    return new PersonTakeViewModel(database, api);
  }
}
