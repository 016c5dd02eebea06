/*
 * Shows a grid of place categories. Tapping a tile shows a loaded interstitial ad, if one exists,
 * then asks the maps app to search for that category. The inner adapter reads the fragment's
 * arrays by position: iconIds sets the tile count and image, titles the label, and searchTypes the
 * search term. titles and searchTypes are matched only by index, so inserting or removing an entry
 * in one shifts every later tile. No location or permission is involved.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;

import androidx.fragment.app.Fragment;

public final class NearbyFragment extends Fragment
{

    /**
     * getCount returns this length, so titles and searchTypes need at least as many entries, and
     * any entry past that count is never indexed.
     */
    int[] iconIds = {R.drawable.hospital, R.drawable.hotels, R.drawable.mosque, R.drawable.airports,
            R.drawable.banks, R.drawable.atms, R.drawable.postoffice, R.drawable.schools,R.drawable.university,
            R.drawable.firestation, R.drawable.policestation, R.drawable.park,
            R.drawable.bakery, R.drawable.cafe, R.drawable.servicestation,
            R.drawable.church, R.drawable.clothingstore, R.drawable.dentist,
            R.drawable.doctor, R.drawable.gasstation, R.drawable.beautysalon,
            R.drawable.jewelrystore, R.drawable.petstore, R.drawable.pharmacy,
            R.drawable.shoestore, R.drawable.shoppingmall, R.drawable.subwaystation};


 GridView gridView;
    String lastClicked = "nothing clicked";
    NearbyAdapter adapter;
    Intent mapIntent;
    Uri mapUri;
    String marketUrl = "market://details?id=";

    String[] titles = {"Hospital", "Hotels", "Mosques","Airports","Banks","Atms","Post Office","School",
            "University","Fire Station","Police Station","Parks","Bakery","Cafe","Service Station","Church",
            "Clothing Store","Dentist","Doctor","Gas Station","Beauty Salon","Jewelry Store","Pet Store","Pharmacy",
            "Shoe Store","Shopping Mall","Subway Station"};

    /**
     * Holds the search term sent for tile i. It does not always match the title's wording: tile 14
     * shows "Service Station" but searches "Car Wash".
     */
    String[] searchTypes = {"hospitals", "hotels", "mosques","airports", "banks","atms","postoffices",
            "schools","universitys","firestations","policestations","parks","Bakery","Cafe","Car Wash","Church",
            "Clothing Store","Dentist","Doctor","Gas Station","Hair Care","Jewelry Store","Pet Store","Pharmacy",
            "Shoe Store","Shopping Mall","Subway Station", "Zoo"
    };

    // creates the fragment's view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Uses the same layout as NavigationFragment, so it relies on the same gridview id.
        View view = inflater.inflate(R.layout.activity_main, container, false);

        this.gridView = (GridView)view.findViewById(R.id.gridview);
        this.adapter = new NearbyAdapter(getActivity());
        this.gridView.setAdapter(this.adapter);
        return view;
    }

    public static final class NearbyViewHolder
    {
        ImageView imageView;
        TextView nameView;
        ProgressBar progressBar;
        LinearLayout container;
    }

    public final class NearbyAdapter extends BaseAdapter
    {
        private Context context;
        LayoutInflater inflater;

        public NearbyAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public final int getCount() {
            // The number of tiles comes only from iconIds.
            return NearbyFragment.this.iconIds.length;
        }

        public final Object getItem(int position) {
            return Integer.valueOf(NearbyFragment.this.iconIds[position]);
        }

        public final long getItemId(int position)
        {
            return position;
        }

        public final View getView(final int position, View convertView, ViewGroup parent)
        {
            NearbyFragment.NearbyViewHolder holder;
            // Reuses a recycled tile's holder from its tag; otherwise it inflates a new tile and
            // attaches a holder to it.
            if (convertView == null)
            {
                holder = new NearbyFragment.NearbyViewHolder();
                convertView = this.inflater.inflate(R.layout.list_item1, null);
                holder.imageView = ((ImageView)convertView.findViewById(R.id.image));
                holder.nameView = ((TextView)convertView.findViewById(R.id.name));
                holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.loading));
                holder.container = ((LinearLayout)convertView.findViewById(R.id.main));
                convertView.setTag(holder);

            } else {
                holder = (NearbyFragment.NearbyViewHolder)convertView.getTag();
            }


            // Rebound on every call because a recycled view may still show another category.
            holder.imageView.setImageResource(NearbyFragment.this.iconIds[position]);
            holder.nameView.setText(" " + NearbyFragment.this.titles[position] + " ");

            // A new listener is set on each bind. It captures the final position to pick the
            // search term.
            holder.imageView.setOnClickListener(new View.OnClickListener()
            {
                public final void onClick(View v) {
                    // The ad is shown without waiting; the maps intent starts right after it.
                    if (InterstitialAds.interstitialAd != null && InterstitialAds.interstitialAd.isLoaded()) {
                        InterstitialAds.interstitialAd.show();
                    }

                    try
                    {
                        // Tile 0, for example, gives the query q=hospitals.
                        NearbyFragment.this.mapUri = Uri.parse("geo:0,0?q=" + NearbyFragment.this.searchTypes[position]);

                        NearbyFragment.this.mapIntent = new Intent(Intent.ACTION_VIEW, NearbyFragment.this.mapUri);
                        // Limiting the intent to the maps package makes startActivity throw when
                        // that app is absent, which lands in the catch below.
                        NearbyFragment.this.mapIntent.setPackage("com.google.android.apps.maps");
                        NearbyFragment.this.startActivity(NearbyFragment.this.mapIntent);
                    }
                    catch (Exception e) {
                        // After the toast, the store page for the maps package opens so it can be
                        // installed.
                        Toast.makeText(NearbyFragment.this.getActivity(), "Install this First", Toast.LENGTH_LONG).show();

                        NearbyFragment.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(NearbyFragment.this.marketUrl + "com.google.android.apps.maps")));
                    }
                }
            });
            return convertView;
        }
    }
}
