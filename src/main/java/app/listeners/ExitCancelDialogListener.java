package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

import libs.mjn.prettydialog.PrettyDialog;

/**
 * Dialog button callback that only dismisses the given PrettyDialog; the activity passed in is not
 * kept.
 */
public class ExitCancelDialogListener implements d.a.a.g {
    public final PrettyDialog dialog;

    public ExitCancelDialogListener(MainActivity a, PrettyDialog b) {
        this.dialog = b;
    }
    @Override
    public void a() {
        dialog.dismiss();
    }
}
