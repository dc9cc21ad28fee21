/* Stand-in for the AppLovin SDK: no ad service is reached. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static AppLovinSdk getInstance(String key, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }
}
