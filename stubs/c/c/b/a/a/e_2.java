/*
 * Stand-in for the ad SDK's ad sizes, under its obfuscated name: a is the standard banner.
 */
package c.c.b.a.a;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }
}
