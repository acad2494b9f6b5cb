/*
 * Dagger members injector that assigns UrlSelector's package-private api and context fields, which
 * is why it lives in the same package. injectMembers fetches a fresh value from each provider on
 * every call. The factory reuses the static inject methods after construction.
 */
package es.braratra.util;

import android.content.Context;

import dagger.MembersInjector;

import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class UrlSelector_MembersInjector implements MembersInjector<UrlSelector> {
  private final Provider<RecuerdaMedWSInterface> apiProvider;

  private final Provider<Context> contextProvider;

  /**
   * Takes the api provider first and the context provider second, the reverse of
   * UrlSelector_Factory's parameter order.
   */
  public UrlSelector_MembersInjector(
      Provider<RecuerdaMedWSInterface> apiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UrlSelector> create(
      Provider<RecuerdaMedWSInterface> apiProvider, Provider<Context> contextProvider) {
    return new UrlSelector_MembersInjector(apiProvider, contextProvider);
  }

  @Override
  public void injectMembers(UrlSelector instance) {
    injectApi(instance, apiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectApi(UrlSelector instance, RecuerdaMedWSInterface api) {
    instance.api = api;
  }

  public static void injectContext(UrlSelector instance, Context context) {
    instance.context = context;
  }
}
