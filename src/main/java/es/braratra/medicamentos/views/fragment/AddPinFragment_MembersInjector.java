/*
 * Dagger members injector for AddPinFragment: injectMembers takes a SharedPreferences from the
 * provider and puts it in the fragment's field.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the injected SharedPreferences into AddPinFragment's package-private field.
 */
public final class AddPinFragment_MembersInjector implements MembersInjector<AddPinFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddPinFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddPinFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddPinFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddPinFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so sharedPreferences in AddPinFragment has to stay non-private.
   */
  public static void injectSharedPreferences(AddPinFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
