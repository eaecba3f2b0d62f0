package app.listeners;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Interstitial listener for the player; after the ad closes, the next one loads.
 */
public class InterstitialListener extends c.c.b.a.a.b_2 {
    public final Player_acitivity player;

    public InterstitialListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void a() {
        Player_acitivity.loadAd(player);
    }
}
