/*
 * Hosts the profile screens as swipeable tabs in a view pager under a toolbar titled "Profile",
 * with a Save action in the options menu. The Save item starts hidden. Fragments show or hide it
 * through getMenuItem (the ClientProfileMenuInterface callback) or manageMenuItem, and moving to
 * page 1 hides it. A fragment registers the save handler by calling updateApi, and tapping Save
 * forwards to that handler. Back, from either the toolbar arrow or the system key, finishes the
 * activity with a back animation.
 */
package com.DraneTor.activity;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.adapter.ProfileFolioAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.CallProfileUpdateAPIInterface;
import com.DraneTor.callback.ClientProfileMenuInterface;
import com.DraneTor.customview.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class ProfileFolioActivity extends BaseActivity implements ClientProfileMenuInterface {

    private CustomViewPager viewPager;
    private ProfileFolioAdapter profileFolioAdapter;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Assigned only in onCreateOptionsMenu, so getMenuItem, manageMenuItem and the page listener
     * need the menu to have been created first.
     */
    public MenuItem menuSave;
    /**
     * Save handler stored by updateApi; the Save action calls it.
     */
    CallProfileUpdateAPIInterface callProfileUpdateAPIInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_bar);
        setTheme(R.style.AutocompleteStyle);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        initView();
        OFAApplication.getInstance().setIsAppBackground(false);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through onBackPressed so both back paths share the same
                // exit animation.
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle("Profile");

        //viewPager has swipe function
        viewPager.setPagingEnabled(true);


        // The adapter receives this activity as well as the fragment manager.
        profileFolioAdapter = new ProfileFolioAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(profileFolioAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fonts are changed only after setupWithViewPager, because that call creates the tab views
        // from the adapter's pages.
        changeTabsFont(tabLayout);

        updateApi(callProfileUpdateAPIInterface);

        //save button
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Only page 1 hides Save. Returning to another page does not show it again; that
                // is left to getMenuItem or manageMenuItem.
                if (position == 1) {
                    menuSave.setVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Replaces any earlier handler, so only the last one registered receives Save taps.
     */
    public void updateApi(CallProfileUpdateAPIInterface callProfileUpdateAPIInterface) {

        this.callProfileUpdateAPIInterface = callProfileUpdateAPIInterface;
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the custom back animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        menuSave = menu.findItem(R.id.action_save);
        menuSave.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    public void manageMenuItem(boolean isEnabled) {
        menuSave.setVisible(isEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save is forwarded to the registered handler, and the item is still passed on to the
        // superclass.
        if (id == R.id.action_save) {
            callProfileUpdateAPIInterface.callProfileUpdateApi();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    private void initView() {
        viewPager = findViewById(R.id.qmsViewPager);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.qms_tab_layout);
    }

    /**
     * Walks the TabLayout's first child, the strip holding one view per tab, and sets the regular
     * font on every TextView found directly inside each tab. Each tab child is cast to ViewGroup,
     * so the walk relies on that layout.
     */
    private void changeTabsFont(TabLayout tabLayout) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);

                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Same effect as manageMenuItem, reached through ClientProfileMenuInterface.
     */
    @Override
    public void getMenuItem(boolean isEnabled) {
        menuSave.setVisible(isEnabled);
    }
}
