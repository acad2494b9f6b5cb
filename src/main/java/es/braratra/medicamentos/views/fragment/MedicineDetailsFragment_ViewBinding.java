/*
 * Binds the details fragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy, stores it in the fragment's fields, attaches debounced click handlers
 * that call the fragment's methods, and reads one string resource. Each view that gets a listener
 * is also kept in a field of this object so that unbind can detach it later. unbind undoes the
 * binding and may run only once. It clears the fragment's view fields and removes the listeners,
 * so the fragment no longer holds references to a view hierarchy that is going away.
 */
package es.braratra.medicamentos.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class MedicineDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MedicineDetailsFragment target;

  /**
   * The views that received click listeners are held in these fields only so that unbind can
   * remove their listeners. The fragment itself never sees these references.
   */
  private View view7f090068;

  private View view7f0900e4;

  private View view7f0900f2;

  private View view7f0900f3;

  private View view7f0900f4;

  private View view7f09005e;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: if an id is
   * missing from source or has the wrong class, Butter Knife throws an IllegalStateException whose
   * message quotes the description string. Fields bound before the failing lookup stay set on the
   * fragment.
   */
  @UiThread
  public MedicineDetailsFragment_ViewBinding(final MedicineDetailsFragment target, View source) {
    this.target = target;

    View view;
    // btn_prospecto is both a field and a click source. It is looked up once untyped, cast to
    // LinearLayout for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_prospecto, "field 'btnProspecto' and method 'clickProspecto'");
    target.btnProspecto = Utils.castView(view, R.id.btn_prospecto, "field 'btnProspecto'", LinearLayout.class);
    view7f090068 = view;
    // Debounced listener: rapid repeated taps are collapsed, so a burst of taps does not run
    // clickProspecto several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProspecto();
      }
    });
    target.llSeguimiento = Utils.findRequiredViewAsType(source, R.id.ll_seguimiento, "field 'llSeguimiento'", LinearLayout.class);
    target.llConfusion = Utils.findRequiredViewAsType(source, R.id.ll_confusion, "field 'llConfusion'", LinearLayout.class);
    target.llTrafico = Utils.findRequiredViewAsType(source, R.id.ll_trafico, "field 'llTrafico'", LinearLayout.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvEdad = Utils.findRequiredViewAsType(source, R.id.tv_edad, "field 'tvEdad'", TextView.class);
    // These fields carry an et prefix but are bound here as plain TextView. etCaducidad reads the
    // et_medicamentoseditar_fecha id, not an id matching its own name.
    target.etParaQue = Utils.findRequiredViewAsType(source, R.id.et_paraque, "field 'etParaQue'", TextView.class);
    target.etObservaciones = Utils.findRequiredViewAsType(source, R.id.et_observaciones, "field 'etObservaciones'", TextView.class);
    target.etCaducidad = Utils.findRequiredViewAsType(source, R.id.et_medicamentoseditar_fecha, "field 'etCaducidad'", TextView.class);
    target.etCodigo = Utils.findRequiredViewAsType(source, R.id.et_codigo, "field 'etCodigo'", TextView.class);
    target.etDosis = Utils.findRequiredViewAsType(source, R.id.et_dosis, "field 'etDosis'", TextView.class);
    target.etForma = Utils.findRequiredViewAsType(source, R.id.et_forma, "field 'etForma'", TextView.class);
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_nombre_medicamento, "field 'etNombre'", TextView.class);
    target.etVia = Utils.findRequiredViewAsType(source, R.id.et_via, "field 'etVia'", TextView.class);
    target.etPrincipio = Utils.findRequiredViewAsType(source, R.id.et_principio, "field 'etPrincipio'", TextView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_persona, "field 'imgPerson'", ImageView.class);
    target.imgCartonaje = Utils.findRequiredViewAsType(source, R.id.img_cartonaje, "field 'imgCartonaje'", ImageView.class);
    target.imgComprimido = Utils.findRequiredViewAsType(source, R.id.img_comprimido, "field 'imgComprimido'", ImageView.class);
    // Views bound only for their clicks get no fragment field. The reference to them lives only in
    // this binding.
    view = Utils.findRequiredView(source, R.id.img_info_code, "method 'clickInfoMed'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfoMed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_seguimiento, "method 'clickIvInfoSeguimiento'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIvInfoSeguimiento();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_confusion, "method 'clickInfoConfusion'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfoConfusion();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_trafico, "method 'clickInfoTrafico'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfoTrafico();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_freq, "method 'clickFreq'");
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFreq();
      }
    });
    // The string is read once, at bind time. unbind leaves it in place because it holds no view.
    target.load = source.getContext().getResources().getString(R.string.load);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first. A repeated call then hits the check below
    // and throws instead of clearing twice.
    MedicineDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnProspecto = null;
    target.llSeguimiento = null;
    target.llConfusion = null;
    target.llTrafico = null;
    target.tvNombre = null;
    target.tvEdad = null;
    target.etParaQue = null;
    target.etObservaciones = null;
    target.etCaducidad = null;
    target.etCodigo = null;
    target.etDosis = null;
    target.etForma = null;
    target.etNombre = null;
    target.etVia = null;
    target.etPrincipio = null;
    target.imgPerson = null;
    target.imgCartonaje = null;
    target.imgComprimido = null;

    // Each anonymous listener captures target, so leaving a listener in place would keep the
    // fragment reachable from that view. Each listener is removed before the view reference is
    // dropped.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
  }
}
