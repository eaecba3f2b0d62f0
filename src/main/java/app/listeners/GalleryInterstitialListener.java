package app.listeners;

import com.galrito.maxvideoplayer.Gallery_activity;

/**
 * Interstitial listener for the gallery screen; only a() acts.
 */
public class GalleryInterstitialListener extends c.c.b.a.a.b_2 {
     public final Gallery_activity activity;

    public GalleryInterstitialListener(Gallery_activity a) {
        this.activity=a;
    }

    @Override
    public void a() {
        // Shows the interstitial through Gallery_activity.showInterstitial.
        Gallery_activity.showInterstitial(activity);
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
