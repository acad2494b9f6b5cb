/*
 * Dialog fragment base that reports each resume to Tracking after the framework's own resume
 * handling.
 */
package es.braratra.medicamentos.views.base;

import androidx.fragment.app.DialogFragment;

import es.braratra.medicamentos.tracking.Tracking;

public class BaseDialogFragment extends DialogFragment {

  @Override
  public void onResume() {
    super.onResume();

    Tracking.logFragmentResume(this);
  }
}
