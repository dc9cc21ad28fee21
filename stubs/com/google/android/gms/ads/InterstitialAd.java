/*
 * Stand-in for the AdMob SDK's interstitial: every request loads at once, and a shown ad opens
 * and is closed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * The real SDK loads asynchronously, over the network.
     */
    public void loadAd(AdRequest adRequest) {
        mLoaded = true;
        mAdListener.onAdLoaded();
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            mAdListener.onAdOpened();
            mAdListener.onAdClosed();
        }
    }
}
