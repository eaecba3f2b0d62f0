/*
 * Forwards the click to the player's onScreenTap, the same call GestureTouchListener makes on a
 * single tap, so both routes act alike.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * A click on the video that reaches it as a click (the gesture listener takes the touches) acts
 * as a tap.
 */
public class VideoClickListener implements View.OnClickListener {
    public final Player_acitivity player;

    public VideoClickListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        player.onScreenTap();
    }
}
