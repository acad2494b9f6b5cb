/*
 * Binds TaskFragment to its inflated layout with ButterKnife. The constructor fills the
 * RecyclerView, empty panel and text fields, attaches the add-button click handler, and loads the
 * empty-state string from resources. unbind reverses the view and listener work, after which the
 * binding cannot be used again. The fragment depends on the constructor having run before
 * inicializeFragment reads these fields.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class TaskFragment_ViewBinding implements Unbinder {
    private TaskFragment target;

    /**
     * Holds the add button, so unbind can detach its listener.
     */
    private View view7f090058;

    @UiThread
    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personList, "field 'recyclerView'", RecyclerView.class);
        target.nodataIV = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'nodataIV'", RelativeLayout.class);
        target.textnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textnodata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnAdd'");
        view7f090058 = view;
        // A DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // calls btnAdd only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnAdd();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.nodataText = res.getString(R.string.no_data_task_add);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaskFragment target = this.target;
        // A second unbind throws, because target was already nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nodataIV = null;
        target.textnodata = null;

        view7f090058.setOnClickListener(null);
        view7f090058 = null;
    }
}
