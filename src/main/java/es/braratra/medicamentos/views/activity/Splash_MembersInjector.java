/*
 * Dagger members injector for Splash. It keeps one provider per injected field. injectMembers asks
 * each provider for a value and assigns it to the instance.
 */
package es.braratra.medicamentos.views.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import es.braratra.medicamentos.views.base.BaseActivity_MembersInjector;
import es.braratra.medicamentos.views.base.Navigator;
import es.braratra.util.UrlSelector;

import javax.inject.Provider;

/**
 * Fills Splash's injected fields: the base navigation members and the UrlSelector.
 */
public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UrlSelector> urlSelectorProvider;

  public Splash_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UrlSelector> urlSelectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.urlSelectorProvider = urlSelectorProvider;
  }

  public static MembersInjector<Splash> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UrlSelector> urlSelectorProvider) {
    return new Splash_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, navigatorProvider, urlSelectorProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // The two BaseActivity fields go through BaseActivity_MembersInjector before Splash's own
    // urlSelector is set.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUrlSelector(instance, urlSelectorProvider.get());
  }

  /**
   * Static so a field can be set without a provider. It writes the field directly, so urlSelector
   * in Splash has to stay non-private.
   */
  public static void injectUrlSelector(Splash instance, UrlSelector urlSelector) {
    instance.urlSelector = urlSelector;
  }
}
