/*
 * Declares which activities get their own Dagger subcomponent. Each @ContributesAndroidInjector
 * method makes Dagger create a subcomponent for the returned activity type and key that
 * subcomponent's injector factory by the activity's class. Because ApplicationComponent lists this
 * module, these subcomponents are children of the application component.
 */
package es.braratra.common.di.components;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import es.braratra.common.di.PerActivity;
import es.braratra.medicamentos.views.activity.Main;
import es.braratra.medicamentos.views.activity.MedicineDetails;
import es.braratra.medicamentos.views.activity.PDF;
import es.braratra.medicamentos.views.activity.PIN;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.medicamentos.views.activity.Splash;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.notification.AlarmaActivity;

@Module
public abstract class ActivityBuilder {
    @PerActivity
    @ContributesAndroidInjector()
    abstract BaseActivity bindBaseActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract Main bindMainActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract Splash bindSplashActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract AlarmaActivity bindAlarmActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract MedicineDetails bindMedicineDetailsActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract PersonTake bindPersonTakeActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract PDF bindPDFActivity();

    @PerActivity
    @ContributesAndroidInjector(
    )
    abstract PIN bindPINActivity();

}
