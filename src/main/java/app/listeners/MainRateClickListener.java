/*
 * Opens the app's store details page, built from the store URL plus the activity's package name,
 * when InternetConnection reports a connection. Otherwise it shows a short "Check internet
 * connection" toast and starts nothing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galrito.maxvideoplayer.MainActivity;

import videoplayer.app.ui.util.InternetConnection;

public class MainRateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainRateClickListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void onClick(View view) {
        if (InternetConnection.isConnected(activity)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } else {
            Toast.makeText(activity, "Check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
