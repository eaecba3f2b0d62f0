/*
 * Drives Player_acitivity under Robolectric the way a user reaches it. launch() resets the
 * player's static state, goes past the splash to MainActivity, inserts one video row and registers
 * that video's duration and size with the shadow metadata retriever. openFromList() then opens the
 * video from the album grid. The shadow VideoView never prepares on its own, so prepare() sets a
 * 60000 ms duration and calls the player's own OnPreparedListener with the mediaPlayer field,
 * whose tracks and selectTrack calls the tests inspect. Each test must call openFromList(), or
 * start the player and call prepare(), before it clicks views, swipes or idles the main looper and
 * reads what the player shows.
 */
package com.galrito.maxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import app.listeners.state.PlayerState;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The same path is the row's _data, the metadata key and the expected video path, so changing
     * it in one place alone breaks the matches the tests assert.
     */
    static final String PATH = "/sdcard/Movies/clip.mp4";
    MainActivity home;
    Player_acitivity player;
    /**
     * Written only by mediaPlayer.selectTrack; JUnit builds a new PlayerTest for each test, so it
     * starts at 0 every time.
     */
    int selectedTrack;
    /**
     * Handed to the player as the prepared MediaPlayer. Its tracks are index 0 video, 1 English
     * audio and 2 audio of undetermined language, which the audio track test expects as dialog
     * items #1 and #2.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer() {
        @Override
        public TrackInfo[] getTrackInfo() {
            return new TrackInfo[]{track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und"),
                    track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng"),
                    track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "und")};
        }

        @Override
        public void selectTrack(int index) {
            selectedTrack = index;
        }
    };

    /**
     * MediaPlayer.TrackInfo has no public constructor, so the (int, MediaFormat) one is made
     * accessible and called by reflection; if it is missing, the AssertionError fails the calling
     * test.
     */
    static MediaPlayer.TrackInfo track(int type, String language) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_LANGUAGE, language);
        try {
            Constructor<MediaPlayer.TrackInfo> make = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
            make.setAccessible(true);
            return make.newInstance(type, format);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void launch() {
        // The player's static state outlives a test, as it outlives a player on a device.
        PlayerState.lockState = PlayerState.orientationState = PlayerState.controlsState = 0;
        // Static like PlayerState, so it is reset here for the same reason.
        Player_acitivity.isGestureActive = false;
        home = (MainActivity) Screens.launch();
        // Must follow launch(), which registers the VideoMediaProvider this insert goes to; the
        // row gets _id 1, the id the content-uri test opens.
        Screens.addVideo("external", PATH, "Movies");
        // The host's metadata of the video, as a device would read it from the file.
        DataSource source = DataSource.toDataSource(home, Uri.parse(PATH));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        // This 640x360 size is what the screen-size test expects for Original, and 360 is also its
        // Fit Screen height.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
    }

    /** Opens the video from its album's list, and prepares it as the device would. */
    void openFromList() {
        // Runs AsyncTask work inline on this thread, so the list finishes loading while the
        // activity starts; reset() afterwards restores the default executor for the rest of the
        // test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Gallery_list_activity list = Screens.start(new Intent(home, Gallery_list_activity.class).putExtra("name", "Movies"));
        // Runs what the inline task posted to the main looper, such as its result, so the grid has
        // its item before it is clicked.
        Screens.idle(0);
        ShadowPausedAsyncTask.reset();
        // Clicks position 0, the only video in the Movies album; the null view and id 0 are simply
        // passed on to the grid's listener.
        list.gridView.performItemClick(null, 0, 0);
        player = Screens.start(Screens.nextStarted());
        prepare();
    }

    void prepare() {
        // Set before onPrepared runs, so the duration the player reads is 60000 ms, the seek bar
        // maximum the tests expect.
        shadowOf(player.videoView).setDuration(60000);
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(mediaPlayer);
    }

    /**
     * Gives the resource id the view's background was created from, so the icon checks pass only
     * when the player sets ic_play or ic_pause as the background.
     */
    int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Sends a down event, four moves each a quarter of the way at 10 ms steps, and an up event at
     * 50 ms. For example, swipe(100, 200, 140, 200) moves x through 110, 120, 130 and 140; equal
     * start and end points make a tap.
     */
    void swipe(float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        View v = player.videoView;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void videoFromTheListPlaysWhenPreparedAndTheSeekBarFollows() {
        openFromList();
        assertEquals(PATH, shadowOf(player.videoView).getVideoPath());
        assertEquals("clip.mp4", player.songNameText.getText().toString());
        assertTrue(player.videoView.isPlaying());
        assertEquals("01:00", player.endTimeText.getText().toString());
        assertEquals(60000, player.seekBar.getMax());
        assertEquals(R.drawable.ic_pause, icon(player.playPauseButton));

        // Seeks the shadow view directly. Idling 500 ms runs what the player posted in that time,
        // after which the seek bar and start time are expected to have followed.
        player.videoView.seekTo(12000);
        Screens.idle(500);
        assertEquals(12000, player.seekBar.getProgress());
        assertEquals("00:12", player.startTimeText.getText().toString());
    }

    @Test
    public void videoFromAnotherAppsContentUriOpensInThePlayer() {
        // Id 1 is the row launch() inserted, and the player is expected to resolve it to that
        // row's path.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/video/media/1"), "video/*");
        // Screens.start needs an explicit component, so the intent is first resolved, as the
        // system would, to the activity declared for viewing video.
        view.setComponent(home.getPackageManager().resolveActivity(view, 0).getComponentInfo().getComponentName());
        player = Screens.start(view);
        assertEquals(Player_acitivity.class.getName(), view.getComponent().getClassName());
        assertEquals(PATH, shadowOf(player.videoView).getVideoURIString());
        assertEquals("clip.mp4", player.songNameText.getText().toString());
        prepare();
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void playPauseButtonAndLayoutToggleAndShowTheIcon() {
        openFromList();
        player.playPauseButton.performClick();
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_play, icon(player.playPauseButton));
        player.playPauseLayout.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(player.playPauseButton));
    }

    @Test
    public void forwardAndBackwardSeekAndStopAtTheEnds() {
        openFromList();
        // Trace: from 20000, next adds 5000 to give 25000, and two backward steps give 15000. From
        // 58000, one step forward is clamped to the 60000 duration, and from 3000 one step back is
        // clamped to 0.
        player.videoView.seekTo(20000);
        player.nextButton.performClick();
        assertEquals(25000, player.videoView.getCurrentPosition());
        player.previousLayout.performClick();
        player.previousButton.performClick();
        assertEquals(15000, player.videoView.getCurrentPosition());

        player.videoView.seekTo(58000);
        player.nextLayout.performClick();
        assertEquals(60000, player.videoView.getCurrentPosition());
        player.videoView.seekTo(3000);
        player.seekBackward();
        assertEquals(0, player.videoView.getCurrentPosition());
    }

    @Test
    public void draggingTheSeekBarSeeks() {
        openFromList();
        // Calls the player's listener as a user drag would, with fromUser true, and expects it to
        // seek and to update the start time.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 30000, true);
        assertEquals(30000, player.videoView.getCurrentPosition());
        assertEquals("00:30", player.startTimeText.getText().toString());
    }

    @Test
    public void screenSizeCyclesItsFourModesAndTheOverlayHidesAgain() {
        openFromList();
        String modes = "";
        // Mixes the button and its layout; each click must advance the mode, and the overlay text
        // and view size are recorded after each one.
        for (View button : new View[]{player.screenSizeButton, player.screenSizeLayout, player.screenSizeButton, player.screenSizeButton}) {
            button.performClick();
            // measure(0, 0) passes UNSPECIFIED specs, so the measured size is whatever the view's
            // current mode asks for.
            player.videoView.measure(0, 0);
            modes += player.overlayText.getText() + " " + player.videoView.getMeasuredWidth() + "x" + player.videoView.getMeasuredHeight() + ", ";
        }
        // Expected sizes: Full Screen fills the display, Crop is 150 px larger each way, Fit
        // Screen is the display width by the video's 360 px height, and Original is the 640x360
        // from the metadata.
        int w = home.getResources().getDisplayMetrics().widthPixels, h = home.getResources().getDisplayMetrics().heightPixels;
        assertEquals("Full Screen " + w + "x" + h + ", Crop " + (w + 150) + "x" + (h + 150)
                + ", Fit Screen " + w + "x360, Original 640x360, ", modes);
        assertEquals(View.VISIBLE, player.overlayText.getVisibility());
        Screens.idle(2000);
        assertEquals(View.GONE, player.overlayText.getVisibility());
    }

    @Test
    public void lockHidesTheControlsAndBlocksTapsAndGesturesUntilUnlock() {
        openFromList();
        player.lockLayout.performClick();
        assertEquals(View.GONE, player.bottomLayout.getVisibility());
        assertEquals(View.GONE, player.topLayout.getVisibility());
        assertEquals(View.VISIBLE, player.unlockButton.getVisibility());
        // While locked, the swipe must not seek and the tap must not show the controls, so the
        // position stays 0 and the bottom bar stays gone.
        swipe(100, 200, 300, 200);
        player.onScreenTap();
        assertEquals(0, player.videoView.getCurrentPosition());
        assertEquals(View.GONE, player.bottomLayout.getVisibility());

        player.unlockButton.performClick();
        assertEquals(View.VISIBLE, player.bottomLayout.getVisibility());
        assertEquals(View.GONE, player.unlockButton.getVisibility());
        swipe(100, 200, 300, 200);
        assertTrue(player.videoView.getCurrentPosition() > 0);
    }

    @Test
    public void orientationButtonTurnsToTheOtherOrientationAndRecordsIt() {
        openFromList();
        // Clicked in the default portrait configuration: landscape is requested, but
        // orientationState stays 0.
        player.fullscreenImage.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(0, PlayerState.orientationState);

        // Adds the land qualifier to the configuration, so the next click sees landscape, requests
        // portrait and records 1.
        RuntimeEnvironment.setQualifiers("+land");
        player.fullscreenImage.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(1, PlayerState.orientationState);
    }

    @Test
    public void swipesSeekAndChangeVolumeOrBrightnessAndATapTogglesTheControls() throws Exception {
        openFromList();
        // One step, 1/200 of the duration, for each 30 dp of a swipe.
        swipe(100, 200, 140, 200);
        // The 40 px swipe counts as one step: 60000 / 200 = 300 ms forward from 0.
        assertEquals(300, player.videoView.getCurrentPosition());
        assertEquals(" 00:00\n+0.3", player.overlayText.getText().toString());

        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Three quarters across the view is its right half, where a 50 px upward swipe is expected
        // to raise the music volume by one.
        float right = player.videoView.getWidth() * 0.75f;
        swipe(right, 300, right, 250);
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.volumeLayout.getVisibility());
        assertEquals(volume + 1, player.volumeSeekBar.getProgress());

        // Sets a known brightness of 100, so that the 50 px downward swipe at the left edge is
        // expected to give 83.
        Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        swipe(10, 300, 10, 350);
        assertEquals(83, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(View.VISIBLE, player.brightnessLayout.getVisibility());

        // A swipe with no movement is a tap, which is expected to hide the shown controls and the
        // brightness bar with them.
        swipe(100, 200, 100, 200);
        assertEquals(View.GONE, player.bottomLayout.getVisibility());
        assertEquals(View.GONE, player.brightnessLayout.getVisibility());
    }

    @Test
    public void audioTrackDialogListsTheTracksAndSelectsOrSilencesThem() {
        openFromList();
        player.audioTrackButton.performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("[Audio Track #1 - eng, Audio Track #2, Disable]", Arrays.toString(dialog.getItems()));
        // Item 1 is the second audio track, which is index 2 in getTrackInfo, so selectTrack(2) is
        // expected.
        dialog.clickOnItem(1);
        assertEquals(2, selectedTrack);
        assertEquals(2, player.trackNumber);
        dialog.clickOnItem(2);
        // Disable is expected to silence the prepared MediaPlayer; shadowOf works on the anonymous
        // subclass because it is still a MediaPlayer.
        assertEquals(0f, shadowOf(mediaPlayer).getLeftVolume(), 0f);
    }

    @Test
    public void backShowsTheLoadedInterstitialClosesThePlayerAndTheNextAdLoads() {
        openFromList();
        // Delivers the onAdLoaded that the interstitial posted when the player loaded it.
        Screens.idle(0);
        assertTrue(player.interstitialAd.isLoaded());
        player.backButton.performClick();
        assertTrue(player.isFinishing());
        assertFalse(player.interstitialAd.isLoaded());
        // Runs the posted onAdClosed, after which a new load is expected; the same idle also
        // delivers that load's posted onAdLoaded.
        Screens.idle(0);
        assertTrue(player.interstitialAd.isLoaded());
    }

    @Test
    public void comingBackResumesWhereThePlayerWasLeftButANewVideoStartsAtZero() {
        openFromList();
        ActivityController<Player_acitivity> controller = Robolectric.buildActivity(Player_acitivity.class, player.getIntent()).setup();
        player = controller.get();
        prepare();
        player.videoView.seekTo(20000);
        controller.pause();
        // Moves the view to 0 while paused, so only the player's own restore can bring it back to
        // 20000 on resume; the player is also expected to stay paused.
        player.videoView.seekTo(0);
        controller.resume();
        assertEquals(20000, player.videoView.getCurrentPosition());
        assertEquals(R.drawable.ic_play, icon(player.playPauseButton));

        openFromList();
        assertEquals(0, player.videoView.getCurrentPosition());
    }

    @Test
    public void formatTimeGivesMinutesAndSeconds() {
        // 125000 ms is 2 min 5 s: true pads the minutes to two digits and false does not. 3725000
        // ms is 62 min 5 s, shown without an hours field.
        assertEquals("02:05", Player_acitivity.formatTime(125000, true));
        assertEquals("2:05", Player_acitivity.formatTime(125000, false));
        assertEquals("62:05", Player_acitivity.formatTime(3725000, true));
    }
}
