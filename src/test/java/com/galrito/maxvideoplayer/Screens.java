/*
 * Static helpers that all work on Robolectric's one application and its paused main looper.
 * launch() must run first in a test, because it registers the VideoMediaProvider that addVideo
 * inserts into. Activities the app starts are only recorded, so nextStarted() takes the recorded
 * intent and start() builds it up to resumed. describe and texts turn a screen into one printable
 * line.
 */
package com.galrito.maxvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import mediastore.VideoMediaProvider;

/**
 * Runs the app as its user does under Robolectric: from the manifest's launcher activity, each
 * screen started by the one before.
 */
public class Screens {
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then, including tasks
     * those tasks post; 0 runs only what is due now.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Registers the MediaStore stand-in, starts the launcher activity and lets the splash hand over. */
    public static Activity launch() {
        Robolectric.setupContentProvider(VideoMediaProvider.class, VideoMediaProvider.AUTHORITY);
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // If the splash has started nothing by then, nextStarted gives null and start fails.
        idle(Splash.SPLASH_DELAY_MS);
        return start(nextStarted());
    }

    public static Intent nextStarted() {
        // Removes the oldest recorded start from the queue, so each started intent is returned
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would, up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // Needs an explicit component, so an implicit intent must be resolved first, as
            // PlayerTest does.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds a video to the MediaStore stand-in's volume ("external" or "internal"). */
    public static void addVideo(String volume, String path, String bucket) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        // Takes the text after the last '/', so /sdcard/Movies/clip.mp4 gives clip.mp4; a path
        // without '/' is kept whole.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, 1700000000);
        app().getContentResolver().insert(MediaStore.Video.Media.getContentUri(volume), values);
    }

    /** The activity's name and the texts it shows. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + texts(activity.getWindow().getDecorView());
    }

    /** The texts the view and its children show, each after " | ". */
    public static String texts(View view) {
        // A GONE or INVISIBLE view drops its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) return "";
        String out = view instanceof TextView && ((TextView) view).length() > 0 ? " | " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }
}
