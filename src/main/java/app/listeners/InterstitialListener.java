/*
 * Only onAdClosed is overridden, so other ad events start no reload here; each close hands the
 * player to the static Player_acitivity.loadAd.
 */
package app.listeners;

import com.galrito.maxvideoplayer.Player_acitivity;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener for the player; after the ad closes, the next one loads.
 */
public class InterstitialListener extends AdListener {
    public final Player_acitivity player;

    public InterstitialListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onAdClosed() {
        Player_acitivity.loadAd(player);
    }
}
