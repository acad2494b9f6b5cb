/*
 * Sets MedicineDetailsFragment's one injected field, the web service client, from a Dagger
 * provider. injectMembers asks the provider for an instance and assigns it straight to
 * recuerdaMedWS. clickInfoConfusion later uses that client to fetch the similar-names update date.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class MedicineDetailsFragment_MembersInjector implements MembersInjector<MedicineDetailsFragment> {
  private final Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider;

  public MedicineDetailsFragment_MembersInjector(Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider) {
    this.recuerdaMedWSProvider = recuerdaMedWSProvider;
  }

  public static MembersInjector<MedicineDetailsFragment> create(
      Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider) {
    return new MedicineDetailsFragment_MembersInjector(recuerdaMedWSProvider);
  }

  @Override
  public void injectMembers(MedicineDetailsFragment instance) {
    // The provider is asked on every injectMembers call, so reinjecting the same fragment replaces
    // the field with whatever the provider returns then.
    injectRecuerdaMedWS(instance, recuerdaMedWSProvider.get());
  }

  public static void injectRecuerdaMedWS(MedicineDetailsFragment instance,
      RecuerdaMedWSInterface recuerdaMedWS) {
    instance.recuerdaMedWS = recuerdaMedWS;
  }
}
