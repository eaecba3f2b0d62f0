/*
 * One object fills two roles: the MediaPlayer prepare callback and the Runnable that repeats the
 * position update by posting itself on the seek bar. onPrepared starts the chain; run keeps it
 * going.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.galrito.maxvideoplayer.Player_acitivity;
import com.galrito.maxvideoplayer.R;

/**
 * When the video is prepared: builds the audio track list, sets the seek bar's range and the end
 * time, and starts playing. Then, every UPDATE_MS while the player is open, the seek bar and the
 * start time follow the position as long as the video plays.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener, Runnable {
    public static final int UPDATE_MS = 500;
    public final Player_acitivity player;

    public VideoPreparedListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Player_acitivity.setupAudioTracks(player, mp);
        // Max and progress share units: getDuration and getCurrentPosition both give milliseconds.
        int duration = player.videoView.getDuration();
        player.seekBar.setMax(duration);
        player.endTimeText.setText(Player_acitivity.formatTime(duration, true));
        player.videoView.start();
        player.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        // Removing first keeps a single update chain; a second prepare would otherwise start a
        // parallel chain of posts.
        player.seekBar.removeCallbacks(this);
        player.seekBar.post(this);
    }

    @Override
    public void run() {
        // Returning without a re-post ends the chain once the activity is finishing.
        if (player.isFinishing()) return;
        if (player.videoView.isPlaying()) {
            int position = player.videoView.getCurrentPosition();
            player.seekBar.setProgress(position);
            player.startTimeText.setText(Player_acitivity.formatTime(position, true));
        }
        // Re-posted even while paused, so updates resume by themselves when play starts again.
        player.seekBar.postDelayed(this, UPDATE_MS);
    }
}
