/*
 * Collects the app's view models into one map and names GoogleViewModelFactory as the
 * ViewModelProvider.Factory. Each @IntoMap method adds an entry keyed by the class from
 * @ViewModelKey, whose value is a provider of that view model as Dagger builds it. The result is a
 * Map of ViewModel class to Provider of ViewModel, which any injection site can use to create a
 * listed view model by class.
 */
package es.braratra.common.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.multibindings.IntoMap;

import es.braratra.common.di.GoogleViewModelFactory;
import es.braratra.medicamentos.viewmodel.activity.MedicineDetailsActivityViewModel;
import es.braratra.medicamentos.viewmodel.activity.PDFViewModel;
import es.braratra.medicamentos.viewmodel.activity.PersonTakeActivityViewModel;
import es.braratra.medicamentos.viewmodel.dialog.DialogMedicineFilterViewModel;
import es.braratra.medicamentos.viewmodel.fragment.ListPersonViewModel;
import es.braratra.medicamentos.viewmodel.fragment.MedicineEditViewModel;
import es.braratra.medicamentos.viewmodel.fragment.MedicineHistoryViewPagerViewModel;
import es.braratra.medicamentos.viewmodel.fragment.MedicinePersonViewModel;
import es.braratra.medicamentos.viewmodel.fragment.PersonTakeViewModel;

@dagger.Module
public abstract class ViewModelModule {

    /**
     * Requests for ViewModelProvider.Factory receive GoogleViewModelFactory, which Dagger must be
     * able to construct.
     */
    @Binds
    abstract ViewModelProvider.Factory provideViewModelFactory(
            GoogleViewModelFactory factory);

    /**
     * Each new view model needs another method of this shape. A class absent here has no map
     * entry, and repeating a key fails graph validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DialogMedicineFilterViewModel.class)
    abstract ViewModel bindDialogMedicineFilterViewModel(DialogMedicineFilterViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ListPersonViewModel.class)
    abstract ViewModel bindListPersonViewModel(ListPersonViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MedicineDetailsActivityViewModel.class)
    abstract ViewModel bindMedicineDetailsActivityViewModel(MedicineDetailsActivityViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MedicineEditViewModel.class)
    abstract ViewModel bindMedicineEditViewModel(MedicineEditViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MedicineHistoryViewPagerViewModel.class)
    abstract ViewModel bindMedicineHistoryViewPagerViewModel(MedicineHistoryViewPagerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MedicinePersonViewModel.class)
    abstract ViewModel bindMedicinePersonViewModel(MedicinePersonViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PDFViewModel.class)
    abstract ViewModel bindPDFViewModel(PDFViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PersonTakeActivityViewModel.class)
    abstract ViewModel bindPersonTakeActivityViewModel(PersonTakeActivityViewModel viewModel);

    /**
     * Returning ViewModel rather than the concrete type keeps every entry's value type the same,
     * as one map requires.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PersonTakeViewModel.class)
    abstract ViewModel bindPersonTakeViewModel(PersonTakeViewModel viewModel);

}
