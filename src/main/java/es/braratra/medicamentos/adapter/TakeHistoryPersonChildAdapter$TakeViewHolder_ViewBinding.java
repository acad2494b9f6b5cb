/*
 * Fills the view fields, colors, placeholder drawable and strings of a
 * TakeHistoryPersonChildAdapter.TakeViewHolder from an inflated row, and clears the view
 * references again on unbind. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which fails with the quoted field name if the view is missing or
 * has another type. Resource values are read once, at bind time.
 */
package es.braratra.medicamentos.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class TakeHistoryPersonChildAdapter$TakeViewHolder_ViewBinding implements Unbinder {
  private TakeHistoryPersonChildAdapter.TakeViewHolder target;

  @UiThread
  public TakeHistoryPersonChildAdapter$TakeViewHolder_ViewBinding(TakeHistoryPersonChildAdapter.TakeViewHolder target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.img_foto, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'name'", TextView.class);
    target.periodicity = Utils.findRequiredViewAsType(source, R.id.tv_periodicity, "field 'periodicity'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.btn_tomar, "field 'check'", Button.class);
    // Colors, the placeholder drawable and the strings are all resolved through the row view's own
    // context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorEnd = ContextCompat.getColor(context, R.color.color_toma_chek);
    target.colorNow = ContextCompat.getColor(context, R.color.app_color);
    target.placeholder = ContextCompat.getDrawable(context, R.drawable.medicamento);
    target.takeEnd = res.getString(R.string.row_take_now_end);
    target.takenow = res.getString(R.string.row_take_now);
    target.confirmtake = res.getString(R.string.confirm_take);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeHistoryPersonChildAdapter.TakeViewHolder target = this.target;
    // Target is cleared before the fields are, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are nulled; the colors, drawable and strings stay on the holder.
    target.photo = null;
    target.name = null;
    target.periodicity = null;
    target.time = null;
    target.check = null;
  }
}
