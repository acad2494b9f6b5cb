/*
 * Sets BaseActivity's two injected fields from Dagger providers. injectMembers asks each provider
 * for a value on every call. It assigns the values through static helpers that take the instance
 * and the value, so a field can also be set without the providers.
 */
package es.braratra.medicamentos.views.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Only the providers are stored; no value is resolved until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<Navigator> navigatorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<Navigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // The field is package-private, which this class can reach because it shares BaseActivity's
    // package.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
