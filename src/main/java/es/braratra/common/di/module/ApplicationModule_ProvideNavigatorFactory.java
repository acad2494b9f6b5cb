/*
 * Turns ApplicationModule.provideNavigator into a Dagger Factory. Each get() resolves a Context,
 * passes it with the module to the static proxy, and returns the module's Navigator after a null
 * check.
 */
package es.braratra.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.braratra.medicamentos.views.base.Navigator;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNavigatorFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Resolves the context first, so a failing context provider stops the call before the module
   * runs.
   */
  public static Navigator provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideNavigator(module, contextProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor; it stores the module and provider
   * without calling either.
   */
  public static ApplicationModule_ProvideNavigatorFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNavigatorFactory(module, contextProvider);
  }

  public static Navigator proxyProvideNavigator(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
