/*
 * Hosts the main screen: a toolbar, a content frame and two footer tabs that swap a person list
 * fragment and a medicine fragment into that frame. It answers callbacks from the list and edit
 * fragments in three ways: it opens web pages, PIN screens or other activities through the
 * inherited navigator, or it pushes the edit fragment onto the back stack. Tab looks are set in
 * three places, goToMedicine, goToPersonList and onResume, and all three must apply the same
 * pairing of colour, drawable and clickability. Its fields are filled by view binding in onCreate
 * and by injection.
 */
package es.braratra.medicamentos.views.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.model.Persona;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.medicamentos.views.fragment.ListPersonFragment;
import es.braratra.medicamentos.views.fragment.MedicineFragment;
import es.braratra.medicamentos.views.fragment.PersonEditFragment;
import es.braratra.util.KeyboardUtil;

import javax.inject.Inject;

import pl.tajchert.nammu.Nammu;

public class Main extends BaseActivity implements ListPersonFragment.ListPersonInterface, PersonEditFragment.EditPersonInterface{


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The Enable drawables and the textEnable colour mark the tab whose fragment is showing; the
     * Disable ones and textDisable mark the other tab.
     */
    @BindDrawable(R.mipmap.ic_menu_user_select) Drawable tabPersonDisable;
    @BindDrawable(R.mipmap.ic_menu_user) Drawable tabPersonEnable;

    @BindDrawable(R.mipmap.ic_menu_med_select) Drawable tabMedicineDisable;
    @BindDrawable(R.mipmap.ic_menu_med) Drawable tabMedicineEnable;

    @BindColor(R.color.white) int textEnable;
    @BindColor(R.color.white88) int textDisable;
    @BindColor(R.color.app_color) int appColor;

    @BindView(R.id.tab_personas) Button tabPerson;
    @BindView(R.id.tab_medicamentos) Button tabMedicine;

    /**
     * Read only to count stored persons when the medicine tab is tapped.
     */
    @Inject AppDatabase database;

