/*
 * Declares which fragments Dagger can inject. Each @ContributesAndroidInjector method makes Dagger
 * create a subcomponent for the returned fragment type and key it by that class in the androidx
 * Fragment injector map. Unlike the activity declarations, these carry no scope annotation.
 * Because ApplicationComponent lists this module, the fragment subcomponents are children of the
 * application component rather than of any activity subcomponent, so they cannot reach bindings
 * scoped @PerActivity.
 */
package es.braratra.common.di.components;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import es.braratra.medicamentos.views.dialog.DialogFieldFilter;
import es.braratra.medicamentos.views.fragment.AddPinFragment;
import es.braratra.medicamentos.views.fragment.CalendarFragment;
import es.braratra.medicamentos.views.fragment.EditPinFragment;
import es.braratra.medicamentos.views.fragment.ListPersonFragment;
import es.braratra.medicamentos.views.fragment.MedicineDetailsFragment;
import es.braratra.medicamentos.views.fragment.MedicineEditFragment;
import es.braratra.medicamentos.views.fragment.MedicineFragment;
import es.braratra.medicamentos.views.fragment.MedicinePersonFragment;
import es.braratra.medicamentos.views.fragment.PeriodicityEditFragment;
import es.braratra.medicamentos.views.fragment.PersonEditFragment;
import es.braratra.medicamentos.views.fragment.PersonTakeFragment;
import es.braratra.medicamentos.views.fragment.QRPreViewFragment;
import es.braratra.medicamentos.views.fragment.TakeListFragment;
import es.braratra.medicamentos.views.fragment.TaskFragment;
import es.braratra.medicamentos.views.fragment.viewpager.MedicineHistoryFragment;

/**
 * Lookup uses the fragment's exact runtime class, so a subclass of a type listed here is not
 * covered unless it gets its own method.
 */
@Module
public abstract class FragmentBuilder {
    // Fragments to be injected
    @ContributesAndroidInjector
    abstract MedicineFragment bindMedicineFragment();

    /**
     * FragmentKey only accepts androidx Fragment subtypes, so this dialog is injected through the
     * same fragment path as the others.
     */
    @ContributesAndroidInjector
    abstract DialogFieldFilter bindDialogFieldFilter();

    @ContributesAndroidInjector
    abstract MedicineDetailsFragment bindMedicineDetailsFragment();

    /**
     * Fragments shown in a pager are injected the same way, keyed by their own class.
     */
    @ContributesAndroidInjector
    abstract MedicineHistoryFragment bindMedicineHistoryFragment();

    @ContributesAndroidInjector
    abstract PersonTakeFragment bindPersonTakeFragment();

    @ContributesAndroidInjector
    abstract AddPinFragment bindAddPinFragment();

    @ContributesAndroidInjector
    abstract CalendarFragment bindCalendarFragment();

    @ContributesAndroidInjector
    abstract EditPinFragment bindEditPinFragment();

    @ContributesAndroidInjector
    abstract MedicinePersonFragment bindMedicinePersonFragment();

    @ContributesAndroidInjector
    abstract ListPersonFragment bindListPersonFragment();

    @ContributesAndroidInjector
    abstract QRPreViewFragment bindQRPreViewFragment();

    @ContributesAndroidInjector
    abstract MedicineEditFragment bindMedicineEditFragment();

    @ContributesAndroidInjector
    abstract TaskFragment bindTaskFragment();

    @ContributesAndroidInjector
    abstract TakeListFragment bindTakeListFragment();

    @ContributesAndroidInjector
    abstract PeriodicityEditFragment bindPeriodicityEditFragment();

    /**
     * Each method returns a distinct type; listing the same fragment twice gives duplicate map
     * keys and fails the Dagger build.
     */
    @ContributesAndroidInjector
    abstract PersonEditFragment bindPersonEditFragment();

}
