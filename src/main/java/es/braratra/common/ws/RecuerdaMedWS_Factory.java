/*
 * Dagger factory that builds RecuerdaMedWS from a Context provider and a Retrofit.Builder
 * provider. get() and provideInstance pull values from both providers and construct a new instance
 * on every call, with no caching here. create wraps the providers into a factory, and
 * newRecuerdaMedWS constructs an instance directly from given values. Each construction runs
 * refreshRetrofit, which sets the builder's base URL.
 */
package es.braratra.common.ws;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecuerdaMedWS_Factory implements Factory<RecuerdaMedWS> {
    private final Provider<Context> contextProvider;

    private final Provider<Retrofit.Builder> builderProvider;

    public RecuerdaMedWS_Factory(Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
        this.contextProvider = contextProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public RecuerdaMedWS get() {
        return provideInstance(contextProvider, builderProvider);
    }

    public static RecuerdaMedWS provideInstance(Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
        return new RecuerdaMedWS(contextProvider.get(), builderProvider.get());
    }

    public static RecuerdaMedWS_Factory create(Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
        return new RecuerdaMedWS_Factory(contextProvider, builderProvider);
    }

    public static RecuerdaMedWS newRecuerdaMedWS(Context context, Retrofit.Builder builder) {
        return new RecuerdaMedWS(context, builder);
    }
}
