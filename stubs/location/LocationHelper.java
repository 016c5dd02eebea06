/*
 * Stand-in for the location helper library the app was built against. Nothing serves it, so
 * this one reads the platform's LocationManager.
 */
package location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public final class LocationHelper {
    /** The update interval in ms that the caller asks for; this helper reads the last known fix. */
    public int interval;
    private final LocationManager locationManager;

    public LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The provider this helper reads. */
    public String getProvider() {
        return LocationManager.GPS_PROVIDER;
    }

    /** Whether a provider is on. */
    public boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    /** Opens the system's location settings. */
    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** The latitude of the newest known position, 0 when there is none or no permission. */
    public double getLatitude() {
        Location location = lastKnown();
        return location == null ? 0 : location.getLatitude();
    }

    /** The longitude of the newest known position, 0 when there is none or no permission. */
    public double getLongitude() {
        Location location = lastKnown();
        return location == null ? 0 : location.getLongitude();
    }

    private Location lastKnown() {
        try {
            return locationManager.getLastKnownLocation(getProvider());
        } catch (SecurityException e) {
            return null;
        }
    }
}
