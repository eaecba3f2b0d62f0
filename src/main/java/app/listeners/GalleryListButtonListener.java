package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Gallery_list_activity;

/**
 * Click handler that closes the video list screen through Gallery_list_activity.closeActivity.
 */
public class GalleryListButtonListener implements View.OnClickListener {
    public final Gallery_list_activity activity;

    public GalleryListButtonListener(Gallery_list_activity a) {
        this.activity=a;
    }

    @Override
    public void onClick(View v) {
        Gallery_list_activity.closeActivity(activity);
    }
}
