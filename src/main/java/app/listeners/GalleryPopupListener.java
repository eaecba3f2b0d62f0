/*
 * On click, calls the gallery activity's showPopup and passes it the clicked view.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Gallery_activity;

public class GalleryPopupListener implements View.OnClickListener {
    public final Gallery_activity activity;
    public GalleryPopupListener(Gallery_activity a) {
        this.activity=a;
    }

    @Override
    public void onClick(View v) {
    activity.showPopup(v);
    }
}
