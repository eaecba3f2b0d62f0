/*
 * Dialog button callback whose click dismisses the PrettyDialog passed as the second constructor
 * argument, with no other effect.
 */
package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ExitCancelDialogListener implements PrettyDialogCallback {
    public final PrettyDialog dialog;

    public ExitCancelDialogListener(MainActivity a, PrettyDialog b) {
        this.dialog = b;
    }
    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
