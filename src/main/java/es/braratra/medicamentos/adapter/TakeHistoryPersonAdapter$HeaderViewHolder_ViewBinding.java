/*
 * Fills a TakeHistoryPersonAdapter.HeaderViewHolder from its row view. The title, header image and
 * nested RecyclerView are found by id and cast, and six drawables are loaded from the view's
 * context. unbind releases only the three view fields and the holder reference, and it throws on a
 * second call.
 */
package es.braratra.medicamentos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class TakeHistoryPersonAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TakeHistoryPersonAdapter.HeaderViewHolder target;

  @UiThread
  public TakeHistoryPersonAdapter$HeaderViewHolder_ViewBinding(
      TakeHistoryPersonAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Any missing id or mismatched view type throws an exception naming the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.row_simple_title, "field 'title'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'imageview'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.take_day_recycle, "field 'recycler'", RecyclerView.class);
    Context context = source.getContext();
    // Resolved once per holder at creation, from the row view's context, so a recycled holder
    // keeps the same six drawables.
    target.ayuno = ContextCompat.getDrawable(context, R.drawable.ic_ayuno);
    target.desayuno = ContextCompat.getDrawable(context, R.drawable.ic_desayuno);
    target.almuerzo = ContextCompat.getDrawable(context, R.drawable.ic_almuerzo);
    target.merienda = ContextCompat.getDrawable(context, R.drawable.ic_merienda);
    target.cena = ContextCompat.getDrawable(context, R.drawable.ic_cena);
    target.acostarse = ContextCompat.getDrawable(context, R.drawable.ic_antes_dormir);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeHistoryPersonAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes unbind one-shot; the drawable fields are not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageview = null;
    target.recycler = null;
  }
}
