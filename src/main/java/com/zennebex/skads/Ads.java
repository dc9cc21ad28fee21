/*
 * Routes ad requests from a cocos2d-x app's native side to several Android ad SDKs through one
 * lazily created singleton. initWithActivity must run first, since the static entry points reach
 * the activity through it, and most of them post the matching instance method to the UI thread.
 * The init methods build each network's views or SDK objects and register listeners whose
 * callbacks hop to the GL thread and call the native present, dismiss and reward hooks. Events
 * rotate through the interstitial networks registered for them, gated by one shared minimum delay
 * in seconds, while banners and rewarded videos are shown by network code directly. The activity
 * must forward its lifecycle calls so Chartboost and Unity Ads stay in step.
 */
package com.zennebex.skads;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * All per-network state lives in instance fields of the one shared instance; the static shared*
 * methods are the entry points in, and the three native methods at the end are the way back out.
 */
public class Ads {
    private static final String TAG = "skads.Ads";
    private static Ads sharedInstance = null;

    /**
     * The only banner code that showBanner, hideBanner and getBannerHeight act on; any other value
     * makes them do nothing or return 0.
     */
    private static final int BANNER_NETWORK_ADMOB = 0;

    /**
     * These codes share values with the AD_NETWORK_* codes below, which are what onEvent switches
     * on, so a code registered through addNetworkToEvent is matched against those.
     */
    private static final int INTERSTITIAL_NETWORK_ADMOB = 0;
    private static final int INTERSTITIAL_NETWORK_CHARTBOOST = 1;
    private static final int INTERSTITIAL_NETWORK_APPLOVIN = 2;

    /**
     * Compared in showRewardedVideo and sent back to native with each reward; the values equal
     * AD_NETWORK_ADCOLONY and AD_NETWORK_UNITYADS.
     */
    private static final int REWARDED_VIDEO_NETWORK_ADCOLONY = 3;
    private static final int REWARDED_VIDEO_NETWORK_UNITYADS = 5;

    /*
     * Network codes passed in from the native side; the networks registered
     * for each event are stored as these codes
     */
    private static final int AD_NETWORK_ADMOB = 0;
    private static final int AD_NETWORK_CHARTBOOST = 1;
    private static final int AD_NETWORK_APPLOVIN = 2;
    private static final int AD_NETWORK_ADCOLONY = 3;
    private static final int AD_NETWORK_UNITYADS = 5;

    /**
     * Protected so that instances come from shared(), which keeps one instance whose fields hold
     * every network's state.
     */
    protected Ads() {
        // Prevent initiation from outside.
    }

    public static Ads shared() {
        // Created on first call and reused afterwards; each static shared* Java method goes
        // through here, so the instance exists before any init method runs.
        if (sharedInstance == null) {
            sharedInstance = new Ads();
        }
        return sharedInstance;
    }

    // You must call this function before using Ads!!!
    public void initWithActivity(Cocos2dxActivity activity) {
        _activity = activity;
        // initAdMob adds the banner container to this layout, so it must be set before initAdMob
        // runs.
        _rootFramelayout = activity.getRootFrameLayout();
    }

    public Cocos2dxActivity getActivity() {
        return _activity;
    }

    /**
     * Null until initWithActivity; every static entry point that posts work reads it through
     * getActivity.
     */
    private Cocos2dxActivity _activity = null;
    private FrameLayout _rootFramelayout;
    /**
     * Maps an event id to its ordered, duplicate-free list of network codes; filled by
     * addNetworkToEvent and read by onEvent.
     */
    private HashMap<String, ArrayList<Integer>> _networksForEachEvent = new HashMap<String, ArrayList<Integer>>();
    /**
     * Maps an event id to the index in its network list that onEvent shows next; a missing entry
     * means index 0.
     */
    private HashMap<String, Integer> _nextNetworkForEachEvent = new HashMap<String, Integer>();

    // Used for determining the first event
    private boolean _firstEventFired = false;

    // Time (in seconds) when an event last picked a network to show,
    // or when a rewarded video was last requested
    long _lastEventTime = 0;

