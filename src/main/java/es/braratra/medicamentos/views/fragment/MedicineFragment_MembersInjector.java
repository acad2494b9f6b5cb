/*
 * Injects the web-service interface into MedicineFragment. injectMembers takes one value from the
 * provider and passes it to the static injectRecuerdaMedWS, which assigns the field directly, so
 * that field must not be private.
 */
package es.braratra.medicamentos.views.fragment;

import dagger.MembersInjector;

import es.braratra.common.ws.RecuerdaMedWSInterface;

import javax.inject.Provider;

public final class MedicineFragment_MembersInjector implements MembersInjector<MedicineFragment> {
  private final Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider;

  public MedicineFragment_MembersInjector(Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider) {
    this.recuerdaMedWSProvider = recuerdaMedWSProvider;
  }

  public static MembersInjector<MedicineFragment> create(
      Provider<RecuerdaMedWSInterface> recuerdaMedWSProvider) {
    return new MedicineFragment_MembersInjector(recuerdaMedWSProvider);
  }

  @Override
  public void injectMembers(MedicineFragment instance) {
    // get() runs again on each injection, and whether an instance is reused depends on the
    // provider's binding.
    injectRecuerdaMedWS(instance, recuerdaMedWSProvider.get());
  }

  public static void injectRecuerdaMedWS(MedicineFragment instance,
      RecuerdaMedWSInterface recuerdaMedWS) {
    instance.recuerdaMedWS = recuerdaMedWS;
  }
}
