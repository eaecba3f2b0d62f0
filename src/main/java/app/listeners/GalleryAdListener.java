package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.galrito.maxvideoplayer.Gallery_activity;

/**
 * Banner listener for the gallery screen; only onAdLoaded() has a body.
 */
public class GalleryAdListener extends AdListener {
     public final Gallery_activity activity;
     public final AdView adView;
    public GalleryAdListener(Gallery_activity a, AdView b){
        this.activity=a;
        this.adView=b;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // Clears the gallery's banner container, then adds the ad view to it, so a refreshed ad
        // replaces the one shown.
        Gallery_activity.getBannerAdView(activity).removeAllViews();
        Gallery_activity.getBannerAdView(activity).addView(adView);
    }

    @Override
    public void onAdOpened() {
    }
}
