/*
 * Changes measuring only: once setDimensions gives two positive sizes, onMeasure ignores the
 * parent's specs and VideoView's own aspect sizing.
 */
package com.galrito.maxvideoplayer.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that lays itself out at the size the player's scale modes give it.
 */
public class VideoView_Customise extends VideoView {
    /**
     * Zero until setDimensions runs; both must be positive to take effect.
     */
    public int forcedWidth, forcedHeight;

    public VideoView_Customise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the view out at width x height pixels from now on. */
    public void setDimensions(int width, int height) {
        forcedWidth = width;
        forcedHeight = height;
        // The new size applies on the next layout pass that this requests.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If either size is 0 or less, VideoView measures as usual; setDimensions(1920, 0) falls
        // back this way.
        if (forcedWidth > 0 && forcedHeight > 0) {
            setMeasuredDimension(forcedWidth, forcedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
