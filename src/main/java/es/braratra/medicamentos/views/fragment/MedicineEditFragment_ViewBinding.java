/*
 * Connects the edit fragment to its layout. The constructor resolves each required view into the
 * fragment's fields, wires debounced click handlers that forward to fragment methods, and reads
 * two string resources. Unlike the details binding, most text inputs here are EditText, several of
 * them also take clicks, and three TextInputLayout views are bound. Every view given a listener is
 * also kept in a field of this object. That lets unbind, which may be called only once, detach the
 * listeners and null the fragment's view fields.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import es.braratra.medicamentos.R;

public class MedicineEditFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment. unbind sets it to null so that a second call is rejected.
   */
  private MedicineEditFragment target;

  /**
   * Fourteen views get click listeners, and these fields hold them only so that unbind can remove
   * those listeners.
   */
  private View view7f090068;

  private View view7f0901d2;

  private View view7f0900a2;

  private View view7f0900a8;

  private View view7f0900ab;

  private View view7f0900c0;

  private View view7f0900bf;

  private View view7f090089;

  private View view7f09008c;

  private View view7f0900e3;

  private View view7f09005b;

  private View view7f0900f3;

  private View view7f0900f2;

  private View view7f0900f4;

  /**
   * Main thread only. A missing id, or a view of the wrong class, makes Butter Knife throw
   * IllegalStateException with the field or method description in its message. Views bound before
   * the failure stay assigned on the fragment.
   */
  @UiThread
  public MedicineEditFragment_ViewBinding(final MedicineEditFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click source are found untyped and cast to the field's
    // type. The same reference is then reused for the listener, so each view is looked up once.
    view = Utils.findRequiredView(source, R.id.btn_prospecto, "field 'btnProspecto' and method 'prospectoCLick'");
    target.btnProspecto = Utils.castView(view, R.id.btn_prospecto, "field 'btnProspecto'", LinearLayout.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prospectoCLick();
      }
    });
    target.llSeguimiento = Utils.findRequiredViewAsType(source, R.id.ll_seguimiento, "field 'llSeguimiento'", LinearLayout.class);
    target.llConfusion = Utils.findRequiredViewAsType(source, R.id.ll_confusion, "field 'llConfusion'", LinearLayout.class);
    target.llTrafico = Utils.findRequiredViewAsType(source, R.id.ll_trafico, "field 'llTrafico'", LinearLayout.class);
    target.contentShowOption = Utils.findRequiredViewAsType(source, R.id.content_show_option, "field 'contentShowOption'", LinearLayout.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvEdad = Utils.findRequiredViewAsType(source, R.id.tv_edad, "field 'tvEdad'", TextView.class);
    // tv_show_option takes clicks and calls showOptionExtra. The contentShowOption container bound
    // just above is a separate view with no listener.
    view = Utils.findRequiredView(source, R.id.tv_show_option, "field 'tvshowOption' and method 'showOptionExtra'");
    target.tvshowOption = Utils.castView(view, R.id.tv_show_option, "field 'tvshowOption'", TextView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptionExtra();
      }
    });
    target.etParaQue = Utils.findRequiredViewAsType(source, R.id.et_paraque, "field 'etParaQue'", EditText.class);
    target.etObservaciones = Utils.findRequiredViewAsType(source, R.id.et_observaciones, "field 'etObservaciones'", EditText.class);
    // The expiry field is an EditText, but it also has a click listener, so a tap on it calls
    // caducidadClick.
    view = Utils.findRequiredView(source, R.id.et_caducidad, "field 'etCaducidad' and method 'caducidadClick'");
    target.etCaducidad = Utils.castView(view, R.id.et_caducidad, "field 'etCaducidad'", EditText.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caducidadClick();
      }
    });
    // etCodigo reads the et_codigoedit id, which differs from the et_codigo id used by the details
    // binding.
    target.etCodigo = Utils.findRequiredViewAsType(source, R.id.et_codigoedit, "field 'etCodigo'", EditText.class);
    // Dosis, forma, via and principio all share medicineFieldsClick. That handler is passed the
    // clicked view p0, so one method can tell the four fields apart.
    view = Utils.findRequiredView(source, R.id.et_dosis, "field 'etDosis' and method 'medicineFieldsClick'");
    target.etDosis = Utils.castView(view, R.id.et_dosis, "field 'etDosis'", EditText.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.medicineFieldsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_forma, "field 'etForma' and method 'medicineFieldsClick'");
    target.etForma = Utils.castView(view, R.id.et_forma, "field 'etForma'", EditText.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.medicineFieldsClick(p0);
      }
    });
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_nombre_medicamento, "field 'etNombre'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_via, "field 'etVia' and method 'medicineFieldsClick'");
    target.etVia = Utils.castView(view, R.id.et_via, "field 'etVia'", EditText.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.medicineFieldsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_principio, "field 'etPrincipio' and method 'medicineFieldsClick'");
    target.etPrincipio = Utils.castView(view, R.id.et_principio, "field 'etPrincipio'", EditText.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.medicineFieldsClick(p0);
      }
    });
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_persona, "field 'imgPerson'", ImageView.class);
    target.imgCartonaje = Utils.findRequiredViewAsType(source, R.id.img_cartonaje, "field 'imgCartonaje'", ImageView.class);
    target.imgComprimido = Utils.findRequiredViewAsType(source, R.id.img_comprimido, "field 'imgComprimido'", ImageView.class);
    // The TextInputLayout views named for via, dosis and forma are bound as plain fields with no
    // listeners.
    target.ipetVia = Utils.findRequiredViewAsType(source, R.id.ipet_via, "field 'ipetVia'", TextInputLayout.class);
    target.ipetDosis = Utils.findRequiredViewAsType(source, R.id.ipet_dosis, "field 'ipetDosis'", TextInputLayout.class);
    target.ipetForma = Utils.findRequiredViewAsType(source, R.id.ipet_forma, "field 'ipetForma'", TextInputLayout.class);
    // Views bound only for their clicks get no fragment field. The field in this binding is the
    // only reference kept to them.
    view = Utils.findRequiredView(source, R.id.content_envase, "method 'captureImgEnvase'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureImgEnvase();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_unidad, "method 'captureImgUnidad'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureImgUnidad();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info, "method 'clickInfoMed'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfoMed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_codebar_scan, "method 'clickScan'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
    // The three info icons use the same ids and handler names as in the details binding.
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
    // Resources is fetched once and used for both strings. unbind leaves validationCn and load
    // untouched because neither references a view.
    Resources res = source.getContext().getResources();
    target.validationCn = res.getString(R.string.cn_minchar);
    target.load = res.getString(R.string.load);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy target, then null it first. A second unbind then sees null and throws instead of
    // clearing again.
    MedicineEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is nulled, including the TextInputLayouts, so the fragment keeps no
    // views from a destroyed layout.
    target.btnProspecto = null;
    target.llSeguimiento = null;
    target.llConfusion = null;
    target.llTrafico = null;
    target.contentShowOption = null;
    target.tvNombre = null;
    target.tvEdad = null;
    target.tvshowOption = null;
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
    target.ipetVia = null;
    target.ipetDosis = null;
    target.ipetForma = null;

    // Each listener captures target, so it is removed before the view reference is dropped. The
    // order matches the order of binding in the constructor.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
