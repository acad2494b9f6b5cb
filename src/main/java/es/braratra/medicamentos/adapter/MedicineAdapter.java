/*
 * Shows a list of Medicamento items in a RecyclerView, in one of two row layouts picked by the
 * mode flag given at construction. getItemViewType returns the layout resource id itself,
 * onCreateViewHolder inflates that id, and ButterKnife fills the holder's fields. onBindViewHolder
 * turns each item's fields into icon visibility, Glide-loaded images and text. It routes clicks to
 * the MedicineAdapterInterface set through setMedicineAdapterInterface, so that interface must be
 * set before rows can be tapped. refreshList swaps the whole backing list and redraws every row.
 */
package es.braratra.medicamentos.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.Medicamento;
import es.braratra.medicamentos.R;
import es.braratra.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple adapter that shows a list of medicaments
 * The layout of the row is either <code>row_medicine</code> or <code>row_medicine_take_item</code>,
 * depending on the mode set to the adapter
 */

public class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.MedicineViewHolder> {

    /*
    The list to show
     */
    private List<Medicamento> list = new ArrayList<>();

    /*
    Interface to report to parent
     */
    private MedicineAdapterInterface medicineAdapterInterface;


    /*
    Flag that says what layout to choose, either row_medicine or row_medicine_take_item
     */
    private boolean mode = true;

    /**
     * true selects row_medicine with its persons button; false selects row_medicine_take_item with
     * a whole-row click and an options menu. The no-argument constructor keeps true.
     */
    public MedicineAdapter(boolean mode) {
        this.mode = mode;
    }

    public MedicineAdapter() {
    }

