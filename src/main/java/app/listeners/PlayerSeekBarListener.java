/*
 * Progress is in milliseconds, because VideoPreparedListener sets the bar's max to the video
 * duration, so progress goes straight to seekTo.
 */
package app.listeners;

import android.widget.SeekBar;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * A drag of the seek bar by the user seeks the video there and shows the time.
 */
public class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Player_acitivity player;

    public PlayerSeekBarListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The periodic setProgress calls from VideoPreparedListener arrive with fromUser false and
        // are skipped, which keeps them from seeking the video.
        if (fromUser) {
            player.videoView.seekTo(progress);
            player.startTimeText.setText(Player_acitivity.formatTime(progress, true));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
