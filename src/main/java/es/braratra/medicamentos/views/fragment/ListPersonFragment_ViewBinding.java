/*
 * Connects ListPersonFragment's views and a string resource to a root view, and undoes that
 * connection. The constructor looks up the list, the empty-state layout and its text view by id
 * and fails if any is missing or of another type. It wires the add button to btnAdd and loads the
 * no-data text. unbind clears the view fields and the button's listener, and calling it twice
 * throws IllegalStateException.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.Context;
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

public class ListPersonFragment_ViewBinding implements Unbinder {
  private ListPersonFragment target;

  /**
   * Keeps the add button so unbind can remove its click listener.
   */
  private View view2131296344;

  @UiThread
  public ListPersonFragment_ViewBinding(final ListPersonFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personList, "field 'recyclerView'", RecyclerView.class);
    target.nodataIV = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'nodataIV'", RelativeLayout.class);
    target.textnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textnodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnAdd'");
    view2131296344 = view;
    // The debouncing listener drops repeated clicks that arrive before the first is handled, so a
    // quick double tap calls btnAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd();
      }
    });
    Context context = source.getContext();
    // Read from the root view's resources, so it follows that Context's configuration; unbind
    // leaves it in place because it is not a view.
    target.nodataText = context.getResources().getString(R.string.no_data_person_add);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPersonFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataIV = null;
    target.textnodata = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
