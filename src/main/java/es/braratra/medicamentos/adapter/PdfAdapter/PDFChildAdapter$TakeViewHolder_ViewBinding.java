/*
 * Fills a TakeViewHolder's fields for one row of the per-treatment takes table. The constructor
 * looks up each view field in the row by its resource id, then resolves the highlight colour and
 * the check drawable from the row's context. unbind() nulls the view fields and may be called only
 * once. The colour and drawable are left set after unbind().
 */
package es.braratra.medicamentos.adapter.PdfAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class PDFChildAdapter$TakeViewHolder_ViewBinding implements Unbinder {
  private PDFChildAdapter.TakeViewHolder target;

  @UiThread
  public PDFChildAdapter$TakeViewHolder_ViewBinding(PDFChildAdapter.TakeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name appears in that error message.
    target.tvPeriodicity = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvPeriodicity'", TextView.class);
    target.tvFStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvFStart'", TextView.class);
    target.tvFEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvFEnd'", TextView.class);
    target.timeWakeUp = Utils.findRequiredViewAsType(source, R.id.pdf_time_wake_up, "field 'timeWakeUp'", TextView.class);
    target.timeBreakFast = Utils.findRequiredViewAsType(source, R.id.pdf_time_breakfast, "field 'timeBreakFast'", TextView.class);
    target.timeLunch = Utils.findRequiredViewAsType(source, R.id.pdf_time_lunch, "field 'timeLunch'", TextView.class);
    target.timeSnack = Utils.findRequiredViewAsType(source, R.id.pdf_time_snack, "field 'timeSnack'", TextView.class);
    target.timeDinner = Utils.findRequiredViewAsType(source, R.id.pdf_time_dinner, "field 'timeDinner'", TextView.class);
    target.timeSleep = Utils.findRequiredViewAsType(source, R.id.pdf_time_sleep, "field 'timeSleep'", TextView.class);

    // The colour and drawable are resolved through the row's own context, so theme and density
    // follow the inflated layout.
    Context context = source.getContext();
    target.textSelectedColor = ContextCompat.getColor(context, R.color.app_color);
    target.check = ContextCompat.getDrawable(context, R.drawable.ic_check_take);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFChildAdapter.TakeViewHolder target = this.target;
    // A second unbind() fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriodicity = null;
    target.tvFStart = null;
    target.tvFEnd = null;
    target.timeWakeUp = null;
    target.timeBreakFast = null;
    target.timeLunch = null;
    target.timeSnack = null;
    target.timeDinner = null;
    target.timeSleep = null;
  }
}
