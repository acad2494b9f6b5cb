/*
 * Fills a Main instance's injected fields from three providers. injectMembers first sets the two
 * fields declared on BaseActivity through that class's injector, then sets the activity's own
 * database field. Each provider is asked for one value per call. injectDatabase writes the field
 * directly, so Main.database must stay reachable from this package and cannot be private.
 */
package es.braratra.medicamentos.views.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import es.braratra.common.db.AppDatabase;
import es.braratra.medicamentos.views.base.BaseActivity_MembersInjector;
import es.braratra.medicamentos.views.base.Navigator;

import javax.inject.Provider;

public final class Main_MembersInjector implements MembersInjector<Main> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppDatabase> databaseProvider;

  public Main_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppDatabase> databaseProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<Main> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppDatabase> databaseProvider) {
    return new Main_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, navigatorProvider, databaseProvider);
  }

  @Override
  public void injectMembers(Main instance) {
    // The base class fields are set before the subclass's own field.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Static, so a caller can set the database without building an injector.
   */
  public static void injectDatabase(Main instance, AppDatabase database) {
    instance.database = database;
  }
}
