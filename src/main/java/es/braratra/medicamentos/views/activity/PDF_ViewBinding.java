/*
 * Butter Knife binding for the PDF activity. The constructor looks up each view by id under the
 * given root and writes it into the activity's fields. unbind clears those fields and the stored
 * target, so the views can be collected.
 */
package es.braratra.medicamentos.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.printer.DocumentView;

import es.braratra.medicamentos.R;

/**
 * Binds PDF's toolbar, document preview and its texts, photo and list. There are no click
 * handlers.
 */
public class PDF_ViewBinding implements Unbinder {
  private PDF target;

  @UiThread
  public PDF_ViewBinding(PDF target) {
    // With no explicit root, the window's decor view is searched, which holds the whole content
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDF_ViewBinding(PDF target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, and uses the quoted
    // field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_preview, "field 'pdfView'", DocumentView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pdf_title, "field 'title'", TextView.class);
    target.pdfName = Utils.findRequiredViewAsType(source, R.id.pdf_name, "field 'pdfName'", TextView.class);
    target.pdfNuhsa = Utils.findRequiredViewAsType(source, R.id.pdf_nuhsa, "field 'pdfNuhsa'", TextView.class);
    target.pdfBithdate = Utils.findRequiredViewAsType(source, R.id.pdf_birthdate, "field 'pdfBithdate'", TextView.class);
    target.pdfAge = Utils.findRequiredViewAsType(source, R.id.pdf_age, "field 'pdfAge'", TextView.class);
    target.personImg = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'personImg'", ImageView.class);
    target.recyclepdf = Utils.findRequiredViewAsType(source, R.id.pdf_content, "field 'recyclepdf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDF target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.pdfView = null;
    target.title = null;
    target.pdfName = null;
    target.pdfNuhsa = null;
    target.pdfBithdate = null;
    target.pdfAge = null;
    target.personImg = null;
    target.recyclepdf = null;
  }
}
