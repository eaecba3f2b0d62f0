/*
 * Handles the main screen's popup menu with three items. Share sends the app's store page as plain
 * text. Rate opens that page, and more opens a fixed developer page, but each of these two opens
 * only when InternetConnection reports a connection and shows a toast otherwise. The three ids are
 * checked in turn, and any other id falls through to false, so it is left unhandled.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.galrito.maxvideoplayer.MainActivity;
import com.galrito.maxvideoplayer.R;

import videoplayer.app.ui.util.InternetConnection;

public class MainMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainMenuItemListener(MainActivity a) {
        this.activity=a;
    }
    @Override
    @SuppressLint("WrongConstant")
    public boolean onMenuItemClick(MenuItem item) {
        int id=item.getItemId();
        if (id == R.id.share) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // The shared text is the store details URL plus the package name; for example, package
            // a.b yields a URL ending in id=a.b.
            String rawData="https://play.google.com/store/apps/details?id=";
            String fin=rawData+activity.getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, fin);
            i.setType("text/plain");
            activity.startActivity(i);
            return true;
        } else if (id == R.id.rate) {
            // The connection check comes before startActivity, so an offline user sees only the
            // toast. Either way true is returned.
            if (InternetConnection.isConnected(activity))
            {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            else{
                Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
            }

            return true;
        } else if (id == R.id.more) {
            // Same connection rule as rate, but the target is a fixed page that does not depend on
            // the package name.
            if (InternetConnection.isConnected(activity))
            {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
            else{
                Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        else {
            return false;
        }
    }
}
