/*
 * Opens the gallery screen on click. The main activity is then asked to show its loaded
 * interstitial, and this request follows the startActivity call.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galrito.maxvideoplayer.Gallery_activity;
import com.galrito.maxvideoplayer.MainActivity;

public class MainGalleryClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public MainGalleryClickListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,Gallery_activity.class);
        activity.startActivity(intent);
        activity.showLoadedInterstitial();
    }
}
