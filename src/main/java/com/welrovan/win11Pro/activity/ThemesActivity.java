/*
 * Screen with three theme market tabs, held in a ViewPager and linked to a bottom navigation bar.
 * It opens with a circular reveal from the x/y point passed in the intent, and it closes with a
 * matching conceal around the same point whether the back arrow or the back gesture is used.
 * Navigation taps move the pager. Page changes check the matching menu item and swap the three
 * icons so only the selected tab shows its active icon.
 */
package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.adapters.theme.ThemePagerAdapter;
import com.welrovan.win11Pro.fragment.ThemeMarketFragment;
import com.welrovan.win11Pro.util.LauncherUtils;

import databinding.ThemesActivityBinding;

public class ThemesActivity extends AppCompatActivity {

    /**
     * The reveal centre is read from the intent in onCreate and reused by both close paths, so
     * opening and closing animate around the same point.
     */
    private int cx, cy;
    private ViewPager viewPager;
    private BottomNavigationView navigation;
    /**
     * Last item checked by the page listener. It stays null until the first page change, when item
     * 0 is unchecked instead.
     */
    private MenuItem prevMenuItem;
    private Menu menu;
    private ThemesActivityBinding binding;
    private Activity mContext;

    /**
     * Builds the three ThemeMarketFragments in tab order, which must match the indexes 0, 1 and 2
     * used by the navigation listener and the icon switch. Every fragment gets the same url
     * argument and a screen argument that tells them apart.
     */
    private void setupViewPager(ViewPager viewPager, int selection) {
        ThemePagerAdapter adapter = new ThemePagerAdapter(getSupportFragmentManager());

        String url = "appMarket3_pro";
        Fragment fragment;
        Bundle bundle;

        fragment = new ThemeMarketFragment();
        bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("screen", "themeMarket");
        fragment.setArguments(bundle);
        adapter.addFragment(fragment);

        fragment = new ThemeMarketFragment();
        bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("screen", "lockMarket");
        fragment.setArguments(bundle);
        adapter.addFragment(fragment);

        fragment = new ThemeMarketFragment();
        bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("screen", "appsMarket");
        fragment.setArguments(bundle);
        adapter.addFragment(fragment);


        viewPager.setAdapter(adapter);
        // selection comes from the tab_pos extra; for example, 2 opens the third tab. It is set
        // after setAdapter because ViewPager ignores setCurrentItem while it has no adapter.
        viewPager.setCurrentItem(selection);
    }

    /**
     * Maps each bottom navigation item to its pager index. Returning true lets the bar show the
     * item as selected, while an unknown id returns false. The pager move then fires
     * onPageSelected, which updates the icons.
     */
    private final NavigationBarView.OnItemSelectedListener mOnNavigationItemSelectedListener
            = new NavigationBarView.OnItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.theme_menu:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.lock_screen_menu:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.app_menu:
                    viewPager.setCurrentItem(2);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window must draw its own system bar backgrounds for the white bar colours passed to
        // updateSystemBars to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        LauncherUtils.updateSystemBars(findViewById(android.R.id.content), Color.WHITE, true, true, true, true);
        // A light status bar asks for dark status icons over the white background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = this;
        // Defaults of 50 and 1400 apply when the caller passes no origin point.
        cx = getIntent().getIntExtra("x", 50);
        cy = getIntent().getIntExtra("y", 1400);
        LauncherUtils.openWithCircularReveal(binding.getRoot(), cx, cy);
        // callback is a field initialised at construction, so it already exists here. Registering
        // it with this activity as owner ties it to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // tab_pos picks the starting tab and is 0 when absent.
        int tabPos = getIntent().getIntExtra("tab_pos", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
            }
        });
        viewPager = (ViewPager) findViewById(R.id.pager);

        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // A null tint list keeps each drawable's own colours, so the active and normal icon images
        // show as drawn.
        navigation.setItemIconTintList(null);
        menu = navigation.getMenu();
        // The initial icons mark the first tab as active. If tab_pos is not 0, setupViewPager's
        // setCurrentItem fires onPageSelected, which swaps them.
        menu.findItem(R.id.theme_menu).setIcon(R.drawable.theme_active);
        menu.findItem(R.id.lock_screen_menu).setIcon(R.drawable.lock_normal);
        menu.findItem(R.id.app_menu).setIcon(R.drawable.apps_normal);

        navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This unchecks the previous item. On the first change, item 0 is assumed to be
                // the checked one.
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    navigation.getMenu().getItem(0).setChecked(false);
                }
                // Menu item order must match pager positions, because position indexes the menu
                // directly.
                navigation.getMenu().getItem(position).setChecked(true);
                prevMenuItem = navigation.getMenu().getItem(position);
                // Each case gives the selected tab its active icon and resets the other two to
                // normal.
                switch (position) {
                    case 0:
                        menu.findItem(R.id.theme_menu).setIcon(R.drawable.theme_active);
                        menu.findItem(R.id.app_menu).setIcon(R.drawable.apps_normal);
                        menu.findItem(R.id.lock_screen_menu).setIcon(R.drawable.lock_normal);
                        break;
                    case 1:
                        menu.findItem(R.id.lock_screen_menu).setIcon(R.drawable.lock_active);
                        menu.findItem(R.id.app_menu).setIcon(R.drawable.apps_normal);
                        menu.findItem(R.id.theme_menu).setIcon(R.drawable.theme_normal);
                        break;
                    case 2:
                        menu.findItem(R.id.app_menu).setIcon(R.drawable.apps_active);
                        menu.findItem(R.id.theme_menu).setIcon(R.drawable.theme_normal);
                        menu.findItem(R.id.lock_screen_menu).setIcon(R.drawable.lock_normal);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the page listener is added, so a starting tab other than 0 reaches
        // onPageSelected and gets its checked state and icons.
        setupViewPager(viewPager, tabPos);
    }


    /**
     * Enabled from creation, the back gesture runs the same conceal animation as the back arrow.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
        }
    };
}
