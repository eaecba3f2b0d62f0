package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

/**
 * Dialog callback that closes the main screen through MainActivity.exitActivity.
 */
public class MainInterstitialDismissListener implements d.a.a.g {
    public final MainActivity activity;

    public MainInterstitialDismissListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void a() {
        MainActivity.exitActivity(activity);
    }
}
