/* Stand-in for an AdColony reward. */
package com.jirbo.adcolony;

/**
 * Has no currency name, unlike AdColony's reward.
 */
public class AdColonyV4VCReward {
    private final boolean mSuccess;
    private final int mAmount;

    AdColonyV4VCReward(boolean success, int amount) {
        mSuccess = success;
        mAmount = amount;
    }

    public boolean success() {
        return mSuccess;
    }

    public int amount() {
        return mAmount;
    }
}
