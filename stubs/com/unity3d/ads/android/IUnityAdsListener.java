/* Stand-in for the Unity Ads listener. */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onHide();

    void onFetchCompleted();

    void onFetchFailed();

    void onShow();

    void onVideoStarted();

    void onVideoCompleted(String itemKey, boolean skipped);
}
