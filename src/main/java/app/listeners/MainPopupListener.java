/*
 * On click, calls the main activity's showPopup and passes it the clicked view.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.MainActivity;

public class MainPopupListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainPopupListener(MainActivity a) {
        this.activity=a;
    }

    @Override
    public void onClick(View v) {
   activity.showPopup(v);
    }
}
