/*
 * Maps RecuerdaMedWSInterface requests to the RecuerdaMedWS implementation without a factory
 * method.
 */
package es.braratra.common.di.module;

import dagger.Binds;

import es.braratra.common.ws.RecuerdaMedWS;
import es.braratra.common.ws.RecuerdaMedWSInterface;

@dagger.Module
public abstract class ApiModule {
    @Binds
    abstract RecuerdaMedWSInterface provideApi(RecuerdaMedWS recuerdaMedWS);
}
