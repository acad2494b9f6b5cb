/*
 * Supplies PersonTakeFragment's two injected fields from Dagger providers. create wraps the
 * providers. injectMembers takes one instance from each provider and writes it through the static
 * setters, SharedPreferences first and then the view-model factory.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonTakeFragment_MembersInjector implements MembersInjector<PersonTakeFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PersonTakeFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PersonTakeFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PersonTakeFragment_MembersInjector(
        sharedPreferencesProvider, viewModelFactoryProvider);
  }

  /**
   * Must run before onCreateView, which builds the view model from viewModelFactory; each call
   * takes fresh values from the providers.
   */
  @Override
  public void injectMembers(PersonTakeFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the setters can be used without an injector instance; they write the fragment's
   * package-private fields directly.
   */
  public static void injectSharedPreferences(
      PersonTakeFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(
      PersonTakeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
