/*
 * Stand-in for the AppLovin SDK's interstitial: an ad is preloaded as soon as a load listener is
 * set, and a shown ad is displayed and hidden at once.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAd mAd;
    private AppLovinAdDisplayListener mDisplayListener;

    public void setAdLoadListener(AppLovinAdLoadListener loadListener) {
        mAd = new AppLovinAd() {
        };
        loadListener.adReceived(mAd);
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        mDisplayListener = displayListener;
    }

    public void show() {
        mDisplayListener.adDisplayed(mAd);
        mDisplayListener.adHidden(mAd);
    }
}
