package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an AdMob interstitial ad, which no registry here serves: loading fetches nothing
 * and showing only logs that an ad would appear.
 */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "stand-in: interstitial of " + adUnitId + " shown");
        loaded = false;
    }
}
