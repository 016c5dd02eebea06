/*
 * Builds a three-tile grid whose taps open a maps navigation intent, a map link at the current
 * position, or the StartDrivingRoute activity. While building its view the fragment looks up the
 * best location provider. When location permission is held, it takes the last known fix and
 * subscribes to updates. onLocationChanged keeps latitude and longitude current, and onDestroy
 * unsubscribes. A LocationHelper also seeds both coordinates and opens location settings when its
 * provider is off. The grid adapter reads iconIds and titles by position, and the position also
 * picks the tap action, so the arrays must stay in the same order.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.StartDrivingRoute;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import location.LocationHelper;

/**
 * Shows three tiles that open maps or the driving-route screen. It also registers itself for
 * location updates while building its view, when location permission is granted.
 */
public final class NavigationFragment extends Fragment implements LocationListener
{
    /**
     * Tile icons. getCount returns this length, so it sets the number of tiles, and index i pairs
     * with titles[i] and selects the tap branch (0, 1 or 2).
     */
    int[] iconIds = {R.drawable.a2, R.drawable.a1, R.drawable.driving_route};
    GridView gridView;
    String lastClicked = "nothing clicked";
    LocationManager locationManager;
    String provider;
    /**
     * Boxed coordinates, written first by onCreateView from the helper and then by every
     * onLocationChanged call. The map links read whichever values were written last.
     */
    Double longitude;
    Double latitude;
    NavigationAdapter adapter;
    Intent mapIntent;
    Uri mapUri;
    /**
     * Store-app URI prefix. Appending a package name to it forms the fallback link used when the
     * maps app can't be started.
     */
    String marketUrl = "market://details?id=";
    boolean clicked = false;
    private LocationHelper locationHelper;
    final int locationRequestCode = 10001;
    String[] titles = {"Gps Route Finder", "My Location", "Driving Route"};
    String[] searchTypes = {"hospitals", "hotels", "mosques", "airports"};
    // creates the fragment's view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_main, container, false);

        // Get the location manager
        locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // enabledOnly is false, so the returned name can belong to a disabled provider. The empty
        // Criteria set no accuracy or power requirement.
        provider = locationManager.getBestProvider(criteria, false);

