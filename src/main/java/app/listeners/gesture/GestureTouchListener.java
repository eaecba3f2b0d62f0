/*
 * Feeds every touch to a GestureDetector that calls back into this class, then acts through the
 * VideoControlListener it was given. onDown sets an anchor; onScroll measures from that anchor,
 * fires one control call once the move reaches step pixels, and moves the anchor to the current
 * point, so a long swipe fires once per step.
 */
package app.listeners.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on the video into control calls: a tap is onScreenTap; every STEP_DP of a
 * horizontal swipe seeks forward (right) or back (left); every STEP_DP of a vertical swipe changes
 * the brightness on the left half of the view and the volume on the right half, up or down with the
 * finger.
 */
public class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public static final int STEP_DP = 30;
    public final VideoControlListener controls;
    public final GestureDetector detector;
    /**
     * STEP_DP in pixels; at a density of 2.0 this is 60 px.
     */
    public final float step;
    /**
     * Set on each touch so onScroll can read the width of the view being touched.
     */
    public View view;
    public float anchorX, anchorY;

    public GestureTouchListener(Context context, VideoControlListener controls) {
        this.controls = controls;
        this.detector = new GestureDetector(context, this);
        this.step = STEP_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = v;
        detector.onTouchEvent(event);
        // Always true, so this view keeps getting the rest of every gesture.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        anchorX = e.getX();
        anchorY = e.getY();
        // True from onDown lets the detector go on to report taps and scrolls.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        controls.onScreenTap();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
        float moveX = e.getX() - anchorX;
        // Screen y grows downward, so anchor minus current y is positive for an upward move.
        float moveUp = anchorY - e.getY();
        // Horizontal wins only after a full step that also beats the vertical move: with step 60,
        // moveX 70 and moveUp 20 seek forward once.
        if (Math.abs(moveX) >= step && Math.abs(moveX) > Math.abs(moveUp)) {
            if (moveX > 0) controls.onSeekForward();
            else controls.onSeekBack();
        } else if (Math.abs(moveUp) >= step) {
            // The side comes from the anchor, which after the first step is the last step point,
            // not where the finger first went down.
            boolean leftHalf = anchorX < view.getWidth() / 2f;
            if (leftHalf && moveUp > 0) controls.onBrightnessUp();
            else if (leftHalf) controls.onBrightnessDown();
            else if (moveUp > 0) controls.onVolumeUp();
            else controls.onVolumeDown();
        } else {
            // Under one step nothing fires and the anchor stays put, so small moves add up until
            // they reach a step.
            return true;
        }
        anchorX = e.getX();
        anchorY = e.getY();
        return true;
    }
}
