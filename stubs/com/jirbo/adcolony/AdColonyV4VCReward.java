/* Stand-in for an AdColony reward. */
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
    private final int mAmount;

    AdColonyV4VCReward(int amount) {
        mAmount = amount;
    }

    public int amount() {
        return mAmount;
    }
}
