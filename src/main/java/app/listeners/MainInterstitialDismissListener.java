/*
 * Keeps the main activity given at construction, so that a dialog button click, which supplies no
 * arguments, can pass it to the static exitActivity helper.
 */
package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * Dialog callback that closes the main screen through MainActivity.exitActivity.
 */
public class MainInterstitialDismissListener implements PrettyDialogCallback {
    public final MainActivity activity;

    public MainInterstitialDismissListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void onClick() {
        MainActivity.exitActivity(activity);
    }
}
