/*
 * Supplies PeriodicityEditFragment with its AppDatabase. injectMembers takes a value from the
 * provider and injectDatabase writes it straight into the fragment's package-visible database
 * field.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class PeriodicityEditFragment_MembersInjector implements MembersInjector<PeriodicityEditFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public PeriodicityEditFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<PeriodicityEditFragment> create(
      Provider<AppDatabase> databaseProvider) {
    return new PeriodicityEditFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(PeriodicityEditFragment instance) {
    // The provider is asked on every call, so whether the same database instance comes back
    // depends on its scope.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(PeriodicityEditFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
