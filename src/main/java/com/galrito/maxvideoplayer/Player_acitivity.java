/*
 * Plays one video in a full-screen activity with tap and gesture controls, a four-step scale
 * cycle, audio-track selection and an interstitial ad. onCreate finds the video path in one of two
 * ways: from a VIEW intent's data URI, resolved through Utils.getPath, or from the "path" extra.
 * It then queries MediaStore for matching videos, binds listener objects from app.listeners to
 * each control and hands the path to the custom video view. The listeners and this class share
 * state through the public fields and through static fields of PlayerState, such as the resume
 * position that onPause stores and onResume seeks back to. Gesture callbacks change position,
 * stream volume or system brightness on the UI thread, then start an AsyncTask that shows the new
 * value on overlayText and hides it after a two-second sleep on a worker thread.
 */
package com.galrito.maxvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.AudioTrackClickListener;
import app.listeners.BackButtonListener;
import app.listeners.BottomLayoutClickListener;
import app.listeners.FullscreenClickListener;
import app.listeners.HideControlsRunnable;
import app.listeners.HideOverlayRunnable;
import app.listeners.InterstitialListener;
import app.listeners.LockButtonListener;
import app.listeners.PlayPauseButtonListener;
import app.listeners.PlayerSeekBarListener;
import app.listeners.PlayerSeekForwardListener;
import app.listeners.PlayerSeekBackwardListener;
import app.listeners.PlayerRewindListener;
import app.listeners.ScreenSizeButtonListener;
import app.listeners.TopLayoutClickListener;
import app.listeners.UnlockButtonListener;
import app.listeners.VideoClickListener;
import app.listeners.VideoLayoutTouchListener;
import app.listeners.VideoPreparedListener;
import app.listeners.VolumeSeekTouchListener;
import app.listeners.gesture.GestureTouchListener;
import app.listeners.gesture.VideoControlListener;
import app.listeners.gesture.VideoInfo;
import app.listeners.state.PlayerState;

import com.galrito.maxvideoplayer.videoplayer.Seekbar_Verticle;
import com.galrito.maxvideoplayer.videoplayer.VideoView_Customise;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import videoplayer.app.ui.util.Utils;

public class Player_acitivity extends Activity implements VideoControlListener {

    /**
     * Static, so shared by every instance; while true, the seek, volume and brightness callbacks
     * below do nothing.
     */
    public static boolean isGestureActive = false;
    /**
     * Receives videoPath in onCreate and is what setVideoPath reads for launches that are not VIEW
     * intents.
     */
    public VideoInfo pathHolder = new VideoInfo();
    public VideoView_Customise videoView;
    public ImageView fullscreenImage;
    public ImageButton playPauseButton, nextButton, previousButton, screenSizeButton, lockButton;
    public ImageButton audioTrackButton, backButton, unlockButton;
    public TextView startTimeText, endTimeText, songNameText;
    public SeekBar seekBar;
    public LinearLayout bottomLayout, topLayout, videoLayout;
    public RelativeLayout volumeLayout, brightnessLayout;
    public Seekbar_Verticle volumeSeekBar, brightnessSeekBar;
    /**
     * Position in milliseconds last chosen by ForwardTask or RewindTask.
     */
    public int seekTarget;
    /**
     * Step in milliseconds used by seekForward; seekBackward uses skipStepMs instead.
     */
    public int seekStepMs = 5000;
    public TextView overlayText;
    public int audioTrackNumber;

    public int currentVolume;
    public AudioManager audioManager;
    public int brightnessLevel;
    public Cursor mediaCursor;
    public int songPosition;
    public String videoPath;
    /**
     * Index into the player's getTrackInfo array; setupAudioTracks selects it only when above 0,
     * so the default 0 keeps the player's own choice.
     */
    public int trackNumber;

