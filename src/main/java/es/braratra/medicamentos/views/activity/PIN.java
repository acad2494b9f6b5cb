/*
 * Hosts one of two PIN fragments in the shared base layout and closes when that fragment reports
 * it is done. onCreate picks the fragment from the intent extra. A missing extra counts as true,
 * so the add screen is shown. backAction is the one callback both fragments use to leave, and it
 * hides the keyboard before finishing.
 */
package es.braratra.medicamentos.views.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.medicamentos.views.fragment.AddPinFragment;
import es.braratra.medicamentos.views.fragment.EditPinFragment;
import es.braratra.util.Constantes;
import es.braratra.util.KeyboardUtil;

/**
 * Sets a PIN (extra key_pin true) or removes the stored one (false).
 */
public class PIN extends BaseActivity implements AddPinFragment.AddPinInterface, EditPinFragment.EditPinInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only on a fresh start: after a recreation the fragment manager restores the fragment
        // already added, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(Constantes.KEY_PIN, true)) {
                addFragment(R.id.frame_content, new AddPinFragment());
            } else {
                addFragment(R.id.frame_content, new EditPinFragment());
            }
        }
    }

    @Override
    public void backAction() {
        KeyboardUtil.hideSoftKeyboard(this);
        finish();
    }
}