        if(provider != null && !provider.equals(""))
        {


            // Updates start if either fine or coarse permission is held. With neither, only a log
            // line is printed and no updates are requested, so the coordinates come only from
            // LocationHelper.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED  && ActivityCompat.checkSelfPermission( getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
            {
                System.out.println(">>>>>> Location  1111");

            }
            else
            {
                // Read before subscribing so a cached fix can set the coordinates at once. It is
                // null when the provider has no fix yet, which leads to the toast below.
                Location location = locationManager.getLastKnownLocation(provider);
                // Updates are delivered to this fragment at most every 20000 ms and only after a
                // move of at least 1 metre, until onDestroy() removes them.
                locationManager.requestLocationUpdates(provider, 20000, 1, this);
                if (location != null)
                {
                    System.out.println(">>>>>> Location  222222--"+location);
                    // Called directly so the cached fix takes the same path as later updates.
                    onLocationChanged(location);
                }
                else
                {
                    Toast.makeText(getActivity(),"Location can't be retrieved", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            Toast.makeText( getActivity(),"No Provider Found", Toast.LENGTH_SHORT).show();
        }

        // The adapter is an inner class, so it reads this fragment's arrays and coordinates at the
        // time of each bind or tap.
        this.gridView = (GridView)view.findViewById(R.id.gridview);
        this.adapter = new NavigationAdapter(getActivity());
        this.gridView.setAdapter(this.adapter);

        this.locationHelper = new LocationHelper(getActivity());

        this.locationHelper.interval = 5000;

        // When the helper's provider is off, the settings screen opens, but the view is still
        // built and returned.
        if (!this.locationHelper.isProviderEnabled(this.locationHelper.getProvider())) {
            LocationHelper.openSettings(getActivity());
        }

         // These locals are only shown in the two toasts below.
         double currentLatitude = this.locationHelper.getLatitude();
         double currentLongitude = this.locationHelper.getLongitude();

        // latitude and longitude start from the helper's position; onLocationChanged moves them
        // with every later fix, so map links use the newest position.
        longitude = this.locationHelper.getLongitude();
        latitude = this.locationHelper.getLatitude();

        Toast.makeText(getActivity(), "Latitude: " + currentLatitude, Toast.LENGTH_SHORT).show();
        Toast.makeText(getActivity(), "Longitude: " + currentLongitude, Toast.LENGTH_SHORT).show();

        return view;
    }

    // stops the location updates requested in onCreateView
    @Override
    public void onDestroy() {
        // Only onCreateView assigns locationManager, so this check covers a destroy that happens
        // without a view ever being created.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
    @Override
    public void onLocationChanged(Location location)
    {
        System.out.println(">>>>>>Curront LOcation Current Location: "+ location.getLatitude() + ", " + location.getLongitude());
        // Runs on each update from requestLocationUpdates and once directly from onCreateView. It
        // overwrites both coordinates together.
        latitude = location.getLatitude();
        longitude = location.getLongitude();

    }

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult acts only on a result
     * that carries this same code.
     */
    int permissionRequestCode = 1;
    /**
     * The status, enabled and disabled callbacks are empty, so provider changes never alter the
     * stored coordinates.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    // result of the location permission request
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Only grantResults[0] is checked. It belongs to the first requested name, coarse
        // location, so granting that one alone opens the map.
        if (requestCode == permissionRequestCode)
        {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk>>>>>>>222222--"+latitude+"_--"+longitude);

                // The coordinates are those held at the moment of the grant. For example, latitude
                // 12.5 and longitude 45.25 give q=12.5,45.25 followed by the label in parentheses.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude + "(your Current Location)&iwloc=A&hl=es")));
            }
        }



    }

    /**
     * Caches one tile's child views so a recycled tile skips findViewById. It is stored as the
     * tile view's tag.
     */
    public static final class NavigationViewHolder
    {
        ImageView imageView;
        TextView nameView;
        ProgressBar progressBar;
        LinearLayout container;

    }

    /**
     * A non-static inner class, so it can read the fragment's arrays and call its startActivity.
     * onCreateView creates one per view.
     */
    public final class NavigationAdapter extends BaseAdapter {
        private Context context;
        LayoutInflater inflater;

        public NavigationAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public final int getCount() {
            return NavigationFragment.this.iconIds.length;
        }

        public final Object getItem(int position) {
            // The item is the tile's drawable id, boxed.
            return Integer.valueOf(NavigationFragment.this.iconIds[position]);
        }

        public final long getItemId(int position)
        {
            // The position doubles as the item id.
            return position;
        }

        public final View getView(final int position, View convertView, ViewGroup parent) {
            NavigationFragment.NavigationViewHolder holder;
            // A null convertView means no recycled tile is available, so a new one is inflated and
            // its holder is attached as the tag.
            if (convertView == null)
            {
                holder = new NavigationFragment.NavigationViewHolder();
                // With a null parent the root's layout_* attributes are not applied; the GridView
                // assigns its own layout params.
                convertView = this.inflater.inflate(R.layout.list_item1, null);
                holder.imageView = ((ImageView)convertView.findViewById(R.id.image));
                holder.nameView = ((TextView)convertView.findViewById(R.id.name));
                holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.loading));
                holder.container = ((LinearLayout)convertView.findViewById(R.id.main));
                convertView.setTag(holder);
            }

            else
            {
                holder = (NavigationFragment.NavigationViewHolder)convertView.getTag();
            }
            // Rebound on every call because a recycled view may still show another position's icon
            // and title.
            holder.imageView.setImageResource(NavigationFragment.this.iconIds[position]);
            holder.nameView.setText(" " + NavigationFragment.this.titles[position] + " ");

            // A new listener replaces the old one on each bind. The final position it captures
            // decides the action.
            holder.imageView.setOnClickListener(new View.OnClickListener()
            {
                public final void onClick(View v) {
                    if(position == 2)
                    {
                        Intent intent = new Intent(NavigationFragment.this.getActivity(), StartDrivingRoute.class);
                        startActivity(intent);
                    } else if (position == 0) {

                            // The ad is shown without waiting, and the maps intent below starts
                            // right after it.
                            if (InterstitialAds.interstitialAd != null && InterstitialAds.interstitialAd.isLoaded()) {
                                InterstitialAds.interstitialAd.show();
                            }





                        // If the maps app is missing, starting the activity throws and a toast
                        // asks for it.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="));
                            intent.setPackage("com.google.android.apps.maps");
                            startActivity(intent);

                        } catch (Exception e) {
                            Toast.makeText(NavigationFragment.this.getActivity(), "Install this First", Toast.LENGTH_LONG).show();
                        }
                    }else if (position == 1) {



                        // Runtime permission checks exist only from API 23. Below that, the map
                        // opens directly with the current coordinates.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // The request is made only when neither coarse nor fine permission is
                            // held. Either one lets the map open at once.
                            if (NavigationFragment.this.getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED  && NavigationFragment.this.getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED)
                            {
                                String[] permissionArrays = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
                                // The answer arrives later in onRequestPermissionsResult, which
                                // opens the map if the first permission was granted.
                                requestPermissions(permissionArrays, permissionRequestCode);
                            }
                            else
                            {
                                System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk>>>>>>>222222--"+latitude+"_--"+longitude);

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude + "(your Current Location)&iwloc=A&hl=es")));

                            }


                        }
                        else
                        {
                            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk>>>>>>>222222--"+latitude+"_--"+longitude);

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude + "(your Current Location)&iwloc=A&hl=es")));

                        }

                    lastClicked = "MyLocation Clicked";
                    }
                    else
                    {
                        try
                        {
                            NavigationFragment.this.mapUri = Uri.parse("geo:0,0?q=" + NavigationFragment.this.searchTypes[position]);

                            NavigationFragment.this.mapIntent = new Intent(Intent.ACTION_VIEW, NavigationFragment.this.mapUri);
                            NavigationFragment.this.mapIntent.setPackage("com.google.android.apps.maps");
                            NavigationFragment.this.startActivity(NavigationFragment.this.mapIntent);
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(NavigationFragment.this.getActivity(), "Install this First", Toast.LENGTH_LONG).show();

                            NavigationFragment.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(NavigationFragment.this.marketUrl + "com.google.android.apps.maps")));
                        }
                    }

                }
            });
            return convertView;
        }
    }
}
