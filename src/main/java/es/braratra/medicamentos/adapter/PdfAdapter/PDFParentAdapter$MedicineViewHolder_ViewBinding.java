/*
 * Fills a MedicineViewHolder's fields for one medicine row of the report. The constructor finds
 * each field's view in the row by id: the box and presentation images, the text fields, the three
 * warning icons, the nested takes RecyclerView and its header layout. Each lookup checks that the
 * view has the expected type. unbind() releases every one of those views and then refuses a second
 * call. Binding and unbinding each happen once per holder, in that order.
 */
package es.braratra.medicamentos.adapter.PdfAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class PDFParentAdapter$MedicineViewHolder_ViewBinding implements Unbinder {
  private PDFParentAdapter.MedicineViewHolder target;

  @UiThread
  public PDFParentAdapter$MedicineViewHolder_ViewBinding(PDFParentAdapter.MedicineViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from row_pdf or the view is not an
    // ImageView. The quoted text names the field in that error.
    target.imgCajaMedicamento = Utils.findRequiredViewAsType(source, R.id.img_caja_medicamento, "field 'imgCajaMedicamento'", ImageView.class);
    target.imgPresentacionMedicamento = Utils.findRequiredViewAsType(source, R.id.img_presentacion_medicamento, "field 'imgPresentacionMedicamento'", ImageView.class);
    target.tvPrincipio = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_principioactivo, "field 'tvPrincipio'", TextView.class);
    target.tvVia = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_via, "field 'tvVia'", TextView.class);
    target.tvDosis = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_dosis, "field 'tvDosis'", TextView.class);
    target.tvIndicaciones = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_indicaciones, "field 'tvIndicaciones'", TextView.class);
    target.tvObservaciones = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_observaciones, "field 'tvObservaciones'", TextView.class);
    target.tvCaducidad = Utils.findRequiredViewAsType(source, R.id.tv_tomasitem_caducidad, "field 'tvCaducidad'", TextView.class);
    target.ivTrafico = Utils.findRequiredViewAsType(source, R.id.iv_conduccion, "field 'ivTrafico'", ImageView.class);
    target.ivSeguimiento = Utils.findRequiredViewAsType(source, R.id.iv_seguimiento, "field 'ivSeguimiento'", ImageView.class);
    target.ivConfusion = Utils.findRequiredViewAsType(source, R.id.iv_confusion, "field 'ivConfusion'", ImageView.class);
    // The nested list gets its layout manager and adapter later, in
    // PDFParentAdapter.onBindViewHolder.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleTask, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.simple_row_layout, "field 'header'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFParentAdapter.MedicineViewHolder target = this.target;
    // Calling unbind() again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCajaMedicamento = null;
    target.imgPresentacionMedicamento = null;
    target.tvPrincipio = null;
    target.tvVia = null;
    target.tvDosis = null;
    target.tvIndicaciones = null;
    target.tvObservaciones = null;
    target.tvCaducidad = null;
    target.ivTrafico = null;
    target.ivSeguimiento = null;
    target.ivConfusion = null;
    target.recyclerView = null;
    target.header = null;
  }
}
