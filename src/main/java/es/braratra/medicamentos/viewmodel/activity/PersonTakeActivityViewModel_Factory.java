/*
 * Supplies PersonTakeActivityViewModel instances to Dagger from a Provider of AppDatabase. The get
 * method routes through provideInstance, which asks the provider for a database and builds a new
 * view model each time. The create method makes the factory from a provider, and
 * newPersonTakeActivityViewModel builds one from a database the caller already has.
 */
package es.braratra.medicamentos.viewmodel.activity;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class PersonTakeActivityViewModel_Factory implements Factory<PersonTakeActivityViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public PersonTakeActivityViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PersonTakeActivityViewModel get() {
    return provideInstance(databaseProvider);
  }

  public static PersonTakeActivityViewModel provideInstance(Provider<AppDatabase> databaseProvider) {
    return new PersonTakeActivityViewModel(databaseProvider.get());
  }

  public static PersonTakeActivityViewModel_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new PersonTakeActivityViewModel_Factory(databaseProvider);
  }

  public static PersonTakeActivityViewModel newPersonTakeActivityViewModel(AppDatabase database) {
    return new PersonTakeActivityViewModel(database);
  }
}
