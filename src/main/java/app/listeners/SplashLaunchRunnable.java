/*
 * Leaves the splash screen by starting MainActivity with an explicit intent, then passes the
 * stored splash activity to the static finishSplash helper.
 */
package app.listeners;

import android.content.Intent;

import com.galrito.maxvideoplayer.MainActivity;
import com.galrito.maxvideoplayer.Splash;

public class SplashLaunchRunnable implements Runnable {
    public final Splash activity;
    public SplashLaunchRunnable(Splash a) {
        this.activity=a;
    }

    @Override
    public void run() {
        Intent i=new Intent(activity,MainActivity.class);
        activity.startActivity(i);
        Splash.finishSplash(activity);
    }
}
