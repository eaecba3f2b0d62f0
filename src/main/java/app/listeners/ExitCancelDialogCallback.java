package app.listeners;

import libs.mjn.prettydialog.PrettyDialog;

/**
 * Cancel button callback that only dismisses the dialog; the listener passed first is not kept.
 */
public class ExitCancelDialogCallback implements d.a.a.g {
    public final PrettyDialog dialog;

    public ExitCancelDialogCallback( MainExitClickListener s1, PrettyDialog s2) {
        this.dialog=s2;
    }

    @Override
    public void a() {
        dialog.dismiss();
    }
}
