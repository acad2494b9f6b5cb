/*
 * Collects a new PIN twice and stores it in the injected SharedPreferences under KEY_PIN, then
 * hands control back to the host through AddPinInterface. The host activity must implement that
 * interface. Both the up arrow and a successful save end in backAction.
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
 * Asks for a new PIN twice and stores it, so the app asks for it at start.
 */
public class AddPinFragment extends BaseFragment {

    /**
     * Package-private because AddPinFragment_MembersInjector assigns it directly.
     */
    @Inject
    SharedPreferences sharedPreferences;

    private AddPinInterface addPinInterface;
    private EditText etPin;
    private EditText etRepeatPin;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement AddPinInterface.
        addPinInterface = (AddPinInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pin, container, false);
        etPin = v.findViewById(R.id.et_pin);
        etRepeatPin = v.findViewById(R.id.et_repeat_pin);
        // Same layout as EditPinFragment, which hides the repeat field; here both fields are used.
        v.findViewById(R.id.btn_pin).setOnClickListener(view -> savePin(view));
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            addPinInterface.backAction();
        }
        // Returns true for every item, so the selection is treated as handled whichever item it
        // was.
        return true;
    }

    /**
     * An empty first field is rejected before any comparison. For example, "1234" and "1243" give
     * the mismatch message, while "1234" twice is stored.
     */
    private void savePin(View view) {
        String pin = etPin.getText().toString();
        if (pin.isEmpty()) {
            UtilRecuerdaMed.showSnackBar(view, getString(R.string.pin_empty));
        } else if (!pin.equals(etRepeatPin.getText().toString())) {
            UtilRecuerdaMed.showSnackBar(view, getString(R.string.pin_mismatch));
        } else {
            // apply writes in the background, so the screen can close right after without waiting.
            sharedPreferences.edit().putString(Constantes.KEY_PIN, pin).apply();
            addPinInterface.backAction();
        }
    }

    public interface AddPinInterface {
        void backAction();
    }
}
