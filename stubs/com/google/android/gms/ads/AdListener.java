/*
 * Stand-in for the ad SDK's listener base. The ad stand-ins call onAdLoaded() when an ad has
 * loaded and onAdClosed() when a shown interstitial has closed; the others are never called, as no
 * real ad is served.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
