package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

/**
 * Interstitial listener for the main screen; only a() acts, calling MainActivity.showInterstitial.
 */
public class MainInterstitialListener extends c.c.b.a.a.b_2 {
     public final MainActivity activity;
    public MainInterstitialListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void a() {
        MainActivity.showInterstitial(activity);
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
