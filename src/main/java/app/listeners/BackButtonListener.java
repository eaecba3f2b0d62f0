/*
 * Hands the click to the player's onBackPressed, so this button behaves exactly like the device
 * back key.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Back button and its layout: the player's own back.
 */
public class BackButtonListener implements View.OnClickListener {
    public final Player_acitivity player;

    public BackButtonListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        player.onBackPressed();
    }
}
