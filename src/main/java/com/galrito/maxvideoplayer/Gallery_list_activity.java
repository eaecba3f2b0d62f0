package com.galrito.maxvideoplayer;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.listeners.GalleryAdapter;
import app.listeners.GalleryListAdListener;
import app.listeners.GalleryListButtonListener;
import app.listeners.GalleryListItemClickListener;
import app.listeners.GalleryListMenuItemListener;
import app.listeners.GalleryListPopupListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import videoplayer.app.ui.util.Utils;

/**
 * Shows the videos of the single bucket named by the "name" intent extra.
 */
public class Gallery_list_activity extends FragmentActivity {

    /**
     * onCreate overwrites this before the task starts. A missing extra leaves it null, which the
     * query turns into "null".
     */
    public String albumName = "";
    public GridView gridView;
    public ArrayList<HashMap<String, String>> videos = new ArrayList<>();
    public AdView adView;
    public LoadVideosTask loadTask;

    @Override
    public void onBackPressed(){
        // Back finishes this screen without the inherited back handling.
        super.finish();
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadVideosTask extends AsyncTask<String, String, String> {
        public final Gallery_list_activity activity = Gallery_list_activity.this;
        @Override
        public String doInBackground(String... strings) {
            Uri uriEX = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri uriIN = MediaStore.Video.Media.INTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
            // The album name is bound as an argument so quotes in it stay literal
            String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = {String.valueOf(albumName)};
            Cursor ex = getContentResolver().query(uriEX, projection, selection, selectionArgs, null);
            Cursor in = getContentResolver().query(uriIN, projection, selection, selectionArgs, null);
            Cursor cursor = new MergeCursor(new Cursor[]{ex, in});

            while (cursor.moveToNext()) {
                String videoPath =   cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // This holds the bucket name, not the file name, because it reads
                // BUCKET_DISPLAY_NAME.
                String videoName =   cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                String videoDate =   cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                // The last argument is null here, where the album list passes its "N Videos"
                // count.
                videos.add(Utils.mediaItem(videoName, videoPath, videoDate, Utils.currentTime(),null));
            }
            cursor.close();
            return "";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears the list on the UI thread so a rerun starts empty.
            videos.clear();
        }

        @Override
        public void onPostExecute(String  result) {
            GalleryAdapter galleryAdapter = new GalleryAdapter(Gallery_list_activity.this, videos);
            gridView.setAdapter(galleryAdapter);
            gridView.setOnItemClickListener(new GalleryListItemClickListener(this));

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list_activity);
        MobileAds.initialize(this, getString(R.string.App_id));

        this.adView = (AdView) findViewById(R.id.adView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner));
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new GalleryListAdListener(this, adView));
        adView.removeAllViews();
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new GalleryListButtonListener(this));
        TextView textView = (TextView) findViewById(R.id.title);
        // This must be set before the task at the end of onCreate starts, because the background
        // query reads this field.
        this.albumName = getIntent().getStringExtra("name");
        textView.setText(this.albumName);
        ((ImageView) findViewById(R.id.imgMore)).setOnClickListener(new GalleryListPopupListener(this));
        this.gridView = (GridView) findViewById(R.id.galleryGridView);
        // Same dp conversion as the album grid. For example, 300 dp gives 141.5 dp columns.
        float width  = getResources().getDisplayMetrics().widthPixels / (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f);
        if (width < 360) {
            width = (width  - 17) / 2;
            float px = width  * (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f);
            gridView.setColumnWidth(Math.round(px));
        }

        // Videos load once per creation, with no permission check on this screen.
        this.loadTask = new LoadVideosTask();
        this.loadTask.execute();
    }

    public static void closeActivity(Gallery_list_activity galleryListActivity) {
        galleryListActivity.finishFromSuper();
    }

    public static AdView getBannerAdView(Gallery_list_activity galleryListActivity) {
        return galleryListActivity.adView;
    }

    public void showPopup(View v){
        PopupMenu menu = new PopupMenu(this, v);
        menu.getMenuInflater().inflate(R.menu.menu,menu.getMenu());
        menu.setOnMenuItemClickListener(new GalleryListMenuItemListener(this));
        menu.show();
    }

    // Runs the inherited finish() on behalf of the static helper
    private void finishFromSuper() {
        super.finish();
    }
}
