/*
 * Stand-in for the ad SDK's banner view: a plain FrameLayout. Nothing is fetched: a load reports
 * a blank ad as loaded afterwards on the main thread (listener onAdLoaded()).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the banner size; the blank ad takes no room. */
    public void setAdSize(AdSize size) {
    }

    /** Sets the ad unit id; the blank ad is the same for every unit. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads the banner for the request. */
    public void loadAd(AdRequest request) {
        // Ignores the request and always succeeds, so onAdFailedToLoad is never called, unlike the
        // SDK, where loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
