/*
 * Stand-in for the Chartboost SDK: no ad service is reached. A cached location shows at once,
 * and the impression stays showing until a back press closes it.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;

public class Chartboost {
    private static String sAppId;
    private static String sAppSignature;
    private static ChartboostDelegate sDelegate;
    private static HashSet<String> sCachedLocations = new HashSet<String>();
    private static String sShowingLocation;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        sAppId = appId;
        sAppSignature = appSignature;
        sDelegate = null;
        sCachedLocations.clear();
        sShowingLocation = null;
    }

    /**
     * Ignored here, where in the real SDK it chooses whether impressions open in their own
     * activity.
     */
    public static void setImpressionsUseActivities(boolean impressionsUseActivities) {
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        sDelegate = delegate;
    }

    /**
     * Reports the location cached at once with no download, where the real SDK reports it only
     * after fetching the ad.
     */
    public static void cacheInterstitial(String location) {
        sCachedLocations.add(location);
        sDelegate.didCacheInterstitial(location);
    }

    public static void showInterstitial(String location) {
        if (!sCachedLocations.contains(location)) {
            sDelegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        } else if (sDelegate.shouldDisplayInterstitial(location)) {
            sShowingLocation = location;
        }
    }

    public static boolean onBackPressed() {
        if (sShowingLocation == null) {
            return false;
        }
        String location = sShowingLocation;
        sShowingLocation = null;
        sDelegate.didDismissInterstitial(location);
        return true;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
