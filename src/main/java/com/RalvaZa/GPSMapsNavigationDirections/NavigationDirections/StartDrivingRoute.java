/*
 * Reads a typed destination and, on the start_route button, starts Google Maps turn-by-turn
 * navigation to it in driving mode; an empty entry only shows a toast.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for a destination and opens Google Maps driving navigation to it.
 */
public class StartDrivingRoute extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_route);
        final EditText destination = (EditText) findViewById(R.id.destination);

        findViewById(R.id.start_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a blank or spaces-only entry count as empty, so nothing is
                // started for it.
                String place = destination.getText().toString().trim();
                if (place.isEmpty()) {
                    Toast.makeText(StartDrivingRoute.this, "Enter a destination", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uri.encode percent-encodes the place, so "Lahore Fort" gives
                // google.navigation:q=Lahore%20Fort&mode=d; mode=d asks for driving.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("google.navigation:q=" + Uri.encode(place) + "&mode=d"));
                // Ties the intent to the Maps package so no other map app handles it.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            }
        });
    }
}
