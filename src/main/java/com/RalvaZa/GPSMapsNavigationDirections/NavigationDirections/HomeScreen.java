/*
 * Shows the home layout, sends the open_navigation button to the Recommanded1 tabs, and fills the
 * recommended area in two steps. A background thread first runs Recommanded.load(), then posts
 * back to the main thread to put a new RecommendedFragment into R.id.recommended. The fragment is
 * created only after the load has replaced Recommanded.adList, so it always reads the finished
 * list; topAds is shared static state that the fragment fills.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.Recommanded;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned.RecommendedFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The start: loads the recommended apps off the main thread and shows them once loaded, with a
 * button that opens the navigation and nearby tabs.
 */
public class HomeScreen extends AppCompatActivity {

    // the recommended apps with uids 100 to 102, shown first (filled by RecommendedFragment)
    public static ArrayList<HashMap<String, String>> topAds = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        findViewById(R.id.open_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreen.this, Recommanded1.class));
            }
        });

        // The load reads over the network, which Android refuses on the main thread, while
        // fragment transactions belong on the main thread; hence the thread followed by
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Recommanded.load();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Allows the commit even if the activity's state was saved before the load
                        // ended, where commit() would throw.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.recommended, new RecommendedFragment()).commitAllowingStateLoss();
                    }
                });
            }
        }).start();
    }
}
