/*
 * Supplies a two-page tab pager. Both pages are a fresh CalcListFragment created without
 * arguments, and each page title is resolved from a string resource id in the order of
 * tabTitleIds.
 */
package app.calc.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obdaria.electronnic.R;

/**
 * @noinspection ALL
 */
public class TabsAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final static int[] tabTitleIds = new int[]{
            R.string.tab_text_2,
            R.string.tab_text_3,
    };

    public TabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so every page gets an identical calculator grid.
        return new CalcListFragment();
    }

    @Override
    public int getCount() {
        return tabTitleIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be 0 or 1. Any other value overruns tabTitleIds.
        return context.getResources().getString(tabTitleIds[position]);
    }

}
