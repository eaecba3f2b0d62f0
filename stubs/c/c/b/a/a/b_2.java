/*
 * Stand-in for the ad SDK's listener base, under its obfuscated name. The ad stand-ins call
 * d() when an ad has loaded and a() when a shown interstitial has closed; a(int) (failed to load),
 * c() (left the app) and e() (opened) are never called, as no real ad is served.
 */
package c.c.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
