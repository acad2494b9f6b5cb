/*
 * Binds Main's views, click handlers and resources from its layout, and undoes the view part in
 * unbind. The constructor looks up both tab buttons and the toolbar, and fails if any is missing
 * or of the wrong type. It then hooks debounced click listeners that call goToMedicine and
 * goToPersonList with the clicked button, and resolves the three colours and four drawables from
 * the view's context.
 */
package es.braratra.medicamentos.views.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class Main_ViewBinding implements Unbinder {
  private Main target;

  /**
   * Keep the two tab views so unbind can remove their listeners.
   */
  private View view7f090194;

  private View view7f090195;

  @UiThread
  public Main_ViewBinding(Main target) {
    // Uses the window's decor view as the search root, so it works only once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main_ViewBinding(final Main target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_medicamentos, "field 'tabMedicine' and method 'goToMedicine'");
    target.tabMedicine = Utils.castView(view, R.id.tab_medicamentos, "field 'tabMedicine'", Button.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMedicine(Utils.<Button>castParam(p0, "doClick", 0, "goToMedicine", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_personas, "field 'tabPerson' and method 'goToPersonList'");
    target.tabPerson = Utils.castView(view, R.id.tab_personas, "field 'tabPerson'", Button.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPersonList(Utils.<Button>castParam(p0, "doClick", 0, "goToPersonList", 0, Button.class));
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    target.textEnable = ContextCompat.getColor(context, R.color.white);
    target.textDisable = ContextCompat.getColor(context, R.color.white88);
    target.appColor = ContextCompat.getColor(context, R.color.app_color);
    target.tabPersonEnable = ContextCompat.getDrawable(context, R.mipmap.ic_menu_user);
    target.tabPersonDisable = ContextCompat.getDrawable(context, R.mipmap.ic_menu_user_select);
    target.tabMedicineEnable = ContextCompat.getDrawable(context, R.mipmap.ic_menu_med);
    target.tabMedicineDisable = ContextCompat.getDrawable(context, R.mipmap.ic_menu_med_select);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views and listeners are cleared; the resolved colours and drawables stay on the
    // activity.
    target.tabMedicine = null;
    target.tabPerson = null;
    target.toolbar = null;

    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
  }
}
