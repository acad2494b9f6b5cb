/*
 * A Dagger factory for UrlSelector. get() calls the constructor with values from both providers,
 * then sets the api and context fields again through UrlSelector_MembersInjector. Each provider is
 * therefore asked twice, and with unscoped providers the field values set last may be different
 * instances from those passed to the constructor.
 */
package es.braratra.util;

import android.content.Context;

import dagger.internal.Factory;

import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class UrlSelector_Factory implements Factory<UrlSelector> {
  private final Provider<Context> contextProvider;

  private final Provider<RecuerdaMedWSInterface> apiProvider;

  public UrlSelector_Factory(
      Provider<Context> contextProvider, Provider<RecuerdaMedWSInterface> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UrlSelector get() {
    return provideInstance(contextProvider, apiProvider);
  }

  public static UrlSelector provideInstance(
      Provider<Context> contextProvider, Provider<RecuerdaMedWSInterface> apiProvider) {
    UrlSelector instance = new UrlSelector(contextProvider.get(), apiProvider.get());
    UrlSelector_MembersInjector.injectApi(instance, apiProvider.get());
    UrlSelector_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UrlSelector_Factory create(
      Provider<Context> contextProvider, Provider<RecuerdaMedWSInterface> apiProvider) {
    return new UrlSelector_Factory(contextProvider, apiProvider);
  }

  /**
   * Builds an instance through the constructor only, without the second field injection.
   */
  public static UrlSelector newUrlSelector(Context context, RecuerdaMedWSInterface api) {
    return new UrlSelector(context, api);
  }
}
