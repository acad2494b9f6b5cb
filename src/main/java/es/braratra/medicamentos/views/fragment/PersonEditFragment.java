/*
 * Screen for creating or editing one Persona: name, health number, birth date, photo and six daily
 * times (wake-up, breakfast, lunch, snack, dinner, bedtime). Calling setPersona before the view is
 * built selects edit mode; otherwise a blank Persona is created. Each time field is set through a
 * picker whose listener checks the chosen time against its neighbours in the daily order. The save
 * menu item checks name and birth date, copies the form into the Persona and writes it through
 * PersonaDAO. Save and delete both leave through EditPersonInterface.backAction.
 */
package es.braratra.medicamentos.views.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.model.Persona;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.util.GlideApp;
import es.braratra.util.RxAsync;
import es.braratra.util.UtilRecuerdaMed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class PersonEditFragment extends BaseFragment {

    /**
     * Request code given to EasyImage's chooser; EasyImage.handleActivityResult in
     * onActivityResult receives the result under it.
     */
    private static final int CAMERA_REQUEST = 1888;

    /**
     * Made visible only when an existing Persona was passed in, since a new one has nothing to
     * delete.
     */
    @BindView(R.id.btn_personaseditar_eliminar) ImageButton btnEliminar;

	@BindView(R.id.et_personaseditar_nombre)
	EditText     etNombre;
	@BindView(R.id.et_nuhsa)
	EditText     etNUSHA;
	@BindView(R.id.et_personaseditar_fecha)
	EditText     etFecha;
	@BindView(R.id.et_personaseditar_levantarse)
	EditText     etLevantarse;
	@BindView(R.id.et_personaseditar_desayuno)
    EditText     etDesayuno;
	@BindView(R.id.et_personaseditar_almuerzo)
	EditText     etAlmuerzo;
	@BindView(R.id.et_personaseditar_merienda)
	EditText     etMerienda;
	@BindView(R.id.et_personaseditar_cena)
	EditText     etCena;
	@BindView(R.id.et_personaseditar_acostarse)
	EditText     etAcostarse;
	@BindView(R.id.img_personaitem_foto) ImageView userPhoto;

	@Inject
	AppDatabase database;

	/**
	 * Null until setPersona is called; inicializeFragment replaces null with a new Persona, so
	 * later code uses it without null checks.
	 */
	private Persona persona;
	/**
	 * Root view kept so callbacks can show snackbars.
	 */
	private View v;
	/**
	 * Set only when a photo is picked; on save its absolute path replaces the Persona's image URL,
	 * otherwise the stored URL is kept.
	 */
	private File imgFilePerson;
	/**
	 * Self reference so the anonymous permission callback can pass this fragment to EasyImage,
	 * which sends the result back to onActivityResult.
	 */
	private Fragment fragment;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Parsing with only HH:mm fields gives a time on 1 January 1970 in the default time zone, so
	 * all times compared below share that day unless moved with plusDays or minusDays.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	private EditPersonInterface editPersonInterface;

    /**
     * Must be called before the view is created; inicializeFragment reads it once from
     * onCreateView.
     */
    public void setPersona(Persona persona) {
        this.persona = persona;
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement EditPersonInterface, or this cast throws
		// ClassCastException.
		editPersonInterface = (EditPersonInterface) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment = this;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_person_edit, container, false);

		// Binding must come before inicializeFragment, which writes into the bound views.
		ButterKnife.bind(this, v);
		setHasOptionsMenu(true);
		inicializeFragment();

		return v;
	}

	public void inicializeFragment() {
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

		if (persona != null) {
		    btnEliminar.setVisibility(View.VISIBLE);
			cargarDatosPersona();
		} else {
			persona = new Persona();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_edit, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.m_save:

            String error = "";

            // When both are empty, the name error is shown rather than the date error. The time
            // fields are not required here, though guardarPersona parses them.
            if(etNombre.getText().toString().equals("") || etFecha.getText().toString().equals("")) {
                if (etNombre.getText().toString().equals("")) {
                    error = getString(R.string.lbl_error_vacio_nombre);
                } else if (etFecha.getText().toString().equals("")) {
                    error = getString(R.string.lbl_error_vacio_fecha_nac);
                }
                campoObligatorio(error, getContext());
            } else {
                guardarPersona();
            }
			break;
		case android.R.id.home:
            editPersonInterface.backAction();
			break;
		}
		// Every item, handled or not, is reported as consumed.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

        // Picker errors are dropped, leaving the previous photo in place.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
			@Override
			public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {}

			@Override
			public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
				// The file is only displayed here; it reaches the Persona when guardarPersona runs
				// on save.
				imgFilePerson = imageFile;
				GlideApp.with(getContext())
                        .load(imageFile)
                        .apply(RequestOptions.circleCropTransform())
						.placeholder(R.drawable.persona)
						.centerCrop()
						.into(userPhoto);
			}
		});
	}

	/**
	 * Fills the form from an existing Persona. Null dates and times leave their field empty, and
	 * the patterns match those guardarPersona parses, so an unchanged form is saved back with the
	 * same values.
	 */
	private void cargarDatosPersona() {

		if (persona != null) {
			etNombre.setText(persona.getNombre());
			etNUSHA.setText(persona.getNuhsa());

			if (persona.getFechaNacimiento() != null) {
				SimpleDateFormat hor = new SimpleDateFormat("dd/MM/yyyy");
				etFecha.setText(hor.format(persona.getFechaNacimiento().toDate()));
			}

			// A null or empty URL loads nothing into the photo view.
			if (persona.getUrl_imagen() != null && !persona.getUrl_imagen().equalsIgnoreCase("")) {
				GlideApp.with(this)
						.load(persona.getUrl_imagen())
						.into(userPhoto);
			}

			SimpleDateFormat hor = new SimpleDateFormat("HH:mm");
			if (persona.getHoraDesayuno() != null) {
				etDesayuno.setText(hor.format(persona.getHoraDesayuno().toDate()));
			}

			if (persona.getHoraAlmuerzo() != null) {
				etAlmuerzo.setText(hor.format(persona.getHoraAlmuerzo().toDate()));
			}

			if (persona.getHoraMerienda() != null) {
				etMerienda.setText(hor.format(persona.getHoraMerienda().toDate()));
			}

			if (persona.getHoraCena() != null) {
				etCena.setText(hor.format(persona.getHoraCena().toDate()));
			}

			if (persona.getHoraAcostarse() != null) {
				etAcostarse.setText(hor.format(persona.getHoraAcostarse().toDate()));
			}

			if (persona.getHoraLevantarse() != null) {
				etLevantarse.setText(hor.format(persona.getHoraLevantarse().toDate()));
			}
		}
	}

	/**
	 * Copies the form into persona in a fixed order: birth date, breakfast, lunch, snack, dinner,
	 * bedtime, then wake-up.
	 */
	private void guardarPersona() {
		persona.setNombre(etNombre.getText().toString());
		persona.setNuhsa(etNUSHA.getText().toString());

		if (imgFilePerson != null) {
			persona.setUrl_imagen(imgFilePerson.getAbsolutePath());
		}
		// A ParseException on any field skips every assignment after it, yet the write below still
		// runs. Example: an empty lunch field leaves lunch, snack, dinner, bedtime and wake-up at
		// their previous values.
		try {
			DateTime fechaN = new DateTime(dateFormat.parse(etFecha.getText().toString()));
			persona.setFechaNacimiento(fechaN);

			DateTime desayuno = new DateTime(timeFormat.parse(etDesayuno.getText().toString()));
			persona.setHoraDesayuno(desayuno);

			DateTime almuerzo = new DateTime(timeFormat.parse(etAlmuerzo.getText().toString()));
			persona.setHoraAlmuerzo(almuerzo);

			DateTime merienda = new DateTime(timeFormat.parse(etMerienda.getText().toString()));
			persona.setHoraMerienda(merienda);

			DateTime cena = new DateTime(timeFormat.parse(etCena.getText().toString()));
			persona.setHoraCena(cena);

			DateTime acostarse = new DateTime(timeFormat.parse(etAcostarse.getText().toString()));
			persona.setHoraAcostarse(acostarse);

			DateTime levantarse = new DateTime(timeFormat.parse(etLevantarse.getText().toString()));
			persona.setHoraLevantarse(levantarse);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// A nonzero id updates the stored record; 0 creates a new one.
		if (persona.getId() != 0) {
			RxAsync.getAsync(PersonaDAO.updatePersona(database, persona)).subscribe(new
                    SavedPersonSuscriber());
		} else {
			RxAsync.getAsync(PersonaDAO.createPersona(database, persona)).subscribe(new
                    SavedPersonSuscriber());
		}
	}

	/**
	 * Static so it needs only a Context; the single button just closes the dialog.
	 */
	public static void campoObligatorio(String error, Context activity) {
		AlertDialog.Builder dialogo = new AlertDialog.Builder(activity);
		dialogo.setTitle(activity.getString(R.string.lbl_error_campo_obligatorio));
		dialogo.setMessage(error);
		dialogo.setPositiveButton(activity.getString(R.string.lbl_cerrar),(dialog, which) -> {});
		dialogo.show();
	}

	@OnClick(R.id.img_personaitem_foto)
	public void changeUserPhoto() {
		// Nammu reports through the callback only because onRequestPermissionsResult forwards the
		// results to it.
		String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

		Nammu.askForPermission(getActivity(), perms, new PermissionCallback() {
			@Override
			public void permissionGranted() {
				// The storage configuration is set before the chooser opens so the picked image
				// follows it.
				EasyImage.configuration(getContext())
						.saveInRootPicturesDirectory()
						.setImagesFolderName("RecuerdaMed")
						.saveInAppExternalFilesDir()
						.setCopyExistingPicturesToPublicLocation(true);
				EasyImage.openChooserWithGallery(fragment, getString(R.string.lbl_fotos), CAMERA_REQUEST);
			}

			@Override
			public void permissionRefused() {
				UtilRecuerdaMed.showSnackBar(v,
						getActivity().getResources().getString(R.string.lbl_error_permission));
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@OnClick(R.id.btn_personaseditar_eliminar)
	public void deleteUser() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.lbl_confirmar);
		builder.setMessage(R.string.lbl_eliminar_seguro);
		// On yes, the notice and backAction run right after the delete is subscribed, without
		// waiting for it; its result and errors are ignored.
		builder.setPositiveButton(R.string.si,(dialog, which) -> {
			UtilRecuerdaMed.showSnackBar(v, getString(R.string.person_delete));
			PersonaDAO.deletePersona(database, persona)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    onComplete();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            });
			editPersonInterface.backAction();
		});
		builder.setNegativeButton(R.string.no,(dialog, which) -> {});

		builder.show();
	}

	@OnClick(R.id.et_personaseditar_fecha)
	public void birthdate() {
		DateTime now = new DateTime();
		// DatePickerDialog months are zero-based, Joda months start at 1
		DatePickerDialog datepicker = new DatePickerDialog(getContext(),
                (view, selectedYear, selectedMonth, selectedDay) -> etFecha.setText(String.format("%02d", selectedDay)
        + "/" + String.format("%02d", selectedMonth + 1) + "/" + selectedYear),
                now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());

		// Birth dates after the current moment cannot be chosen.
		datepicker.getDatePicker().setMaxDate(now.getMillis());
		datepicker.setTitle("");
		datepicker.show();
	}

	/**
	 * Accepts the pick only if it lies after wake-up and before lunch. Example: wake-up 07:00,
	 * lunch 14:00, pick 08:30 is written; pick 15:00 shows the error snackbar.
	 */
	@OnClick(R.id.et_personaseditar_desayuno)
	public void breakfast() {
		// Opens at 00:00 in 24-hour mode whatever the field holds. If a neighbouring field is
		// empty or not HH:mm, parse throws and the pick is dropped with no message.
		TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (TimePicker timePicker, int selectedHour,int selectedMinute) -> {
            try {
                DateTime despertar = new DateTime(timeFormat.parse(etLevantarse.getText().toString()));

                // Hour and minute are set on the parsed wake-up time, so both share the 1970 date.
                DateTime desayuno = despertar.hourOfDay().setCopy(selectedHour).minuteOfHour().setCopy(selectedMinute);
                DateTime almuerzo = new DateTime(timeFormat.parse(etAlmuerzo.getText().toString()));
                // a wake-up time after 11:00 is taken as the previous day
                DateTime anteriorA12 =
                        despertar.hourOfDay().get() > 11 ? despertar.minusDays(1) : despertar;

                if (almuerzo.isAfter(desayuno) && anteriorA12.isBefore(desayuno)) {
                    etDesayuno.setText(timeFormat.format(desayuno.toDate()));
				} else {
					UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_timer_desayuno));
				}
			} catch (ParseException ex) {
			}
		},0,0, true);
		mTimePicker.setTitle("");
		mTimePicker.show();
	}

	/**
	 * Same pattern as breakfast: after breakfast, before snack, on breakfast's date. Example:
	 * breakfast 08:30, snack 17:00, pick 14:00 is written.
	 */
	@OnClick(R.id.et_personaseditar_almuerzo)
	public void lunch() {
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (TimePicker timePicker, int selectedHour,int selectedMinute) -> {
            try {
                DateTime desayuno = new DateTime(timeFormat.parse(etDesayuno.getText().toString()));
                DateTime almuerzo = desayuno.hourOfDay().setCopy(selectedHour).minuteOfHour().setCopy
                        (selectedMinute);

                DateTime merienda = new DateTime(timeFormat.parse(etMerienda.getText().toString()));

                if (merienda.isAfter(almuerzo) && desayuno.isBefore(almuerzo)) {
                    etAlmuerzo.setText(timeFormat.format(almuerzo.toDate()));
                } else {
                    UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_timer_almuerzo));
                }
            } catch (ParseException ex) {
            }
        },0,0, true);
		mTimePicker.setTitle("");
		mTimePicker.show();
	}

	/**
	 * After lunch and before dinner, with no day shift, so a pick after midnight cannot pass.
	 */
	@OnClick(R.id.et_personaseditar_merienda)
	public void snack() {
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (TimePicker timePicker, int selectedHour,int selectedMinute) -> {
            try {
                DateTime almuerzo = new DateTime(timeFormat.parse(etAlmuerzo.getText().toString()));
                DateTime merienda = almuerzo.hourOfDay().setCopy(selectedHour).minuteOfHour().setCopy
                        (selectedMinute);

                DateTime cena = new DateTime(timeFormat.parse(etCena.getText().toString()));

                if (cena.isAfter(merienda) && almuerzo.isBefore(merienda)) {
                    etMerienda.setText(timeFormat.format(merienda.toDate()));
                } else {
                    UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_timer_merienda));
                }
            } catch (ParseException ex) {
            }
        },0,0, true);
		mTimePicker.setTitle("");
		mTimePicker.show();
	}

	/**
	 * Example: snack 18:00, bedtime 00:30 moved to the next day, pick 21:00 lies between them and
	 * is written.
	 */
	@OnClick(R.id.et_personaseditar_cena)
	public void dinner() {
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (TimePicker timePicker, int selectedHour,int selectedMinute) -> {
            try {
                DateTime merienda = new DateTime(timeFormat.parse(etMerienda.getText().toString()));
                DateTime cena = merienda.hourOfDay().setCopy(selectedHour).minuteOfHour().setCopy
                        (selectedMinute);

                DateTime acostarse = new DateTime(timeFormat.parse(etAcostarse.getText().toString()));
                // a bedtime before 12:00 is taken as the next day
                DateTime acostarseMayor12 =
                        acostarse.hourOfDay().get() < 12 ? acostarse.plusDays(1) : acostarse;

                if (acostarseMayor12.isAfter(cena) && merienda.isBefore(cena)) {
                    etCena.setText(timeFormat.format(cena.toDate()));
                } else {
                    UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_timer_cena));
                }
            } catch (ParseException ex) {
            }
        },0,0, true);
		mTimePicker.setTitle("");
		mTimePicker.show();
	}

	/**
	 * Example: dinner 21:00, wake-up 07:00 moved to the next day. Pick 23:30 stays on the same day
	 * and passes; pick 00:30 moves to the next day and still passes; pick 08:00 moves past wake-up
	 * and fails.
	 */
	@OnClick(R.id.et_personaseditar_acostarse)
	public void sleep() {
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (TimePicker timePicker, int selectedHour,int selectedMinute) -> {
            try {
                DateTime cena = new DateTime(timeFormat.parse(etCena.getText().toString()));
                DateTime acostarse = cena.hourOfDay().setCopy(selectedHour).minuteOfHour().setCopy(selectedMinute);

                DateTime levantarse = new DateTime(timeFormat.parse(etLevantarse.getText().toString()));
                // times before 12:00 are taken as the next day
                DateTime acostarseMayor12 = acostarse.hourOfDay().get() < 12 ? acostarse.plusDays(1) : acostarse;

                if (levantarse.hourOfDay().get() < 12)
                    levantarse = levantarse.plusDays(1);

                if (levantarse.isAfter(acostarseMayor12) && cena.isBefore(acostarseMayor12)) {
                    // Only HH:mm is written, so the day shift never reaches the field.
                    etAcostarse.setText(timeFormat.format(acostarseMayor12.toDate()));
                } else {
                    UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_timer_acostarse));
                }
            } catch (ParseException ex) {
            }
        },0,0, true);
		mTimePicker.setTitle("");
		mTimePicker.show();
	}

    /**
     * Example: bedtime 23:00 moved to the previous day, breakfast 08:00. Pick 07:00 lies between
     * them and is written; pick 09:00 fails against breakfast.
     */
    @OnClick(R.id.et_personaseditar_levantarse)
    public void wakeup() {
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (TimePicker timePicker, int selectedHour,int selectedMinute) -> {
            try {
                DateTime acostarse = new DateTime(timeFormat.parse(etAcostarse.getText().toString()));
                DateTime levantarse = acostarse.hourOfDay().setCopy(selectedHour).minuteOfHour().setCopy(selectedMinute);

                DateTime desayuno = new DateTime(timeFormat.parse(etDesayuno.getText().toString()));

                // times after 11:00 are taken as the previous day
                if (acostarse.getHourOfDay() > 11) {
                    acostarse = acostarse.minusDays(1);
                }

                if (levantarse.hourOfDay().get() > 11) {
                    levantarse = levantarse.minusDays(1);
                }

                if (desayuno.isAfter(levantarse) && acostarse.isBefore(levantarse)) {
                    etLevantarse.setText(timeFormat.format(levantarse.toDate()));
                } else {
                    UtilRecuerdaMed.showSnackBar(v, getString(R.string.error_timer_levantarse));
                }
            } catch (ParseException e) {
            }
        },0,0, true);
		mTimePicker.setTitle("");
		mTimePicker.show();
    }

	/**
	 * The emitted value tells of the write: it shows the saved notice and navigates back through
	 * backAction. Errors are ignored and leave the screen open.
	 */
	private class SavedPersonSuscriber extends DisposableObserver<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {
            UtilRecuerdaMed.showSnackBar(v, getString(R.string.person_save));
            editPersonInterface.backAction();
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    }

	/**
	 * Implemented by the host activity; called after save, after delete and on the up button to
	 * leave this screen.
	 */
	public interface EditPersonInterface {
		void backAction();
	}
}
