/*
 * Stand-in for the Unity Ads SDK: no ad service is reached. A video is fetched at init, and a
 * shown video is watched to the end at once.
 */
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
    private static final String ITEM_KEY = "reward";

    private static Activity sActivity;
    private static String sAppId;
    private static IUnityAdsListener sListener;
    private static boolean sFetched = false;

    /**
     * The fetch completes inside init; real Unity Ads fetches asynchronously.
     */
    public static void init(Activity activity, String appId, IUnityAdsListener listener) {
        sActivity = activity;
        sAppId = appId;
        sListener = listener;
        sFetched = true;
        listener.onFetchCompleted();
    }

    public static void setListener(IUnityAdsListener listener) {
        sListener = listener;
    }

    public static boolean canShow() {
        return sFetched;
    }

    public static void show() {
        sListener.onShow();
        sListener.onVideoStarted();
        sListener.onVideoCompleted(ITEM_KEY, false);
        sListener.onHide();
    }

    public static void changeActivity(Activity activity) {
        sActivity = activity;
    }
}
