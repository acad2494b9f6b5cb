/*
 * Provides app-wide objects derived from the Application. The context binding feeds the Retrofit
 * builder, database and preferences providers, each held once per component. The included modules
 * add the view-model and web-service bindings.
 */
package es.braratra.common.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.ws.SelfSigningClientBuilder;
import es.braratra.medicamentos.views.base.Navigator;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module(includes = {
        ViewModelModule.class, ApiModule.class
})
public class ApplicationModule {

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitClient(Context context) {
        return new Retrofit.Builder()
                .client(SelfSigningClientBuilder.createClient(context))
                .addConverterFactory(GsonConverterFactory.create());
    }

    @Provides
    @Singleton
    AppDatabase provideDatabase(Context context) {
        return AppDatabase.getAppDatabase(context);
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID", Context.MODE_PRIVATE);
    }

    @Provides
    Navigator provideNavigator(Context context) {
        return new Navigator();
    }

    @Provides
    @Singleton
    Context provideContext(Application application){
        return application;
    }
}
