/*
 * Stand-in for the location helper library the app was built against (a.a.a.a.a_2). Nothing
 * serves it, so this one reads the platform's LocationManager.
 */
package a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public final class a_2 {
    /** The update interval in ms that the caller asks for; this helper reads the last known fix. */
    public int a;
    private final LocationManager locationManager;

    public a_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The provider this helper reads. */
    public String c() {
        return LocationManager.GPS_PROVIDER;
    }

    /** Whether a provider is on. */
    public boolean a(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    /** Opens the system's location settings. */
    public static void a(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** The latitude of the newest known position, 0 when there is none or no permission. */
    public double a() {
        Location location = lastKnown();
        return location == null ? 0 : location.getLatitude();
    }

    /** The longitude of the newest known position, 0 when there is none or no permission. */
    public double b() {
        Location location = lastKnown();
        return location == null ? 0 : location.getLongitude();
    }

    private Location lastKnown() {
        try {
            return locationManager.getLastKnownLocation(c());
        } catch (SecurityException e) {
            return null;
        }
    }
}
