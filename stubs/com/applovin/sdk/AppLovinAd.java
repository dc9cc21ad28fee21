/* Stand-in for an AppLovin ad. */
package com.applovin.sdk;

public interface AppLovinAd {
}