    @NonNull
    @Override
    public MedicineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the view type, which getItemViewType sets to a layout resource id, so it is
        // inflated directly. attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        return new MedicineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicineViewHolder holder, int position) {
        // A null entry skips the field binding below, and only the click handlers are then set.
        Medicamento medicamento = list.get(position);
        if (medicamento != null) {

            // The flags arrive as strings: only the exact value "1" shows the icon. Null or any
            // other value hides it with GONE, so it takes no space.
            if (medicamento.getConduccion() != null && "1".equals(medicamento.getConduccion())) {
                holder.ivTrafico.setImageResource(R.drawable.ico_trafico);
                holder.ivTrafico.setVisibility(View.VISIBLE);
            } else
                 holder.ivTrafico.setVisibility(View.GONE);

            if (medicamento.getTrianguloNegro() != null && "1".equals(medicamento.getTrianguloNegro())) {
                holder.ivSeguimiento.setImageResource(R.drawable.ico_seguimiento);
                holder.ivSeguimiento.setVisibility(View.VISIBLE);
            } else
                 holder.ivSeguimiento.setVisibility(View.GONE);

            // The confusion icon shows when getMedicamentosNombreParecido returns a list with at
            // least one entry.
            if (medicamento.getMedicamentosNombreParecido() != null && medicamento.getMedicamentosNombreParecido().size() >= 1)
                holder.ivConfusion.setVisibility(View.VISIBLE);
            else
               holder.ivConfusion.setVisibility(View.GONE);


            // ivProspecto is null in layouts without it. When present, it is hidden with INVISIBLE
            // rather than GONE so the row keeps its spacing, and a click passes the URL to
            // goToUrl.
            if (holder.ivProspecto != null) {
                if (medicamento.getUrlProspecto() != null && !medicamento.getUrlProspecto().equals("")) {
                    holder.ivProspecto.setVisibility(View.VISIBLE);
                    holder.ivProspecto.setOnClickListener(v -> medicineAdapterInterface.goToUrl(medicamento.getUrlProspecto()));
                } else {
                    holder.ivProspecto.setVisibility(View.INVISIBLE);
                }
            }


            // With neither photo the generic drawable is shown. Clearing Glide first cancels any
            // load still pending for this recycled view, which could otherwise overwrite the
            // generic image when it finished.
            if (TextUtils.isEmpty(medicamento.getFotoCartonaje()) && TextUtils.isEmpty(medicamento.getFotoComprimido())) {
                //Si no encontramos imagen ponemos la imagen generica
                GlideApp.with(holder.imgCajaMedicamento.getContext()).clear(holder.imgCajaMedicamento);
                holder.imgCajaMedicamento.setImageResource(R.drawable.medicamento);
                holder.imgCajaMedicamento.setVisibility(View.VISIBLE);
                holder.imgPresentacionMedicamento.setVisibility(View.GONE);
            } else {
                // Each photo is handled on its own: a present one loads with the generic drawable
                // as placeholder, and a missing one hides its view. An item with only the tablet
                // photo therefore shows just that image.
                if (!TextUtils.isEmpty(medicamento.getFotoCartonaje())) {
                    holder.imgCajaMedicamento.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.imgCajaMedicamento.getContext())
                            .load(medicamento.getFotoCartonaje())
                            .placeholder(R.drawable.medicamento)
                            .into(holder.imgCajaMedicamento);
                } else {
                    holder.imgCajaMedicamento.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(medicamento.getFotoComprimido())) {
                    holder.imgPresentacionMedicamento.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.imgPresentacionMedicamento.getContext()).load(medicamento.getFotoComprimido()).
                            placeholder(R.drawable.medicamento).into(holder.imgPresentacionMedicamento);
                } else {
                    holder.imgPresentacionMedicamento.setVisibility(View.GONE);
                }
            }

            //SETEO LOS TEXTOS DE PRINCIPIO ACTIVO, VIA Y FORMA FARMACEUTICA
            if (medicamento.getPrincipioActivo() != null && medicamento.getPrincipioActivo() != null)
                holder.tvCadena.setText(medicamento.getPrincipioActivo());
            else
                holder.tvCadena.setText("");

            // Via and form are upper-cased and joined by a newline: "oral" and "comprimido" give
            // "ORAL\nCOMPRIMIDO". With a null via the text starts with the newline.
            String detail = medicamento.getVia() != null && medicamento.getVia() != null ? medicamento.getVia().toUpperCase() : "";
            if (medicamento.getFormaFarmaceutica() != null && medicamento.getFormaFarmaceutica() != null) {
                detail = detail + "\n" + medicamento.getFormaFarmaceutica().toUpperCase();
            }
            holder.tvDetail.setText(detail);


            holder.tvName.setText(medicamento.getMarcaComercial());
            holder.tvDosis.setText(medicamento.getUnidad());

      }
        // Listeners are set on every bind because holders are recycled, and each lambda captures
        // this row's item.
        if (mode) {

            holder.ivPersonas.setOnClickListener(v -> gotoPerson(medicamento));
        } else {
            // In mode false the whole row opens the person list, and the menu icon asks the parent
            // to show options anchored to the tapped view.
            holder.itemView.setOnClickListener(v -> gotoPerson(medicamento));
            holder.menu.setOnClickListener(v -> medicineAdapterInterface.showOptionMenu(medicamento, v));

        }
    }



    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate it without a
        // lookup. Every item has the same type within one adapter.
        return mode ? R.layout.row_medicine : R.layout.row_medicine_take_item;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*
    API to refresh the adapter overriding the current list with a new one and notifying the change
     */
    public void refreshList(List<Medicamento> list) {
        // The list is kept by reference, not copied, before every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /*
    Communicate with the parent to notify that the user wants to see the persons of a medicament
     */
    public void gotoPerson(Medicamento medicamento) {
        medicineAdapterInterface.goToPersonList(medicamento);
    }

    /*
    Interface for communication
     */
    public interface MedicineAdapterInterface {

        void goToPersonList(Medicamento medicamento);

        void goToUrl(String url);

        void showOptionMenu(Medicamento medicamento, View v);
    }

    public void setMedicineAdapterInterface(MedicineAdapterInterface medicineAdapterInterface) {
        this.medicineAdapterInterface = medicineAdapterInterface;
    }


    /**
     * The generated binding class fills these fields. ivProspecto, ivPersonas and menu may be null
     * because they are looked up as optional.
     */
    public class MedicineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_caja_medicamento)
        ImageView imgCajaMedicamento;
        @BindView(R.id.img_presentacion_medicamento)
        ImageView imgPresentacionMedicamento;
        @BindView(R.id.tv_tomasitem_name)
        TextView tvName;
        @BindView(R.id.tv_tomasitem_principioactivo)
        TextView tvCadena;
        @BindView(R.id.tv_tomasitem_via)
        TextView tvDetail;
        @BindView(R.id.tv_tomasitem_dosis)
        TextView tvDosis;
        @BindView(R.id.btn_prospecto)
        @Nullable
        LinearLayout ivProspecto;
        @BindView(R.id.btn_persons)
        @Nullable
        LinearLayout ivPersonas;
        @BindView(R.id.iv_conduccion)
        ImageView ivTrafico;
        @BindView(R.id.iv_seguimiento)
        ImageView ivSeguimiento;
        @BindView(R.id.iv_confusion)
        ImageView ivConfusion;
        @BindView(R.id.menu_item)
        @Nullable
        ImageView menu;


        public MedicineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
