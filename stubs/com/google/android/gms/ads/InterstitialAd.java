/*
 * Stand-in for the ad SDK's interstitial ad. Nothing is fetched: a load reports a blank ad as
 * loaded afterwards on the main thread (listener onAdLoaded()); showing it shows nothing, reports
 * it closed (listener onAdClosed()) and leaves it no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; the blank ad is the same for every unit. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads the ad for the request. */
    public void loadAd(AdRequest request) {
        mainThread.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    /** Shows the loaded ad. */
    public void show() {
        loaded = false;
        // Closes at once with no onAdOpened, whereas the SDK reports the ad opened and closes it
        // only when the user dismisses it.
        mainThread.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
