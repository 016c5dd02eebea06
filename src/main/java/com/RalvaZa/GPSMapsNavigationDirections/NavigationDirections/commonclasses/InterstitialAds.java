/*
 * Static fields only, with no logic: the ad starts null and the width 0 until code elsewhere
 * assigns them, for the whole process.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad shared by the screens (null until one is made) and the screen width that
 * the recommended-app cards are sized from.
 */
public final class InterstitialAds {
    public static InterstitialAd interstitialAd;
    public static int screenWidth;
}
