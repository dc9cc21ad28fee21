/*
 * Stand-in for the AdColony SDK: no ad service is reached. Every configured zone is available,
 * and a video shown in it ends at once: watched to the end, unless a test has it skipped.
 */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
    public static boolean sVideosWatchedToEnd = true;
    static List<String> sZoneIds = new ArrayList<String>();
    static List<AdColonyV4VCListener> sV4VCListeners = new ArrayList<AdColonyV4VCListener>();

    public static void configure(Activity activity, String clientOptions, String appId,
            String... zoneIds) {
        sZoneIds = Arrays.asList(zoneIds);
        sV4VCListeners.clear();
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        sV4VCListeners.add(listener);
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        for (String zoneId : sZoneIds) {
            listener.onAdColonyAdAvailabilityChange(true, zoneId);
        }
    }
}
