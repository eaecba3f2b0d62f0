/*
 * Static helpers with no shared state: a permission check, a builder for the string maps the album
 * and video grids read, a clock string, and a lookup from a URI to a file path.
 */
package videoplayer.app.ui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The app's own helpers.
 */
public class Utils {
    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array passes and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The item map of an album or a video: its bucket name, file path, modified date, time text and
     * count, the count under "date", which the album grid shows as its count text.
     */
    public static HashMap<String, String> mediaItem(String album, String path, String timestamp, String time, String count) {
        // The keys are fixed strings read elsewhere, so a renamed key here must be renamed where
        // it is read.
        HashMap<String, String> map = new HashMap<>();
        map.put("album_name", album);
        map.put("path", path);
        map.put("timestamp", timestamp);
        map.put("time", time);
        // The count goes under "date", not a count key: an album of 3 stores "3" there.
        map.put("date", count);
        return map;
    }

    /** The time of day now, as "hh:mm a". */
    public static String currentTime() {
        // hh is the 12-hour field (01 to 12), and the default locale sets the AM/PM marker.
        return new SimpleDateFormat("hh:mm a").format(new Date());
    }

    /**
     * The file path of a video URI from another app: a content URI's _data column (the URI itself
     * when the provider has no such row), a file URI's path.
     */
    public static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            // Only the DATA column is requested, so column 0 below is that column.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getString(0) != null) {
                        return cursor.getString(0);
                    }
                } finally {
                    // finally closes the cursor on every path, including the early return above.
                    cursor.close();
                }
            }
            // Reached for a null cursor, an empty result or a null value, so the caller gets the
            // content URI string itself.
            return uri.toString();
        }
        // Any other scheme gives the URI's path part, which is null for an opaque URI.
        return uri.getPath();
    }
}
