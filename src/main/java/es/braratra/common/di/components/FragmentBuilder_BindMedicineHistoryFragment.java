/*
 * Lets Dagger Android inject MedicineHistoryFragment. The module declares a subcomponent for that
 * fragment and files the subcomponent's builder in the injector-factory map keyed by fragment
 * class. A dispatching injector then finds the builder by the fragment's runtime class.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.viewpager.MedicineHistoryFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindMedicineHistoryFragment.MedicineHistoryFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindMedicineHistoryFragment {

    @Subcomponent
    public interface MedicineHistoryFragmentSubcomponent extends AndroidInjector<MedicineHistoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MedicineHistoryFragment> {}
    }

    private FragmentBuilder_BindMedicineHistoryFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(MedicineHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MedicineHistoryFragmentSubcomponent.Builder builder);
}
