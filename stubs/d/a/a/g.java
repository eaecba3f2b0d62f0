/*
 * Stand-in for the PrettyDialog library's button callback, under its obfuscated name: a() runs
 * when the button is clicked.
 */
package d.a.a;

public interface g {
    void a();
}
