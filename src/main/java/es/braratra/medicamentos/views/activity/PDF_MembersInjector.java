/*
 * Keeps one provider for each field PDF receives and, when injectMembers runs, takes one value
 * from each and writes it into the activity. The two base-class members go through
 * BaseActivity_MembersInjector's static methods and the ViewModel factory through
 * injectViewModelFactory, so any change to PDF's injected fields has to be matched here.
 */
package es.braratra.medicamentos.views.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import es.braratra.medicamentos.views.base.BaseActivity_MembersInjector;
import es.braratra.medicamentos.views.base.Navigator;

import javax.inject.Provider;

/**
 * Fills PDF's injected fields: the base navigation members and the ViewModel factory.
 */
public final class PDF_MembersInjector implements MembersInjector<PDF> {
  /**
   * Providers are kept rather than values, so nothing is fetched until injectMembers is called.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDF_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only forwards the three providers to the constructor, in the same order.
   */
  public static MembersInjector<PDF> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDF_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDF instance) {
    // The base-class fields are written first, then PDF's own field, and each provider's get() is
    // called once per injectMembers call.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory in PDF must not be private.
   */
  public static void injectViewModelFactory(PDF instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
