/*
 * Supplies the fragments and titles for the home screen's tabs, and the number of titles passed in
 * picks the tab set. With exactly two titles the pages are portfolio, then SIP. With any other
 * count, position 0 is transact, 1 portfolio, 2 online transactions and 3 SIP, and any later
 * position gives null. getCount and getPageTitle read the same tabTitles array, so its order must
 * line up with that switch.
 */
package com.DraneTor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DraneTor.fragment.FragmentInsight;
import com.DraneTor.fragment.FragmentMyPortfolia;
import com.DraneTor.fragment.FragmentMySip;
import com.DraneTor.fragment.FragmentOnlineTxnClient;
import com.DraneTor.fragment.FragmentTransact;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private FragmentTransact fragmentTransact;
    private FragmentMyPortfolia fragmentMyPortfolia;
    private FragmentOnlineTxnClient fragmentTxnClient;
    private FragmentMySip fragmentMySip;

    /**
     * Returns the portfolio fragment last built by getItem, or null if getItem has not yet built
     * that page in this adapter.
     */
    public FragmentMyPortfolia getFragmentMyPortfolia() {
        return fragmentMyPortfolia;
    }



    private String[] tabTitles;

    private FragmentInsight fragmentInsight;

    public HomePagerAdapter(FragmentManager fm, Context context, String[] tabTitles) {
        super(fm);
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        System.out.println("inside the Fragment getItem method");
        switch (position) {


            case 0:
                // Two titles mean the short layout, so position 0 is portfolio here but transact
                // in the longer one.
                if (tabTitles.length == 2) {
                    fragmentMyPortfolia = FragmentMyPortfolia.newInstance();
                    System.out.println("inside the Fragment getItem method 2");
                    return fragmentMyPortfolia;
                } else {
                    fragmentTransact = FragmentTransact.newInstance();
                    System.out.println("inside the Fragment getItem method 1");
                    return fragmentTransact;
                }

            // In the short layout SIP takes position 1; in the longer layout position 1 is
            // portfolio and SIP moves to position 3.
            case 1:
                if (tabTitles.length == 2) {
                    fragmentMySip = FragmentMySip.newInstance();
                    System.out.println("inside the Fragment getItem method 3");
                    return fragmentMySip;
                } else {
                    fragmentMyPortfolia = FragmentMyPortfolia.newInstance();
                    System.out.println("inside the Fragment getItem method 2");
                    return fragmentMyPortfolia;
                }



            case 2:
                fragmentTxnClient = FragmentOnlineTxnClient.newInstance();
                System.out.println("inside the Fragment getItem method 3");
                return fragmentTxnClient;

            case 3:
                fragmentMySip = FragmentMySip.newInstance();
                System.out.println("inside the Fragment getItem method 3");
                return fragmentMySip;

            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabTitles directly, so a position outside the array throws
        // ArrayIndexOutOfBoundsException; getCount limits the pager to valid positions.
        return tabTitles[position];
    }
}
