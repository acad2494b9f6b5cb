/*
 * Wires a QRMedicineAdapter.MedicineViewHolder to its row view. The constructor looks up each
 * required child view by id and casts it into the holder's matching field. It then resolves the
 * two card colors from the row's context. unbind later clears the view fields and drops the holder
 * reference, so a second call finds it null and throws.
 */
package es.braratra.medicamentos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class QRMedicineAdapter$MedicineViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private QRMedicineAdapter.MedicineViewHolder target;

  @UiThread
  public QRMedicineAdapter$MedicineViewHolder_ViewBinding(
      QRMedicineAdapter.MedicineViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so the row view must contain all ten ids.
    target.imgCajaMedicamento = Utils.findRequiredViewAsType(source, R.id.img_caja_medicamento, "field 'imgCajaMedicamento'", ImageView.class);
    target.imgPresentacionMedicamento = Utils.findRequiredViewAsType(source, R.id.img_presentacion_medicamento, "field 'imgPresentacionMedicamento'", ImageView.class);
    target.tvCadena = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_principioactivo, "field 'tvCadena'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_via, "field 'tvDetail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_name, "field 'tvName'", TextView.class);
    target.tvDosis = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_dosis, "field 'tvDosis'", TextView.class);
    target.ivTrafico = Utils.findRequiredViewAsType(source, R.id.iv_conduccion, "field 'ivTrafico'", ImageView.class);
    target.ivSeguimiento = Utils.findRequiredViewAsType(source, R.id.iv_seguimiento, "field 'ivSeguimiento'", ImageView.class);
    target.ivConfusion = Utils.findRequiredViewAsType(source, R.id.iv_confusion, "field 'ivConfusion'", ImageView.class);
    target.cvBackground = Utils.findRequiredViewAsType(source, R.id.qr_background_card, "field 'cvBackground'", CardView.class);
    // backgroundUnselected gets R.color.gray_mlight and backgroundSelected gets R.color.white,
    // both resolved through the row view's context; the adapter paints each card with one of these
    // two ints.
    Context context = source.getContext();
    target.backgroundUnselected = ContextCompat.getColor(context, R.color.gray_mlight);
    target.backgroundSelected = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRMedicineAdapter.MedicineViewHolder target = this.target;
    // Taking the reference into a local and nulling the field first makes unbind one-shot: the
    // next call reaches this check with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; the two color ints are plain values and keep their last
    // resolved colors.
    target.imgCajaMedicamento = null;
    target.imgPresentacionMedicamento = null;
    target.tvCadena = null;
    target.tvDetail = null;
    target.tvName = null;
    target.tvDosis = null;
    target.ivTrafico = null;
    target.ivSeguimiento = null;
    target.ivConfusion = null;
    target.cvBackground = null;
  }
}
