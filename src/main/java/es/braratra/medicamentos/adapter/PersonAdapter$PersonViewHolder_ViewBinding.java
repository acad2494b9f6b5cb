/*
 * Assigns each view of a person row to the matching PersonViewHolder field by id, and clears those
 * fields on unbind. All six lookups are required, so the row layout must contain every id. Calling
 * unbind twice throws, because the first call nulls the target.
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

public class PersonAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private PersonAdapter.PersonViewHolder target;

  @UiThread
  public PersonAdapter$PersonViewHolder_ViewBinding(PersonAdapter.PersonViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here at bind time rather than later in the
    // adapter.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_personaitem_foto, "field 'imgUser'", ImageView.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvAlergia = Utils.findRequiredViewAsType(source, R.id.tv_alergia, "field 'tvAlergia'", TextView.class);
    target.tvEdad = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvEdad'", TextView.class);
    target.tvNuhsa = Utils.findRequiredViewAsType(source, R.id.tv_nuhsa, "field 'tvNuhsa'", TextView.class);
    target.btnMenuItem = Utils.findRequiredViewAsType(source, R.id.menu_item, "field 'btnMenuItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAdapter.PersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvNombre = null;
    target.tvAlergia = null;
    target.tvEdad = null;
    target.tvNuhsa = null;
    target.btnMenuItem = null;
  }
}
