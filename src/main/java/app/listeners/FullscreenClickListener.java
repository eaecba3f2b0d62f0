/*
 * Lets the player make the turn, then sets the shared PlayerState.orientationState from the
 * orientation the activity now requests.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

import app.listeners.state.PlayerState;

/**
 * Turns the player to the other orientation and records it: orientationState is 1 for portrait.
 */
public class FullscreenClickListener implements View.OnClickListener {
    public final Player_acitivity player;

    public FullscreenClickListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        // Must come first, because the state below is read back from the request this call makes.
        player.toggleOrientation();
        // Any request other than exactly SCREEN_ORIENTATION_PORTRAIT, including sensor or
        // unspecified values, records 0.
        PlayerState.orientationState =
                player.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 0;
    }
}
