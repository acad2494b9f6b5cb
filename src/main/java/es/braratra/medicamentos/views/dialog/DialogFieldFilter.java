/*
 * Full-screen dialog for searching GenericField values of a medicine and passing the chosen one
 * back to its parent fragment. Typing and each resume call filterText. That method asks the view
 * model for a LiveData of results and shows them in the adapter. For three filter ids, it also
 * narrows them with a case-insensitive substring match on the description. setParams must be
 * called before the view is created, because onCreateView hands its values to the view model, and
 * the parent fragment must implement FinishDialogListener. Choosing an item notifies that listener
 * and dismisses the dialog.
 */
package es.braratra.medicamentos.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.support.AndroidSupportInjection;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.ws.models.out.Respuesta;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.FieldFilterAdapter;
import es.braratra.medicamentos.viewmodel.dialog.DialogMedicineFilterViewModel;
import es.braratra.medicamentos.views.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DialogFieldFilter extends BaseDialogFragment implements FieldFilterAdapter.OnItemClickListener {

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  @BindString(R.string.medicine_guide_ppa)
  String guideppa;

  @BindColor(R.color.dark_transparent)
  int darkTransparence;

  @BindView(R.id.filter_edittext)  EditText searchbar;
  @BindView(R.id.search_places)    RecyclerView autocompleteRecycle;
  @BindView(R.id.no_result)        TextView noResult;
  @BindView(R.id.progress_bar)     ProgressBar progressBar;

  private Medicamento currentMedicine;
  private int filter;
  private FinishDialogListener listener;

  private DialogMedicineFilterViewModel viewModel;
  private FieldFilterAdapter adapter;
  private LiveData<Respuesta<GenericField>> listField;

  /**
   * Each text change starts a new query; the progress bar stays visible until that query's
   * observer fires.
   */
  private TextWatcher edtListener = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      progressBar.setVisibility(View.VISIBLE);
      filterText(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int end, int len) {
    }
  };

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast throws ClassCastException unless the parent fragment implements
    // FinishDialogListener.
    listener = ((FinishDialogListener) getParentFragment());
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so that viewModelFactory is set before onCreateView
    // uses it.
    AndroidSupportInjection.inject(this);

    super.onAttach(context);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Dialog without title
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    View view = inflater.inflate(R.layout.dialog_field_filter, container);
    ButterKnife.bind(this, view);

    //editext filter
    searchbar.addTextChangedListener(edtListener);

    // Scoping the view model to this fragment keeps it across configuration changes; setViewModel
    // runs on each view creation with the values from setParams.
    viewModel = ViewModelProviders.of(DialogFieldFilter.this, viewModelFactory).get(DialogMedicineFilterViewModel.class);
    viewModel.setViewModel(currentMedicine, filter);

    // Setup of recycler view
    autocompleteRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // The dialog itself is the click listener, so ItemClicked receives each chosen field.
    adapter = new FieldFilterAdapter(getContext());
    adapter.setOnItemClickListener(this);
    autocompleteRecycle.setAdapter(adapter);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Set transparent background and full-screen size
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(darkTransparence));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Returning true for Done marks the action as handled, so the keyboard's default Done
    // behaviour is skipped.
    searchbar.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
    // An empty query loads the full list each time the dialog resumes.
    filterText("");
  }

  private void filterText(String query) {
    progressBar.setVisibility(View.VISIBLE);
    // The observer is tied to this fragment's lifecycle, so updates stop once it is destroyed. Only
    // the latest query is observed, so an older answer never replaces its list.
    if (listField != null)
      listField.removeObservers(this);
    listField = viewModel.getListField(query);
    listField.observe(this, it -> {
      // A null answer shows the guide text but leaves the adapter's current list and the noResult
      // visibility unchanged.
      List<GenericField> res = it.getRespuesta();
      if(res == null)
        noResult.setText(guideppa);
      else {
        //Filter query search according to its id
        if(filter == R.id.et_via || filter == R.id.et_dosis || filter == R.id.et_forma)
          res = filterSearch(res, query);
        adapter.updateCollection(res);
        noData(res);
      }
      progressBar.setVisibility(View.GONE);
    });
  }

  /**
   * Builds a new list of fields whose lowercased description contains the lowercased query; an
   * empty query keeps every field, since every string contains "".
   */
  private List<GenericField> filterSearch(List<GenericField> fields, String query){
    List<GenericField> results = new ArrayList<>();
      for(GenericField field: fields){
        String desc= field.getDescripcion().toLowerCase();
        query = query.toLowerCase();
        if(desc.contains(query))
          results.add(field);
      }
    return results;
  }

  /**
   * Must run before onCreateView, which passes these values to the view model.
   */
  public void setParams(Medicamento medicamento, int filter) {
    currentMedicine = medicamento;
    this.filter = filter;
  }

  @Override
  public void ItemClicked(GenericField field) {
    // The listener hears of the field before the dialog is dismissed.
    listener.fieldSelected(field);
    this.dismiss();
  }

  @OnClick(R.id.search_reset_button)
  public void resetBtn() {
    this.dismiss();
  }

  /**
   * Does nothing while the views are unbound. Otherwise it replaces any guide text with the
   * generic no-result message and shows it only when the list is empty.
   */
  public void noData(List results) {
    if (noResult != null) {
      noResult.setText(getString(R.string.error_generic_no_result));
      if (results.size() == 0) {
        noResult.setVisibility(View.VISIBLE);
      } else {
        noResult.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Implemented by the parent fragment, which onCreateDialog casts to this type.
   */
  public interface FinishDialogListener {
    void fieldSelected(GenericField field);
  }
}
