package com.galletor.reprime.ui.home.homescreen.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import analytics.Logger;

/**
 * The home shell: the tabs (Navigation, Community, Service, More) in one container above a bottom
 * bar. The first tab is home. Notification extras pick the tab to open and go to it as arguments.
 * Tabs are made by class name, as a navigation graph makes its screens.
 */
public class REHomeActivity extends REBaseActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_SERVICE = 2;
    private static final String[] TABS = {
            "com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment",
            "app.more.CommunityFragment", "app.servicing.view.ServicingNoVehicleFragment", "app.more.MoreFragment"};
    private static final int[] TAB_ICONS = {R.drawable.ic_loader_navigate, R.drawable.new_loader_mingle_icon,
            R.drawable.ic_loader_services, R.drawable.ic_more};

    private BottomNavigationView bottomNavigation;

    // MoreFragment announces the device screen; its connection broadcasts need the receiver.
    private final BroadcastReceiver manageDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registerConnectionReceiver();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before any screen's own back handling, so it runs only where none takes back (the
        // Community and Service tabs): back goes the same way as on More.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onFragmentBackPressed();
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_home);
        bottomNavigation = findViewById(R.id.home_bottom_navigation);
        String[] titles = getResources().getStringArray(R.array.home_tabs);
        for (int i = 0; i < TAB_ICONS.length; i++) {
            bottomNavigation.getMenu().add(Menu.NONE, i, i, titles[i]).setIcon(TAB_ICONS[i]);
        }
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        bottomNavigation.setOnItemReselectedListener(item -> { });
        LocalBroadcastManager.getInstance(this).registerReceiver(manageDeviceReceiver, new IntentFilter("launchManageDevice"));
        initBaseScreen();
        if (savedInstanceState == null) handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * A service notification opens the Service tab; anything else (navigation notification, the
     * navigation foreground notification, a navigation deep link, a plain start) opens home.
     */
    private void handleExtras(Intent intent) {
        selectTab(intent.getBooleanExtra("isServiceNotification", false) ? TAB_SERVICE : TAB_HOME);
    }

    private void selectTab(int tab) {
        bottomNavigation.getMenu().getItem(tab).setChecked(true);
        showTab(tab);
    }

    private void showTab(int tab) {
        Fragment fragment;
        try {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), TABS[tab]);
        } catch (Fragment.InstantiationException e) {
            Logger.logException(e);
            return;
        }
        fragment.setArguments(getIntent().getExtras());
        // Popped by id: a pop with neither name nor id pops the open tab's own screens instead (its primary navigation).
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(fragment, "tab_" + tab, false);
    }

    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, fragment, tag)
                .setPrimaryNavigationFragment(fragment);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Back from a tab: closes a screen the tab opened, else goes home, else leaves.
     */
    public void onFragmentBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.popBackStack();
        else if (bottomNavigation.getSelectedItemId() != TAB_HOME) navigateToHome();
        else finish();
    }

    public void navigateToHome() {
        selectTab(TAB_HOME);
    }

    public void hideToolbar() {
        setToolbarVisibility(false);
    }

    public void onSearchScreenOpened() {
        bottomNavigation.setVisibility(View.GONE);
    }

    public void notifyNavigationHome() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(manageDeviceReceiver);
        super.onDestroy();
    }
}
