/*
 * Supplies the pages of a tabbed pager, each a MedicineHistoryFragment marked for active or
 * inactive medicines before it is returned. The tab count comes from the caller.
 */
package es.braratra.medicamentos.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import es.braratra.medicamentos.views.fragment.viewpager.MedicineHistoryFragment;

/**
 * Adapter for the pager that shows active and inactive medicaments lists
 */

public class MedicineViewPagerAdapter extends FragmentStatePagerAdapter {

    private int numTabs ;
    public MedicineViewPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        numTabs = tabCount;
    }


    /**
     * Both overrides drop the adapter's own saved page state, so pages are not restored from it
     * and are created again through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // No state is restored
    }

    @Override
    public Parcelable saveState() {
        // No state is saved
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the active list and 1 the inactive one; only these two positions yield a
        // fragment.
        switch (position) {
            case 0:{
                MedicineHistoryFragment fragment0 = new MedicineHistoryFragment();
                fragment0.setActiveMedicine(true);
                return fragment0;
            }
            case 1: {
                MedicineHistoryFragment fragment1 = new MedicineHistoryFragment();
                fragment1.setActiveMedicine(false);
                return fragment1;
            }
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return numTabs;
    }
}
