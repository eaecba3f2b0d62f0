/*
 * Asks for confirmation before the main screen exits, building and showing a new PrettyDialog with
 * Cancel and Exit buttons on each click. Cancel dismisses the dialog through
 * ExitCancelDialogCallback. Exit hands this listener to ExitConfirmDialogListener, which reads its
 * activity field to close the main screen.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.MainActivity;
import com.galrito.maxvideoplayer.R;

import libs.mjn.prettydialog.PrettyDialog;

public class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainExitClickListener(MainActivity a) {
        this.activity=a;
    }
    @Override
    public void onClick(View v) {

        final PrettyDialog dialog = new PrettyDialog(activity);
        dialog.setTitle(activity.getString(R.string.app_name));
        dialog.setIcon(R.drawable.play_button);
        dialog.setMessage("Are you sure you want to exit ?");
        dialog.addButton("Cancel",
                R.color.pdlg_color_white,
                R.color.colorPrimaryDark,
                new ExitCancelDialogCallback(this,dialog)
        );
        dialog.addButton("Exit",
                R.color.pdlg_color_white,
                R.color.colorPrimaryDark,
                new ExitConfirmDialogListener(this)
        );
        dialog.show();
    }
}
