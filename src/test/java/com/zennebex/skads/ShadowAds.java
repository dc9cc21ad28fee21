/*
 * Takes the place of Ads' three native callbacks, each of which appends a short string to calls, a
 * reward with its network and amount. AdsTest clears this list in startGame and drains it through
 * gameWasTold.
 */
package com.zennebex.skads;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The game's native side under test: records each callback that Ads makes into it.
 */
@Implements(Ads.class)
public class ShadowAds {
    /**
     * Static and shared by all tests, so it outlives each one unless cleared.
     */
    static final List<String> calls = new ArrayList<String>();

    @Implementation
    protected static void sharedOnWillPresentInterstitial() {
        calls.add("willPresent");
    }

    @Implementation
    protected static void sharedOnDidDismissInterstitial() {
        calls.add("didDismiss");
    }

    @Implementation
    protected static void sharedOnVideoRewardReceived(int adNetwork, int rewardAmount) {
        calls.add("reward " + adNetwork + " " + rewardAmount);
    }
}
