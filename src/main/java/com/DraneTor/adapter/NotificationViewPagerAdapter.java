/*
 * Supplies the two tabs of the notification screen: position 0 is an InboxFragment titled "Inbox",
 * and position 1 is a FragmentNotificationAlert titled "Alert".
 */
package com.DraneTor.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DraneTor.fragment.FragmentNotificationAlert;
import com.DraneTor.fragment.InboxFragment;

public class NotificationViewPagerAdapter extends FragmentPagerAdapter {

    public NotificationViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("edttext", "data From Activity");
        Fragment fragment = null;
        // A new fragment is created for each call; positions other than 0 and 1 would return null,
        // and getCount of 2 keeps them from being requested.
        switch (position) {
            case 0:
                fragment = new InboxFragment();
                break;
            case 1:
                fragment = new FragmentNotificationAlert();
                break;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Inbox";
        } else if (position == 1) {
            return "Alert";
        }

        // Titles follow the same positions as getItem; any other position gets no title.
        return null;
    }
}
