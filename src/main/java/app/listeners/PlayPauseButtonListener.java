/*
 * Decides from videoView.isPlaying rather than a stored flag, so it stays right even when playback
 * was started or paused elsewhere.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;
import com.galrito.maxvideoplayer.R;

/**
 * Play/pause button and its layout: pauses a playing video, else plays it, and shows the icon of
 * what the next click does.
 */
public class PlayPauseButtonListener implements View.OnClickListener {
    public final Player_acitivity player;

    public PlayPauseButtonListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        if (player.videoView.isPlaying()) {
            player.videoView.pause();
            // The icon names the next action: ic_play after pausing, ic_pause after starting,
            // matching the ic_pause VideoPreparedListener sets when it starts playback.
            player.playPauseButton.setBackgroundResource(R.drawable.ic_play);
        } else {
            player.videoView.start();
            player.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        }
    }
}
