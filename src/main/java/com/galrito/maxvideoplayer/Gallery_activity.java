package com.galrito.maxvideoplayer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.listeners.AlbumItemClickListener;
import app.listeners.GalleryAdListener;
import app.listeners.GalleryButtonListener;
import app.listeners.GalleryInterstitialListener;
import app.listeners.GalleryMenuItemListener;
import app.listeners.GalleryPopupListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import videoplayer.app.ui.util.Utils;

/**
 * Lists video albums, one per bucket, from the external and internal MediaStore volumes in a grid.
 * Loading starts only once the storage permissions are granted.
 */
public class Gallery_activity extends FragmentActivity {

    public GridView gridView ;

    /**
     * Caches a row's three child views in its tag so a recycled cell skips findViewById.
     */
    class ViewHolder {
        public ImageView imageView;
        public TextView countText;
        public TextView titleText;
    }
    /**
     * Each item map is read by its "album_name", "date" and "path" keys. The constructor keeps the
     * caller's list itself, so clear() and add() on albums change what this adapter shows.
     */
    class AlbumAdapter extends BaseAdapter
    {
        public Activity activity;
        public ArrayList<HashMap<String, String>> items;

        public AlbumAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
            this.activity = activity;
            this.items = arrayList;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(this.activity).inflate(R.layout.album_row, viewGroup, false);
                viewHolder.imageView = (ImageView) view.findViewById(R.id.galleryImage);
                viewHolder.countText = (TextView) view.findViewById(R.id.gallery_count);
                viewHolder.titleText = (TextView) view.findViewById(R.id.gallery_title);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The ids are reset on every bind, since a recycled row may still carry an earlier
            // position.
            viewHolder.imageView.setId(i);
            viewHolder.countText.setId(i);
            viewHolder.titleText.setId(i);
            HashMap<String, String> hashMap2 = this.items.get(i);
            try {
                viewHolder.titleText.setText(hashMap2.get("album_name"));
                viewHolder.countText.setText(hashMap2.get("date"));
                Objects.requireNonNull(this.activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // A missing "path" makes new File throw NullPointerException, which the catch
                // below absorbs.
                Glide.with(this.activity).load(new File(hashMap2.get("path"))).into(viewHolder.imageView);

            }catch (Exception e){
                // A failed thumbnail load leaves the cell without an image
            }
            return view;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            // This returns the boxed position, not the map, so callers must index items
            // themselves.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }


    public ArrayList<HashMap<String, String>> albums = new ArrayList<>();

    public AdView AdView1;
    public InterstitialAd interstitial;
    public static void showInterstitial(Gallery_activity galleryActivity) {
        // A fresh request is loaded only when interstitial is set and not loaded.
        // showLoadedInterstitial handles the loaded case.
        if (galleryActivity.interstitial != null && !galleryActivity.interstitial.isLoaded()) {
            galleryActivity.interstitial.loadAd(new AdRequest.Builder().build());
        }
    }
    public void showLoadedInterstitial() {
        if (this.interstitial != null && this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }


    public LoadAlbumsTask loadTask;

    @Override
    public void onBackPressed() {
        super.finish();
        super.onBackPressed();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_activity);
        MobileAds.initialize(this, getString(R.string.App_id));
        this.AdView1 = (AdView) findViewById(R.id.adView);
        // This second AdView is never added to the layout here and is only handed to
        // GalleryAdListener. Only AdView1 from the layout receives the request.
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner));
        this.AdView1.loadAd(new AdRequest.Builder().build());
        this.AdView1.setAdListener(new GalleryAdListener(this, adView));
        adView.removeAllViews();
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(getString(R.string.interstitial));
        this.interstitial.loadAd(new AdRequest.Builder().build());
        this.interstitial.setAdListener(new GalleryInterstitialListener(this));
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new GalleryButtonListener(this));
        ((ImageView) findViewById(R.id.imgMore)).setOnClickListener(new GalleryPopupListener(this));
        gridView = (GridView) findViewById(R.id.galleryGridView);
        // Converts the screen width to dp as px / (dpi / 160). For example, 600 px at 320 dpi is
        // 300 dp. That gives (300 - 17) / 2 = 141.5 dp per column, or 283 px. Screens of 360 dp or
        // more keep the layout's column width.
        float width  = getResources().getDisplayMetrics().widthPixels / (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f);
        if (width < 360) {
            width = (width  - 17) / 2;
            float px = width  * (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f);
            gridView.setColumnWidth(Math.round(px));
        }

