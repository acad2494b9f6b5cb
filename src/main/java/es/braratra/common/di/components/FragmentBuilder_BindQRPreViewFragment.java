/*
 * Hooks QRPreViewFragment into Dagger Android injection through a dedicated subcomponent, whose
 * builder is exposed as an AndroidInjector.Factory keyed by the fragment class.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.QRPreViewFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindQRPreViewFragment.QRPreViewFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindQRPreViewFragment {

    @Subcomponent
    public interface QRPreViewFragmentSubcomponent extends AndroidInjector<QRPreViewFragment> {
        /**
         * Inherits its seed and build steps from AndroidInjector.Builder, so no methods are
         * declared here; the subcomponent sees the bindings of its parent component.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QRPreViewFragment> {}
    }

    private FragmentBuilder_BindQRPreViewFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(QRPreViewFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(QRPreViewFragmentSubcomponent.Builder builder);
}
