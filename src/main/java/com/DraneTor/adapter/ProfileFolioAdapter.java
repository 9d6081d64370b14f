/*
 * Supplies a two-tab pager. Position 0 is a profile fragment given the ClientProfileMenuInterface,
 * position 1 is a folio fragment, and each title comes from tabTitles by the same index.
 */
package com.DraneTor.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DraneTor.callback.ClientProfileMenuInterface;
import com.DraneTor.fragment.ClientFolioFragment;
import com.DraneTor.fragment.ClientProfileFragment;

public class ProfileFolioAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    ClientProfileFragment clientProfileFragment;
    ClientFolioFragment clientFoliFragment;
    private String tabTitles[] = new String[]{"Profile", "Folio Details"};

    ClientProfileMenuInterface clientProfileMenuInterface;
    public ProfileFolioAdapter(FragmentManager fm, ClientProfileMenuInterface clientProfileMenuInterface) {
        super(fm);
        this.clientProfileMenuInterface=clientProfileMenuInterface;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only for pages it has not yet created, so the fragment
        // fields hold the latest instance made. Any position other than 0 or 1 returns null.
        switch (position) {
            case 0:
                clientProfileFragment = ClientProfileFragment.newInstance(clientProfileMenuInterface);

                return clientProfileFragment;
            case 1:
                clientFoliFragment=ClientFolioFragment.newInstance();
                return clientFoliFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
