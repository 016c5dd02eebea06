/*
 * Stand-in for the ad service's interstitial ad. The ad network is not rebuilt here: no ad ever
 * loads, so the app never shows one.
 */
package com.google.android.gms.ads;

public final class InterstitialAd {
    /**
     * Always false in this stub, unlike the real ad, which turns true once an ad request finishes
     * loading.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
