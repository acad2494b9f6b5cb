/*
 * Wraps ApplicationModule.provideRetrofitClient as a Dagger Factory of Retrofit.Builder. Its get()
 * fetches a Context, has the module build the client-configured builder, and fails fast if the
 * result is null.
 */
package es.braratra.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitClientFactory implements Factory<Retrofit.Builder> {
  private final ApplicationModule module;

  /**
   * Consulted on every get(), so the context comes from the graph at call time, not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRetrofitClientFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, contextProvider);
  }

  public static Retrofit.Builder provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideRetrofitClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRetrofitClientFactory(module, contextProvider);
  }

  /**
   * Any null from the module becomes a NullPointerException carrying the message below.
   */
  public static Retrofit.Builder proxyProvideRetrofitClient(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
