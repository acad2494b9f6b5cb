/*
 * Connects the Splash activity's layout views to its fields and wires two buttons to its click
 * methods, then undoes all of it in unbind. The constructor looks up each view by id under a
 * source view; the two button views are kept in fields so that unbind can detach their listeners.
 * unbind works only once, because it clears target and a second call finds it null and throws.
 */
package es.braratra.medicamentos.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  private View view2131296344;

  private View view2131296564;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    // The one-argument form binds against the activity's window decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.llTerms = Utils.findRequiredViewAsType(source, R.id.ll_terminos, "field 'llTerms'", LinearLayout.class);
    target.llPin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'llPin'", LinearLayout.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.etPIN = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPIN'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'root'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_main_aceptar, "method 'acceptedClickListener'");
    // Kept so unbind can remove this button's listener later.
    view2131296344 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // finished, so a fast double tap calls acceptedClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.acceptedClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pin, "method 'pinClickListener'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pinClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.llTerms = null;
    target.llPin = null;
    target.tvVersionName = null;
    target.etPIN = null;
    target.root = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes' hold on the old Splash instance.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