    public InterstitialAd interstitialAd;
    public int skipStepMs = 5000;
    public LinearLayout playPauseLayout, nextLayout, previousLayout, backLayout, screenSizeLayout, lockLayout;
    public MediaPlayer mediaPlayer;
    /**
     * Built by setupAudioTracks, each entry a map with a "language" label and a "trackPosition"
     * string.
     */
    public ArrayList<HashMap<String, String>> audioTrackArrayList = new ArrayList<>();
    /**
     * Set to true by each overlay task just before its two-second sleep.
     */
    public boolean isOverlayBusy;


    /**
     * Rebuilds the track list from scratch on each call. Only audio tracks are listed, numbered by
     * their order among audio tracks, while "trackPosition" keeps the index in the full track
     * array, which is the index selectTrack expects. Example: tracks [video, audio "und", audio
     * "eng"] give "Audio Track #1" at 1, "Audio Track #2 - eng" at 2, then "Disable" at -1.
     */
    public static void setupAudioTracks(Player_acitivity player_acitivity, MediaPlayer mp) {
        player_acitivity.mediaPlayer = mp;
        player_acitivity.audioTrackArrayList = new ArrayList<>();
        MediaPlayer.TrackInfo[] trackInfos = mp.getTrackInfo();
        HashMap<String, String> currentAudioTrack = new HashMap<>();

        for (int i = 0; i < trackInfos.length; i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            Log.e("tracks type", " " + trackInfos[i].getTrackType());
            if (trackInfos[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                Log.e("tracks", "onInfo: " + trackInfos[i].getLanguage());
                // "und" is the ISO 639 code for an undetermined language, so such tracks get no
                // language suffix.
                if (trackInfos[i].getLanguage().equals("und")) {
                    hashMap.put("language", "Audio Track #" + (player_acitivity.audioTrackArrayList.size() + 1));
                } else {
                    hashMap.put("language", "Audio Track #" + (player_acitivity.audioTrackArrayList.size() + 1) + " - " + trackInfos[i].getLanguage());
                }
                hashMap.put("trackPosition", String.valueOf(i));

                player_acitivity.audioTrackArrayList.add(hashMap);
            }
        }

        // The "Disable" entry is always appended last with position -1, even when the file has no
        // audio track.
        HashMap<String, String> disable1 = new HashMap<>();
        disable1.put("language", "Disable");
        disable1.put("trackPosition", String.valueOf(-1));
        player_acitivity.audioTrackArrayList.add(disable1);

        if (player_acitivity.trackNumber > 0) {

            player_acitivity.mediaPlayer.selectTrack(player_acitivity.trackNumber);

        }
        Log.e(" track no", " " + player_acitivity.audioTrackNumber);

        // The click listener is attached only after mediaPlayer and the full list are in place.
        player_acitivity.audioTrackButton.setOnClickListener(new AudioTrackClickListener(player_acitivity));

    }

    /**
     * Does nothing when interstitialAd is null. Otherwise, a new request is built and sent only
     * when interstitialAd is not loaded.
     */
    public static void loadAd(Player_acitivity player_acitivity) {

        if (player_acitivity.interstitialAd != null) {

            if (!player_acitivity.interstitialAd.isLoaded()) {

                player_acitivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if one has finished loading; otherwise the activity closes
        // without an ad.
        showAd();

        super.finish();
        super.onBackPressed();
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newly opened video starts from its beginning, not where the last one was left.
        PlayerState.resumePending = false;
        //full Screen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The fullscreen window flags above are set before the layout is inflated.
        setContentView(R.layout.activity_player_acitivity);

        // =========Load Ads============
        MobileAds.initialize(Player_acitivity.this, getString(R.string.App_id));

        // The first ad request goes out here so an ad may already be loaded when showAd runs on
        // back press; loadAd can send another request later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));

        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new InterstitialListener(this));

        // ===============================

        bottomLayout = findViewById(R.id.linearlayoutbottm);
        topLayout = findViewById(R.id.linearlayouttop);
        videoLayout = findViewById(R.id.llVideo);

        volumeLayout = findViewById(R.id.rlSeekVolume);
        brightnessLayout = findViewById(R.id.rlSeekBrightness);
        volumeSeekBar = findViewById(R.id.seekVolume);
        brightnessSeekBar = findViewById(R.id.seekBrightness);
        fullscreenImage = findViewById(R.id.app_video_fullscreen);
        fullscreenImage.setOnClickListener(new FullscreenClickListener(this));

        audioTrackButton = findViewById(R.id.btnaudio);

        LinearLayout audioTrackLayout = findViewById(R.id.llTracks);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // The vertical bars take no clicks; volume touches go through VolumeSeekTouchListener
        // instead.
        volumeSeekBar.setClickable(false);
        brightnessSeekBar.setClickable(false);

        volumeSeekBar.setOnTouchListener(new VolumeSeekTouchListener(this));

        bottomLayout.setOnClickListener(new BottomLayoutClickListener(this));
        topLayout.setOnClickListener(new TopLayoutClickListener(this));
        videoLayout.setOnTouchListener(new VideoLayoutTouchListener(this));

        //=========Media Find =====================

        String[] proj = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED,
        };

        // For a VIEW intent this first pass reads the file's album tag into PlayerState.albumName,
        // which the MediaStore filter below uses.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {

            Uri path1 = getIntent().getData();

            System.out.println("Path-->" + path1);

            String ss = Utils.getPath(getApplicationContext(), path1);

            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(Player_acitivity.this, Uri.parse(ss));
            String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String album = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            try { metaRetriever.release(); } catch (IOException e) { e.printStackTrace(); }
            long dur = Long.parseLong(duration);
            PlayerState.albumName = album;

        } else {
            // When launched from inside the app, the cursor row to open comes from the
            // "songpostion" extra.
            songPosition = getIntent().getExtras().getInt("songpostion");
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Matches videos whose file path contains the album string anywhere, newest DATE_TAKEN
        // first; managedQuery ties the cursor to this activity's lifecycle.
        String[] selectionArgs = {"%" + PlayerState.albumName + "%"};

        String selection = MediaStore.Video.Media.DATA + " like?";
        mediaCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, selection, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        overlayText = (TextView) findViewById(R.id.txtScalView);
        overlayText.setVisibility(View.GONE);
        // Queues hideOverlayTask on the overlay view to run after
        // ScreenSizeButtonListener.HIDE_MS.
        overlayText.postDelayed(hideOverlayTask, ScreenSizeButtonListener.HIDE_MS);

        //----------------Current Song-----------------
        int audioPath = mediaCursor.getColumnIndex(MediaStore.Video.Media.DATA);
        // Positions the cursor on the chosen row; for a VIEW intent songPosition keeps its default
        // 0.
        mediaCursor.moveToPosition(songPosition);

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //=== If Video open is external ========

            Uri path1 = getIntent().getData();

            System.out.println("Path-->" + path1);

            String ss = Utils.getPath(getApplicationContext(), path1);

            System.out.println("ss-->" + ss);

            videoPath = ss;

            System.out.println("DDDD---" + videoPath);

            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(Player_acitivity.this, Uri.parse(videoPath));
            String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String album = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            try { metaRetriever.release(); } catch (IOException e) { e.printStackTrace(); }
            long dur = Long.parseLong(duration);

            String time;

            // Splits the duration in milliseconds into hours, minutes and seconds. Example:
            // 3,725,000 ms gives 1, 2 and 5, formatted "01:02:05"; 125,000 ms has no hours and
            // gives "02:05".
            int hours1 = (int) (dur / (1000 * 60 * 60));
            int min1 = (int) ((dur / (1000 * 60)) % 60);
            int sec1 = (int) (dur / 1000) % 60;
            if (hours1 > 0) {
                time = String.format("%02d:%02d:%02d", hours1, min1, sec1);
            } else {
                time = String.format("%02d:%02d", min1, sec1);
            }

        } else {

            // Launches that are not VIEW intents carry a plain file path in the "path" extra.
            videoPath = getIntent().getStringExtra("path");

            System.out.println("DDDD---" + videoPath);

        }

        // Must be set before the setVideoPath call below reads pathHolder.path.
        pathHolder.path = videoPath;
        seekBar = findViewById(R.id.seekBar1);
        songNameText = findViewById(R.id.songname);

        // The title is the last path segment, e.g. "clip.mp4" for "/sdcard/Movies/clip.mp4".
        File file = new File(videoPath);
        songNameText.setText(file.getName());

        unlockButton = findViewById(R.id.unsreecnlock);

        videoView = (VideoView_Customise) findViewById(R.id.video_view);

        // Apply the initial scale mode, which sets the screen-size button's icon
        screenSizeButton = findViewById(R.id.zoominout);
        // Needs videoPath, overlayText and screenSizeButton already set, because mode 0 reads the
        // video's size from videoPath and then updates the button and the overlay; afterwards
        // scaleMode is 1.
        toggleScaleModeCycle();

        // play next pause priviouse
        playPauseButton = (ImageButton) findViewById(R.id.puaseplay);
        playPauseLayout = findViewById(R.id.llPlayPause);

        playPauseButton.setOnClickListener(new PlayPauseButtonListener(this));

        playPauseLayout.setOnClickListener(new PlayPauseButtonListener(this));

        nextButton = (ImageButton) findViewById(R.id.btnnext);
        nextLayout = findViewById(R.id.llNext);
        nextButton.setOnClickListener(new PlayerSeekForwardListener(this));
        nextLayout.setOnClickListener(new PlayerSeekForwardListener(this));


        previousButton = (ImageButton) findViewById(R.id.btnprevise);
        previousLayout = findViewById(R.id.llPrevious);
        previousButton.setOnClickListener(new PlayerSeekBackwardListener(this));
        previousLayout.setOnClickListener(new PlayerRewindListener(this));

        backButton = (ImageButton) findViewById(R.id.btnback);
        backLayout = findViewById(R.id.llBack);
        backButton.setOnClickListener(new BackButtonListener(this));
        backLayout.setOnClickListener(new BackButtonListener(this));

        screenSizeButton = findViewById(R.id.zoominout);
        screenSizeLayout = findViewById(R.id.llScreenSize);
        screenSizeButton.setOnClickListener(new ScreenSizeButtonListener(this));
        screenSizeLayout.setOnClickListener(new ScreenSizeButtonListener(this));

        lockButton = findViewById(R.id.screenlock);
        lockLayout = findViewById(R.id.llLock);

        lockButton.setOnClickListener(new LockButtonListener(this));
        lockLayout.setOnClickListener(new LockButtonListener(this));


        unlockButton = findViewById(R.id.unsreecnlock);
        unlockButton.setOnClickListener(new UnlockButtonListener(this));


        startTimeText = (TextView) findViewById(R.id.start);
        endTimeText = (TextView) findViewById(R.id.end);
        // Registered before the video source is set below, so it is in place when preparation
        // completes.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));


        //=== If Video open is external ========

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {

            Uri path1 = getIntent().getData();

            System.out.println("Path-->" + path1);

            String ss = Utils.getPath(getApplicationContext(), path1);

            System.out.println("ss-->" + ss);

            // VIEW launches play the path resolved from the intent's data URI, parsed back into a
            // Uri.
            videoView.setVideoURI(Uri.parse(ss));

        } else {
            System.out.println("DD-->" + pathHolder.path);

            videoView.setVideoPath(pathHolder.path);
        }
        // The activity implements VideoControlListener, so this gesture listener can drive the
        // onSeek, onVolume, onBrightness and onScreenTap callbacks below.
        videoView.setOnTouchListener(new GestureTouchListener(this, this));
        videoView.setOnClickListener(new VideoClickListener(this));
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
    }

