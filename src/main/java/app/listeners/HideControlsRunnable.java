/*
 * A Runnable so it can be posted with a delay or run at once, as LockButtonListener does; it only
 * changes visibility.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Hides the player's control bars and the orientation button.
 */
public class HideControlsRunnable implements Runnable {
    public final Player_acitivity player;

    public HideControlsRunnable(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
        player.topLayout.setVisibility(View.GONE);
        player.bottomLayout.setVisibility(View.GONE);
        player.fullscreenImage.setVisibility(View.GONE);
    }
}
