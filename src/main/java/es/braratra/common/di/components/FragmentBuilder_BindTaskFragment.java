/*
 * Gives TaskFragment a Dagger Android injector: a module-declared subcomponent for the fragment
 * plus a map entry that resolves the fragment class to that subcomponent's builder.
 */
package es.braratra.common.di.components;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import es.braratra.medicamentos.views.fragment.TaskFragment;

@dagger.Module(
        subcomponents = FragmentBuilder_BindTaskFragment.TaskFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindTaskFragment {

    @Subcomponent
    public interface TaskFragmentSubcomponent extends AndroidInjector<TaskFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TaskFragment> {}
    }

    private FragmentBuilder_BindTaskFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(TaskFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TaskFragmentSubcomponent.Builder builder);
}
