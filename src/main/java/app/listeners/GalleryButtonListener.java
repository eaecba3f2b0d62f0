/*
 * Keeps the gallery activity given at construction so that a click can hand it to the static
 * closing helper. The clicked view itself is ignored.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Gallery_activity;

/**
 * Click handler that closes the gallery screen through Gallery_activity.closeActivity.
 */
public class GalleryButtonListener implements View.OnClickListener {
    public final Gallery_activity activity;
    public GalleryButtonListener(Gallery_activity a) {
        this.activity=a;
    }

    @Override
    public void onClick(View v) {
        Gallery_activity.closeActivity(activity);
    }
}
