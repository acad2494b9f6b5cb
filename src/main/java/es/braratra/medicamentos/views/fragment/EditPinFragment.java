/*
 * Removes the stored PIN once the user types it correctly. It reuses the PIN layout with the
 * repeat field hidden. A match removes KEY_PIN from the injected SharedPreferences and returns to
 * the host through EditPinInterface; any other input shows the PIN error.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.Constantes;
import es.braratra.util.UtilRecuerdaMed;

import javax.inject.Inject;

/**
 * Removes the stored PIN once the current one is typed.
 */
public class EditPinFragment extends BaseFragment {

    @Inject
    SharedPreferences sharedPreferences;

    private EditPinInterface editPinInterface;
    private EditText etPin;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement EditPinInterface.
        editPinInterface = (EditPinInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pin, container, false);
        etPin = v.findViewById(R.id.et_pin);
        // Hidden because removal needs only the current PIN, typed once.
        v.findViewById(R.id.et_repeat_pin).setVisibility(View.GONE);
        v.findViewById(R.id.btn_pin).setOnClickListener(view -> deletePin(view));
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            editPinInterface.backAction();
        }
        return true;
    }

    private void deletePin(View view) {
        if (etPin.getText().toString().equals(sharedPreferences.getString(Constantes.KEY_PIN, ""))) {
            // The key is removed rather than overwritten, so later reads fall back to their
            // default value.
            sharedPreferences.edit().remove(Constantes.KEY_PIN).apply();
            editPinInterface.backAction();
        } else {
            UtilRecuerdaMed.showSnackBar(view, getString(R.string.pin_error));
        }
    }

    public interface EditPinInterface {
        void backAction();
    }
}
