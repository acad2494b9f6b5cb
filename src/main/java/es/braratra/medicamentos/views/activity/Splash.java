package es.braratra.medicamentos.views.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.braratra.medicamentos.BuildConfig;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.util.Constantes;
import es.braratra.util.UrlSelector;
import es.braratra.util.UtilRecuerdaMed;

import javax.inject.Inject;

/**
 * Start screen. It checks the service URL, then asks once for the terms to be accepted and, when
 * a PIN is stored, for the PIN, before it opens Main.
 */
public class Splash extends BaseActivity {

    @Inject UrlSelector urlSelector;

    @BindView(R.id.ll_terminos) LinearLayout llTerms;
    @BindView(R.id.ll_pin) LinearLayout llPin;
    @BindView(R.id.tv_version_name) TextView tvVersionName;
    @BindView(R.id.et_pin) EditText etPIN;
    @BindView(R.id.view_root) LinearLayout root;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        preferences = getSharedPreferences(Constantes.SHARED_PREFERENCES_ID, MODE_PRIVATE);
        tvVersionName.setText(BuildConfig.VERSION_NAME);
        updateListener();
        // One retry, so a URL rotated after a failure is checked once more.
        urlSelector.verifyUrl(1, this);
    }

    /**
     * Called by UrlSelector once the service URL check has ended, whatever its outcome.
     */
    public void continueNavigation() {
        mProgressBar.setVisibility(View.GONE);
        if (preferences.getBoolean(Constantes.KEY_INIT, false)) {
            askPinOrContinue();
        } else {
            llTerms.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_main_aceptar)
    void acceptedClickListener() {
        // The version is stored with the acceptance, so updateListener can tell a later upgrade.
        preferences.edit()
                .putBoolean(Constantes.KEY_INIT, true)
                .putInt(Constantes.KEY_CODE_VERSION, BuildConfig.VERSION_CODE)
                .apply();
        llTerms.setVisibility(View.GONE);
        askPinOrContinue();
    }

    @OnClick(R.id.btn_pin)
    void pinClickListener() {
        if (etPIN.getText().toString().equals(preferences.getString(Constantes.KEY_PIN, ""))) {
            goToMain();
        } else {
            UtilRecuerdaMed.showSnackBar(root, getString(R.string.pin_error));
        }
    }

    private void askPinOrContinue() {
        if (preferences.getString(Constantes.KEY_PIN, "").isEmpty()) {
            goToMain();
        } else {
            llPin.setVisibility(View.VISIBLE);
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, Main.class));
        finish();
    }
}
