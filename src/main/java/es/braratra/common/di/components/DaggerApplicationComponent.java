/*
 * Wires the app's object graph by hand with dagger.internal helpers and routes each Activity and
 * Fragment to the members it needs. A caller obtains a Builder through builder(), must pass the
 * Application, and then calls build(), which runs initialize() once to create every root provider.
 * Context, AppDatabase, Retrofit.Builder, SharedPreferences and GoogleViewModelFactory are cached
 * for the life of the component, while view models, RecuerdaMedWS and Navigator are produced again
 * on each request. inject(App) hands the app a dispatching injector keyed by activity class; each
 * activity subcomponent then receives a dispatching injector keyed by fragment class. Every nested
 * subcomponent is an inner class that reads the root fields directly, so initialize() must finish
 * before any injection runs.
 */
package es.braratra.common.di.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import es.braratra.common.base.App;
import es.braratra.common.base.App_MembersInjector;
import es.braratra.common.db.AppDatabase;
import es.braratra.common.di.GoogleViewModelFactory;
import es.braratra.common.di.GoogleViewModelFactory_Factory;
import es.braratra.common.di.module.ApplicationModule;
import es.braratra.common.di.module.ApplicationModule_ProvideContextFactory;
import es.braratra.common.di.module.ApplicationModule_ProvideDatabaseFactory;
import es.braratra.common.di.module.ApplicationModule_ProvideNavigatorFactory;
import es.braratra.common.di.module.ApplicationModule_ProvideRetrofitClientFactory;
import es.braratra.common.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import es.braratra.common.ws.RecuerdaMedWS;
import es.braratra.common.ws.RecuerdaMedWS_Factory;
import es.braratra.medicamentos.viewmodel.activity.MedicineDetailsActivityViewModel;
import es.braratra.medicamentos.viewmodel.activity.MedicineDetailsActivityViewModel_Factory;
import es.braratra.medicamentos.viewmodel.activity.PDFViewModel;
import es.braratra.medicamentos.viewmodel.activity.PDFViewModel_Factory;
import es.braratra.medicamentos.viewmodel.activity.PersonTakeActivityViewModel;
import es.braratra.medicamentos.viewmodel.activity.PersonTakeActivityViewModel_Factory;
import es.braratra.medicamentos.viewmodel.dialog.DialogMedicineFilterViewModel;
import es.braratra.medicamentos.viewmodel.dialog.DialogMedicineFilterViewModel_Factory;
import es.braratra.medicamentos.viewmodel.fragment.ListPersonViewModel;
import es.braratra.medicamentos.viewmodel.fragment.ListPersonViewModel_Factory;
import es.braratra.medicamentos.viewmodel.fragment.MedicineEditViewModel;
import es.braratra.medicamentos.viewmodel.fragment.MedicineEditViewModel_Factory;
import es.braratra.medicamentos.viewmodel.fragment.MedicineHistoryViewPagerViewModel;
import es.braratra.medicamentos.viewmodel.fragment.MedicineHistoryViewPagerViewModel_Factory;
import es.braratra.medicamentos.viewmodel.fragment.MedicinePersonViewModel;
import es.braratra.medicamentos.viewmodel.fragment.MedicinePersonViewModel_Factory;
import es.braratra.medicamentos.viewmodel.fragment.PersonTakeViewModel;
import es.braratra.medicamentos.viewmodel.fragment.PersonTakeViewModel_Factory;
import es.braratra.medicamentos.views.activity.Main;
import es.braratra.medicamentos.views.activity.Main_MembersInjector;
import es.braratra.medicamentos.views.activity.MedicineDetails;
import es.braratra.medicamentos.views.activity.MedicineDetails_MembersInjector;
import es.braratra.medicamentos.views.activity.PDF;
import es.braratra.medicamentos.views.activity.PDF_MembersInjector;
import es.braratra.medicamentos.views.activity.PIN;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.medicamentos.views.activity.PersonTake_MembersInjector;
import es.braratra.medicamentos.views.activity.Splash;
import es.braratra.medicamentos.views.activity.Splash_MembersInjector;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.medicamentos.views.base.BaseActivity_MembersInjector;
import es.braratra.medicamentos.views.base.Navigator;
import es.braratra.medicamentos.views.dialog.DialogFieldFilter;
import es.braratra.medicamentos.views.dialog.DialogFieldFilter_MembersInjector;
import es.braratra.medicamentos.views.fragment.AddPinFragment;
import es.braratra.medicamentos.views.fragment.AddPinFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.CalendarFragment;
import es.braratra.medicamentos.views.fragment.EditPinFragment;
import es.braratra.medicamentos.views.fragment.EditPinFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.ListPersonFragment;
import es.braratra.medicamentos.views.fragment.ListPersonFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.MedicineDetailsFragment;
import es.braratra.medicamentos.views.fragment.MedicineDetailsFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.MedicineEditFragment;
import es.braratra.medicamentos.views.fragment.MedicineEditFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.MedicineFragment;
import es.braratra.medicamentos.views.fragment.MedicineFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.MedicinePersonFragment;
import es.braratra.medicamentos.views.fragment.MedicinePersonFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.PeriodicityEditFragment;
import es.braratra.medicamentos.views.fragment.PeriodicityEditFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.PersonEditFragment;
import es.braratra.medicamentos.views.fragment.PersonEditFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.PersonTakeFragment;
import es.braratra.medicamentos.views.fragment.PersonTakeFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.QRPreViewFragment;
import es.braratra.medicamentos.views.fragment.QRPreViewFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.TakeListFragment;
import es.braratra.medicamentos.views.fragment.TakeListFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.TaskFragment;
import es.braratra.medicamentos.views.fragment.TaskFragment_MembersInjector;
import es.braratra.medicamentos.views.fragment.viewpager.MedicineHistoryFragment;
import es.braratra.medicamentos.views.fragment.viewpager.MedicineHistoryFragment_MembersInjector;
import es.braratra.notification.AlarmaActivity;
import es.braratra.notification.AlarmaActivity_MembersInjector;
import es.braratra.util.UrlSelector;
import es.braratra.util.UrlSelector_Factory;
import es.braratra.util.UrlSelector_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component and the single owner of all shared providers; nested builders and subcomponents
 * are non-static inner classes, so they read these fields instead of receiving copies.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the object given to Builder.application; each get() returns that same Application, and
   * it is the only input the Context provider needs.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached through DoubleCheck, so the module's context method runs on the first get() and later
   * calls return the same Context; the database, Retrofit, shared preferences, RecuerdaMedWS and
   * navigator bindings all read from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached as well, so Main, AlarmaActivity, the database-backed fragments and every view model
   * factory below share one AppDatabase per component.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * This field and the other *_Factory fields down to the dialog filter one are not wrapped in
   * DoubleCheck, so each get() builds a new view model from the current dependency providers.
   */
  private MedicineDetailsActivityViewModel_Factory medicineDetailsActivityViewModelProvider;

  private PDFViewModel_Factory pDFViewModelProvider;

  private PersonTakeActivityViewModel_Factory personTakeActivityViewModelProvider;

  private MedicineHistoryViewPagerViewModel_Factory medicineHistoryViewPagerViewModelProvider;

  /**
   * Cached, so every RecuerdaMedWS built by this component receives the same Retrofit.Builder
   * object; because a builder is mutable, a change one holder makes is visible to all others.
   */
  private Provider<Retrofit.Builder> provideRetrofitClientProvider;

  /**
   * Not cached: each get() constructs a new RecuerdaMedWS from the shared Context and
   * Retrofit.Builder, and only the view model factories draw from it.
   */
  private RecuerdaMedWS_Factory recuerdaMedWSProvider;

  private MedicineEditViewModel_Factory medicineEditViewModelProvider;

  private MedicinePersonViewModel_Factory medicinePersonViewModelProvider;

  private ListPersonViewModel_Factory listPersonViewModelProvider;

  private PersonTakeViewModel_Factory personTakeViewModelProvider;

  private DialogMedicineFilterViewModel_Factory dialogMedicineFilterViewModelProvider;

  /**
   * Keys are view model classes and values are their providers, so a lookup yields a provider that
   * builds a fresh view model on each get() rather than a stored instance.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so every activity and fragment that takes a view model factory receives the same
   * GoogleViewModelFactory object, all backed by the one map built in initialize().
   */
  private Provider<GoogleViewModelFactory> googleViewModelFactoryProvider;

  /**
   * Cached; AddPinFragment, EditPinFragment, ListPersonFragment and PersonTakeFragment all receive
   * this one SharedPreferences instance.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Kept so getNavigator() can call the module directly on every activity injection, since no
   * provider for the navigator is created.
   */
  private ApplicationModule applicationModule;

  /**
   * This field and the next seven feed the activity map; each get() returns a new builder, so one
   * builder is never seeded twice across activities.
   */
  private Provider<ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainSubcomponent.Builder>
      mainSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent.Builder>
      medicineDetailsSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPDFActivity.PDFSubcomponent.Builder>
      pDFSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent.Builder>
      personTakeSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPINActivity.PINSubcomponent.Builder>
      pINSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSplashActivity.SplashSubcomponent.Builder>
      splashSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent.Builder>
      alarmaActivitySubcomponentBuilderProvider;

  /**
   * This field and the fifteen after it feed the fragment maps; they live in the root, so fragment
   * subcomponents see root bindings only, whatever activity hosts the fragment.
   */
  private Provider<FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent.Builder>
      dialogFieldFilterSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent.Builder>
      medicineHistoryFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent.Builder>
      addPinFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent.Builder>
      calendarFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent.Builder>
      editPinFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent.Builder>
      listPersonFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent.Builder>
      medicineDetailsFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent.Builder>
      medicineEditFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent.Builder>
      medicineFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent.Builder>
      medicinePersonFragmentSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent.Builder>
      periodicityEditFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent.Builder>
      personEditFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent.Builder>
      personTakeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent.Builder>
      qRPreViewFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent.Builder>
      takeListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent.Builder>
      taskFragmentSubcomponentBuilderProvider;

  /**
   * Private so the only path in is Builder.build(), which has already checked that an Application
   * was supplied before initialize() reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; the returned builder must receive application(...) before build(), or build()
   * throws IllegalStateException.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call with eight entries, matching the capacity hint; the raw Provider casts
   * are needed because each field's generic type names a concrete builder, not
   * AndroidInjector.Factory of a wildcard Activity.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // An activity whose exact runtime class is not one of these eight keys has no factory here, so
    // the dispatching injector cannot inject it.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(8)
        .put(
            BaseActivity.class,
            (Provider) baseActivitySubcomponentBuilderProvider)
        .put(
            Main.class,
            (Provider) mainSubcomponentBuilderProvider)
        .put(
            MedicineDetails.class,
            (Provider) medicineDetailsSubcomponentBuilderProvider)
        .put(
            PDF.class,
            (Provider) pDFSubcomponentBuilderProvider)
        .put(
            PersonTake.class,
            (Provider) personTakeSubcomponentBuilderProvider)
        .put(
            PIN.class,
            (Provider) pINSubcomponentBuilderProvider)
        .put(
            Splash.class,
            (Provider) splashSubcomponentBuilderProvider)
        .put(
            AlarmaActivity.class,
            (Provider) alarmaActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new DispatchingAndroidInjector around a freshly built activity map; each call to
   * injectApp therefore allocates both.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No caching at this level: each activity injection calls the module's navigator method again
   * with the shared Context, so whether activities share a Navigator depends entirely on the
   * module.
   */
  private Navigator getNavigator() {
    return ApplicationModule_ProvideNavigatorFactory.proxyProvideNavigator(
        applicationModule, provideContextProvider.get());
  }

  /**
   * Built directly on every call with the cached Context and Retrofit.Builder, so each member
   * injection that asks for RecuerdaMedWS gets its own instance; one Splash injection creates two
   * of them.
   */
  private RecuerdaMedWS getRecuerdaMedWS() {
    return new RecuerdaMedWS(provideContextProvider.get(), provideRetrofitClientProvider.get());
  }

  /**
   * Order matters: each create(...) call captures the provider references as they stand at that
   * moment, so a dependency field still null when passed would make the later get() fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The subcomponent builder providers depend on nothing, so they are set first; they only need
    // to exist before the first inject call reaches a dispatching injector.
    this.baseActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent.Builder get() {
            return new BaseActivitySubcomponentBuilder();
          }
        };
    this.mainSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainSubcomponent.Builder get() {
            return new MainSubcomponentBuilder();
          }
        };
    this.medicineDetailsSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent.Builder
              get() {
            return new MedicineDetailsSubcomponentBuilder();
          }
        };
    this.pDFSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPDFActivity.PDFSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPDFActivity.PDFSubcomponent.Builder get() {
            return new PDFSubcomponentBuilder();
          }
        };
    this.personTakeSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent.Builder get() {
            return new PersonTakeSubcomponentBuilder();
          }
        };
    this.pINSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPINActivity.PINSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPINActivity.PINSubcomponent.Builder get() {
            return new PINSubcomponentBuilder();
          }
        };
    this.splashSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSplashActivity.SplashSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashSubcomponent.Builder get() {
            return new SplashSubcomponentBuilder();
          }
        };
    this.alarmaActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent.Builder get() {
            return new AlarmaActivitySubcomponentBuilder();
          }
        };
    this.dialogFieldFilterSubcomponentBuilderProvider =
        new Provider<
                FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent.Builder get() {
            return new DialogFieldFilterSubcomponentBuilder();
          }
        };
    this.medicineHistoryFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent
                  .Builder
              get() {
            return new MedicineHistoryFragmentSubcomponentBuilder();
          }
        };
    this.addPinFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent.Builder get() {
            return new AddPinFragmentSubcomponentBuilder();
          }
        };
    this.calendarFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent.Builder get() {
            return new CalendarFragmentSubcomponentBuilder();
          }
        };
    this.editPinFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent.Builder get() {
            return new EditPinFragmentSubcomponentBuilder();
          }
        };
    this.listPersonFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent.Builder
              get() {
            return new ListPersonFragmentSubcomponentBuilder();
          }
        };
    this.medicineDetailsFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent
                  .Builder
              get() {
            return new MedicineDetailsFragmentSubcomponentBuilder();
          }
        };
    this.medicineEditFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent.Builder
              get() {
            return new MedicineEditFragmentSubcomponentBuilder();
          }
        };
    this.medicineFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent.Builder get() {
            return new MedicineFragmentSubcomponentBuilder();
          }
        };
    this.medicinePersonFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent
                  .Builder
              get() {
            return new MedicinePersonFragmentSubcomponentBuilder();
          }
        };
    this.periodicityEditFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent
                  .Builder
              get() {
            return new PeriodicityEditFragmentSubcomponentBuilder();
          }
        };
    this.personEditFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent.Builder
              get() {
            return new PersonEditFragmentSubcomponentBuilder();
          }
        };
    this.personTakeFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent.Builder
              get() {
            return new PersonTakeFragmentSubcomponentBuilder();
          }
        };
    this.qRPreViewFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent.Builder get() {
            return new QRPreViewFragmentSubcomponentBuilder();
          }
        };
    this.takeListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent.Builder get() {
            return new TakeListFragmentSubcomponentBuilder();
          }
        };
    this.taskFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent.Builder get() {
            return new TaskFragmentSubcomponentBuilder();
          }
        };
    // Stored for getNavigator(); the same module object is also handed to each module factory
    // below.
    this.applicationModule = builder.applicationModule;
    // Must precede the Context provider, which captures this field's value when it is created.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Depends on applicationProvider above; every later cached provider in turn depends on this
    // one.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(
                builder.applicationModule, applicationProvider));
    // Database creation waits for the first get(); placing this before the Context line would
    // capture a null provider.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDatabaseFactory.create(
                builder.applicationModule, provideContextProvider));
    // These four view model factories depend only on the database provider, so they can be created
    // as soon as that field is set.
    this.medicineDetailsActivityViewModelProvider =
        MedicineDetailsActivityViewModel_Factory.create(provideDatabaseProvider);
    // Same pattern: the factory captures provideDatabaseProvider and builds a new PDFViewModel on
    // each get().
    this.pDFViewModelProvider = PDFViewModel_Factory.create(provideDatabaseProvider);
    this.personTakeActivityViewModelProvider =
        PersonTakeActivityViewModel_Factory.create(provideDatabaseProvider);
    // Last of the database-only view model factories; the remaining ones also need RecuerdaMedWS,
    // which needs Retrofit first.
    this.medicineHistoryViewPagerViewModelProvider =
        MedicineHistoryViewPagerViewModel_Factory.create(provideDatabaseProvider);
    // Cached Retrofit.Builder built from the module and Context; it must exist before
    // recuerdaMedWSProvider captures it on the next statement.
    this.provideRetrofitClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitClientFactory.create(
                builder.applicationModule, provideContextProvider));
    // Captures the Context and Retrofit.Builder providers; because it is not cached, each view
    // model that needs it triggers a new RecuerdaMedWS.
    this.recuerdaMedWSProvider =
        RecuerdaMedWS_Factory.create(provideContextProvider, provideRetrofitClientProvider);
    // The raw cast lets the concrete factory type pass where the create signature expects a
    // Provider of RecuerdaMedWS.
    this.medicineEditViewModelProvider =
        MedicineEditViewModel_Factory.create(provideDatabaseProvider, (Provider) recuerdaMedWSProvider);
    // Database-only view model factories placed after the web-service ones; their position
    // relative to Retrofit does not matter.
    this.medicinePersonViewModelProvider =
        MedicinePersonViewModel_Factory.create(provideDatabaseProvider);
    this.listPersonViewModelProvider = ListPersonViewModel_Factory.create(provideDatabaseProvider);
    // Like the medicine edit factory, this one takes both the database provider and the uncached
    // RecuerdaMedWS provider.
    this.personTakeViewModelProvider =
        PersonTakeViewModel_Factory.create(provideDatabaseProvider, (Provider) recuerdaMedWSProvider);
    // Depends on RecuerdaMedWS only, with no database access.
    this.dialogMedicineFilterViewModelProvider =
        DialogMedicineFilterViewModel_Factory.create((Provider) recuerdaMedWSProvider);
    // Capacity 9 matches the nine put calls; every view model factory field must be assigned
    // above, because put stores the reference as it is at this point.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
            .put(
                MedicineDetailsActivityViewModel.class,
                (Provider) medicineDetailsActivityViewModelProvider)
            .put(PDFViewModel.class, (Provider) pDFViewModelProvider)
            .put(PersonTakeActivityViewModel.class, (Provider) personTakeActivityViewModelProvider)
            .put(
                MedicineHistoryViewPagerViewModel.class,
                (Provider) medicineHistoryViewPagerViewModelProvider)
            .put(MedicineEditViewModel.class, (Provider) medicineEditViewModelProvider)
            .put(MedicinePersonViewModel.class, (Provider) medicinePersonViewModelProvider)
            .put(ListPersonViewModel.class, (Provider) listPersonViewModelProvider)
            .put(PersonTakeViewModel.class, (Provider) personTakeViewModelProvider)
            .put(
                DialogMedicineFilterViewModel.class,
                (Provider) dialogMedicineFilterViewModelProvider)
            .build();
    // Created after the map so it captures the finished map provider, then cached so the whole app
    // shares one factory.
    this.googleViewModelFactoryProvider =
        DoubleCheck.provider(
            GoogleViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Placed last because nothing else in initialize() reads shared preferences; it only needs the
    // Context provider.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(
                builder.applicationModule, provideContextProvider));
  }

  // Application has no members to inject.
  @Override
  public void inject(Application application) {}

  /**
   * Runs the App members injection; it must be called after build(), when all providers are set.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the app's activity dispatching injector; each call builds a new injector and a new
   * activity map, and the app is returned for chaining.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Collects the module and Application until build(); both fields start null.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * No setter for this field appears in this builder, so build() always fills it with a new
     * ApplicationModule.
     */
    private ApplicationModule applicationModule;

    private Application application;

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null Application, so a null
     * never reaches build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Fills in the default module first, then rejects a missing Application, so a build() without
     * application(...) throws with the message "android.app.Application must be set".
     */
    @Override
    public ApplicationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }

  /**
   * Every subcomponent builder below follows this shape: the dispatching injector seeds it with
   * the instance it is about to inject, then calls build().
   */
  private final class BaseActivitySubcomponentBuilder
      extends ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    /**
     * build() refuses to run without a seed, so a builder taken from the provider and built
     * directly throws IllegalStateException naming BaseActivity.
     */
    @Override
    public ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    /**
     * Rejects a null activity with NullPointerException before it can be stored.
     */
    @Override
    public void seedInstance(BaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own; the builder argument is not read, and every binding comes from the
   * root fields.
   */
  private final class BaseActivitySubcomponentImpl
      implements ActivityBuilder_BindBaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {}

    /**
     * The same sixteen fragment keys appear in each activity subcomponent, so a fragment resolves
     * to the same root-level subcomponent regardless of which activity hosts it; the map is
     * rebuilt on each call.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatching injector per activity injection, wrapping the fragment map just built.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point the dispatching injector calls after build(); it forwards to the private method
     * that sets the members.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    /**
     * Installs the fragment injector before the navigator, so both base members are set before
     * inject returns to the caller.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      return instance;
    }
  }

  /**
   * Seed holder for Main; build() throws IllegalStateException naming Main when no seed was given.
   */
  private final class MainSubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainSubcomponent.Builder {
    private Main seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(Main.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }

    /**
     * Null seeds fail here with NullPointerException, never at build().
     */
    @Override
    public void seedInstance(Main instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the other activity subcomponents, it keeps nothing from the builder and reads root
   * providers.
   */
  private final class MainSubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainSubcomponent {
    private MainSubcomponentImpl(MainSubcomponentBuilder builder) {}

    /**
     * Identical sixteen-entry fragment map; adding a fragment means adding a put here and in each
     * other activity subcomponent.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Wraps the fragment map in a new dispatching injector per call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Called by the dispatching injector with the same Main instance it seeded into the builder.
     */
    @Override
    public void inject(Main main) {
      injectMain(main);
    }

    /**
     * Main receives both base members plus the cached AppDatabase directly, without a view model
     * factory.
     */
    private Main injectMain(Main instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      Main_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for MedicineDetails; build() rejects an unset seed with IllegalStateException.
   */
  private final class MedicineDetailsSubcomponentBuilder
      extends ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent.Builder {
    private MedicineDetails seedInstance;

    @Override
    public ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MedicineDetails.class.getCanonicalName() + " must be set");
      }
      return new MedicineDetailsSubcomponentImpl(this);
    }

    /**
     * NullPointerException on a null seed, raised at seed time.
     */
    @Override
    public void seedInstance(MedicineDetails instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent that reads root providers for every member.
   */
  private final class MedicineDetailsSubcomponentImpl
      implements ActivityBuilder_BindMedicineDetailsActivity.MedicineDetailsSubcomponent {
    private MedicineDetailsSubcomponentImpl(MedicineDetailsSubcomponentBuilder builder) {}

    /**
     * Same sixteen fragment keys as every other activity subcomponent.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * New dispatching injector around the fresh fragment map on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Forwards to the private member injection for MedicineDetails.
     */
    @Override
    public void inject(MedicineDetails details) {
      injectMedicineDetails(details);
    }

    /**
     * After the two base members, this activity gets the shared cached GoogleViewModelFactory
     * rather than a database handle.
     */
    private MedicineDetails injectMedicineDetails(MedicineDetails instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      MedicineDetails_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for PDF; build() throws IllegalStateException when the seed is missing.
   */
  private final class PDFSubcomponentBuilder
      extends ActivityBuilder_BindPDFActivity.PDFSubcomponent.Builder {
    private PDF seedInstance;

    @Override
    public ActivityBuilder_BindPDFActivity.PDFSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PDF.class.getCanonicalName() + " must be set");
      }
      return new PDFSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(PDF instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent; the builder argument is not read.
   */
  private final class PDFSubcomponentImpl
      implements ActivityBuilder_BindPDFActivity.PDFSubcomponent {
    private PDFSubcomponentImpl(PDFSubcomponentBuilder builder) {}

    /**
     * Same sixteen-entry fragment map, rebuilt per call.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Returns a fresh dispatching injector per PDF injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Forwards to injectPDF.
     */
    @Override
    public void inject(PDF pdf) {
      injectPDF(pdf);
    }

    /**
     * Base members first, then the shared view model factory; PDFViewModel instances come from
     * that factory's map entry.
     */
    private PDF injectPDF(PDF instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      PDF_MembersInjector.injectViewModelFactory(instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for PersonTake; build() rejects an unset seed.
   */
  private final class PersonTakeSubcomponentBuilder
      extends ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent.Builder {
    private PersonTake seedInstance;

    @Override
    public ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonTake.class.getCanonicalName() + " must be set");
      }
      return new PersonTakeSubcomponentImpl(this);
    }

    /**
     * Null seeds fail fast with NullPointerException.
     */
    @Override
    public void seedInstance(PersonTake instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; every member comes from root providers.
   */
  private final class PersonTakeSubcomponentImpl
      implements ActivityBuilder_BindPersonTakeActivity.PersonTakeSubcomponent {
    private PersonTakeSubcomponentImpl(PersonTakeSubcomponentBuilder builder) {}

    /**
     * Same sixteen fragment keys again.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Fresh dispatching injector for each PersonTake injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Forwards to injectPersonTake.
     */
    @Override
    public void inject(PersonTake take) {
      injectPersonTake(take);
    }

    /**
     * Receives the base members and the shared view model factory, the same set MedicineDetails
     * and PDF receive.
     */
    private PersonTake injectPersonTake(PersonTake instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      PersonTake_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for PIN; build() throws IllegalStateException without a seed.
   */
  private final class PINSubcomponentBuilder
      extends ActivityBuilder_BindPINActivity.PINSubcomponent.Builder {
    private PIN seedInstance;

    @Override
    public ActivityBuilder_BindPINActivity.PINSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PIN.class.getCanonicalName() + " must be set");
      }
      return new PINSubcomponentImpl(this);
    }

    /**
     * Rejects a null PIN with NullPointerException.
     */
    @Override
    public void seedInstance(PIN instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent; the builder argument is not read.
   */
  private final class PINSubcomponentImpl
      implements ActivityBuilder_BindPINActivity.PINSubcomponent {
    private PINSubcomponentImpl(PINSubcomponentBuilder builder) {}

    /**
     * Same sixteen-entry fragment map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * New fragment dispatching injector per call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Forwards to injectPIN.
     */
    @Override
    public void inject(PIN pin) {
      injectPIN(pin);
    }

    /**
     * PIN receives only the two base members, the same set plain BaseActivity receives.
     */
    private PIN injectPIN(PIN instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      return instance;
    }
  }

  /**
   * Seed holder for Splash; build() rejects an unset seed.
   */
  private final class SplashSubcomponentBuilder
      extends ActivityBuilder_BindSplashActivity.SplashSubcomponent.Builder {
    private Splash seedInstance;

    @Override
    public ActivityBuilder_BindSplashActivity.SplashSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(Splash.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    /**
     * Null seeds are refused with NullPointerException.
     */
    @Override
    public void seedInstance(Splash instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent; besides the base members it builds a UrlSelector for Splash.
   */
  private final class SplashSubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashSubcomponent {
    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {}

    /**
     * Same sixteen fragment keys as the other activity subcomponents.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Fresh dispatching injector around a newly built fragment map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Constructs UrlSelector with the cached Context and one new RecuerdaMedWS, then runs member
     * injection, which sets the api member to a second new RecuerdaMedWS and context to the same
     * cached Context.
     */
    private UrlSelector getUrlSelector() {
      return injectUrlSelector(
          UrlSelector_Factory.newUrlSelector(
              provideContextProvider.get(), getRecuerdaMedWS()));
    }

    /**
     * Forwards to injectSplash.
     */
    @Override
    public void inject(Splash splash) {
      injectSplash(splash);
    }

    /**
     * Sets members after construction, so values passed to the constructor can be replaced here;
     * api comes from a separate getRecuerdaMedWS() call.
     */
    private UrlSelector injectUrlSelector(UrlSelector instance) {
      UrlSelector_MembersInjector.injectApi(instance, getRecuerdaMedWS());
      UrlSelector_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Base members first, then a UrlSelector built anew for this Splash injection, so no
     * UrlSelector is shared between Splash instances.
     */
    private Splash injectSplash(Splash instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      Splash_MembersInjector.injectUrlSelector(instance, getUrlSelector());
      return instance;
    }
  }

  /**
   * Seed holder for AlarmaActivity; build() throws IllegalStateException naming that class when
   * unseeded.
   */
  private final class AlarmaActivitySubcomponentBuilder
      extends ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent.Builder {
    private AlarmaActivity seedInstance;

    @Override
    public ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AlarmaActivity.class.getCanonicalName() + " must be set");
      }
      return new AlarmaActivitySubcomponentImpl(this);
    }

    /**
     * Rejects a null activity with NullPointerException.
     */
    @Override
    public void seedInstance(AlarmaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads the root database and navigator providers.
   */
  private final class AlarmaActivitySubcomponentImpl
      implements ActivityBuilder_BindAlarmActivity.AlarmaActivitySubcomponent {
    private AlarmaActivitySubcomponentImpl(AlarmaActivitySubcomponentBuilder builder) {}

    /**
     * Same sixteen-entry fragment map; AlarmaActivity is an activity key in the root map and still
     * gets full fragment routing.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(
              DialogFieldFilter.class,
              (Provider) dialogFieldFilterSubcomponentBuilderProvider)
          .put(
              MedicineHistoryFragment.class,
              (Provider) medicineHistoryFragmentSubcomponentBuilderProvider)
          .put(
              AddPinFragment.class,
              (Provider) addPinFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .put(
              EditPinFragment.class,
              (Provider) editPinFragmentSubcomponentBuilderProvider)
          .put(
              ListPersonFragment.class,
              (Provider) listPersonFragmentSubcomponentBuilderProvider)
          .put(
              MedicineDetailsFragment.class,
              (Provider) medicineDetailsFragmentSubcomponentBuilderProvider)
          .put(
              MedicineEditFragment.class,
              (Provider) medicineEditFragmentSubcomponentBuilderProvider)
          .put(
              MedicineFragment.class,
              (Provider) medicineFragmentSubcomponentBuilderProvider)
          .put(
              MedicinePersonFragment.class,
              (Provider) medicinePersonFragmentSubcomponentBuilderProvider)
          .put(
              PeriodicityEditFragment.class,
              (Provider) periodicityEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonEditFragment.class,
              (Provider) personEditFragmentSubcomponentBuilderProvider)
          .put(
              PersonTakeFragment.class,
              (Provider) personTakeFragmentSubcomponentBuilderProvider)
          .put(
              QRPreViewFragment.class,
              (Provider) qRPreViewFragmentSubcomponentBuilderProvider)
          .put(
              TakeListFragment.class,
              (Provider) takeListFragmentSubcomponentBuilderProvider)
          .put(
              TaskFragment.class,
              (Provider) taskFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Fresh fragment dispatching injector per injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Forwards to injectAlarmaActivity.
     */
    @Override
    public void inject(AlarmaActivity activity) {
      injectAlarmaActivity(activity);
    }

    /**
     * Like Main, this activity gets the cached AppDatabase directly in addition to the base
     * members.
     */
    private AlarmaActivity injectAlarmaActivity(AlarmaActivity instance) {
      BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
      AlarmaActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Fragment subcomponent builders follow the activity pattern: the fragment dispatching injector
   * seeds the instance, then build() checks it is present.
   */
  private final class DialogFieldFilterSubcomponentBuilder
      extends FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent.Builder {
    private DialogFieldFilter seedInstance;

    @Override
    public FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DialogFieldFilter.class.getCanonicalName() + " must be set");
      }
      return new DialogFieldFilterSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(DialogFieldFilter instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Fragment subcomponents have no child maps; they only set members from root providers.
   */
  private final class DialogFieldFilterSubcomponentImpl
      implements FragmentBuilder_BindDialogFieldFilter.DialogFieldFilterSubcomponent {
    private DialogFieldFilterSubcomponentImpl(DialogFieldFilterSubcomponentBuilder builder) {}

    /**
     * Forwards to the private injection method.
     */
    @Override
    public void inject(DialogFieldFilter filter) {
      injectDialogFieldFilter(filter);
    }

    /**
     * Only the shared view model factory is set; the dialog filter's view model takes
     * RecuerdaMedWS through the factory map, not here.
     */
    private DialogFieldFilter injectDialogFieldFilter(DialogFieldFilter instance) {
      DialogFieldFilter_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for MedicineHistoryFragment; build() throws IllegalStateException when unseeded.
   */
  private final class MedicineHistoryFragmentSubcomponentBuilder
      extends
          FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent.Builder {
    private MedicineHistoryFragment seedInstance;

    @Override
    public FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MedicineHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new MedicineHistoryFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(MedicineHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the root view model factory provider.
   */
  private final class MedicineHistoryFragmentSubcomponentImpl
      implements
          FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent {
    private MedicineHistoryFragmentSubcomponentImpl(
        MedicineHistoryFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to the private injection method.
     */
    @Override
    public void inject(MedicineHistoryFragment fragment) {
      injectMedicineHistoryFragment(fragment);
    }

    /**
     * Receives the shared view model factory, whose map includes the medicine history view pager
     * view model.
     */
    private MedicineHistoryFragment injectMedicineHistoryFragment(
        MedicineHistoryFragment instance) {
      MedicineHistoryFragment_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for AddPinFragment; build() rejects an unset seed.
   */
  private final class AddPinFragmentSubcomponentBuilder
      extends FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent.Builder {
    private AddPinFragment seedInstance;

    @Override
    public FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddPinFragment.class.getCanonicalName() + " must be set");
      }
      return new AddPinFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(AddPinFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached shared preferences provider.
   */
  private final class AddPinFragmentSubcomponentImpl
      implements FragmentBuilder_BindAddPinFragment.AddPinFragmentSubcomponent {
    private AddPinFragmentSubcomponentImpl(AddPinFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectAddPinFragment.
     */
    @Override
    public void inject(AddPinFragment fragment) {
      injectAddPinFragment(fragment);
    }

    /**
     * Gets the same SharedPreferences object EditPinFragment receives, since the provider is
     * cached.
     */
    private AddPinFragment injectAddPinFragment(AddPinFragment instance) {
      AddPinFragment_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for CalendarFragment; the presence check still runs even though nothing is
   * injected.
   */
  private final class CalendarFragmentSubcomponentBuilder
      extends FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent.Builder {
    private CalendarFragment seedInstance;

    @Override
    public FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CalendarFragment.class.getCanonicalName() + " must be set");
      }
      return new CalendarFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(CalendarFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Its inject method does nothing, but the fragment still needs a map entry so the dispatching
   * injector finds a factory for it.
   */
  private final class CalendarFragmentSubcomponentImpl
      implements FragmentBuilder_BindCalendarFragment.CalendarFragmentSubcomponent {
    private CalendarFragmentSubcomponentImpl(CalendarFragmentSubcomponentBuilder builder) {}

    // CalendarFragment has no members to inject.
    @Override
    public void inject(CalendarFragment fragment) {}
  }

  /**
   * Seed holder for EditPinFragment; build() rejects an unset seed.
   */
  private final class EditPinFragmentSubcomponentBuilder
      extends FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent.Builder {
    private EditPinFragment seedInstance;

    @Override
    public FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditPinFragment.class.getCanonicalName() + " must be set");
      }
      return new EditPinFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(EditPinFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached shared preferences provider.
   */
  private final class EditPinFragmentSubcomponentImpl
      implements FragmentBuilder_BindEditPinFragment.EditPinFragmentSubcomponent {
    private EditPinFragmentSubcomponentImpl(EditPinFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectEditPinFragment.
     */
    @Override
    public void inject(EditPinFragment fragment) {
      injectEditPinFragment(fragment);
    }

    /**
     * Same cached SharedPreferences instance as AddPinFragment, so values one writes are read by
     * the other.
     */
    private EditPinFragment injectEditPinFragment(EditPinFragment instance) {
      EditPinFragment_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for ListPersonFragment; build() throws IllegalStateException when unseeded.
   */
  private final class ListPersonFragmentSubcomponentBuilder
      extends FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent.Builder {
    private ListPersonFragment seedInstance;

    @Override
    public FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ListPersonFragment.class.getCanonicalName() + " must be set");
      }
      return new ListPersonFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(ListPersonFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads the cached shared preferences and view model factory providers.
   */
  private final class ListPersonFragmentSubcomponentImpl
      implements FragmentBuilder_BindListPersonFragment.ListPersonFragmentSubcomponent {
    private ListPersonFragmentSubcomponentImpl(ListPersonFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectListPersonFragment.
     */
    @Override
    public void inject(ListPersonFragment fragment) {
      injectListPersonFragment(fragment);
    }

    /**
     * Sets shared preferences before the view model factory; both are cached singletons within the
     * component.
     */
    private ListPersonFragment injectListPersonFragment(ListPersonFragment instance) {
      ListPersonFragment_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      ListPersonFragment_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for MedicineDetailsFragment; build() rejects an unset seed.
   */
  private final class MedicineDetailsFragmentSubcomponentBuilder
      extends
          FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent.Builder {
    private MedicineDetailsFragment seedInstance;

    @Override
    public FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MedicineDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new MedicineDetailsFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(MedicineDetailsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MedicineDetailsFragmentSubcomponentImpl
      implements FragmentBuilder_BindMedicineDetailsFragment.MedicineDetailsFragmentSubcomponent {
    /**
     * Stateless; the only dependency it builds is a RecuerdaMedWS.
     */
    private MedicineDetailsFragmentSubcomponentImpl(
        MedicineDetailsFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectMedicineDetailsFragment.
     */
    @Override
    public void inject(MedicineDetailsFragment fragment) {
      injectMedicineDetailsFragment(fragment);
    }

    /**
     * Each injection creates a new RecuerdaMedWS through getRecuerdaMedWS(), sharing only the
     * Context and Retrofit.Builder with other instances.
     */
    private MedicineDetailsFragment injectMedicineDetailsFragment(
        MedicineDetailsFragment instance) {
      MedicineDetailsFragment_MembersInjector.injectRecuerdaMedWS(instance, getRecuerdaMedWS());
      return instance;
    }
  }

  /**
   * Seed holder for MedicineEditFragment; build() throws IllegalStateException when unseeded.
   */
  private final class MedicineEditFragmentSubcomponentBuilder
      extends FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent.Builder {
    private MedicineEditFragment seedInstance;

    @Override
    public FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MedicineEditFragment.class.getCanonicalName() + " must be set");
      }
      return new MedicineEditFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(MedicineEditFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; uses the view model factory and builds a RecuerdaMedWS per injection.
   */
  private final class MedicineEditFragmentSubcomponentImpl
      implements FragmentBuilder_BindMedicineEditFragment.MedicineEditFragmentSubcomponent {
    private MedicineEditFragmentSubcomponentImpl(
        MedicineEditFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectMedicineEditFragment.
     */
    @Override
    public void inject(MedicineEditFragment fragment) {
      injectMedicineEditFragment(fragment);
    }

    /**
     * The fragment's own RecuerdaMedWS is a different object from the one its
     * MedicineEditViewModel receives through the factory map, since neither path caches.
     */
    private MedicineEditFragment injectMedicineEditFragment(MedicineEditFragment instance) {
      MedicineEditFragment_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      MedicineEditFragment_MembersInjector.injectRecuerdaMedWS(instance, getRecuerdaMedWS());
      return instance;
    }
  }

  /**
   * Seed holder for MedicineFragment; build() rejects an unset seed.
   */
  private final class MedicineFragmentSubcomponentBuilder
      extends FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent.Builder {
    private MedicineFragment seedInstance;

    @Override
    public FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MedicineFragment.class.getCanonicalName() + " must be set");
      }
      return new MedicineFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(MedicineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; builds one RecuerdaMedWS per injection.
   */
  private final class MedicineFragmentSubcomponentImpl
      implements FragmentBuilder_BindMedicineFragment.MedicineFragmentSubcomponent {
    private MedicineFragmentSubcomponentImpl(MedicineFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectMedicineFragment.
     */
    @Override
    public void inject(MedicineFragment fragment) {
      injectMedicineFragment(fragment);
    }

    /**
     * Receives a fresh RecuerdaMedWS and nothing else.
     */
    private MedicineFragment injectMedicineFragment(MedicineFragment instance) {
      MedicineFragment_MembersInjector.injectRecuerdaMedWS(instance, getRecuerdaMedWS());
      return instance;
    }
  }

  /**
   * Seed holder for MedicinePersonFragment; build() throws IllegalStateException when unseeded.
   */
  private final class MedicinePersonFragmentSubcomponentBuilder
      extends
          FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent.Builder {
    private MedicinePersonFragment seedInstance;

    @Override
    public FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MedicinePersonFragment.class.getCanonicalName() + " must be set");
      }
      return new MedicinePersonFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(MedicinePersonFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached view model factory provider.
   */
  private final class MedicinePersonFragmentSubcomponentImpl
      implements FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent {
    private MedicinePersonFragmentSubcomponentImpl(
        MedicinePersonFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectMedicinePersonFragment.
     */
    @Override
    public void inject(MedicinePersonFragment fragment) {
      injectMedicinePersonFragment(fragment);
    }

    /**
     * Gets the shared view model factory, whose map holds the database-backed
     * MedicinePersonViewModel.
     */
    private MedicinePersonFragment injectMedicinePersonFragment(MedicinePersonFragment instance) {
      MedicinePersonFragment_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for PeriodicityEditFragment; build() rejects an unset seed.
   */
  private final class PeriodicityEditFragmentSubcomponentBuilder
      extends
          FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent.Builder {
    private PeriodicityEditFragment seedInstance;

    @Override
    public FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PeriodicityEditFragment.class.getCanonicalName() + " must be set");
      }
      return new PeriodicityEditFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(PeriodicityEditFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached database provider.
   */
  private final class PeriodicityEditFragmentSubcomponentImpl
      implements FragmentBuilder_BindPeriodicityEditFragment.PeriodicityEditFragmentSubcomponent {
    private PeriodicityEditFragmentSubcomponentImpl(
        PeriodicityEditFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectPeriodicityEditFragment.
     */
    @Override
    public void inject(PeriodicityEditFragment fragment) {
      injectPeriodicityEditFragment(fragment);
    }

    /**
     * Receives the same AppDatabase used by every other database consumer in this component.
     */
    private PeriodicityEditFragment injectPeriodicityEditFragment(
        PeriodicityEditFragment instance) {
      PeriodicityEditFragment_MembersInjector.injectDatabase(
          instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for PersonEditFragment; build() throws IllegalStateException when unseeded.
   */
  private final class PersonEditFragmentSubcomponentBuilder
      extends FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent.Builder {
    private PersonEditFragment seedInstance;

    @Override
    public FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonEditFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonEditFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(PersonEditFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached database provider.
   */
  private final class PersonEditFragmentSubcomponentImpl
      implements FragmentBuilder_BindPersonEditFragment.PersonEditFragmentSubcomponent {
    private PersonEditFragmentSubcomponentImpl(PersonEditFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectPersonEditFragment.
     */
    @Override
    public void inject(PersonEditFragment fragment) {
      injectPersonEditFragment(fragment);
    }

    /**
     * Receives the shared AppDatabase directly, with no view model factory.
     */
    private PersonEditFragment injectPersonEditFragment(PersonEditFragment instance) {
      PersonEditFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for PersonTakeFragment; build() rejects an unset seed.
   */
  private final class PersonTakeFragmentSubcomponentBuilder
      extends FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent.Builder {
    private PersonTakeFragment seedInstance;

    @Override
    public FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonTakeFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonTakeFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(PersonTakeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads the cached shared preferences and view model factory providers.
   */
  private final class PersonTakeFragmentSubcomponentImpl
      implements FragmentBuilder_BindPersonTakeFragment.PersonTakeFragmentSubcomponent {
    private PersonTakeFragmentSubcomponentImpl(PersonTakeFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectPersonTakeFragment.
     */
    @Override
    public void inject(PersonTakeFragment fragment) {
      injectPersonTakeFragment(fragment);
    }

    /**
     * Same pair and order as ListPersonFragment: shared preferences first, then the shared view
     * model factory.
     */
    private PersonTakeFragment injectPersonTakeFragment(PersonTakeFragment instance) {
      PersonTakeFragment_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      PersonTakeFragment_MembersInjector.injectViewModelFactory(
          instance, googleViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for QRPreViewFragment; build() throws IllegalStateException when unseeded.
   */
  private final class QRPreViewFragmentSubcomponentBuilder
      extends FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent.Builder {
    private QRPreViewFragment seedInstance;

    @Override
    public FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            QRPreViewFragment.class.getCanonicalName() + " must be set");
      }
      return new QRPreViewFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(QRPreViewFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached database provider.
   */
  private final class QRPreViewFragmentSubcomponentImpl
      implements FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent {
    private QRPreViewFragmentSubcomponentImpl(QRPreViewFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectQRPreViewFragment.
     */
    @Override
    public void inject(QRPreViewFragment fragment) {
      injectQRPreViewFragment(fragment);
    }

    /**
     * Receives the shared AppDatabase and nothing else.
     */
    private QRPreViewFragment injectQRPreViewFragment(QRPreViewFragment instance) {
      QRPreViewFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for TakeListFragment; build() rejects an unset seed.
   */
  private final class TakeListFragmentSubcomponentBuilder
      extends FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent.Builder {
    private TakeListFragment seedInstance;

    @Override
    public FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TakeListFragment.class.getCanonicalName() + " must be set");
      }
      return new TakeListFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException.
     */
    @Override
    public void seedInstance(TakeListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached database provider.
   */
  private final class TakeListFragmentSubcomponentImpl
      implements FragmentBuilder_BindTakeListFragment.TakeListFragmentSubcomponent {
    private TakeListFragmentSubcomponentImpl(TakeListFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectTakeListFragment.
     */
    @Override
    public void inject(TakeListFragment fragment) {
      injectTakeListFragment(fragment);
    }

    /**
     * Receives the shared AppDatabase directly.
     */
    private TakeListFragment injectTakeListFragment(TakeListFragment instance) {
      TakeListFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for TaskFragment; build() throws IllegalStateException when unseeded.
   */
  private final class TaskFragmentSubcomponentBuilder
      extends FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent.Builder {
    private TaskFragment seedInstance;

    @Override
    public FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TaskFragment.class.getCanonicalName() + " must be set");
      }
      return new TaskFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail with NullPointerException.
     */
    @Override
    public void seedInstance(TaskFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; reads only the cached database provider, like the other database-only fragments.
   */
  private final class TaskFragmentSubcomponentImpl
      implements FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent {
    private TaskFragmentSubcomponentImpl(TaskFragmentSubcomponentBuilder builder) {}

    /**
     * Forwards to injectTaskFragment.
     */
    @Override
    public void inject(TaskFragment fragment) {
      injectTaskFragment(fragment);
    }

    /**
     * Receives the same AppDatabase instance as every other database consumer, since the provider
     * is cached for the whole component.
     */
    private TaskFragment injectTaskFragment(TaskFragment instance) {
      TaskFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }
  }
}
