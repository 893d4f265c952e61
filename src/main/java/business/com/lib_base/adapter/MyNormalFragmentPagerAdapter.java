/*
 * Serves a fixed list of fragments to a ViewPager, taking each page title from a parallel array at
 * the same position.
 */
package business.com.lib_base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one title per page.
 */
public class MyNormalFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] titles;

    public MyNormalFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles, Context context) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie inside the list; FragmentPagerAdapter asks only for positions
        // below getCount.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array or a position past its end gives an empty title, so the titles may be fewer
        // than the fragments.
        return titles == null || position >= titles.length ? "" : titles[position];
    }
}
