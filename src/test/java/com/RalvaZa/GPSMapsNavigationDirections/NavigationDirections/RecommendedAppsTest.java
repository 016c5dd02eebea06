/*
 * Runs HomeScreen against the products server in stubs/publisher and checks what the recommended
 * area shows. That covers the banner app, the grid and list items with their icons, the links
 * opened on taps, the offline dialog, and how each product's uid decides where it goes. A fresh
 * server is started and pointed at before each test and stopped after it. launchHome waits for the
 * background load, so each test reads a finished screen.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import static com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.StartApp.launchHome;
import static com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.StartApp.placeholders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.AdData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import publisher.ProductsServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ProductsServer server;

    @Before
    public void startServer() throws Exception {
        // pointAppHere rewrites the static addresses in Recommanded1, so it has to run before
        // HomeScreen is launched.
        server = new ProductsServer(new File("stubs/publisher"));
        server.pointAppHere();
    }

    @After
    public void stopServer() {
        // Stopping frees the port; the addresses keep pointing at it until the next pointAppHere.
        server.stop();
    }

    /** The item views of the grid and then the list. */
    static List<View> items(HomeScreen home) {
        List<View> items = new ArrayList<View>();
        for (int id : new int[] {R.id.recyler_grid_ads, R.id.recyler_list_ads}) {
            RecyclerView recycler = home.findViewById(id);
            // A recycler with no adapter, as when offline, adds nothing; otherwise one child is
            // taken per adapter item, grid items first.
            for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
                items.add(recycler.getChildAt(i));
            }
        }
        return items;
    }

    static List<String> names(HomeScreen home) {
        List<String> names = new ArrayList<String>();
        for (View item : items(home)) {
            TextView name = item.findViewById(R.id.appname_gridview_ads);
            // Grid items have an appname_gridview_ads text and list items an appname_listview_ads
            // text, so whichever one the item holds is read.
            names.add((name != null ? name : (TextView) item.findViewById(R.id.appname_listview_ads)).getText().toString());
        }
        return names;
    }

    static String banner(HomeScreen home) {
        return ((TextView) home.findViewById(R.id.baneradappname)).getText().toString();
    }

    @Test
    public void homeShowsLoadedAppsWithIcons() throws Exception {
        HomeScreen home = launchHome();
        // Route Planner and the six names below come from stubs/publisher/products.json.
        assertEquals("Route Planner", banner(home));
        List<String> names = names(home);
        assertEquals(6, names.size());
        // containsAll checks membership only, not order or duplicates.
        assertTrue(names.containsAll(Arrays.asList("Street View Live", "Speedometer", "Compass", "Weather Map",
                "Area Calculator", "Traffic Alerts")));
        assertEquals(0, placeholders(home.getWindow().getDecorView()));
        // The first item's install button must have a positive width in its layout params, not 0
        // and not a match or wrap constant, which are negative.
        assertTrue(items(home).get(0).findViewById(R.id.install).getLayoutParams().width > 0);

        home.findViewById(R.id.open_navigation).performClick();
        assertEquals(Recommanded1.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnItemOpensItsUrl() throws Exception {
        HomeScreen home = launchHome();
        // Clicking an item opens that product's url, and Compass's url is its Play Store page.
        items(home).get(names(home).indexOf("Compass")).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=example.compass", intent.getDataString());

        home.findViewById(R.id.bannerappcardview).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=example.routeplanner",
                shadowOf(home).getNextStartedActivity().getDataString());

        // no installed app takes the links
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowToast.reset();
        for (View item : items(home)) {
            item.performClick();
        }
        home.findViewById(R.id.bannerappcardview).performClick();
        // Every click, on each item and on the banner, must give one toast when no app takes the
        // link: 6 items give 7 toasts.
        assertEquals(items(home).size() + 1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("No app can open this link"));
    }

    @Test
    public void offlineShowsDialogAndNoApps() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network; the home screen then shows the dialog and loads no
        // items.
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeScreen home = launchHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Check Internet Connection...", shadowOf(dialog).getMessage().toString());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(items(home).isEmpty());
    }

    @Test
    public void uidRules() throws Exception {
        File products = new File(folder.getRoot(), "products.json");
        // Every product in this test names icon.png, so one copied icon lets all icons load and
        // launchHome stop waiting early.
        Files.copy(new File("stubs/publisher/image/compass.png").toPath(), folder.newFolder("image").toPath().resolve("icon.png"));
        ProductsServer rules = new ProductsServer(folder.getRoot());
        try {
            rules.pointAppHere();
            // uids 5 and 200 are dropped, 100 and 102 are top ads, 150 is the banner, and 160 and
            // 170 are regular; so four items show, and Banner One is not among them.
            Files.write(products.toPath(), ("[" + app(5, "Below") + "," + app(150, "Banner One") + "," + app(102, "Top C")
                    + "," + app(160, "Regular") + "," + app(100, "Top A") + "," + app(170, "Second") + ","
                    + app(200, "Above") + "]").getBytes("UTF-8"));
            HomeScreen home = launchHome();
            assertEquals("Banner One", banner(home));
            List<String> names = names(home);
            assertEquals(4, names.size());
            assertTrue(names.containsAll(Arrays.asList("Top A", "Top C", "Regular", "Second")));
            // topAds keeps read order: 102 was read before 100, so Top C comes first.
            assertEquals(Arrays.asList("Top C", "Top A"), Arrays.asList(HomeScreen.topAds.get(0).get("appname"),
                    HomeScreen.topAds.get(1).get("appname")));
            // each top ad is put in front of the one read before it
            assertEquals(Arrays.asList("Top A", "Top C"), Arrays.asList(AdData.ads.get(0).get("appname"),
                    AdData.ads.get(1).get("appname")));

            // Each request re-reads products.json, so the next launch sees this list; with uids
            // 180 and 150, Banner Two (180, listed first) wins.
            Files.write(products.toPath(), ("[" + app(180, "Banner Two") + "," + app(150, "Banner One") + "]").getBytes("UTF-8"));
            assertEquals("Banner Two", banner(launchHome()));
        } finally {
            rules.stop();
        }
    }

    static String app(int uid, String name) {
        return "{\"uid\":\"" + uid + "\",\"appname\":\"" + name + "\",\"name\":\"icon.png\",\"url\":\"https://example.org/" + uid + "\"}";
    }
}
