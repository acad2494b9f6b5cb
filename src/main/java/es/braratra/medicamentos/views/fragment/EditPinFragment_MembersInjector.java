/*
 * Dagger members injector for EditPinFragment: injectMembers takes a SharedPreferences from the
 * provider and puts it in the fragment's field.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the injected SharedPreferences into EditPinFragment's package-private field.
 */
public final class EditPinFragment_MembersInjector implements MembersInjector<EditPinFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditPinFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EditPinFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditPinFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EditPinFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so sharedPreferences in EditPinFragment has to stay non-private.
   */
  public static void injectSharedPreferences(EditPinFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
