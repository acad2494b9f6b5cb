/*
 * Dagger member injector that copies the AppDatabase from its provider into the fragment's
 * database field.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class PersonEditFragment_MembersInjector implements MembersInjector<PersonEditFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public PersonEditFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<PersonEditFragment> create(Provider<AppDatabase> databaseProvider) {
    return new PersonEditFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(PersonEditFragment instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and in this package.
   */
  public static void injectDatabase(PersonEditFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
