/*
 * Supplies DialogFieldFilter's view model factory from a Dagger provider. injectMembers asks the
 * provider for a value on each call and assigns it through the static helper. That helper writes
 * the package-private field directly, because both classes share a package.
 */
package es.braratra.medicamentos.views.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFieldFilter_MembersInjector implements MembersInjector<DialogFieldFilter> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DialogFieldFilter_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DialogFieldFilter> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DialogFieldFilter_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DialogFieldFilter instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DialogFieldFilter instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
