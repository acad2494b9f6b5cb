/*
 * Connects AlarmaActivity's layout to its fields and click handlers. The constructor looks up five
 * display views and stores them in the activity's fields. It then attaches debouncing click
 * listeners to three views that call acceptAlarm, tomarAhora and cancelAlarm. unbind undoes all of
 * this exactly once.
 */
package es.braratra.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class AlarmaActivity_ViewBinding implements Unbinder {
  private AlarmaActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296512;

  private View view2131296345;

  private View view2131296516;

  @UiThread
  public AlarmaActivity_ViewBinding(AlarmaActivity target) {
    // Uses the window's decor view as the root, so ids are searched in whatever content
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmaActivity_ViewBinding(final AlarmaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has another type, and the quoted text names the
    // field in that error.
    target.imgageAlarm = Utils.findRequiredViewAsType(source, R.id.alarm_img, "field 'imgageAlarm'", ImageView.class);
    target.medicinename = Utils.findRequiredViewAsType(source, R.id.alarm_text_medicine, "field 'medicinename'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.alarm_text_time, "field 'time'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.alarm_text_user, "field 'user'", TextView.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.alarm_text_units, "field 'units'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aceptar_alarma, "method 'acceptAlarm'");
    view2131296512 = view;
    // A debouncing listener drops a second click that arrives in quick succession, so a handler is
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptAlarm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alarm_now, "method 'tomarAhora'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomarAhora();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancelar_alarma, "method 'cancelAlarm'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAlarm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the activity's views once the screen is gone.
    target.imgageAlarm = null;
    target.medicinename = null;
    target.time = null;
    target.user = null;
    target.units = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
