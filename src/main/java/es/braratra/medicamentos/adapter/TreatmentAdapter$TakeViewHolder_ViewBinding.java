/*
 * Fills the five views of a TreatmentAdapter.TakeViewHolder by id from an inflated row and nulls
 * them again on unbind. Each lookup fails with the quoted field name if the view is missing or is
 * not of the expected type.
 */
package es.braratra.medicamentos.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class TreatmentAdapter$TakeViewHolder_ViewBinding implements Unbinder {
  private TreatmentAdapter.TakeViewHolder target;

  @UiThread
  public TreatmentAdapter$TakeViewHolder_ViewBinding(TreatmentAdapter.TakeViewHolder target, View source) {
    this.target = target;

    target.tvFStart = Utils.findRequiredViewAsType(source, R.id.tv_fecha_inicio, "field 'tvFStart'", TextView.class);
    target.tvFEnd = Utils.findRequiredViewAsType(source, R.id.tv_fecha_fin, "field 'tvFEnd'", TextView.class);
    target.tvPeriodicity = Utils.findRequiredViewAsType(source, R.id.tv_periodicidad, "field 'tvPeriodicity'", TextView.class);
    target.tvTakes = Utils.findRequiredViewAsType(source, R.id.tv_dosis, "field 'tvTakes'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.menu_item, "field 'imgMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatmentAdapter.TakeViewHolder target = this.target;
    // The target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFStart = null;
    target.tvFEnd = null;
    target.tvPeriodicity = null;
    target.tvTakes = null;
    target.imgMenu = null;
  }
}
