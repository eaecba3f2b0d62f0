package app.listeners;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * Cancel button callback that only dismisses the dialog; the listener passed first is not kept.
 */
public class ExitCancelDialogCallback implements PrettyDialogCallback {
    public final PrettyDialog dialog;

    public ExitCancelDialogCallback( MainExitClickListener s1, PrettyDialog s2) {
        this.dialog=s2;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
