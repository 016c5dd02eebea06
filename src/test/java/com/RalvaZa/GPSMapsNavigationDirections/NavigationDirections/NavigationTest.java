/*
 * Robolectric tests of the Recommanded1 tiles. launch() builds and resumes the activity, fix()
 * feeds the shadowed LocationManager a GPS position, and tap() clicks a tile's image on the
 * NAVIGATION or NEARBY page and returns the intent it started. The location tests set permissions
 * and fixes before launch, because the screen reads the position as it starts. installFor with
 * checkActivities(true) decides which intents resolve, so the nearby test can see both the store
 * path and the search path.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.GridView;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    static final String MAPS = "com.google.android.apps.maps";
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    ActivityController<Recommanded1> controller;
    Recommanded1 activity;

    /** Gives the location service a GPS fix. */
    void fix(double latitude, double longitude, long time) {
        // GPS is the provider the LocationHelper reads its last known fix from, so a fix on
        // another provider would go unseen.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        shadowOf(locationManager).simulateLocation(location);
        // Runs the listener callbacks that the simulated fix posted to the main thread, so the
        // screen has the new position before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tile of the NAVIGATION (0) or NEARBY (1) page and returns the activity started then. */
    Intent tap(int page, int tile) {
        // Fragment index 0 is the NAVIGATION page and 1 the NEARBY page; the click goes to the
        // tile's R.id.image view, not the tile itself.
        GridView grid = activity.getSupportFragmentManager().getFragments().get(page).getView()
                .findViewById(R.id.gridview);
        grid.getChildAt(tile).findViewById(R.id.image).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    void launch() {
        // setup() runs the lifecycle through resume, so whatever the activity does on start, such
        // as reading the location, has run when it returns.
        controller = Robolectric.buildActivity(Recommanded1.class).setup();
        activity = controller.get();
    }

    @Test
    public void gpsRouteFinderOpensMapsNavigation() {
        launch();
        Intent intent = tap(0, 0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The route finder tile sends an empty query: the data is exactly google.navigation:q=
        // with nothing after it.
        assertEquals("google.navigation:q=", intent.getDataString());
        assertEquals(MAPS, intent.getPackage());
    }

    @Test
    public void myLocationOpensMapOfCurrentPositionAndFollowsUpdates() {
        // Coarse permission alone is enough for the screen to read the position and toast it at
        // launch.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        fix(31.5, 74.25, System.currentTimeMillis());
        launch();
        assertTrue(ShadowToast.showedToast("Latitude: 31.5"));
        assertTrue(ShadowToast.showedToast("Longitude: 74.25"));
        // The map address is built from the fix: 31.5 and 74.25 give q=31.5,74.25(your Current
        // Location).
        assertEquals("http://maps.google.com/maps?q=31.5,74.25(your Current Location)&iwloc=A&hl=es",
                tap(0, 1).getDataString());

        // A time 60 s later makes this fix newer than the first; tile 1 then shows the new
        // position, so the screen follows updates rather than keeping the launch fix.
        fix(40.5, -3.75, System.currentTimeMillis() + 60000);
        assertTrue(tap(0, 1).getDataString().startsWith("http://maps.google.com/maps?q=40.5,-3.75("));
        controller.destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void myLocationAsksForPermissionsAndOpensTheMapWhenGranted() {
        fix(31.5, 74.25, System.currentTimeMillis());
        // Each answer gets a fresh activity without permissions: denied must start nothing, and
        // granted must open the map of the fix given before the loop.
        for (int answer : new int[] {PERMISSION_DENIED, PERMISSION_GRANTED}) {
            launch();
            // Without permission no updates are requested until the user taps the tile.
            assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
            tap(0, 1);
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[] {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {answer, answer});
            Intent map = shadowOf(activity).getNextStartedActivity();
            assertEquals(answer == PERMISSION_GRANTED ? "http://maps.google.com/maps?q=31.5,74.25(your Current Location)&iwloc=A&hl=es" : null,
                    map == null ? null : map.getDataString());
        }
    }

    @Test
    public void toastsWithoutFixOrProvider() {
        // Permission but no fix gives the can't-be-retrieved toast.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        launch();
        assertTrue(ShadowToast.showedToast("Location can't be retrieved"));

        // With every provider removed, launch toasts No Provider Found and opens the system
        // location settings.
        for (String provider : locationManager.getAllProviders()) {
            shadowOf(locationManager).removeProvider(provider);
        }
        launch();
        assertTrue(ShadowToast.showedToast("No Provider Found"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void drivingRouteNavigatesToTheTypedPlace() {
        launch();
        Intent open = tap(0, 2);
        // The driving route tile starts StartDrivingRoute, and that same intent is then used to
        // build it.
        assertEquals(StartDrivingRoute.class.getName(), open.getComponent().getClassName());

        StartDrivingRoute route = Robolectric.buildActivity(StartDrivingRoute.class, open).setup().get();
        route.findViewById(R.id.start_route).performClick();
        assertTrue(ShadowToast.showedToast("Enter a destination"));
        assertNull(shadowOf(route).getNextStartedActivity());

        ((EditText) route.findViewById(R.id.destination)).setText("Lahore Fort");
        route.findViewById(R.id.start_route).performClick();
        Intent navigation = shadowOf(route).getNextStartedActivity();
        assertEquals("google.navigation:q=Lahore%20Fort&mode=d", navigation.getDataString());
        assertEquals(MAPS, navigation.getPackage());
    }

    /**
     * Registers an installed activity for exactly this intent, named after the intent's package,
     * or after store when it has none, so the intent resolves while checkActivities is on.
     */
    static void installFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = intent.getPackage() != null ? intent.getPackage() : "store";
        info.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void nearbyTileSearchesMapsOrOpensItsStorePage() {
        // With this on, starting an intent that nothing resolves throws instead of being recorded.
        shadowOf(app).checkActivities(true);
        // At first only the Maps store page resolves, so the NEARBY tile falls back to it with an
        // Install this First toast.
        installFor(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MAPS)));
        launch();
        Intent store = tap(1, 0);
        assertTrue(ShadowToast.showedToast("Install this First"));
        assertEquals("market://details?id=" + MAPS, store.getDataString());

        // Once the geo search for hospitals resolves in Maps, the same tap starts it and shows no
        // toast.
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=hospitals")).setPackage(MAPS);
        installFor(search);
        ShadowToast.reset();
        Intent started = tap(1, 0);
        assertEquals("geo:0,0?q=hospitals", started.getDataString());
        assertEquals(MAPS, started.getPackage());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
