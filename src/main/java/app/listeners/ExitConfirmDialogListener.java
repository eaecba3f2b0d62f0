package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * Exit button callback; closes the main screen through MainActivity.closeActivity on the host's
 * activity.
 */
public class ExitConfirmDialogListener implements PrettyDialogCallback {
    public final MainExitClickListener host;

    public ExitConfirmDialogListener(MainExitClickListener host) {
        this.host=host;
    }

    @Override
    public void onClick() {
        MainActivity.closeActivity(host.activity);
    }
}
