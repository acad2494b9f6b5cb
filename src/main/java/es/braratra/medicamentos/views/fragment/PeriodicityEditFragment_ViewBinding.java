/*
 * Connects a PeriodicityEditFragment to its inflated layout. The constructor looks up each
 * required view in the source hierarchy and stores it in the fragment's fields. It also attaches
 * debounced click handlers to the three date and time fields and copies string arrays and a string
 * from resources. unbind reverses this by nulling the view fields and detaching the three click
 * listeners, so it must follow the constructor and run only once. The three view fields here exist
 * so unbind can reach those listeners later.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dunst.check.CheckableButton;

import es.braratra.medicamentos.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class PeriodicityEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks the binding as
   * already cleared.
   */
  private PeriodicityEditFragment target;

  /**
   * Keeps the start-date field so unbind can remove its click listener; the next two fields follow
   * the same pattern for the end-date and start-time fields.
   */
  private View view7f0900aa;

  private View view7f0900a9;

  private View view7f0900ac;

  /**
   * Each lookup throws if the id is absent from source, and the quoted description names the field
   * and method in the message. A layout missing any of these views therefore fails here instead of
   * later inside the fragment.
   */
  @UiThread
  public PeriodicityEditFragment_ViewBinding(final PeriodicityEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_fecha_i, "field 'dateStartEt' and method 'dateStartClick'");
    target.dateStartEt = Utils.castView(view, R.id.et_fecha_i, "field 'dateStartEt'", EditText.class);
    view7f0900aa = view;
    // Clicks pass through a debouncing listener, so a repeated tap that arrives before the
    // previous one is handled does not call dateStartClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_fecha_f, "field 'dateEndEt' and method 'dateEndClick'");
    target.dateEndEt = Utils.castView(view, R.id.et_fecha_f, "field 'dateEndEt'", EditText.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateEndClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hora_inicio, "field 'timeStratEt' and method 'timeStartClick'");
    target.timeStratEt = Utils.castView(view, R.id.et_hora_inicio, "field 'timeStratEt'", EditText.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeStartClick();
      }
    });
    // From here on the views are only stored, with no listener, so they are not tracked for
    // unbind.
    target.edtUnidad = Utils.findRequiredViewAsType(source, R.id.et_cantidad, "field 'edtUnidad'", EditText.class);
    target.spPeriodicity = Utils.findRequiredViewAsType(source, R.id.sp_periodicidad, "field 'spPeriodicity'", MaterialSpinner.class);
    target.spUnidad = Utils.findRequiredViewAsType(source, R.id.sp_unidad, "field 'spUnidad'", MaterialSpinner.class);
    target.spFood = Utils.findRequiredViewAsType(source, R.id.sp_food, "field 'spFood'", MaterialSpinner.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.ll_demanda_otros, "field 'others'", LinearLayout.class);
    target.linefood = Utils.findRequiredViewAsType(source, R.id.ll_con_las_comidas, "field 'linefood'", LinearLayout.class);
    target.lineweek = Utils.findRequiredViewAsType(source, R.id.ly_checks_dias, "field 'lineweek'", LinearLayout.class);
    target.errorFFin = Utils.findRequiredViewAsType(source, R.id.txt_error_f_fin, "field 'errorFFin'", TextView.class);
    target.chAlarms = Utils.findRequiredViewAsType(source, R.id.cb_alarma, "field 'chAlarms'", CheckBox.class);
    // findRequiredViewAsType never yields null here, so the list always holds seven buttons, and
    // each one's position follows the order of the ids below.
    target.lineweeks = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.cb_lunes, "field 'lineweeks'", CheckableButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_martes, "field 'lineweeks'", CheckableButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_miercoles, "field 'lineweeks'", CheckableButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_jueves, "field 'lineweeks'", CheckableButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_viernes, "field 'lineweeks'", CheckableButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_sabado, "field 'lineweeks'", CheckableButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_domingo, "field 'lineweeks'", CheckableButton.class));
    // Same pattern for six checkboxes; the list always has six entries, positioned in the order of
    // the ids below.
    target.linefoodlist = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.cb_wake, "field 'linefoodlist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_desayunar, "field 'linefoodlist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_almorzar, "field 'linefoodlist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_merendar, "field 'linefoodlist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_cenar, "field 'linefoodlist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_sleep, "field 'linefoodlist'", CheckBox.class));
    // Resources are read through the source view's context, so the arrays and string match that
    // context's current configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.periodicityArray = res.getStringArray(R.array.periodicidad);
    target.unidadArray = res.getStringArray(R.array.unidadCantidad);
    target.foodArray = res.getStringArray(R.array.comidas);
    target.load = res.getString(R.string.load);
  }

  /**
   * Clears the fragment reference before touching the fields, so a second call hits the exception
   * instead of running the cleanup again; the resource arrays and load string stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PeriodicityEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStartEt = null;
    target.dateEndEt = null;
    target.timeStratEt = null;
    target.edtUnidad = null;
    target.spPeriodicity = null;
    target.spUnidad = null;
    target.spFood = null;
    target.others = null;
    target.linefood = null;
    target.lineweek = null;
    target.errorFFin = null;
    target.chAlarms = null;
    target.lineweeks = null;
    target.linefoodlist = null;

    // Removing each listener drops the anonymous class holding the fragment, so these views no
    // longer keep it reachable.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
