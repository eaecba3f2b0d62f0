/*
 * Stand-in for the ad SDK's start. The stand-in ads fetch nothing, so there is nothing to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
