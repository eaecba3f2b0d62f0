/*
 * Advances the main pager once per run, wrapping back to page 0. For example, with currentPage 3,
 * successive runs show pages 0, 1, 0, 1.
 */
package app.listeners;

import com.galrito.maxvideoplayer.MainActivity;

public class MainAutoScrollRunnable implements Runnable {
    public final MainActivity activity;

    public MainAutoScrollRunnable(MainActivity a){
        this.activity=a;

    }


    @Override
    public void run() {
        if(activity.autoScrollIndex==MainActivity.currentPage-1)activity.autoScrollIndex=0;
        MainActivity.pager.setCurrentItem(activity.autoScrollIndex++,true);
    }
}
