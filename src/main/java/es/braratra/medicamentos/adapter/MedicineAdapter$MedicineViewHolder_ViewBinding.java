/*
 * Wires a MedicineAdapter.MedicineViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up each view by id in the given row and assigns it to the matching
 * holder field, and unbind clears the same fields. Most lookups are required and fail when the id
 * is absent. The prospectus button, the persons button and the menu icon are optional, so one
 * holder class works with both row layouts the adapter inflates.
 */
package es.braratra.medicamentos.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class MedicineAdapter$MedicineViewHolder_ViewBinding implements Unbinder {
  private MedicineAdapter.MedicineViewHolder target;

  @UiThread
  public MedicineAdapter$MedicineViewHolder_ViewBinding(MedicineAdapter.MedicineViewHolder target,
      View source) {
    this.target = target;

    target.imgCajaMedicamento = Utils.findRequiredViewAsType(source, R.id.img_caja_medicamento, "field 'imgCajaMedicamento'", ImageView.class);
    target.imgPresentacionMedicamento = Utils.findRequiredViewAsType(source, R.id.img_presentacion_medicamento, "field 'imgPresentacionMedicamento'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_name, "field 'tvName'", TextView.class);
    target.tvCadena = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_principioactivo, "field 'tvCadena'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_via, "field 'tvDetail'", TextView.class);
    target.tvDosis = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_dosis, "field 'tvDosis'", TextView.class);
    // Optional lookup: the field stays null when the inflated layout lacks this id, which is why
    // the adapter checks ivProspecto before using it.
    target.ivProspecto = Utils.findOptionalViewAsType(source, R.id.btn_prospecto, "field 'ivProspecto'", LinearLayout.class);
    target.ivPersonas = Utils.findOptionalViewAsType(source, R.id.btn_persons, "field 'ivPersonas'", LinearLayout.class);
    target.ivTrafico = Utils.findRequiredViewAsType(source, R.id.iv_conduccion, "field 'ivTrafico'", ImageView.class);
    target.ivSeguimiento = Utils.findRequiredViewAsType(source, R.id.iv_seguimiento, "field 'ivSeguimiento'", ImageView.class);
    target.ivConfusion = Utils.findRequiredViewAsType(source, R.id.iv_confusion, "field 'ivConfusion'", ImageView.class);
    // menu is optional as well, and the adapter only touches it when its mode is false.
    target.menu = Utils.findOptionalViewAsType(source, R.id.menu_item, "field 'menu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineAdapter.MedicineViewHolder target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCajaMedicamento = null;
    target.imgPresentacionMedicamento = null;
    target.tvName = null;
    target.tvCadena = null;
    target.tvDetail = null;
    target.tvDosis = null;
    target.ivProspecto = null;
    target.ivPersonas = null;
    target.ivTrafico = null;
    target.ivSeguimiento = null;
    target.ivConfusion = null;
    target.menu = null;
  }
}
