/*
 * Runs the player's hideControlsTask directly instead of posting it, so the bars vanish at once,
 * then sets the two lock flags that UnlockButtonListener clears.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

import app.listeners.state.PlayerState;

/**
 * Lock button and its layout: hides the controls and shows only the unlock button, while taps and
 * gestures on the video do nothing.
 */
public class LockButtonListener implements View.OnClickListener {
    public final Player_acitivity player;

    public LockButtonListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        // Runs on the calling thread right away, with no delay.
        player.hideControlsTask.run();
        player.unlockButton.setVisibility(View.VISIBLE);
        PlayerState.lockState = 55;
        // isGestureActive is true while locked and goes back to false on unlock.
        Player_acitivity.isGestureActive = true;
    }
}
