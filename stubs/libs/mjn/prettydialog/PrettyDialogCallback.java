/*
 * Stand-in for the PrettyDialog library's button callback: onClick() runs when the button is
 * clicked.
 */
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
