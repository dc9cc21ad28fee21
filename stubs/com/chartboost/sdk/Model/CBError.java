/* Stand-in for the Chartboost SDK's errors: the one that the stand-in gives. */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