    /**
     * Set in onCreate and used by both tab handlers to swap fragments.
     */
    private FragmentManager fm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_footer);

        // Must follow setContentView, since binding looks up the toolbar and tabs in the inflated
        // layout; every step below relies on those fields.
        ButterKnife.bind(this);

        // Nammu is set up here, before any permission request goes through it.
        Nammu.init(getApplicationContext());

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        fm  = getSupportFragmentManager();
        // On recreation the fragment manager restores the fragment already in the frame. Adding a
        // new list only on first creation avoids stacking a second one over it.
        if(savedInstanceState == null) {
            ListPersonFragment listPersonFragment = new ListPersonFragment();
            fm.beginTransaction()
                    .add(R.id.frame_content, listPersonFragment)
                    .commit();
        }

    }



    /**
     * Forwards results to Nammu so the photo permission callback of PersonEditFragment runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-derives the tab looks from whichever fragment now fills the frame, for example after
        // returning from another activity or after recreation. If neither fragment type is there,
        // the tabs keep their look. The active tab is made unclickable, so tapping it again does
        // not rebuild its fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof MedicineFragment){
            tabMedicine.setTextColor(textEnable);
            tabMedicine.setCompoundDrawablesWithIntrinsicBounds(tabMedicineEnable, null, null, null);
            tabMedicine.setClickable(false);

            tabPerson.setTextColor(textDisable);
            tabPerson.setCompoundDrawablesWithIntrinsicBounds(tabPersonDisable, null, null, null);
            tabPerson.setClickable(true);
        }
        else if (getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof ListPersonFragment){
            tabPerson.setTextColor(textEnable);
            tabPerson.setCompoundDrawablesWithIntrinsicBounds(tabPersonEnable, null, null, null);
            tabPerson.setClickable(false);

            tabMedicine.setTextColor(textDisable);
            tabMedicine.setCompoundDrawablesWithIntrinsicBounds(tabMedicineDisable, null, null, null);
            tabMedicine.setClickable(true);
        }
    }

    /**
     * Opens a fixed web page in the navigator's web view; the three page callbacks differ only in
     * the address they pass.
     */
    @Override
    public void goToAppSalud() {
        navigator.gotoWebView(this, "https://www.juntadeandalucia.es/agenciadecalidadsanitaria/estrategia-de-calidad-y-seguridad-en-aplicaciones-moviles-de-salud/");
    }

    @Override
    public void goToInfo() {
        navigator.gotoWebView(this, "https://www.juntadeandalucia.es/agenciadecalidadsanitaria/observatorioseguridadpaciente/opencms/es/apps-salud/RecuerdaMed/terminos.html");
    }

    @Override
    public void goToPrivacity() {
        navigator.gotoWebView(this, "https://www.juntadeandalucia.es/agenciadecalidadsanitaria/seguridad-del-paciente/privacidad-apps-moviles/");
    }

    /**
     * Both PIN callbacks open the same PIN screen, passing true from goToAddPin and false from
     * goToDeletePin.
     */
    @Override
    public void goToAddPin() {
        navigator.goToPin(this, true);
    }

    @Override
    public void goToDeletePin() {
        navigator.goToPin(this, false);
    }

    @Override
    public void goToAddPerson(Persona persona) {
        // The edit fragment replaces whatever fills the frame and is put on the back stack, so
        // backAction or the back button returns to the previous fragment.
        PersonEditFragment personEditFragment = new PersonEditFragment();
        personEditFragment.setPersona(persona);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, personEditFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void goToPersonTake(Persona persona) {
        navigator.goToPersonTake(this, persona);
    }

    @Override
    public void goToPDF(Persona persona) {
        navigator.goToPersonPDF(this, persona);
    }

    /**
     * Hides the soft keyboard before going back, so it does not stay open over the fragment that
     * returns.
     */
    @Override
    public void backAction() {
        KeyboardUtil.hideSoftKeyboard(this);
        onBackPressed();
    }

    @OnClick(R.id.tab_medicamentos)
    void goToMedicine(Button tabMedicinas){

        // The medicine tab opens only when at least one person is stored. With zero persons a long
        // snackbar explains why, and both tabs keep their look.
        if(PersonaDAO.numPersona(database) > 0) {
            tabMedicinas.setTextColor(textEnable);
            tabMedicinas.setCompoundDrawablesWithIntrinsicBounds(tabMedicineEnable, null, null, null);
            tabMedicinas.setClickable(false);

            tabPerson.setTextColor(textDisable);
            tabPerson.setCompoundDrawablesWithIntrinsicBounds(tabPersonDisable, null, null, null);
            tabPerson.setClickable(true);


            // Unlike goToAddPerson, this swap is not put on the back stack.
            MedicineFragment medicineFragment = new MedicineFragment();

            fm.beginTransaction()
                    .replace(R.id.frame_content, medicineFragment)
                    .commit();
        }else{
            Snackbar snackbar = Snackbar.make(findViewById(R.id.tab_medicamentos), getResources().getString(R.string.msg_med_no_disponible), Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.setAction(R.string.si, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                    .setActionTextColor(appColor)
                    .show();
        }
    }

    /**
     * Has no precondition: it always puts a new list fragment in the frame and flips the tab looks
     * the opposite way from goToMedicine.
     */
    @OnClick(R.id.tab_personas)
    void goToPersonList(Button tabPersonas) {
        tabPersonas.setTextColor(textEnable);
        tabPersonas.setCompoundDrawablesWithIntrinsicBounds(tabPersonEnable, null, null, null);
        tabPersonas.setClickable(false);

        tabMedicine.setTextColor(textDisable);
        tabMedicine.setCompoundDrawablesWithIntrinsicBounds(tabMedicineDisable, null, null, null);
        tabMedicine.setClickable(true);

        ListPersonFragment listPersonFragment = new ListPersonFragment();

        fm.beginTransaction()
                .replace(R.id.frame_content, listPersonFragment)
                .commit();
    }

}
