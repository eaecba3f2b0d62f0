/*
 * Reverses each step of LockButtonListener: the three views the hide task removed return, the
 * unlock button goes, and both lock flags reset.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

import app.listeners.state.PlayerState;

/**
 * Undoes the lock: shows the controls again, hides the unlock button, and lets taps and gestures
 * act.
 */
public class UnlockButtonListener implements View.OnClickListener {
    public final Player_acitivity player;

    public UnlockButtonListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        // Shown directly rather than through a show task, so no auto-hide delay is posted here.
        player.topLayout.setVisibility(View.VISIBLE);
        player.bottomLayout.setVisibility(View.VISIBLE);
        player.fullscreenImage.setVisibility(View.VISIBLE);
        player.unlockButton.setVisibility(View.GONE);
        // 0 is the unlocked value; LockButtonListener sets 55.
        PlayerState.lockState = 0;
        Player_acitivity.isGestureActive = false;
    }
}
