/*
 * Stand-in for the ad SDK's interstitial ad, under its obfuscated name. Nothing is fetched: a
 * load reports a blank ad as loaded afterwards on the main thread (listener d()); showing it shows
 * nothing, reports it closed (listener a()) and leaves it no longer loaded.
 */
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private boolean loaded;
    public final Loader a_5 = new Loader();

    public h_2(Context context) {
    }

    /** Sets the ad unit id; the blank ad is the same for every unit. */
    public void a(String adUnitId) {
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    public final class Loader {
        /** Loads the ad for the request. */
        public void a(d_2 request) {
            mainThread.post(() -> {
                loaded = true;
                if (listener != null) listener.d();
            });
        }

        /** Shows the loaded ad. */
        public void c() {
            loaded = false;
            mainThread.post(() -> {
                if (listener != null) listener.a();
            });
        }
    }
}
