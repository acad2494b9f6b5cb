/*
 * Fills ListPersonFragment's two @Inject fields from Dagger providers. injectMembers takes one
 * SharedPreferences and one ViewModelProvider.Factory from their providers and assigns them
 * straight to the fragment's fields, which therefore can't be private. The static inject methods
 * let each field be set on its own.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPersonFragment_MembersInjector implements MembersInjector<ListPersonFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ListPersonFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ListPersonFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ListPersonFragment_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListPersonFragment instance) {
    // Both providers are asked for a value on every injectMembers call; whether the same instance
    // comes back depends on how each one is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedPreferences(ListPersonFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(ListPersonFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
