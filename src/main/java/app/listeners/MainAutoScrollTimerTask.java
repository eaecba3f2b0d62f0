/*
 * Timer callback that posts the given runnable to the handler, so the pager work runs on the
 * handler's thread instead of the Timer's thread.
 */
package app.listeners;

import android.os.Handler;

import com.galrito.maxvideoplayer.MainActivity;

import java.util.TimerTask;

public class MainAutoScrollTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public MainAutoScrollTimerTask(MainActivity a, Handler handler, Runnable task) {
        this.handler=handler;
        this.task=task;
    }

    @Override
    public void run() {
        handler.post(task);

    }
}