    /**
     * Does nothing when no ad object exists or no ad has finished loading.
     */
    public void showAd() {

        if (interstitialAd != null) {

            if (interstitialAd.isLoaded()) {

                interstitialAd.show();
            }
        }
    }

    // Switches to portrait when the screen is currently landscape, otherwise to landscape
    public void toggleOrientation() {
        int actualOrientation;
        Display display = this.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // True when the display is taller than wide at rotation 0 or 180, or wider than tall at 90
        // or 270, meaning the device's natural orientation is portrait. The else branch covers
        // devices whose natural orientation is landscape, where each rotation maps to the other
        // family.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
                height > width) ||
                ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
                        width > height)) {
            // Example: a phone held sideways reports rotation 90 with width greater than height,
            // giving SCREEN_ORIENTATION_LANDSCAPE.
            switch (rotation) {
                case Surface.ROTATION_0:
                    actualOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                    break;
                case Surface.ROTATION_90:
                    actualOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                    break;
                case Surface.ROTATION_180:
                    actualOrientation =
                            ActivityInfo
                                    .SCREEN_ORIENTATION_REVERSE_PORTRAIT;

                    break;
                case Surface.ROTATION_270:
                    actualOrientation =
                            ActivityInfo
                                    .SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

                    break;
                default:
                    actualOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                    break;
            }

        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    actualOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                    break;
                case Surface.ROTATION_90:
                    actualOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                    break;
                case Surface.ROTATION_180:
                    actualOrientation =
                            ActivityInfo
                                    .SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

                    break;
                case Surface.ROTATION_270:
                    actualOrientation =
                            ActivityInfo
                                    .SCREEN_ORIENTATION_REVERSE_PORTRAIT;

                    break;
                default:
                    actualOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                    break;
            }

        }

        // Only the plain landscape result requests portrait; portrait, reverse portrait and
        // reverse landscape results all request landscape.
        if (actualOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
    }

    public Runnable hideControlsTask;
    public Runnable hideOverlayTask;

    /**
     * Both runnables receive this activity at construction, before onCreate runs; onCreate later
     * posts hideOverlayTask to the overlay view.
     */
    public Player_acitivity() {
        hideControlsTask = new HideControlsRunnable(this);
        hideOverlayTask = new HideOverlayRunnable(this);
    }

    //method display time minutes and secound
    public static String formatTime(int time, boolean showZeroMax) {
        int mins = time / 60000;
        int secs = (time - mins * 60 * 1000) / 1000;
        String ret = "";
        if (showZeroMax && mins < 10) ret += "0";
        ret += mins + ":";
        if (secs < 10) ret += "0";
        ret += secs;
        return ret;
    }

    /**
     * RewindTask performs the seek itself in onPreExecute, on the UI thread.
     */
    @Override
    public void onSeekBack() {
        if (!isGestureActive) {
            new RewindTask().execute();

        }
    }

    @Override
    public void onVolumeUp() {
        if (!isGestureActive) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Raises the music stream by one step with flags 0, so no system volume UI appears;
            // VolumeUpTask then reads the new level for the overlay.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, 0);
            new VolumeUpTask().execute();

        }
    }

    @Override
    public void onScreenTap() {
        // Any lockState other than 55 toggles the controls and clears the overlay and both side
        // panels; at 55 the tap is ignored.
        if (PlayerState.lockState != 55) {
            toggleControlsVisibility();
            overlayText.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBrightnessDown() {
        try {
            if (!isGestureActive) {
                brightnessLevel = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                // SCREEN_BRIGHTNESS runs from 0 to 255, and each call moves it down by 17, clamped
                // at 0. A failed read or write, such as a SettingNotFoundException or a
                // SecurityException when the app may not write system settings, is caught below
                // and only printed.
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.max(0, brightnessLevel - 17));
                new BrightnessTask().execute();


            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onSeekForward() {
        if (!isGestureActive) {
            new ForwardTask().execute();

        }
    }

    @Override
    public void onVolumeDown() {
        if (!isGestureActive) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0);
            new VolumeDownTask().execute();

        }
    }

    @Override
    public void onBrightnessUp() {
        try {
            if (!isGestureActive) {
                brightnessLevel = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                // Mirrors onBrightnessDown, clamped at 255; fifteen steps of 17 span the whole 0
                // to 255 range.
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.min(255, brightnessLevel + 17));
                new BrightnessTask().execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the size for the current scaleMode, sets the button icon and overlay label, then
     * advances 0→1→2→3→0. Mode 0 uses the video's own size ("Original"), mode 1 screen fit ("Full
     * Screen"), mode 2 zoom ("Crop") and mode 3 applyOriginalSize ("Fit Screen"). In modes 0 and 3
     * the size call runs first, so a missing size tag makes Integer.parseInt throw before
     * scaleMode changes, and the next call retries the same mode.
     */
    public final void toggleScaleModeCycle() {
        try {
            if (scaleMode == 0) {
                applyVideoSize();
                screenSizeButton.setBackgroundResource(R.drawable.ic_full_screen);

                overlayText.setVisibility(View.VISIBLE);
                overlayText.setText("Original");

                scaleMode = 1;

            } else if (scaleMode == 1) {

                // An orientationState of 1 selects the fit in applyScreenFit that takes 500 px off
                // the height; any other value fills the screen.
                if (PlayerState.orientationState == 1) {

                    PlayerState.fitState = 1;
                } else {
                    PlayerState.fitState = 0;

                }

                applyScreenFit();
                scaleMode = 2;
                screenSizeButton.setBackgroundResource(R.drawable.ic_crop);

                overlayText.setVisibility(View.VISIBLE);
                overlayText.setText("Full Screen");


            } else if (scaleMode == 2) {
                applyZoomSize();
                scaleMode = 3;
                screenSizeButton.setBackgroundResource(R.drawable.ic_fit_screen);

                overlayText.setVisibility(View.VISIBLE);
                overlayText.setText("Crop");


            } else if (scaleMode == 3) {

                applyOriginalSize();
                scaleMode = 0;

                screenSizeButton.setBackgroundResource(R.drawable.ic_original);
                overlayText.setVisibility(View.VISIBLE);
                overlayText.setText("Fit Screen");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void applyZoomSize() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Exceeds the display by 150 px each way, so the edges fall off screen. Example: a 1080 x
        // 1920 display gives 1230 x 2070.
        int width = displayMetrics.widthPixels + 150;
        int height = displayMetrics.heightPixels + 150;

        videoView.setDimensions(width, height);
    }

    public void applyScreenFit() {

        if (PlayerState.fitState == 1) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Example: a 1080 x 1920 display gives 1080 x 1420.
            int height11 = displayMetrics.heightPixels - 500;
            int width12 = displayMetrics.widthPixels;

            videoView.setDimensions(width12, height11);

        } else {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels;
            int width1 = displayMetrics.widthPixels;

            videoView.setDimensions(width1, height);

        }

    }

    public void applyOriginalSize() {

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(Player_acitivity.this, Uri.parse(videoPath));
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }

        int w = Integer.parseInt(width);
        int h = Integer.parseInt(height);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width1 = displayMetrics.widthPixels;
        int height11 = displayMetrics.heightPixels;

        // Uses the display's width with the video's own height. Example: a 1280 x 720 video on a
        // 1080-wide display gives 1080 x 720.
        videoView.setDimensions(width1, h);

    }

    public void seekForward() {

        if (videoView != null) {
            int currentPosition = videoView.getCurrentPosition();

            // Clamps at the duration: from 58,000 ms of 60,000 with a 5000 ms step, 63,000 is past
            // the end, so it seeks to 60,000.
            if (currentPosition + seekStepMs <= videoView.getDuration()) {
                videoView.seekTo(currentPosition + seekStepMs);
            } else {
                videoView.seekTo(videoView.getDuration());
            }
        }
    }

    public final void toggleControlsVisibility() {
        // controlsState alternates between 0 and 1 on each call and only picks which pair of slide
        // animations plays. Each bar's visibility is flipped from its own current state, and
        // fullscreenImage ends up matching topLayout because topLayout is handled last.
        if (PlayerState.controlsState == 0) {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up);
            this.bottomLayout.startAnimation(animation);
            if (this.bottomLayout.getVisibility() == View.VISIBLE) {
                this.bottomLayout.setVisibility(View.GONE);
                this.fullscreenImage.setVisibility(View.GONE);
            } else {
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.fullscreenImage.setVisibility(View.VISIBLE);
            }
            animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.top_slide_down);
            this.topLayout.startAnimation(animation);
            if (this.topLayout.getVisibility() == View.VISIBLE) {
                this.topLayout.setVisibility(View.GONE);
                this.fullscreenImage.setVisibility(View.GONE);
            } else {
                this.topLayout.setVisibility(View.VISIBLE);
                this.fullscreenImage.setVisibility(View.VISIBLE);
            }
            PlayerState.controlsState = 1;
        } else {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_down);
            this.bottomLayout.startAnimation(animation);
            if (this.bottomLayout.getVisibility() == View.VISIBLE) {
                this.bottomLayout.setVisibility(View.GONE);
                this.fullscreenImage.setVisibility(View.GONE);
            } else {
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.fullscreenImage.setVisibility(View.VISIBLE);
            }
            animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.top_slide_up);
            this.topLayout.startAnimation(animation);
            if (this.topLayout.getVisibility() == View.VISIBLE) {
                this.topLayout.setVisibility(View.GONE);
                this.fullscreenImage.setVisibility(View.GONE);
            } else {
                this.topLayout.setVisibility(View.VISIBLE);
                this.fullscreenImage.setVisibility(View.VISIBLE);
            }
            PlayerState.controlsState = 0;
        }
    }

    /**
     * Sizes the view to the video's pixel dimensions, e.g. 1280 x 720; a missing tag makes
     * Integer.parseInt throw, which toggleScaleModeCycle catches.
     */
    public void applyVideoSize() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(Player_acitivity.this, Uri.parse(videoPath));
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }

        int w = Integer.parseInt(width);
        int h = Integer.parseInt(height);


        videoView.setDimensions(w, h);

    }

    public void seekBackward() {
        if (videoView != null) {
            int currentPosition = videoView.getCurrentPosition();
            // Clamps at 0: from 3000 ms with a 5000 ms step it seeks to 0.
            if (currentPosition - skipStepMs >= 0) {
                videoView.seekTo(currentPosition - skipStepMs);
            } else {
                videoView.seekTo(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after an onPause and before the next onCreate resets it. The player is paused
        // and moved to the saved position, and the icon then follows the resulting playing state.
        if (PlayerState.resumePending) {
            videoView.pause();
            System.out.println("Value-" + PlayerState.resumePosition);

            videoView.seekTo(PlayerState.resumePosition);
            System.out.println("Resume");
            if (!videoView.isPlaying()) {
                playPauseButton.setBackgroundResource(R.drawable.ic_play);
            } else {
                playPauseButton.setBackgroundResource(R.drawable.ic_pause);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume seeks back here when the player is shown again.
        PlayerState.resumePosition = videoView.getCurrentPosition();
        PlayerState.resumePending = true;
    }

    /**
     * Index 0 to 3 of the mode toggleScaleModeCycle applies next; as an instance initializer it is
     * already 0 when onCreate makes the first call.
     */
    public int scaleMode = 0;

    /**
     * Steps forward by one two-hundredth of the duration in onPreExecute, on the UI thread, and
     * shows the new time and the step on overlayText. onPostExecute hides the overlay once
     * doInBackground has slept two seconds.
     */
    private class ForwardTask extends AsyncTask<String, Void, String> {

        @Override
        @SuppressLint("SetTextI18n")
        public void onPreExecute() {
            super.onPreExecute();
            seekTarget = videoView.getCurrentPosition();
            Player_acitivity.this.overlayText.setVisibility(View.VISIBLE);

            // Example: a 120,000 ms video gives a 600 ms step, shown as "+0.6" under the new time.
            int poss = videoView.getCurrentPosition() + videoView.getDuration() / 200;
            seekTarget = poss;
            videoView.seekTo(poss);
            overlayText.setText(" " + formatTime(poss, true) + "\n+" + videoView.getDuration() / 200 / 1000.0f);
            // While playback is paused, the seek bar and start time text are set here too.
            if (!videoView.isPlaying()) {
                seekBar.setProgress(poss);
                startTimeText.setText(formatTime(poss, true));
                overlayText.setText(" " + formatTime(poss, true) + "\n+" + videoView.getDuration() / 200 / 1000.0f);
            }
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            Player_acitivity.this.overlayText.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                if (Player_acitivity.this.isOverlayBusy) {
                    Player_acitivity.this.isOverlayBusy = false;
                    Thread.interrupted();
                }
                Player_acitivity.this.isOverlayBusy = true;
                // This sleep keeps the overlay visible for two seconds before onPostExecute hides
                // it.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Same flow as ForwardTask, in the backward direction.
     */
    private class RewindTask extends AsyncTask<String, Void, String> {

        @Override
        @SuppressLint("SetTextI18n")
        public void onPreExecute() {
            super.onPreExecute();
            seekTarget = videoView.getCurrentPosition();
            overlayText.setVisibility(View.VISIBLE);

            // Moves back by the same 1/200-of-duration step as ForwardTask, stopping at 0. For a
            // 600,000 ms video that is 3000 ms, shown as "-3.0".
            seekTarget = Math.max(0, videoView.getCurrentPosition() - videoView.getDuration() / 200);
            videoView.seekTo(seekTarget);
            overlayText.setText(" " + formatTime(seekTarget, true) + "\n-" + videoView.getDuration() / 200 / 1000.0f);

            if (!videoView.isPlaying()) {
                seekBar.setProgress(seekTarget);
                startTimeText.setText(formatTime(seekTarget, true));
                overlayText.setText(" " + formatTime(seekTarget, true) + "\n-" + videoView.getDuration() / 200 / 1000.0f);
            }
        }

        @Override
        public void onPostExecute(String str) {
            overlayText.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                if (isOverlayBusy) {
                    isOverlayBusy = false;
                    Thread.interrupted();
                }
                isOverlayBusy = true;
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the level that onBrightnessUp or onBrightnessDown has just written and shows it as a
     * step from 1 to 16.
     */
    private class BrightnessTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            try {
                brightnessLevel = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                overlayText.setVisibility(View.VISIBLE);
                volumeLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.VISIBLE);
                // Example: a level of 136 shows 136 / 17 + 1 = 9, and 255 shows 16.
                overlayText.setText("" + (brightnessLevel / 17 + 1));
                overlayText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(Player_acitivity.this, R.drawable.ic_brightness), null, null, null);
                brightnessSeekBar.setProgress(brightnessLevel / 17 + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            overlayText.setVisibility(View.GONE);
            brightnessLayout.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (isOverlayBusy) {
                    isOverlayBusy = false;
                    Thread.interrupted();
                }
                isOverlayBusy = true;
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Reads the volume after onVolumeDown has changed it and shows the raw stream step, not a
     * percentage; lowering from 8 shows "7".
     */
    private class VolumeDownTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if ((currentVolume <= 0 || currentVolume >= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3)
                    && (currentVolume <= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3
                    || currentVolume >= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2)
                    && currentVolume != 0) {
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            // The same raw step goes on the overlay text and on the vertical volume bar.
            overlayText.setText("" + currentVolume);
            overlayText.setVisibility(View.VISIBLE);
            overlayText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(Player_acitivity.this, R.drawable.ic_volume_down), null, null, null);
            brightnessLayout.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.VISIBLE);
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            overlayText.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (isOverlayBusy) {
                    isOverlayBusy = false;
                    Thread.interrupted();
                }
                isOverlayBusy = true;
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

    }


    /**
     * Same display as VolumeDownTask but with the volume-up icon; raising from 7 shows "8".
     */
    private class VolumeUpTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if ((currentVolume <= 0 || currentVolume >= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3)
                    && (currentVolume <= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3
                    || currentVolume >= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2)
                    && currentVolume != 0) {
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            overlayText.setVisibility(View.VISIBLE);
            brightnessLayout.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.VISIBLE);
            overlayText.setText("" + currentVolume);
            overlayText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(Player_acitivity.this, R.drawable.ic_volume_up), null, null, null);
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            overlayText.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (isOverlayBusy) {
                    isOverlayBusy = false;
                    Thread.interrupted();
                }
                isOverlayBusy = true;
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
