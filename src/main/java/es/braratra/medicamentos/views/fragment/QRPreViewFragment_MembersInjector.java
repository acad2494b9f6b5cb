/*
 * Gives QRPreViewFragment its AppDatabase: injectMembers asks databaseProvider for a value and
 * injectDatabase writes it straight into the fragment's database field, so that field must not be
 * private.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class QRPreViewFragment_MembersInjector implements MembersInjector<QRPreViewFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public QRPreViewFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<QRPreViewFragment> create(Provider<AppDatabase> databaseProvider) {
    return new QRPreViewFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(QRPreViewFragment instance) {
    // get() runs on each injection, not when this injector is built.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(QRPreViewFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
