/*
 * Connects PersonTakeFragment to its inflated layout. The constructor looks up each bound view and
 * stores it in the fragment's fields. It also attaches debounced click listeners that call the
 * four @OnClick methods, and copies the nine string resources. unbind reverses this by clearing
 * the fields and detaching the listeners.
 */
package es.braratra.medicamentos.views.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class PersonTakeFragment_ViewBinding implements Unbinder {
  private PersonTakeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners: view7f09012a is the add
   * button, view7f09012c the today button, view7f09012b the all button and view7f090061 the month
   * button.
   */
  private View view7f09012a;

  private View view7f09012c;

  private View view7f09012b;

  private View view7f090061;

  @UiThread
  public PersonTakeFragment_ViewBinding(final PersonTakeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the layout lacks the view or the view
    // has another type.
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_persona, "field 'imgPerson'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvName'", TextView.class);
    target.tvNuhsa = Utils.findRequiredViewAsType(source, R.id.tv_nuhsa, "field 'tvNuhsa'", TextView.class);
    target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvBirthdate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_take_list, "field 'recyclerView'", RecyclerView.class);
    target.nodataIV = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'nodataIV'", RelativeLayout.class);
    target.textnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textnodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_fab_add, "method 'addMedicine'");
    view7f09012a = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so one tap
    // does not fire a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMedicine();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_fab_today, "method 'todayMedicine'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayMedicine();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_fab_all, "method 'allMedicine'");
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allMedicine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_imonth, "method 'onClickimonthBtn'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view, which onClickimonthBtn hides on API 18 or
        // lower.
        target.onClickimonthBtn(p0);
      }
    });

      // Strings are read once here, so they reflect the configuration in effect when binding ran.
      Resources res = source.getContext().getResources();
    target.load = res.getString(R.string.load);
    target.singlenodata = res.getString(R.string.data_no_result);
    target.nodataText = res.getString(R.string.no_data_take_add);
    target.wakeupString = res.getString(R.string.levantarse);
    target.breakfastString = res.getString(R.string.desayuno);
    target.lunchString = res.getString(R.string.almuerzo);
    target.snackString = res.getString(R.string.merienda);
    target.dinnerString = res.getString(R.string.cena);
    target.sleepString = res.getString(R.string.acostarse);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonTakeFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPerson = null;
    target.tvName = null;
    target.tvNuhsa = null;
    target.tvBirthdate = null;
    target.recyclerView = null;
    target.nodataIV = null;
    target.textnodata = null;

    // Removing the listeners drops their references to the fragment.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
