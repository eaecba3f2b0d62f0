/*
 * Returning true consumes each touch before the SeekBar sees it, so the user cannot drag the bar
 * and only code changes its level.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Takes every touch on the volume bar, so the bar only shows the level the gestures set.
 */
public class VolumeSeekTouchListener implements View.OnTouchListener {
    public final Player_acitivity player;

    public VolumeSeekTouchListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
