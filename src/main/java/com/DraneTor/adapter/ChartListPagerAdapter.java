/*
 * Backs a two-page pager: page 0 is a donut chart fragment built from the currentValue string
 * given to the constructor, and page 1 is a client list fragment, titled DONUT VIEW and LIST VIEW.
 * Each getItem call makes a new fragment and keeps it in a field, and any other position gives
 * null.
 */
package com.DraneTor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DraneTor.fragment.ChartFragment;
import com.DraneTor.fragment.ClientListFragment;

public class ChartListPagerAdapter extends FragmentPagerAdapter {

    String currentValue;

    ChartFragment chartFragment;
    ClientListFragment listFragment;

    public ChartListPagerAdapter(FragmentManager fm, String currentValue) {
        super(fm);
        this.currentValue = currentValue;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                chartFragment = chartFragment.newInstance(currentValue);
                return chartFragment;

            case 1:
                listFragment = new ClientListFragment();
                return listFragment;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "DONUT VIEW";
            case 1:
                return "LIST VIEW";
            default:
                return null;
        }
    }
    }
