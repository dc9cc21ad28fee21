/*
 * Stand-in for the AdColony SDK's rewarded video: in a configured zone it starts, tells every
 * reward listener whether it was watched to the end and finishes at once; elsewhere the attempt
 * just finishes.
 */
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    // What the zone is set to give on the network's side
    public static final int ZONE_REWARD_AMOUNT = 3;

    private final String mZoneId;
    private AdColonyAdListener mListener;

    public AdColonyV4VCAd(String zoneId) {
        mZoneId = zoneId;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * No dialog is shown here; the real one asks before playing.
     */
    public AdColonyV4VCAd withConfirmationDialog() {
        return this;
    }

    public AdColonyV4VCAd withResultsDialog() {
        return this;
    }

    public void show() {
        if (AdColony.sZoneIds.contains(mZoneId)) {
            mListener.onAdColonyAdStarted(this);
            for (AdColonyV4VCListener v4vcListener : AdColony.sV4VCListeners) {
                v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward(
                        AdColony.sVideosWatchedToEnd, ZONE_REWARD_AMOUNT));
            }
        }
        mListener.onAdColonyAdAttemptFinished(this);
    }
}
