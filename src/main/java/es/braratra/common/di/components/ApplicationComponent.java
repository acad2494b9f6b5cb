/*
 * Root Dagger component that gathers the dagger.android injector maps, the app module, and the
 * activity and fragment declarations. It is created through Builder.
 */
package es.braratra.common.di.components;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import es.braratra.common.base.App;
import es.braratra.common.di.module.ApplicationModule;

import javax.inject.Singleton;

/**
 * Main injector component
 */

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        ApplicationModule.class,
        ActivityBuilder.class,
        FragmentBuilder.class
})
public interface ApplicationComponent extends AndroidInjector<Application> {

    // Needed because the inherited inject method only sees members declared on the Application
    // type, not App's own.
    void inject(App medifyApp);

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(); it makes the Application injectable across the graph.
         */
        @BindsInstance
        ApplicationComponent.Builder application(Application application);
        ApplicationComponent build();

    }

}
