/*
 * Supplies the pages of a FragmentPagerAdapter: with the count of 5, positions 0 to 3 each get a
 * new LastUpdatesFragment built with their position, and position 4 gets a SettingsFragment.
 */
package app.spider.com.ui.choose;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.spider.com.ui.choose.settings.SettingsFragment;

class ChoosePagerAdapter extends FragmentPagerAdapter {
    /**
     * Static and not final, so a change applies to every adapter; any count above 5 yields more
     * LastUpdatesFragment pages, since only position 4 is special.
     */
    static int pageCount = 5;


    public ChoosePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        if (position == 4) {

            fragment = new SettingsFragment();

        } else {

            fragment = new LastUpdatesFragment(position);
        }

        return fragment;
    }
}