    // Minimum seconds between two events that show an ad
    // This value is shared by all events
    int _minDelayBetweenEvents = 60;

    // AdColony
    private boolean _adColonyConfigured = false;
    /**
     * Set only when AdColony is configured; showRewardedVideo builds its video ad for this zone,
     * so it stays empty if initAdColony skipped setup.
     */
    private String _adColonyZoneId = "";

    // UnityAds
    private boolean _adUnityAdsConfigured = false;
    private String _adUnityAdsZoneId = "";

    // AppLovin Specific
    private AppLovinSdk _appLovinSdk = null;
    /**
     * Null until initAppLovin gets a non-empty key; onEvent checks for null before showing.
     */
    private AppLovinInterstitialAdDialog _appLovinInterstitial = null;

    // AdMob Specific
    private InterstitialAd _adMobInterstitial = null;
    /**
     * Null when no banner unit id was given; every banner method checks for null first.
     */
    private AdView _adMobBanner = null;
    /**
     * Height in pixels captured once in initAdMob from the smart banner size; stays 0 without a
     * banner.
     */
    private int _adMobBannerHeight = 0;

    // Chartboost Specific
    private boolean _chartboostStarted = false;

    public static void sharedInitAdMob(final String bannerUnitId,
            final String interstitialUnitId) {
        // Runs initAdMob on the UI thread because it creates views and attaches them to the
        // activity's layout.
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().initAdMob(bannerUnitId, interstitialUnitId);
            }
        });
    };

    public void initAdMob(String bannerUnitId, String interstitialUnitId) {
        // An empty banner id skips the banner entirely, leaving _adMobBanner null and its height
        // 0.
        if (bannerUnitId.length() > 0) {
            _adMobBanner = new AdView(_activity);
            _adMobBanner.setAdUnitId(bannerUnitId);
            _adMobBanner.setAdSize(AdSize.SMART_BANNER);

            // The banner is wrapped in a RelativeLayout so ALIGN_PARENT_TOP can pin it to the top
            // of the root frame layout.
            RelativeLayout adViewLayout = new RelativeLayout(_activity);

            RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adViewLayout.addView(_adMobBanner, adViewLayoutParams);
            _rootFramelayout.addView(adViewLayout);

            // Hidden with GONE until showBanner makes it visible; the request below still loads an
            // ad meanwhile.
            _adMobBanner.setVisibility(View.GONE);

            _adMobBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "AdMob banner loaded ad");
                }

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    Log.i(TAG, "AdMob banner failed to load ad");
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            _adMobBanner.loadAd(adRequest);
            // SMART_BANNER height depends on the device screen, so it is resolved in pixels
            // against this activity; getBannerHeight returns this cached value.
            _adMobBannerHeight = _adMobBanner.getAdSize().getHeightInPixels(
                    _activity);
        }

        // An empty interstitial id leaves _adMobInterstitial null, so onEvent shows nothing for
        // AdMob turns.
        if (interstitialUnitId.length() > 0) {
            // Admob Interstitial
            _adMobInterstitial = new InterstitialAd(_activity);
            _adMobInterstitial.setAdUnitId(interstitialUnitId);

            _adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "AdMob interstitial loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.i(TAG, "AdMob interstitial failed to load");
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "AdMob interstitial opened");
                    // Callbacks hop to the GL thread before calling the native hooks, the same as
                    // for every other network here.
                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnWillPresentInterstitial();
                        }
                    });
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "AdMob interstitial closed");
                    // Load next ad if this one closed
                    AdRequest adRequest = new AdRequest.Builder().build();
                    _adMobInterstitial.loadAd(adRequest);

                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnDidDismissInterstitial();
                        }
                    });
                };
            });

            // The first load happens here at init; later loads happen in onAdClosed, so a new ad
            // is requested only after the previous one was closed.
            AdRequest adRequest = new AdRequest.Builder().build();
            _adMobInterstitial.loadAd(adRequest);
        }
    }

    public static void sharedInitChartboost(final String appId,
            final String appSignature) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().initChartboost(appId, appSignature);
            }
        });
    };

    public void initChartboost(String appId, String appSignature) {
        if (appId.length() != 0 && appSignature.length() != 0) {
            // Chartboost is started only when both the id and the signature are non-empty.
            // _chartboostStarted gates every later Chartboost call, including the lifecycle
            // forwarding.
            Chartboost.startWithAppId(_activity, appId, appSignature);
            Chartboost.setImpressionsUseActivities(true);

            Chartboost.setDelegate(new ChartboostDelegate() {
                @Override
                public void didCacheInterstitial(String location) {
                    Log.i(TAG, "CHARTBOOST DID CACHE INTERSTITIAL '"
                            + (location == null ? "null" : location));
                }

                @Override
                public void didFailToLoadInterstitial(String location,
                        CBError.CBImpressionError error) {
                    Log.i(TAG,
                            "CHARTBOOST DID FAIL TO LOAD INTERSTITIAL '"
                                    + (location == null ? "null" : location)
                                    + " Error: " + error.name());
                };

                @Override
                public boolean shouldDisplayInterstitial(String location) {
                    // Returning true lets Chartboost display the ad, and the native present hook
                    // is queued at the same time.
                    Log.i(TAG,
                            "CHARTBOOST SHOULD DISPLAY INTERSTITIAL '"
                                    + (location == null ? "null" : location));

                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnWillPresentInterstitial();
                        }
                    });
                    return true;
                };

                @Override
                public void didDismissInterstitial(String location) {
                    Log.i(TAG, "CHARTBOOST DID DISMISS INTERSTITIAL: "
                            + (location == null ? "null" : location));

                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnDidDismissInterstitial();
                        }
                    });
                };
            });

            // onCreate and onStart are sent right after setup; later lifecycle calls arrive
            // through the forwarding methods at the end of this class.
            Chartboost.onCreate(_activity);
            Chartboost.onStart(_activity);
            // Caches the "Default" location, the same location onEvent shows.
            Chartboost.cacheInterstitial("Default");
            // Set last, after setup, so lifecycle forwarding and onEvent never reach Chartboost
            // before it was started.
            _chartboostStarted = true;
        }
    }

    public static void sharedInitAppLovin(final String key) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().initAppLovin(key);
            }
        });
    }

    public void initAppLovin(String key) {
        // An empty key leaves both AppLovin fields null.
        if (key.length() != 0) {
            _appLovinSdk = AppLovinSdk.getInstance(key,
                    new AppLovinSdkSettings(), _activity);
            // One interstitial dialog is created here and reused for every AppLovin show in
            // onEvent.
            _appLovinInterstitial = AppLovinInterstitialAd.create(
                    _appLovinSdk, _activity);

            _appLovinInterstitial
                    .setAdLoadListener(new AppLovinAdLoadListener() {
                        @Override
                        public void adReceived(AppLovinAd appLovinAd) {
                            Log.i(TAG, "AppLovin interstitial received ad");
                        }

                        @Override
                        public void failedToReceiveAd(int errorCode) {
                            Log.i(TAG,
                                    "AppLovin interstitial failed to receive ad");
                        }
                    });
            // Displayed and hidden map to the native present and dismiss hooks, matching the other
            // interstitial networks.
            _appLovinInterstitial
                    .setAdDisplayListener(new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            Log.i(TAG, "AppLovin ad displayed");

                            _activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Ads.sharedOnWillPresentInterstitial();
                                }
                            });
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            Log.i(TAG, "AppLovin ad hidden");

                            _activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Ads.sharedOnDidDismissInterstitial();
                                }
                            });
                        }
                    });
        }
    }

    // In order to use AdColony functionality you must create AdColony's V4VC
    // Listener functionality as well as ad availability listener and then add
    // the listeners via the following calls
    public static void sharedInitAdColony(final String appId,
            final String zoneId) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().initAdColony(appId, zoneId);
            }
        });
    }

    public void initAdColony(String appId, String zoneId) {
        // Both ids must be non-empty; otherwise nothing is configured and _adColonyZoneId stays
        // empty.
        if (appId.length() > 0 && zoneId.length() > 0) {
            _adColonyZoneId = zoneId;
            AdColony.configure(_activity, "version:1.0,store:google", appId,
                    zoneId);
            AdColony.addV4VCListener(new AdColonyV4VCListener() {
                @Override
                public void onAdColonyV4VCReward(
                        final AdColonyV4VCReward adColonyV4VCReward) {
                    Log.i(TAG, "AdColony reward received");
                    // A video that was skipped or not confirmed gives no reward
                    if (!adColonyV4VCReward.success()) {
                        return;
                    }

                    // The amount comes from AdColony's reward object and is sent with the AdColony
                    // code.
                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnVideoRewardReceived(
                                    REWARDED_VIDEO_NETWORK_ADCOLONY,
                                    adColonyV4VCReward.amount());
                        }
                    });
                }
            });

            // Availability changes are only logged; showRewardedVideo does not consult them before
            // showing.
            AdColony.addAdAvailabilityListener(new AdColonyAdAvailabilityListener() {

                @Override
                public void onAdColonyAdAvailabilityChange(boolean available,
                        String zone_id) {
                    Log.i(TAG,
                            "AdColony availability changed to "
                                    + (available ? "AVAILABLE"
                                            : "UNAVAILABLE"));
                }
            });

            _adColonyConfigured = true;
        }
    }

    public static void sharedInitUnityAds(final String appId,
            final String zoneId) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().initUnityAds(appId, zoneId);
            }
        });
    }

    /**
     * Unlike the other init methods, this one does not check for empty ids, and it sets
     * _adUnityAdsConfigured whenever it runs.
     */
    public void initUnityAds(String appId, String zoneId) {
        // Here we set the delegate
        IUnityAdsListener unityListener = new IUnityAdsListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onFetchCompleted() {
            }

            @Override
            public void onFetchFailed() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onVideoCompleted(final String itemKey,
                    final boolean skipped) {
                // A skipped video gives neither a reward nor the toast.
                if (!skipped) {
                    // Reward the user for watching the ad to completion
                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // We are giving 3 coins every time instead of
                            // taking the amount from Unity Ads

                            int rewardAmount = 3;
                            Ads.sharedOnVideoRewardReceived(
                                    REWARDED_VIDEO_NETWORK_UNITYADS,
                                    rewardAmount);
                        }
                    });

                    Log.i(TAG, "UnityAds reward received");
                    // The toast text matches the fixed amount sent above, so changing one means
                    // changing the other.
                    Toast.makeText(getActivity(),
                            Html.fromHtml("<big><b>+3 Coins!</b></big>"),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };

        // We initialize UnityAds
        UnityAds.init(getActivity(), appId, unityListener);
        // The same listener object is passed to init and set again with setListener.
        UnityAds.setListener(unityListener);
        _adUnityAdsConfigured = true;
    }

    // Minimum delay between each event (only for showing interstitial cases)
    // Will reset when relaunch
    static void sharedSetMinDelayBetweenEvents(int aMinDelay) {
        // Runs on the caller's thread rather than being posted; the new delay applies to the next
        // onEvent check for every event.
        shared().setMinDelayBetweenEvents(aMinDelay);
    }

    /**
     * With 0, the check in onEvent reduces to last time <= now, which holds for any earlier event
     * time, so every event passes.
     */
    public void setMinDelayBetweenEvents(int aMinDelay) {
        // we made this common, not event-specific, so no map. we just have this
        // value
        _minDelayBetweenEvents = aMinDelay;
    }

    // Shows banner ads
    public static void sharedShowBanner(final int bannerNetwork) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().showBanner(bannerNetwork);
            }
        });
    }

    /**
     * Only the AdMob code does anything; the banner was already loaded in initAdMob, so showing
     * just flips its visibility.
     */
    public void showBanner(final int bannerNetwork) {
        switch (bannerNetwork) {
        case BANNER_NETWORK_ADMOB:
            if (_adMobBanner != null) {
                _adMobBanner.setVisibility(View.VISIBLE);
            }
            break;
        default:
            break;
        }
    }

    // Hides the current banner ads
    public static void sharedHideBanner(final int bannerNetwork) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().hideBanner(bannerNetwork);
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden banner takes no layout space.
     */
    public void hideBanner(final int bannerNetwork) {
        switch (bannerNetwork) {
        case BANNER_NETWORK_ADMOB:
            if (_adMobBanner != null) {
                _adMobBanner.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
    }

    // You need the banner height to adjust cocos2d-x scene
    public static float sharedGetBannerHeight(final int bannerNetwork) {
        // Not posted to the UI thread, since it must return a value; it only reads the cached
        // height.
        return shared().getBannerHeight(bannerNetwork);
    }

    public float getBannerHeight(final int bannerNetwork) {
        // Returns 0 for an unknown code or when no banner exists, e.g. after initAdMob ran with an
        // empty banner id.
        float bannerHeight = 0;
        switch (bannerNetwork) {
        case BANNER_NETWORK_ADMOB:
            if (_adMobBanner != null) {
                bannerHeight = _adMobBannerHeight;
            }
            break;
        default:
            break;
        }
        return bannerHeight;
    }

    // These two functions will all be called before first event
    // After first event, this function does nothing
    // Because each event has its own ad network set
    // But after fired, we do not change/modify that set
    public static void sharedAddNetworkToEvent(int interstitialNetwork,
            String eventId) {
        shared().addNetworkToEvent(interstitialNetwork, eventId);
    }

    public void addNetworkToEvent(int interstitialNetwork, String eventId) {
        // Once the first onEvent runs, the lists are frozen, so the indexes stored in
        // _nextNetworkForEachEvent always stay inside their lists.
        if (!_firstEventFired) {
            ArrayList<Integer> networksForEvent = _networksForEachEvent
                    .get(eventId);
            if (networksForEvent == null) {
                networksForEvent = new ArrayList<Integer>();
            }

            // Duplicates are ignored, so a network registered twice for an event still shows once
            // per cycle; putting the list back also stores a newly created one.
            if (!networksForEvent.contains(interstitialNetwork)) {
                networksForEvent.add(interstitialNetwork);
                _networksForEachEvent.put(eventId, networksForEvent);
            }
        }
    }

    // Shows an interstitial from the next network registered for this event,
    // in turn, unless the min delay has not passed yet
    // A nonzero ignoreMinDelayBetweenEvents skips the delay check
    public static void sharedOnEvent(final String eventId,
            final int ignoreMinDelayBetweenEvents) {
        // Posted to the UI thread, where onEvent and the interstitial shows it triggers run.
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().onEvent(eventId, ignoreMinDelayBetweenEvents);
            }
        });
    }

    public void onEvent(String eventId, int ignoreMinDelayBetweenEvents) {
        // Marks that events have started, which freezes addNetworkToEvent even if this call ends
        // up showing nothing.
        if (!_firstEventFired) {
            _firstEventFired = true;
        }

        // If ignoreMinDelayBetweenEvents, all ads will be shown
        if (ignoreMinDelayBetweenEvents != 0
                || _lastEventTime + _minDelayBetweenEvents <= (System
                        .currentTimeMillis() / 1000)) {

            // Reached when the delay is ignored or has passed: with _lastEventTime 1000 and delay
            // 60, now 1059 fails (1060 > 1059) and now 1060 passes. The first event always passes
            // because _lastEventTime starts at 0.
            ArrayList<Integer> networksForEvent = _networksForEachEvent
                    .get(eventId);
            // Returning here leaves the rotation index and _lastEventTime unchanged, so an event
            // without networks does not restart the delay.
            if (networksForEvent == null || networksForEvent.size() == 0) {
                // There is no specific networks for this event
                return;
            }

            // Rotation example: networks [2, 0, 1] show AppLovin at index 0 and store 1, then
            // AdMob and store 2, then Chartboost, where 2 equals size minus 1, so 0 is stored.
            Integer nextNetworkIndex = _nextNetworkForEachEvent.get(eventId);
            if (nextNetworkIndex == null) {
                nextNetworkIndex = 0;
            }
            int networkToShow = networksForEvent.get(nextNetworkIndex);

            // A network that was never initialized shows nothing here, yet the rotation still
            // advances and _lastEventTime is still updated, so its turn is used up and the delay
            // restarts.
            switch (networkToShow) {
            case AD_NETWORK_APPLOVIN:
                if (_appLovinInterstitial != null) {
                    _appLovinInterstitial.show();
                }
                break;
            case AD_NETWORK_ADMOB:
                if (_adMobInterstitial != null) {
                    _adMobInterstitial.show();
                }
                break;
            case AD_NETWORK_CHARTBOOST:
                if (_chartboostStarted) {
                    Chartboost.showInterstitial("Default");
                }
                break;
            default:
                break;
            }

            if (nextNetworkIndex == networksForEvent.size() - 1) {
                _nextNetworkForEachEvent.put(eventId, 0);
            } else {
                _nextNetworkForEachEvent
                        .put(eventId, nextNetworkIndex + 1);
            }

            _lastEventTime = System.currentTimeMillis() / 1000;
        }
    }

    // Shows a rewarded video from the given network
    public static void sharedShowRewardedVideo(final int rewardedVideoNetwork) {
        shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shared().showRewardedVideo(rewardedVideoNetwork);
            }
        });
    }

    public void showRewardedVideo(final int rewardedVideoNetwork) {
        // Each call builds a new V4VC ad for the configured zone, with AdColony's confirmation and
        // results dialogs; start and finish map to the native present and dismiss hooks.
        if (rewardedVideoNetwork == REWARDED_VIDEO_NETWORK_ADCOLONY) {
            AdColonyAdListener listener = new AdColonyAdListener() {
                @Override
                public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
                    Log.i(TAG, "AdColony ad finished");
                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnDidDismissInterstitial();
                        }
                    });
                }

                @Override
                public void onAdColonyAdStarted(AdColonyAd ad) {
                    Log.i(TAG, "AdColony ad started");
                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Ads.sharedOnWillPresentInterstitial();
                        }
                    });
                }
            };

            AdColonyV4VCAd v4vc_ad = new AdColonyV4VCAd(_adColonyZoneId)
                    .withListener(listener).withConfirmationDialog()
                    .withResultsDialog();
            v4vc_ad.show();

            // Only the AdColony branch records _lastEventTime, so an AdColony video also postpones
            // the next interstitial by the min delay; Unity Ads videos do not.
            _lastEventTime = System.currentTimeMillis() / 1000;
        } else if (rewardedVideoNetwork == REWARDED_VIDEO_NETWORK_UNITYADS) {
            // Nothing happens when Unity Ads has no video ready, and no native hook is called in
            // that case.
            if (UnityAds.canShow()) {
                UnityAds.show();
            }
        }
    }

    /**
     * Each forwarding method reaches Chartboost only after initChartboost started it, so calling
     * them earlier is harmless.
     */
    public void onStart() {
        if (_chartboostStarted) {
            Chartboost.onStart(_activity);
        }
    }

    public void onResume() {
        if (_chartboostStarted) {
            Chartboost.onResume(_activity);
        }

        if (_adUnityAdsConfigured) {
            // Once configured, Unity Ads is handed the activity again on each resume.
            UnityAds.changeActivity(_activity);
        }
    }

    public void onPause() {
        if (_chartboostStarted) {
            Chartboost.onPause(_activity);
        }
    }

    public void onStop() {
        if (_chartboostStarted) {
            Chartboost.onStop(_activity);
        }
    }

    public void onDestroy() {

        if (_chartboostStarted) {
            Chartboost.onDestroy(_activity);
        }
    }

    /**
     * Returns Chartboost's own result when it was started, otherwise false.
     */
    public boolean onBackPressed() {
        if (_chartboostStarted) {
            return Chartboost.onBackPressed();
        } else {
            return false;
        }
    }

    /**
     * Implemented on the native side; every call in this class is made from a Runnable passed to
     * runOnGLThread.
     */
    private static native void sharedOnWillPresentInterstitial();

    private static native void sharedOnDidDismissInterstitial();

    /**
     * Receives the rewarded video network code and the amount: AdColony's reported amount, or the
     * fixed 3 for Unity Ads.
     */
    private static native void sharedOnVideoRewardReceived(int adNetwork,
            int rewardAmount);
}
