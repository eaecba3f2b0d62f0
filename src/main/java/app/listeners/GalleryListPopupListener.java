/*
 * Forwards each click to the list activity's showPopup, passing the clicked view as its argument.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Gallery_list_activity;

public class GalleryListPopupListener implements View.OnClickListener{
    public final Gallery_list_activity gallery_list_activity;

    public GalleryListPopupListener(Gallery_list_activity a) {
        this.gallery_list_activity=a;
    }

    @Override
    public void onClick(View v) {
        gallery_list_activity.showPopup(v);
    }
}
