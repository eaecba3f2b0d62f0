/*
 * Handles the gallery screen's popup menu. Share sends the app's store page as plain text, and
 * rate opens that page only when InternetConnection reports a connection. The gallery activity
 * provides the Context and package name for both.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.galrito.maxvideoplayer.Gallery_activity;
import com.galrito.maxvideoplayer.R;

import videoplayer.app.ui.util.InternetConnection;

public class GalleryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Gallery_activity activity;
    public GalleryMenuItemListener(Gallery_activity a) {
        this.activity=a;
    }

    @SuppressLint("WrongConstant")
    @Override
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

                // When offline, a short toast is shown instead, and true is still returned so the
                // item counts as handled.
                if (InternetConnection.isConnected(activity)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } else {
                    Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
                }
                return true;
            // Unknown item ids return false.
            default:
                return false;
        }

    }
}
