/*
 * The onClick is empty on purpose: registering a click listener marks the bar clickable, so taps
 * on it stop at the bar.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Makes the top control bar take the taps on it, so they do not reach the video beneath.
 */
public class TopLayoutClickListener implements View.OnClickListener {
    public final Player_acitivity player;

    public TopLayoutClickListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
    }
}
