/*
 * Binds MedicineHistoryFragment to its inflated layout with ButterKnife. The constructor fills the
 * RecyclerView, empty panel and text fields, and reads the empty-state string from the view's
 * resources. There is no click wiring here, so unbind only clears the three view fields. unbind
 * nulls target first, which makes a second call throw IllegalStateException. Each lookup throws if
 * its id is missing from the layout or has the wrong type.
 */
package es.braratra.medicamentos.views.fragment.viewpager;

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

public class MedicineHistoryFragment_ViewBinding implements Unbinder {
    private MedicineHistoryFragment target;

    @UiThread
    public MedicineHistoryFragment_ViewBinding(MedicineHistoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'recyclerView'", RecyclerView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'nodata'", RelativeLayout.class);
        target.textnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textnodata'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read through the source view's context, this string is in place before
        // inicializeFragment sets it on textnodata.
        target.nodataText = res.getString(R.string.no_data_medicine);
    }

    @CallSuper
    @Override
    public void unbind() {
        MedicineHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nodata = null;
        target.textnodata = null;

    }
}
