/*
 * Cancel-button callback for the exit dialog. Clicking it dismisses the PrettyDialog given at
 * construction and leaves the main screen open.
 */
package app.listeners;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ExitCancelDialogCallback implements PrettyDialogCallback {
    public final PrettyDialog dialog;

    public ExitCancelDialogCallback( MainExitClickListener listener, PrettyDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
