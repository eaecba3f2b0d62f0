/*
 * Keeps the gallery activity so the ad-closed event can be routed to a static helper with it. The
 * empty failure handler means a failed load triggers nothing from this listener.
 */
package app.listeners;

import com.galrito.maxvideoplayer.Gallery_activity;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener for the gallery screen; only onAdClosed() acts.
 */
public class GalleryInterstitialListener extends AdListener {
     public final Gallery_activity activity;

    public GalleryInterstitialListener(Gallery_activity a) {
        this.activity=a;
    }

    @Override
    public void onAdClosed() {
        Gallery_activity.showInterstitial(activity);
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
