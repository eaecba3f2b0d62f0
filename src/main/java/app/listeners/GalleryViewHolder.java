/*
 * Per-row cache of the thumbnail ImageView, kept as a row's tag by GalleryAdapter.
 */
package app.listeners;

import android.widget.ImageView;

public class GalleryViewHolder {
    public ImageView thumbnail;
}
