/*
 * Makes MedicinePersonFragment injectable. Listing the subcomponent in @Module turns it into a
 * child of whichever component installs this module, and the map binding below exposes its builder
 * under the fragment's class.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.MedicinePersonFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindMedicinePersonFragment.MedicinePersonFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindMedicinePersonFragment {

    @Subcomponent
    public interface MedicinePersonFragmentSubcomponent extends AndroidInjector<MedicinePersonFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MedicinePersonFragment> {}
    }

    private FragmentBuilder_BindMedicinePersonFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(MedicinePersonFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MedicinePersonFragmentSubcomponent.Builder builder);
}
