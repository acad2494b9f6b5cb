/*
 * Supplies PDFViewModel instances to Dagger. The get method passes the stored AppDatabase provider
 * to provideInstance, which reads the provider on each call and builds a new view model. The
 * create method makes the factory from a provider, and newPDFViewModel takes the database
 * directly.
 */
package es.braratra.medicamentos.viewmodel.activity;

import dagger.internal.Factory;

import es.braratra.common.db.AppDatabase;

import javax.inject.Provider;

public final class PDFViewModel_Factory implements Factory<PDFViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public PDFViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PDFViewModel get() {
    return provideInstance(databaseProvider);
  }

  public static PDFViewModel provideInstance(Provider<AppDatabase> databaseProvider) {
    return new PDFViewModel(databaseProvider.get());
  }

  public static PDFViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new PDFViewModel_Factory(databaseProvider);
  }

  public static PDFViewModel newPDFViewModel(AppDatabase database) {
    return new PDFViewModel(database);
  }
}
