/*
 * Injects TaskFragment's package-private database field from a Dagger Provider. injectMembers asks
 * the provider for a value on each call and assigns it directly, so the field is set only once
 * injection has run.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class TaskFragment_MembersInjector implements MembersInjector<TaskFragment> {
  private final Provider<AppDatabase> databaseProvider;

  public TaskFragment_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<TaskFragment> create(Provider<AppDatabase> databaseProvider) {
    return new TaskFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(TaskFragment instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(TaskFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
