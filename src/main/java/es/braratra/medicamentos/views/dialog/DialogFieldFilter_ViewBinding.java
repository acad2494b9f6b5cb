package es.braratra.medicamentos.views.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.braratra.medicamentos.R;

public class DialogFieldFilter_ViewBinding implements Unbinder {
  private DialogFieldFilter target;

  private View view2131296628;

  @UiThread
  public DialogFieldFilter_ViewBinding(final DialogFieldFilter target, View source) {
    // The source view must contain every bound id, or the lookups below throw.
    this.target = target;

    View view;
    target.searchbar = Utils.findRequiredViewAsType(source, R.id.filter_edittext, "field 'searchbar'", EditText.class);
    target.autocompleteRecycle = Utils.findRequiredViewAsType(source, R.id.search_places, "field 'autocompleteRecycle'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.search_reset_button, "method 'resetBtn'");
    // Kept so unbind can detach the reset button's listener.
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetBtn();
      }
    });

    // The color and string come from the source view's context, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color on every API level, using the context's theme
    // where the platform supports it.
    target.darkTransparence = ContextCompat.getColor(context, R.color.dark_transparent);
    target.guideppa = res.getString(R.string.medicine_guide_ppa);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFieldFilter target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchbar = null;
    target.autocompleteRecycle = null;
    target.noResult = null;
    target.progressBar = null;

    // The color and string fields are left as they are; only the views and the listener are
    // cleared.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
