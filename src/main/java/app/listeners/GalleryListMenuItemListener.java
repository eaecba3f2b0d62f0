/*
 * Handles the video list screen's popup menu. Share sends the app's store page as plain text, and
 * rate opens that page only when InternetConnection reports a connection. The activity serves as
 * the Context for intents and toasts and as the source of the package name.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.galrito.maxvideoplayer.Gallery_list_activity;
import com.galrito.maxvideoplayer.R;

import videoplayer.app.ui.util.InternetConnection;

public class GalleryListMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Gallery_list_activity activity;

    public GalleryListMenuItemListener(Gallery_list_activity a) {
        this.activity=a;
    }
    @Override
    @SuppressLint("WrongConstant")
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.share:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // The shared text is the store details URL with the package name appended; for
                // example, package a.b yields a URL ending in id=a.b.
                String rawData="https://play.google.com/store/apps/details?id=";
                String fin=rawData+activity.getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, fin);
                i.setType("text/plain");
                activity.startActivity(i);
                return true;
            case R.id.rate:

                // Without a connection, only a short toast appears, yet true is still returned, so
                // the click counts as handled.
                if (InternetConnection.isConnected(activity)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } else {
                    Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
                }
                return true;
            // Any other item id returns false, leaving it unhandled by this listener.
            default:
                return false;
        }

    }
}
