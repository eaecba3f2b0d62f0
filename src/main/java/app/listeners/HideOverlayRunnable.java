/*
 * A Runnable so it can be posted after a delay; running it when the text is already gone changes
 * nothing.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Hides the player's overlay text.
 */
public class HideOverlayRunnable implements Runnable {
    public final Player_acitivity player;

    public HideOverlayRunnable(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void run() {
        player.overlayText.setVisibility(View.GONE);
    }
}
