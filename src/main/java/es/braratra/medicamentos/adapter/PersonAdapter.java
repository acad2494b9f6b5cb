/*
 * Lists Persona items in a RecyclerView using a single row layout, with a holder that ButterKnife
 * fills. onBindViewHolder writes the name, the age in whole years, the getNuhsa code text and a
 * circular photo loaded with Glide. It then wires the menu icon and the row itself to the
 * PersonAdapterInterface set through setPersonAdapterInterface. refreshList replaces the backing
 * list and redraws all rows.
 */
package es.braratra.medicamentos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import es.braratra.common.model.Persona;
import es.braratra.medicamentos.R;
import es.braratra.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Years;

/**
 * A simple adapter that shows a list of persons
 */
public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.PersonViewHolder> {


    /*
    The list of persons to show
     */
    private List<Persona> list = new ArrayList<>();


    /*
    Interface to report events to parent
     */
    private PersonAdapterInterface personAdapterInterface;

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_person_item_adv, viewGroup, false);
        return new PersonViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder holder, int i) {
        Persona person = list.get(i);
        if (person != null) {
            if (person.getNombre() != null)
                holder.tvNombre.setText(person.getNombre());
            else
                holder.tvNombre.setText("");

            //HALLO LA EDAD
            if (person.getFechaNacimiento() != null) {
                DateTime now = new DateTime();
                DateTime birthdate = new DateTime(person.getFechaNacimiento());
                // Years.yearsBetween counts only complete years, so someone one day short of their
                // 30th birthday shows 29. The number fills the edad_ format string.
                int edad = Years.yearsBetween(birthdate, now).getYears();

                holder.tvEdad.setText(String.format(holder.itemView.getResources().getString(R.string.edad_), edad));


            } else
                holder.tvEdad.setText(holder.itemView.getResources().getString(R.string.edad_de));

            // An empty or null code shows the no_result_list text inside the same codigo_nuhsa_
            // format, so the label itself always appears.
            if (person.getNuhsa() != null && !person.getNuhsa().equals("")) {
                holder.tvNuhsa.setText(holder.itemView.getResources().getString(R.string.codigo_nuhsa_, person.getNuhsa().toUpperCase()));
            } else {
                holder.tvNuhsa.setText(holder.itemView.getResources().getString(R.string.codigo_nuhsa_, holder.itemView.getResources().getString(R.string.no_result_list)));
            }


            // Glide shows the persona drawable while loading, and circleCropTransform makes the
            // photo round.
            GlideApp.with(holder.context).load(person.getUrl_imagen()).centerCrop().
                    apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.persona).into(holder.imgUser);

            // The tag carries the person on the menu view. The listener passes the person together
            // with the tapped view, so the parent can anchor its options there.
            holder.btnMenuItem.setTag(person);
            holder.btnMenuItem.setOnClickListener(v -> personAdapterInterface.goToPersonOption(person, v));
        }

        // This is set outside the null check, so every row, including a null entry, reports a tap
        // with its item.
        holder.itemView.setOnClickListener(v -> personAdapterInterface.goToPersonTake(person));
    }

    public void setPersonAdapterInterface(PersonAdapterInterface personAdapterInterface) {
        this.personAdapterInterface = personAdapterInterface;
    }

    public interface PersonAdapterInterface {
        void goToPersonOption(Persona person, View view);

        void goToPersonTake(Persona person);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /*
     Api, reset the current data and notifies the change
     */
    public void refreshList(List<Persona> list) {
        // The list is kept by reference without copying, and notifyDataSetChanged redraws every
        // row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_personaitem_foto)
        ImageView imgUser;
        @BindView(R.id.tv_nombre)
        TextView tvNombre;
        @BindView(R.id.tv_alergia)
        TextView tvAlergia;
        @BindView(R.id.tv_fecha)
        TextView tvEdad;
        @BindView(R.id.tv_nuhsa)
        TextView tvNuhsa;
        @BindView(R.id.menu_item)
        ImageView btnMenuItem;

        /**
         * The row's context, cached once in the constructor and used as the Glide request scope in
         * onBindViewHolder.
         */
        Context context;


        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }


    }

}
