/*
 * Supplies TakeListFragment's AppDatabase: injectMembers takes one value from databaseProvider and
 * injectDatabase assigns it directly to the fragment's database field, which therefore must not be
 * private.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class TakeListFragment_MembersInjector implements MembersInjector<TakeListFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public TakeListFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<TakeListFragment> create(Provider<AppDatabase> databaseProvider) {
    return new TakeListFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(TakeListFragment instance) {
    // The database is fetched here, once per injection, not at construction.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(TakeListFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
