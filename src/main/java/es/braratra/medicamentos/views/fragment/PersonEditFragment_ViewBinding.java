/*
 * Connects a PersonEditFragment to its inflated layout. The constructor looks up each required
 * view in the source view and stores it in the fragment's fields. It also attaches a debouncing
 * click listener that forwards taps to a fragment method such as birthdate, breakfast or
 * deleteUser. The views that get listeners are also kept in this object's own fields so unbind can
 * detach them later. unbind clears the fragment's view fields, the listeners and the target
 * reference, and a second call throws IllegalStateException.
 */
package es.braratra.medicamentos.views.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class PersonEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PersonEditFragment target;

  /**
   * Each view7f field holds a view that received a click listener. unbind nulls the fragment's
   * fields before detaching listeners, and the photo layout has no fragment field at all, so these
   * copies are the only way to reach those views then.
   */
  private View view7f0900b6;

  private View view7f0900b5;

  private View view7f0900b3;

  private View view7f0900b8;

  private View view7f0900b4;

  private View view7f0900b7;

  private View view7f0900b2;

  private View view7f090064;

  private View view7f0901e8;

  /**
   * Must run on the UI thread. A findRequiredView call fails if its id is absent from source, and
   * the quoted description names the field or method in the error, so a layout missing any of
   * these ids fails here.
   */
  @UiThread
  public PersonEditFragment_ViewBinding(final PersonEditFragment target, View source) {
    this.target = target;

    View view;
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.img_personaitem_foto, "field 'userPhoto'", ImageView.class);
    // The view is looked up once as a plain View so the same instance can be cast into etFecha,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.et_personaseditar_fecha, "field 'etFecha' and method 'birthdate'");
    target.etFecha = Utils.castView(view, R.id.et_personaseditar_fecha, "field 'etFecha'", EditText.class);
    view7f0900b6 = view;
    // The debouncing listener ignores clicks that arrive before the current one is handled, so a
    // quick double tap calls birthdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdate();
      }
    });
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_personaseditar_nombre, "field 'etNombre'", EditText.class);
    target.etNUSHA = Utils.findRequiredViewAsType(source, R.id.et_nuhsa, "field 'etNUSHA'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_personaseditar_desayuno, "field 'etDesayuno' and method 'breakfast'");
    target.etDesayuno = Utils.castView(view, R.id.et_personaseditar_desayuno, "field 'etDesayuno'", EditText.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.breakfast();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_personaseditar_almuerzo, "field 'etAlmuerzo' and method 'lunch'");
    target.etAlmuerzo = Utils.castView(view, R.id.et_personaseditar_almuerzo, "field 'etAlmuerzo'", EditText.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_personaseditar_merienda, "field 'etMerienda' and method 'snack'");
    target.etMerienda = Utils.castView(view, R.id.et_personaseditar_merienda, "field 'etMerienda'", EditText.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.snack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_personaseditar_cena, "field 'etCena' and method 'dinner'");
    target.etCena = Utils.castView(view, R.id.et_personaseditar_cena, "field 'etCena'", EditText.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_personaseditar_levantarse, "field 'etLevantarse' and method 'wakeup'");
    target.etLevantarse = Utils.castView(view, R.id.et_personaseditar_levantarse, "field 'etLevantarse'", EditText.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wakeup();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_personaseditar_acostarse, "field 'etAcostarse' and method 'sleep'");
    target.etAcostarse = Utils.castView(view, R.id.et_personaseditar_acostarse, "field 'etAcostarse'", EditText.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sleep();
      }
    });
    // The delete button follows the same pattern, but it is cast to ImageButton rather than
    // EditText.
    view = Utils.findRequiredView(source, R.id.btn_personaseditar_eliminar, "field 'btnEliminar' and method 'deleteUser'");
    target.btnEliminar = Utils.castView(view, R.id.btn_personaseditar_eliminar, "field 'btnEliminar'", ImageButton.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteUser();
      }
    });
    // The photo layout only gets a click handler and has no fragment field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.user_edit_photo_layout, "method 'changeUserPhoto'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonEditFragment target = this.target;
    // A null target means unbind already ran, and throwing here stops the code below from
    // dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be released while the
    // fragment instance lives on.
    target.userPhoto = null;
    target.etFecha = null;
    target.etNombre = null;
    target.etNUSHA = null;
    target.etDesayuno = null;
    target.etAlmuerzo = null;
    target.etMerienda = null;
    target.etCena = null;
    target.etLevantarse = null;
    target.etAcostarse = null;
    target.btnEliminar = null;

    // Each listener is detached before its view is dropped, so the views stop holding anonymous
    // listeners that reference the fragment.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
