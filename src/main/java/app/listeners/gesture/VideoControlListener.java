/*
 * Each method is one discrete step; GestureTouchListener calls one per step of swipe, and the tap
 * call once.
 */
package app.listeners.gesture;

/**
 * What the video's touch gestures do.
 */
public interface VideoControlListener {
    void onScreenTap();

    void onSeekForward();

    void onSeekBack();

    void onVolumeUp();

    void onVolumeDown();

    void onBrightnessUp();

    void onBrightnessDown();
}
