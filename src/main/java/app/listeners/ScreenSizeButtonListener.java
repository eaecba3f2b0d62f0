/*
 * Each click moves the scale mode and restarts the overlay's hide timer.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Screen size button and its layout: moves to the next scale mode, whose word the overlay shows
 * for HIDE_MS.
 */
public class ScreenSizeButtonListener implements View.OnClickListener {
    public static final int HIDE_MS = 2000;
    public final Player_acitivity player;

    public ScreenSizeButtonListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        player.toggleScaleModeCycle();
        // Dropping the earlier post first keeps the overlay up for HIDE_MS after the last click:
        // clicks at 0 and 1500 ms hide it at 3500 ms, not at 2000.
        player.overlayText.removeCallbacks(player.hideOverlayTask);
        player.overlayText.postDelayed(player.hideOverlayTask, HIDE_MS);
    }
}
