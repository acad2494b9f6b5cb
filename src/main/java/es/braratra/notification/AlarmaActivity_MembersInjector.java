/*
 * Fills an AlarmaActivity's injected fields from the providers it holds. The fragment injector and
 * the navigator are set through BaseActivity_MembersInjector, and the database is written straight
 * into the field. Each injectMembers call asks every provider for its value again. injectDatabase
 * can write the field directly because AlarmaActivity's database field is package-private in this
 * same package.
 */
package es.braratra.notification;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import es.braratra.common.db.AppDatabase;
import es.braratra.medicamentos.views.base.BaseActivity_MembersInjector;
import es.braratra.medicamentos.views.base.Navigator;

import javax.inject.Provider;

/**
 * Each injection takes a fresh get() from every provider, so the scope of the value depends on the
 * provider.
 */
public final class AlarmaActivity_MembersInjector implements MembersInjector<AlarmaActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppDatabase> databaseProvider;

  public AlarmaActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppDatabase> databaseProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AlarmaActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppDatabase> databaseProvider) {
    return new AlarmaActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, navigatorProvider, databaseProvider);
  }

  @Override
  public void injectMembers(AlarmaActivity instance) {
    // Base-class fields are set first, then this class's database field.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(AlarmaActivity instance, AppDatabase database) {
    instance.database = database;
  }
}
