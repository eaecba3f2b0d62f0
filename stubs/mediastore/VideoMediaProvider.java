/*
 * Stand-in for the device's MediaStore video provider (authority "media"), which Robolectric does
 * not have. It serves content://media/external/video/media and content://media/internal/video/media
 * (and /<id> under either) from one in-memory SQLite table per volume, with the columns the app
 * reads, for insert and query only. Queries go through a non-strict SQLiteQueryBuilder, which
 * wraps the selection in parentheses as a device does. The launcher and the tests register it with
 * Robolectric.setupContentProvider; the app's manifest does not.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.List;

public class VideoMediaProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    /**
     * Only these columns exist, so a projection or selection naming another MediaStore column
     * makes the query throw; the device's table has many more.
     */
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
            + " _display_name TEXT, _size INTEGER, duration INTEGER, bucket_display_name TEXT,"
            + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER)";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE external " + COLUMNS);
        db.execSQL("CREATE TABLE internal " + COLUMNS);
        return true;
    }

    /** The table of the uri's volume; anything but <volume>/video/media[/<id>] is refused. */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || path.size() > 4 || !path.get(1).equals("video") || !path.get(2).equals("media")
                || !(path.get(0).equals("external") || path.get(0).equals("internal"))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return path.get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        if (uri.getPathSegments().size() == 4) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every uri, unlike the device's MediaStore, which gives the MIME type of
        // the item or directory.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in only inserts and queries");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in only inserts and queries");
    }
}
