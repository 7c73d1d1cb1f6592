/*
 * Serves a replaceable list of fragments to a ViewPager and writes tab titles directly onto a
 * TabLayout it remembers. Item ids and positions come from fragment identity. After setFragments,
 * a fragment that is no longer in the list is dropped by the pager, and a new fragment gets its
 * own id.
 */
package com.pelvevik.yizhixue.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/** Pages of the daily-study screen; the tab titles are written onto the TabLayout it is given. */
public class LearnPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private TabLayout tabLayout;

    public LearnPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTabLayoutAndTitles(TabLayout tabLayout, List<String> titles) {
        this.tabLayout = tabLayout;
        // Stops at whichever runs out first, titles or tabs, so extra titles are ignored. The tabs
        // must already exist, because this only renames them.
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
    }

    public void setTabLayoutPositionTitle(int position, String title) {
        // Does nothing until setTabLayoutAndTitles has stored a TabLayout, or when the position is
        // past the last tab.
        if (tabLayout != null && position < tabLayout.getTabCount()) {
            tabLayout.getTabAt(position).setText(title);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment object rather than its slot, so a different fragment placed
        // at the same position gets a different id.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // A fragment missing from the current list reports POSITION_NONE, so the pager removes it
        // after notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }
}
