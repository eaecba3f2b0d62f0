/*
 * Returning true claims the whole touch sequence, so views behind this area never receive the down
 * or any later event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Takes the touches on the area around the video, which has no gestures of its own.
 */
public class VideoLayoutTouchListener implements View.OnTouchListener {
    public final Player_acitivity player;

    public VideoLayoutTouchListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
