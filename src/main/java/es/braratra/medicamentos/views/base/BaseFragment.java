package es.braratra.medicamentos.views.base;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

import es.braratra.medicamentos.tracking.Tracking;

/**
 * Base for injected fragments. Injection runs before super.onAttach, so the fields are set before
 * onCreateView uses them.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        Tracking.logFragmentResume(this);
    }

    protected void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
