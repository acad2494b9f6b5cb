/*
 * Adapter for the report's list of medicines, with one row per medicine. Each row shows warning
 * icons, box and presentation photos, text details, an expiry date, and a nested PDFChildAdapter
 * listing that medicine's treatments. refreshList supplies both the medicines and the person, and
 * the person is passed down to every child adapter so the takes can be split into day slots.
 * Treatments are queried from the database in each bind, and a fresh child adapter is attached
 * whenever there are any.
 */
package es.braratra.medicamentos.adapter.PdfAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.R;
import es.braratra.util.GlideApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PDFParentAdapter extends RecyclerView.Adapter<PDFParentAdapter.MedicineViewHolder> {


    /**
     * Starts empty, so getItemCount is 0 until refreshList is called.
     */
    private List<Medicamento> list=new ArrayList<Medicamento>();
    /**
     * Not read here; only handed on to each PDFChildAdapter.
     */
    private Persona persona;


    @NonNull
    @Override
    public MedicineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pdf, parent, false);
        return new MedicineViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MedicineViewHolder holder, int position) {
        Medicamento medication = list.get(position);

        // Views are only written for a non-null entry.
        if (medication != null) {
            // Only the string "1" shows the driving icon; null or any other value hides it. Each
            // branch sets a visibility because a recycled holder may carry the previous row's
            // state.
            if (medication.getConduccion()!=null && "1".equals(medication.getConduccion())) {
                holder.ivTrafico.setVisibility(View.VISIBLE);
            } else holder.ivTrafico.setVisibility(View.GONE);

            if (medication.getTrianguloNegro()!=null && "1".equals(medication.getTrianguloNegro())) {
                holder.ivSeguimiento.setVisibility(View.VISIBLE);
            } else holder.ivSeguimiento.setVisibility(View.GONE);

            // The confusion icon appears when at least one similarly named medicine is listed.
            if (medication.getMedicamentosNombreParecido() != null && medication.getMedicamentosNombreParecido().size() >= 1) {
                holder.ivConfusion.setVisibility(View.VISIBLE);
            } else {
                holder.ivConfusion.setVisibility(View.GONE);
            }
            // With no photo at all, any Glide request still pending on the recycled view is
            // cleared first, so a late image cannot replace the default drawable.
            if (TextUtils.isEmpty(medication.getFotoCartonaje()) && TextUtils.isEmpty(medication.getFotoComprimido())) {
                GlideApp.with(holder.imgCajaMedicamento.getContext()).clear(holder.imgCajaMedicamento);
                holder.imgCajaMedicamento.setImageResource(R.drawable.medicamento);
                holder.imgCajaMedicamento.setVisibility(View.VISIBLE);
                holder.imgPresentacionMedicamento.setVisibility(View.GONE);
            } else {
                // The two photos are handled separately. With only a box photo, the box image is
                // shown and the presentation image is hidden.
                if (!TextUtils.isEmpty(medication.getFotoCartonaje())) {
                    holder.imgCajaMedicamento.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.imgCajaMedicamento.getContext())
                            .load(medication.getFotoCartonaje())
                            .placeholder(R.drawable.medicamento)
                            .into(holder.imgCajaMedicamento);
                }else {
                    holder.imgCajaMedicamento.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(medication.getFotoComprimido())) {
                    holder.imgPresentacionMedicamento.setVisibility(View.VISIBLE);
                    GlideApp.with(holder.imgPresentacionMedicamento.getContext())
                            .load(medication.getFotoComprimido())
                            .placeholder(R.drawable.medicamento)
                            .into(holder.imgPresentacionMedicamento);
                }else {
                    holder.imgPresentacionMedicamento.setVisibility(View.GONE);
                }
            }

            holder.tvPrincipio.setText(medication.getPrincipioActivo());
            holder.tvVia.setText(medication.getVia());
            holder.tvDosis.setText(medication.getUnidad());

            // Runs a database query on the calling thread for every bind of this row.
            List<Tratamiento> tratamientos=AppDatabase.getAppDatabase(holder.itemView.getContext()).tratamientosDAO().getAll(medication.getIdMed());


            if (tratamientos.size() > 0) {
                // A new child adapter and layout manager are created on each bind. refreshList is
                // called after setAdapter, and its notifyDataSetChanged fills the nested list.
                PDFChildAdapter adapter = new PDFChildAdapter();
                holder.header.setVisibility(View.VISIBLE);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                holder.recyclerView.setAdapter(adapter);
                adapter.refreshList(tratamientos,persona);
            } else {
                // With no treatments, the header of the takes table is hidden and the table
                // emptied.
                holder.header.setVisibility(View.GONE);
                // Dropping the adapter stops the nested list from showing a recycled row's
                // treatments.
                holder.recyclerView.setAdapter(null);
            }

            holder.tvObservaciones.setText(medication.getObservaciones());
            holder.tvIndicaciones.setText(medication.getIndicaciones());

            // Solo se muestran caducidades con un año válido
            if (medication.getCaducidad()!=null && medication.getCaducidad().year().get() >2000) {
                // dd/MM/yyyy gives zero-padded output such as 05/03/ followed by the year, in the
                // default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                holder.tvCaducidad.setText(sdf.format(medication.getCaducidad().toDate()));
            } else {
                holder.tvCaducidad.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the default id from RecyclerView.Adapter, which is RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public class MedicineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_caja_medicamento) ImageView imgCajaMedicamento;
        @BindView(R.id.img_presentacion_medicamento) ImageView imgPresentacionMedicamento;
        @BindView(R.id.tv_tomasitem_principioactivo) TextView tvPrincipio;
        @BindView(R.id.tv_tomasitem_via) TextView tvVia;
        @BindView(R.id.tv_tomasitem_dosis) TextView tvDosis;
        @BindView(R.id.tv_tomasitem_indicaciones) TextView tvIndicaciones;
        @BindView(R.id.tv_tomasitem_observaciones) TextView tvObservaciones;
        @BindView(R.id.tv_tomasitem_caducidad) TextView tvCaducidad;
        @BindView(R.id.iv_conduccion) ImageView ivTrafico;
        @BindView(R.id.iv_seguimiento) ImageView ivSeguimiento;
        @BindView(R.id.iv_confusion) ImageView ivConfusion;

        @BindView(R.id.recycleTask) RecyclerView recyclerView;
        @BindView(R.id.simple_row_layout) LinearLayout header;



        public MedicineViewHolder(View view) {
            super(view);
            // Fills the annotated fields before any bind uses them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The argument order is (persona, list), the reverse of PDFChildAdapter.refreshList. The
     * caller's list is kept as given, and every visible row is rebound.
     */
    public void refreshList(Persona persona,List<Medicamento> list) {
        this.list = list;
        this.persona=persona;
        notifyDataSetChanged();
    }
}
