/*
 * Builds GoogleViewModelFactory instances for Dagger: get reads the class-to-Provider map from
 * creatorsProvider and constructs a new factory on each call, while the static create wraps a
 * provider and newGoogleViewModelFactory builds a factory directly from a ready map.
 */
package es.braratra.common.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GoogleViewModelFactory_Factory implements Factory<GoogleViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public GoogleViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public GoogleViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static GoogleViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is fetched from the provider at construction time, so each factory holds whatever
    // map the provider returned at that moment.
    return new GoogleViewModelFactory(creatorsProvider.get());
  }

  public static GoogleViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new GoogleViewModelFactory_Factory(creatorsProvider);
  }

  public static GoogleViewModelFactory newGoogleViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new GoogleViewModelFactory(creators);
  }
}
