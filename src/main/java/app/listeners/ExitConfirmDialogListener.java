package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

/**
 * Exit button callback; closes the main screen through MainActivity.closeActivity on the host's
 * activity.
 */
public class ExitConfirmDialogListener implements d.a.a.g {
    public final MainExitClickListener host;

    public ExitConfirmDialogListener(MainExitClickListener s1) {
        this.host=s1;
    }

    @Override
    public void a() {
        MainActivity.closeActivity(host.activity);
    }
}
