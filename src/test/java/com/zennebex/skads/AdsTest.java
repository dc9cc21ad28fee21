/*
 * Drives Ads through its static shared entry points under Robolectric, with the ad SDK classes
 * answering at once and ShadowAds recording what the game's native side is told. startGame gives
 * each test a fresh GameActivity and a fresh Ads. A test then sets up networks, fires events or
 * videos, and checks the interstitials logged as shown, the callbacks read through gameWasTold, or
 * views and toasts. Callbacks posted to the GL thread only land once the main looper is idled, so
 * they are seen only through gameWasTold, which also clears them as it reads.
 */
package com.zennebex.skads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.game.GameActivity;
import com.jirbo.adcolony.AdColony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private GameActivity activity;

    @Before
    public void startGame() {
        // Ads and what the game was told outlive a test: each starts from a fresh Ads
        ReflectionHelpers.setStaticField(Ads.class, "sharedInstance", null);
        ShadowAds.calls.clear();
        // Static, and one test sets it false, so it is put back here or later tests would get
        // skipped videos.
        AdColony.sVideosWatchedToEnd = true;
        // Robolectric's clock starts near 0, where a device's is long past the first min delay
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    // What the game's native side was told, once the GL thread has run what was posted to it
    private static List<String> gameWasTold() {
        // runOnGLThread posts to the main looper, so running that looper until it is idle delivers
        // every callback posted so far.
        shadowOf(Looper.getMainLooper()).idle();
        // Copied before the clear, so the next read starts empty.
        List<String> calls = new ArrayList<String>(ShadowAds.calls);
        ShadowAds.calls.clear();
        return calls;
    }

    private static List<String> interstitialsShown() {
        List<String> shown = new ArrayList<String>();
        // Only AppLovin, AdMob and Chartboost interstitials map to a name here, so rewarded videos
        // never appear in this list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("skads.Ads")) {
            if (item.msg.equals("AppLovin ad displayed")) {
                shown.add("AppLovin");
            } else if (item.msg.equals("AdMob interstitial opened")) {
                shown.add("AdMob");
            } else if (item.msg.startsWith("CHARTBOOST SHOULD DISPLAY")) {
                shown.add("Chartboost");
            }
        }
        return shown;
    }

    @Test
    public void startingTheGameAttachesAds() {
        assertSame(activity, Ads.shared().getActivity());
    }

    @Test
    public void bannerSitsHiddenInTheRootLayoutUntilShown() {
        Ads.sharedInitAdMob("banner", "");
        FrameLayout root = activity.getRootFrameLayout();
        // The one child is a container holding the AdView, not the AdView itself.
        assertEquals(1, root.getChildCount());
        View adView = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals(View.GONE, adView.getVisibility());

        Ads.sharedShowBanner(0);
        assertEquals(View.VISIBLE, adView.getVisibility());
        Ads.sharedHideBanner(0);
        assertEquals(View.GONE, adView.getVisibility());
        // The hidden banner still reports a height. The AdSize class gives 50 dp for a screen over
        // 400 and at most 720 dp tall, so this value rests on Robolectric's default screen.
        assertEquals(50f, Ads.sharedGetBannerHeight(0), 0f);
    }

    @Test
    public void emptyBannerIdGivesNoBanner() {
        Ads.sharedInitAdMob("", "");
        assertEquals(0, activity.getRootFrameLayout().getChildCount());
        // With no banner, the reported height falls to 0.
        assertEquals(0f, Ads.sharedGetBannerHeight(0), 0f);
    }

    @Test
    public void adMobInterstitialTellsTheGameItPresentsThenDismisses() {
        Ads.sharedInitAdMob("", "interstitial");
        Ads.sharedAddNetworkToEvent(0, "level");
        // The AdMob interstitial opens and closes inside show(), so both callbacks arrive
        // together.
        Ads.sharedOnEvent("level", 1);
        assertEquals(Arrays.asList("willPresent", "didDismiss"), gameWasTold());
    }

    @Test
    public void eventShowsItsNetworksInTurnAndWrapsRound() {
        Ads.sharedInitAppLovin("key");
        Ads.sharedInitAdMob("", "interstitial");
        Ads.sharedInitChartboost("app", "signature");
        // Networks are 2 for AppLovin, 0 for AdMob and 1 for Chartboost. The repeated 2 is
        // expected to be dropped, giving the turn order AppLovin, AdMob, Chartboost, which the
        // fourth event wraps back to AppLovin.
        Ads.sharedAddNetworkToEvent(2, "level");
        Ads.sharedAddNetworkToEvent(0, "level");
        Ads.sharedAddNetworkToEvent(2, "level");
        Ads.sharedAddNetworkToEvent(1, "level");
        for (int i = 0; i < 4; i++) {
            Ads.sharedOnEvent("level", 1);
        }
        assertEquals(Arrays.asList("AppLovin", "AdMob", "Chartboost", "AppLovin"),
                interstitialsShown());
        // Traced: AppLovin presents and dismisses, AdMob presents and dismisses, Chartboost
        // presents and stays open with no back press, then AppLovin presents and dismisses.
        assertEquals(Arrays.asList("willPresent", "didDismiss", "willPresent", "didDismiss",
                "willPresent", "willPresent", "didDismiss"), gameWasTold());
    }

    @Test
    public void eventWithinTheMinDelayShowsNothingAndKeepsItsTurn() {
        Ads.sharedInitAppLovin("key");
        Ads.sharedInitAdMob("", "interstitial");
        Ads.sharedAddNetworkToEvent(2, "level");
        // An event with no networks shows nothing and does not start the delay, but it freezes
        // every event's networks
        Ads.sharedOnEvent("menu", 0);
        // As the menu event froze the lists, this add takes no effect. After the delay is lifted,
        // the next turn is AppLovin again, not AdMob.
        Ads.sharedAddNetworkToEvent(0, "level");

        Ads.sharedOnEvent("level", 0);
        // This second event falls within the min delay, so it shows nothing and keeps AppLovin's
        // turn.
        Ads.sharedOnEvent("level", 0);
        assertEquals(Arrays.asList("AppLovin"), interstitialsShown());

        Ads.sharedSetMinDelayBetweenEvents(0);
        Ads.sharedOnEvent("level", 0);
        assertEquals(Arrays.asList("AppLovin", "AppLovin"), interstitialsShown());
    }

    @Test
    public void chartboostNeedsBothIdsAndIsClosedByABackPress() {
        Ads.sharedInitChartboost("app", "");
        // Without a signature Chartboost is not started, so the back press is left to the
        // activity.
        assertFalse(Ads.shared().onBackPressed());

        Ads.sharedInitChartboost("app", "signature");
        Ads.sharedAddNetworkToEvent(1, "level");
        Ads.sharedOnEvent("level", 1);
        assertEquals(Arrays.asList("willPresent"), gameWasTold());
        // The back press closes the open Chartboost impression and is consumed, and didDismiss
        // follows.
        assertTrue(Ads.shared().onBackPressed());
        assertEquals(Arrays.asList("didDismiss"), gameWasTold());
        // With nothing open, false is returned, so GameActivity would pass the press on to its
        // superclass.
        assertFalse(Ads.shared().onBackPressed());
    }

    @Test
    public void adColonyVideoRewardsTheGameAndStartsTheMinDelay() {
        Ads.sharedInitAppLovin("key");
        Ads.sharedAddNetworkToEvent(2, "level");
        Ads.sharedInitAdColony("app", "zone");
        Ads.sharedShowRewardedVideo(3);
        // The reward reads as network 3 with amount 3, the zone's ZONE_REWARD_AMOUNT.
        assertEquals(Arrays.asList("willPresent", "reward 3 3", "didDismiss"), gameWasTold());

        Ads.sharedOnEvent("level", 0);
        // The video started the min delay, so the AppLovin event right after it shows nothing.
        assertEquals(Arrays.asList(), interstitialsShown());

        AdColony.sVideosWatchedToEnd = false;
        Ads.sharedShowRewardedVideo(3);
        // A skipped video still presents and dismisses but gives no reward.
        assertEquals(Arrays.asList("willPresent", "didDismiss"), gameWasTold());
    }

    @Test
    public void adColonyNeverConfiguredOnlyDismisses() {
        Ads.sharedInitAdColony("app", "");
        Ads.sharedShowRewardedVideo(3);
        // The empty zone expects only didDismiss: the AdColony show() only finishes the attempt
        // for a zone that configure was not given.
        assertEquals(Arrays.asList("didDismiss"), gameWasTold());
    }

    @Test
    public void unityAdsVideoRewardsTheGameAsUnityAds() {
        Ads.sharedInitUnityAds("app", "zone");
        Ads.sharedShowRewardedVideo(4);
        // Under Unity Ads, asking for network 4 tells the game nothing, while network 5 plays and
        // is rewarded 3 as network 5.
        assertEquals(Arrays.asList(), gameWasTold());

        Ads.sharedShowRewardedVideo(5);
        assertEquals(Arrays.asList("reward 5 3"), gameWasTold());
        assertEquals("+3 Coins!", ShadowToast.getTextOfLatestToast().toString());
    }
}
