package com.DraneTor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.DraneTor.fragment.InvestorDetailFragment;
import com.DraneTor.fragment.SchemeDetailFragment;

/**
 * Supplies the fragment for each tab of a pager, with the tab count fixed at construction. The
 * showTabNameFactsheet string decides which detail fragment appears in the second tab.
 */
public class SchemeInvesterTabAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    String showTabNameFactsheet;

    public SchemeInvesterTabAdapter(FragmentManager fm, int NumOfTabs,String showTabNameFactsheet) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.showTabNameFactsheet = showTabNameFactsheet;

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The first tab is always a plain Fragment with no content of its own.
                return new Fragment();
            case 1:
                // The comparison ignores case: "investment" gives InvestorDetailFragment, while
                // "Scheme" or any other text gives SchemeDetailFragment. A null string throws
                // here.
                if(showTabNameFactsheet.equalsIgnoreCase("scheme")) {
                    return new SchemeDetailFragment();
                }else if(showTabNameFactsheet.equalsIgnoreCase("investment")) {
                    return new InvestorDetailFragment();
                }
                else {
                    return new SchemeDetailFragment();
                }
            case 2:
                return new InvestorDetailFragment();
            default:
                // Only positions 0 to 2 produce a fragment, so a tab count above 3 asks for a null
                // page.
                return null;
        }
    }
}
