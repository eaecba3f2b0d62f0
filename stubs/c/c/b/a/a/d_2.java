/*
 * Stand-in for the ad SDK's ad request, under its obfuscated name: built by d_2.a_2().a(); its
 * field a is what an interstitial load takes. No targeting is kept, as no request leaves the app.
 */
package c.c.b.a.a;

public final class d_2 {
    public final d_2 a = this;

    private d_2() {
    }

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
