/*
 * Keeps the main activity so that an ad-closed event can reach the static showInterstitial helper.
 * Failed, loaded and opened events are ignored, so a failed load starts nothing from here.
 */
package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener for the main screen; only onAdClosed() acts, calling MainActivity.showInterstitial.
 */
public class MainInterstitialListener extends AdListener {
     public final MainActivity activity;
    public MainInterstitialListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void onAdClosed() {
        MainActivity.showInterstitial(activity);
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
