/*
 * Backs a ViewPager with a caller-supplied list of fragments: the page at each position is that
 * list entry, and the page count is the list size.
 */
package co.torvalix.china.ui.main.adapt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The main screen's pages: one fragment per tab, in list order. */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the other created pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
