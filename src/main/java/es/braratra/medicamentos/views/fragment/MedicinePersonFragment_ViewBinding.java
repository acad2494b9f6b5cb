/*
 * Connects MedicinePersonFragment's annotated fields to its inflated layout. The constructor finds
 * the three views by id under the given root, failing if any is missing or of the wrong type, and
 * it loads the no-data text from resources. unbind clears the three view fields but leaves the
 * string set. It may run only once, because it nulls target, so a second call throws.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class MedicinePersonFragment_ViewBinding implements Unbinder {
  private MedicinePersonFragment target;

  @UiThread
  public MedicinePersonFragment_ViewBinding(MedicinePersonFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'recyclerView'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'nodata'", RelativeLayout.class);
    target.textnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textnodata'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.nodataText = res.getString(R.string.no_data_medicine_add);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicinePersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodata = null;
    target.textnodata = null;
  }
}
