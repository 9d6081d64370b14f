/*
 * Backs a two-tab pager titled "ACT NOW" and "ACT LATER". getItem creates a fresh fragment for the
 * requested tab and stores it in a field, and the two getters hand that latest instance to the
 * host. A getter returns null until getItem has run for its tab.
 */
package com.DraneTor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.DraneTor.fragment.FragmentActLater;
import com.DraneTor.fragment.FragmentActNow;

public class ActionableTabPagerAdapter extends FragmentStatePagerAdapter {
    FragmentActNow fragmentActNow;
    FragmentActLater fragmentActLater;
    /**
     * Must stay equal to the length of tabTitles and to the number of getItem cases. getPageTitle
     * indexes the array directly, so any position outside 0 to 1 throws there.
     */
    int mNumOfTabs = 2;
    Context context;
    private String tabTitles[] = new String[]{"ACT NOW", "ACT LATER"};

    public ActionableTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public FragmentActNow getFragmentActNow(){
        System.out.println(">>>>>>>>>>>>>>ADP.actionable Table<<<<<<<<<<<<<<<<<<<");

        return fragmentActNow;
    }

    public FragmentActLater getFragmentActLater(){
        return fragmentActLater;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The pager calls getItem whenever it builds this page, so the field always holds
                // the most recently created instance.
                fragmentActNow = FragmentActNow.newInstance();
                return fragmentActNow;

            case 1:
                fragmentActLater = FragmentActLater.newInstance();
                return fragmentActLater;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
