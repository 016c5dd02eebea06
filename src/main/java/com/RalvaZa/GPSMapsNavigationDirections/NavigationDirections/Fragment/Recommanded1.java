/*
 * A full-screen activity hosting two tabs, NavigationFragment and NearbyFragment, in a ViewPager
 * tied to a TabLayout. onCreate shows a loaded interstitial ad and initialises the shared image
 * loader with placeholder options. It installs the toolbar with an up arrow that finishes the
 * activity and resets the static category and product lists. The tabs are attached only when an
 * active network exists; otherwise the pager has no adapter. RecommendedPagerAdapter keeps
 * fragments and their tab titles in two parallel lists filled by addFragment.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.AdLoader;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public  class Recommanded1 extends AppCompatActivity

{
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public static String imageBaseUrl = "http://publisher.example/recomondeddata/image/";
    public static String productsUrl = "http://publisher.example/recomondeddata/get_all_products.php";

    /**
     * Static, so every instance shares them. Each onCreate replaces both with new empty lists.
     */
    public static ArrayList<HashMap<String, String>> categories;
    public static ArrayList<HashMap<String, String>> products;
    AdLoader recommendedHelper = new AdLoader();
    JSONArray jsonProducts = null;
    GridView gridView;
    /**
     * Static and replaced by each onCreate, so it refers to the most recently created instance's
     * handler.
     */
    public static Handler handler;
    @Override
 protected void onCreate(Bundle savedInstanceState)
 {
        // Window features must be requested before setContentView or the framework throws, so this
        // and the fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
     super.onCreate(savedInstanceState);

     setContentView(R.layout.locationtracker);
     if (InterstitialAds.interstitialAd != null && InterstitialAds.interstitialAd.isLoaded())
     {
         InterstitialAds.interstitialAd.show();
     }
     this.imageLoader = ImageLoader.getInstance();
     // The shared loader is initialised with the default configuration before any display call can
     // use it.
     this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
     DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
     // The app icon stands in for an empty URI, a failed load and a load in progress. Loaded
     // images are cached in memory and on disk.
     builder.showImageForEmptyUri(R.drawable.appicon);
     builder.showImageOnFail(R.drawable.appicon);
     builder.showImageOnLoading(R.drawable.appicon);
     builder.cacheInMemory(true);
     builder.cacheOnDisk(true);
     this.displayOptions = builder.build();

     this.toolbar = (Toolbar)findViewById(R.id.toolbar);
     // install the toolbar as the action bar and configure it
     setSupportActionBar(this.toolbar);
     // Safe to dereference only after setSupportActionBar above has installed the toolbar.
     getSupportActionBar().setDisplayHomeAsUpEnabled(true);
     getSupportActionBar().show();

     categories = new ArrayList<HashMap<String, String>>();

     this.viewPager = (ViewPager)findViewById(R.id.viewpager);
     this.gridView = (GridView)findViewById(R.id.gridview);
     this.tabLayout = (TabLayout)findViewById(R.id.tabs);
     products = new ArrayList<HashMap<String, String>>();

     ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
     NetworkInfo networkInfo = manager.getActiveNetworkInfo();
     // getActiveNetworkInfo returns null when no default network is active, and then no pages or
     // tabs are created.
     if (networkInfo != null)
     {
         RecommendedPagerAdapter recommendedPagerAdapter = new RecommendedPagerAdapter(getSupportFragmentManager());
         // The order of addFragment calls sets the page order: index 0 is navigation and index 1
         // is nearby.
         recommendedPagerAdapter.addFragment(new NavigationFragment(), "  NAVIGATION  ");
         recommendedPagerAdapter.addFragment(new NearbyFragment(), "  NEARBY  ");
         this.viewPager.setAdapter(recommendedPagerAdapter);
         recommendedPagerAdapter.notifyDataSetChanged();
         // Builds one tab per page from getPageTitle and keeps tab selection and swiping in step.
         this.tabLayout.setupWithViewPager(this.viewPager);
     }


     // The callback returns true, so every message sent to this handler counts as handled and does
     // nothing more.
     handler = new Handler(new Handler.Callback() {
         @Override
         public boolean handleMessage(Message msg) {
             return true;
         }
     });


 }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // This is the up arrow enabled in onCreate. Finishing returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }


    /**
     * Pages are fixed fragment instances held in fragments, and titles supplies the tab label for
     * the same index.
     */
    final class RecommendedPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public RecommendedPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        // fragment shown on the given page
        @Override
        public final Fragment getItem(int position)
        {
            // Returns the pre-built instance. FragmentPagerAdapter calls this only when the
            // manager holds no fragment for that position yet.
            return this.fragments.get(position);
        }

        // number of pages
        @Override
        public final int getCount()
        {
            return this.fragments.size();
        }

        /**
         * Must be called before setAdapter. Both lists grow together, so index i holds page i's
         * fragment and title.
         */
        public final void addFragment(Fragment fragment, String title)
        {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        // tab title of the given page
        @Override
        public final CharSequence getPageTitle(int position)
        {
            return this.titles.get(position);
        }
    }

}
