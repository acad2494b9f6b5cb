/*
 * Binds the tabbed medicine fragment to its layout. The constructor looks up the required
 * ViewPager and TabLayout and reads one string. unbind, allowed once, clears the two view fields.
 * No click listeners are set, so there are no extra view references to release.
 */
package es.braratra.medicamentos.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import es.braratra.medicamentos.R;

public class MedicineFragment_ViewBinding implements Unbinder {
  private MedicineFragment target;

  @UiThread
  public MedicineFragment_ViewBinding(MedicineFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.load = source.getContext().getResources().getString(R.string.load);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
