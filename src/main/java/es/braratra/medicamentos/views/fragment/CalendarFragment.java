/*
 * Shows a calendar and, under it, the takes that fall on the chosen day. Two inputs feed showDay.
 * The date listener changes the day, and the host activity's MedicineDetailsActivityViewModel
 * replaces the whole take list each time its LiveData emits. showDay filters that list by date and
 * refreshes the adapter. Ticking a take saves it through TakeListFragment.saveTake.
 */
package es.braratra.medicamentos.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Toma;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.TakeHistoryAdapter;
import es.braratra.medicamentos.viewmodel.activity.MedicineDetailsActivityViewModel;
import es.braratra.medicamentos.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * A calendar of the medicine's takes: the chosen day's takes are listed below it and can be
 * ticked. The takes come from the host's MedicineDetailsActivityViewModel.
 */
public class CalendarFragment extends BaseFragment implements TakeHistoryAdapter.TakeAdapterInterface {

    private TakeHistoryAdapter adapter;
    /**
     * Starts empty, so a date picked before the first emission lists nothing.
     */
    private List<Toma> takes = new ArrayList<>();
    /**
     * Today by default, the same date CalendarView shows when it opens.
     */
    private LocalDate day = new LocalDate();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar, container, false);
        adapter = new TakeHistoryAdapter();
        adapter.setAdapterInterface(this);
        RecyclerView recyclerView = v.findViewById(R.id.rv_takes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        CalendarView calendarView = v.findViewById(R.id.calendar_view);
        // For example, 3 May arrives as month 4 and becomes LocalDate 2024-05-03-style month 5.
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // CalendarView counts months from 0.
            day = new LocalDate(year, month + 1, dayOfMonth);
            showDay();
        });
        // The ViewModel is fetched for the activity, so this fragment sees the takes the activity
        // loaded. The observer is bound to this fragment's lifecycle.
        ViewModelProviders.of(getActivity()).get(MedicineDetailsActivityViewModel.class).getTomas()
                .observe(this, tomas -> {
                    takes = tomas;
                    showDay();
                });
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return v;
    }

    private void showDay() {
        List<Toma> dayTakes = new ArrayList<>();
        for (Toma toma : takes) {
            // Only the date part counts: a take at 23:30 on 3 May is listed under 3 May.
            if (toma.getTime().toLocalDate().equals(day)) {
                dayTakes.add(toma);
            }
        }
        adapter.refreshList(dayTakes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return true;
    }

    @Override
    public void checkTake(Toma toma) {
        // Uses the same save as the take list screen, with the database taken from the context.
        TakeListFragment.saveTake(AppDatabase.getAppDatabase(getContext()), toma);
    }
}
