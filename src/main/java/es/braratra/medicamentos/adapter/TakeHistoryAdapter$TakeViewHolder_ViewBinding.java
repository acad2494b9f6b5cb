/*
 * Fills a TakeHistoryAdapter.TakeViewHolder from its row view. Five required views are looked up
 * by id and cast into the holder, and the white and take_old colors are resolved from the view's
 * context. unbind nulls the view fields and the holder reference, and it throws if called a second
 * time.
 */
package es.braratra.medicamentos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class TakeHistoryAdapter$TakeViewHolder_ViewBinding implements Unbinder {
  private TakeHistoryAdapter.TakeViewHolder target;

  @UiThread
  public TakeHistoryAdapter$TakeViewHolder_ViewBinding(
      TakeHistoryAdapter.TakeViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type throws with the quoted field name, so row_take_history_item
    // must define all five ids.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tvTime'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.take_background, "field 'background'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'cardView'", CardView.class);
    Context context = source.getContext();
    target.backgroundWhite = ContextCompat.getColor(context, R.color.white);
    target.backgroundOld = ContextCompat.getColor(context, R.color.take_old);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeHistoryAdapter.TakeViewHolder target = this.target;
    // Nulling target first makes unbind one-shot. The two color ints are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvDate = null;
    target.tvTime = null;
    target.background = null;
    target.cardView = null;
  }
}
