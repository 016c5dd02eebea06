/*
 * Checks the Recommanded1 screen online and offline. Online it has two tabs, a three-tile first
 * page and a toolbar whose up arrow finishes the activity; with no active network it builds no
 * tabs and no pager adapter.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Recommanded1Test {

    @Test
    public void onlineShowsNavigationAndNearbyTabs() {
        Recommanded1 activity = Robolectric.setupActivity(Recommanded1.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The tab labels carry two spaces on each side, and the comparison is exact.
        assertEquals("  NAVIGATION  ", tabs.getTabAt(0).getText().toString());
        assertEquals("  NEARBY  ", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager's first child is the NAVIGATION page; its three tiles are the ones
        // NavigationTest taps as 0 to 2.
        GridView grid = pager.getChildAt(0).findViewById(R.id.gridview);
        assertEquals(3, grid.getChildCount());

        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue(actionBar.isShowing());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // Clicking the home item is what the up arrow does, and the screen must finish on it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsNoPages() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadowed ConnectivityManager reports being offline, and
        // it must be set before the activity starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        Recommanded1 activity = Robolectric.setupActivity(Recommanded1.class);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
    }
}
