/*
 * Builds the medicines tab: a two-page ViewPager joined to a TabLayout, with the tab titles set
 * once the pager is attached. It inflates the search menu for the action bar and turns the up
 * arrow off on this screen.
 */
package es.braratra.medicamentos.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.MedicineViewPagerAdapter;
import es.braratra.medicamentos.views.base.BaseFragment;

import javax.inject.Inject;

/**
 * The medicines tab of Main: a pager with the active medicines and all medicines. Its menu holds
 * the search item that both pages listen to.
 */
public class MedicineFragment extends BaseFragment {

    @Inject
    RecuerdaMedWSInterface recuerdaMedWS;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindString(R.string.load)
    String load;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_medicine, container, false);
        ButterKnife.bind(this, v);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The child fragment manager keeps the pages nested under this fragment. The 2 has to
        // agree with the two tabs titled below.
        viewPager.setAdapter(new MedicineViewPagerAdapter(getChildFragmentManager(), 2));
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager builds the tabs from the adapter, so the titles are set afterwards
        // and override any page titles. getTabAt returns null for an index past the tab count.
        tabLayout.getTabAt(0).setText(R.string.tab_active);
        tabLayout.getTabAt(1).setText(R.string.tab_all);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
    }
}