        // Request code 1 is the one onRequestPermissionsResult checks before loading.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!Utils.hasPermissions(this, permissions))
            ActivityCompat.requestPermissions(this, permissions, 1);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked. An empty result array
        // skips loading.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.loadTask = new LoadAlbumsTask();
            this.loadTask.execute();
        }
    }

    public static void closeActivity(Gallery_activity galleryActivity) {
        galleryActivity.finishFromSuper();
    }

    public static AdView getBannerAdView(Gallery_activity galleryActivity) {
        return galleryActivity.AdView1;
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // This runs on every resume, so a new task is started each time the permissions are
        // already held.
        if (!Utils.hasPermissions(this, permissions))
            ActivityCompat.requestPermissions(this, permissions, 1);
        else
        {
            this.loadTask = new LoadAlbumsTask();
            this.loadTask.execute();
        }
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadAlbumsTask extends AsyncTask<String, String, String> {
        public final Gallery_activity activity = Gallery_activity.this;
        // Filled on the worker thread and put into albums on the UI thread, so two loads that
        // overlap (a grant, then the resume after it) never add their rows to the same list.
        public final ArrayList<HashMap<String, String>> found = new ArrayList<>();


        @Override
        public String doInBackground(String... strings) {
            Uri uriEX = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri uriIN = MediaStore.Video.Media.INTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
            // The selection closes the provider's WHERE parenthesis and opens a GROUP BY, so each
            // bucket yields one row. SQLite decides which DATA and DATE_MODIFIED values that row
            // carries.
            Cursor ex = getContentResolver().query(uriEX, projection, MediaStore.Video.Media.DATA + " IS NOT NULL" + ") GROUP BY (bucket_display_name", null, null);
            Cursor in = getContentResolver().query(uriIN, projection, MediaStore.Video.Media.DATA + " IS NOT NULL" + ") GROUP BY (bucket_display_name", null, null);
            // MergeCursor walks ex and then in, so a bucket present on both volumes produces two
            // albums.
            Cursor cursor = new MergeCursor(new Cursor[]{ex, in});

            while (cursor.moveToNext()) {
                String albumPath =    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String albumName =   cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                String albumDate =   cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

                Uri uriEX2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                Uri uriIN2= MediaStore.Video.Media.INTERNAL_CONTENT_URI;

                String[] projection2 = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
                // The album name is bound as an argument so quotes in it stay literal
                String selection2 = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
                // String.valueOf turns a null bucket name into the text "null", and that is what
                // gets matched.
                String[] selectionArgs2 = {String.valueOf(albumName)};
                Cursor Albumscursor = getApplicationContext().getContentResolver().query(uriEX2, projection2, selection2, selectionArgs2, null);
                Cursor Albumscursor2 = getApplicationContext().getContentResolver().query(uriIN2, projection2, selection2, selectionArgs2, null);
                Cursor videoCursor = new MergeCursor(new Cursor[]{Albumscursor, Albumscursor2});
                // This counts the bucket across both volumes. For example, 3 external and 1
                // internal rows give "4 Videos".
                int albumCount = videoCursor.getCount();
                videoCursor.close();
                String alb = albumCount + " Videos";

                // This runs on the worker thread. The grid gets an adapter only in onPostExecute,
                // after the loop ends.
                found.add(Utils.mediaItem(albumName, albumPath, albumDate, Utils.currentTime(), alb));

            }

            cursor.close();
            return "";}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public void onPostExecute(String str) {
            // Runs on the UI thread, so a repeated load replaces the albums instead of appending
            // duplicates.
            albums.clear();
            albums.addAll(found);
            AlbumAdapter albumAdapter = new AlbumAdapter(Gallery_activity.this, albums);
            // A new adapter is attached on each run instead of notifying the old one.
            gridView.setAdapter(albumAdapter);
            gridView.setOnItemClickListener(new AlbumItemClickListener(this));

        }
    }
    public void showPopup(View v){
        PopupMenu menu = new PopupMenu(this, v);
        menu.getMenuInflater().inflate(R.menu.menu,menu.getMenu());
        menu.setOnMenuItemClickListener(new GalleryMenuItemListener(this));
        menu.show();
    }

    // Runs the inherited finish() on behalf of the static helper
    private void finishFromSuper() {
        super.finish();
    }

}
