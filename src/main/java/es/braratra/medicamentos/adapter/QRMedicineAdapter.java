/*
 * Shows a list of QRWrapper entries as medicine cards in a RecyclerView. Each card shows the
 * wrapped medicine's photos, warning icons and texts on a selected or unselected background.
 * refreshList swaps in the caller's list and redraws everything, and onBindViewHolder reads one
 * wrapper per position and writes every view, because holders are recycled between positions. When
 * the adapter is built with update true, tapping a card flips that wrapper's selected flag, so the
 * caller's list itself carries the user's selection.
 */
package es.braratra.medicamentos.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.QRWrapper;
import es.braratra.medicamentos.R;
import es.braratra.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class QRMedicineAdapter extends RecyclerView.Adapter<QRMedicineAdapter.MedicineViewHolder> {

    private MedicineAdapterInterface medicineAdapterInterface;

    /**
     * Starts empty, so getItemCount is 0 before the first refreshList. Afterwards it is the
     * caller's own list, which is why flag changes made by taps are visible to whoever passed it
     * in.
     */
    private List<QRWrapper> list = new ArrayList<>();

    /**
     * Fixed at construction. True makes medicine cards toggleable on tap; false leaves them
     * display-only.
     */
    private boolean update;

    public QRMedicineAdapter(boolean update) {
        this.update = update;
    }

    @Override
    public MedicineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medicine_qr, parent, false);
        return new MedicineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MedicineViewHolder holder, int position) {
        // When the wrapper has no medicine, the row is emptied and not selectable, so a recycled
        // holder keeps nothing from the previous bind.
        final QRWrapper wrapper = list.get(position);
        final Medicamento medicine = wrapper.getMedicine();
        if(medicine != null) {
            // Only the exact string "1" shows the driving icon. Null, "0" or any other value hides
            // it with GONE, which also frees its space in the layout.
            if (medicine.getConduccion() != null && "1".equals(medicine.getConduccion())) {
                holder.ivTrafico.setImageResource(R.drawable.ico_trafico);
                holder.ivTrafico.setVisibility(View.VISIBLE);
            } else {
                holder.ivTrafico.setVisibility(View.GONE);
            }

            if (medicine.getTrianguloNegro() != null && "1".equals(medicine.getTrianguloNegro())) {
                holder.ivSeguimiento.setImageResource(R.drawable.ico_seguimiento);
                holder.ivSeguimiento.setVisibility(View.VISIBLE);
            } else {
                holder.ivSeguimiento.setVisibility(View.GONE);
            }

            // The confusion icon shows when the similar-name list has at least one entry; the
            // entries themselves are not read.
            if (medicine.getMedicamentosNombreParecido() != null && medicine.getMedicamentosNombreParecido().size() >= 1) {
                holder.ivConfusion.setVisibility(View.VISIBLE);
            }else {
                holder.ivConfusion.setVisibility(View.GONE);
            }

            // With neither photo set, any pending Glide load on the box view is cancelled before
            // the bundled drawable is set. This stops a late load started for a recycled row from
            // replacing it.
            if (TextUtils.isEmpty(medicine.getFotoCartonaje()) && TextUtils.isEmpty(medicine.getFotoComprimido())) {
                GlideApp.with(holder.imgCajaMedicamento.getContext()).clear(holder.imgCajaMedicamento);
                holder.imgCajaMedicamento.setImageResource(R.drawable.medicamento);
                holder.imgCajaMedicamento.setVisibility(View.VISIBLE);
                holder.imgPresentacionMedicamento.setVisibility(View.GONE);
            } else {
                // With at least one photo set, each image view shows only if its own URL is
                // non-empty. For example, a medicine with only a pill photo hides the box view and
                // shows the presentation view.
                if (!TextUtils.isEmpty(medicine.getFotoCartonaje())) {
                    holder.imgCajaMedicamento.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.imgCajaMedicamento.getContext()).load(medicine.getFotoCartonaje()).placeholder(R.drawable.medicamento).into(holder.imgCajaMedicamento);
                } else {
                    holder.imgCajaMedicamento.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(medicine.getFotoComprimido())) {
                    holder.imgPresentacionMedicamento.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.imgPresentacionMedicamento.getContext()).load(medicine.getFotoComprimido()).placeholder(R.drawable.medicamento).into(holder.imgPresentacionMedicamento);
                } else {
                    holder.imgPresentacionMedicamento.setVisibility(View.GONE);
                }
            }

            // Without an active ingredient the text is cleared, so no earlier bind's text stays.
            if (medicine.getPrincipioActivo() != null && medicine.getPrincipioActivo() != null) {
                holder.tvCadena.setText(medicine.getPrincipioActivo());
            } else {
                holder.tvCadena.setText("");
            }

            // The detail text is built in two steps: the route, then a newline and the
            // pharmaceutical form, both upper-cased. Route "oral" with form "comprimido" gives
            // "ORAL\nCOMPRIMIDO"; with no route the text starts with the newline.
            String via = "";
            if (medicine.getVia() != null && medicine.getVia() != null) {
                via = medicine.getVia().toUpperCase();
            }
            // The background follows the wrapper's stored flag on every bind, so a recycled card
            // shows the new row's state rather than the old one.
            if(wrapper.isSelected()){
                holder.cvBackground.setCardBackgroundColor(holder.backgroundSelected);
            }else{
                holder.cvBackground.setCardBackgroundColor(holder.backgroundUnselected);
            }

            // The listener captures this wrapper and holder and repaints the card at once without
            // a notify call. It also flips the flag that later binds read. Because update never
            // changes, no medicine card of a display-only adapter gets a tap listener.
            if(update){
                holder.itemView.setOnClickListener(view -> {
                    if(!wrapper.isSelected()){
                        holder.cvBackground.setCardBackgroundColor(holder.backgroundSelected);
                        wrapper.setSelected(true);
                    }else{
                        holder.cvBackground.setCardBackgroundColor(holder.backgroundUnselected);
                        wrapper.setSelected(false);
                    }
                });
            }

            if (medicine.getFormaFarmaceutica() != null && medicine.getFormaFarmaceutica() != null) {
                via = via + "\n" + medicine.getFormaFarmaceutica().toUpperCase();
            }

            // Route and form share one TextView, one per line.
            holder.tvDetail.setText(via);
            holder.tvName.setText(medicine.getMarcaComercial());
            holder.tvDosis.setText(medicine.getUnidad());
        } else {
            // Clearing the Glide target first stops an earlier photo load from landing in this
            // reused view after the placeholder drawable is set.
            GlideApp.with(holder.imgCajaMedicamento.getContext()).clear(holder.imgCajaMedicamento);
            holder.imgCajaMedicamento.setImageResource(R.drawable.medicamento);
            holder.imgPresentacionMedicamento.setVisibility(View.GONE);
            holder.ivTrafico.setVisibility(View.GONE);
            holder.ivSeguimiento.setVisibility(View.GONE);
            holder.ivConfusion.setVisibility(View.GONE);
            holder.tvCadena.setText("");
            holder.tvDetail.setText("");
            holder.tvName.setText("");
            holder.tvDosis.setText("");
            holder.cvBackground.setCardBackgroundColor(holder.backgroundUnselected);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * The fields are package-visible so the binding class can assign them. ButterKnife.bind fills
     * the views by id and the two colors from resources when the holder is created.
     */
    public class MedicineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_caja_medicamento)
        ImageView imgCajaMedicamento;

        @BindView(R.id.img_presentacion_medicamento)
        ImageView imgPresentacionMedicamento;

        /**
         * backgroundSelected is passed to setCardBackgroundColor for selected wrappers and
         * backgroundUnselected for all others, including rows without a medicine.
         */
        @BindColor(R.color.white)
        int backgroundSelected;

        @BindColor(R.color.gray_mlight)
        int backgroundUnselected;

        @BindView(R.id.tv_tomasitem_principioactivo)
        TextView tvCadena;

        @BindView(R.id.tv_tomasitem_via)
        TextView tvDetail;

        @BindView(R.id.tv_tomasitem_name)
        TextView tvName;

        @BindView(R.id.tv_tomasitem_dosis)
        TextView tvDosis;

        @BindView(R.id.iv_conduccion)
        ImageView ivTrafico;

        @BindView(R.id.iv_seguimiento)
        ImageView ivSeguimiento;

        @BindView(R.id.iv_confusion)
        ImageView ivConfusion;

        @BindView(R.id.qr_background_card)
        CardView cvBackground;

        public MedicineViewHolder(View itemView) {
            super(itemView);
            // Binding must finish in the constructor, because onBindViewHolder dereferences these
            // fields on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * Keeps the passed list by reference and redraws every row. Later edits to that list only
     * appear after another refresh or notify call.
     */
    public void refreshList(List<QRWrapper> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setMedicineAdapterInterface(MedicineAdapterInterface medicineAdapterInterface) {
        this.medicineAdapterInterface = medicineAdapterInterface;
    }

    public interface MedicineAdapterInterface {

    }
}
