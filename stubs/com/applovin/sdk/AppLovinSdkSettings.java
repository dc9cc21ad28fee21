/* Stand-in for the AppLovin SDK's settings: the defaults, with nothing to set. */
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
