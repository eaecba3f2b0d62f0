/*
 * Rewind button for the player. When the player was opened with an ACTION_VIEW intent, it seeks
 * the VideoView back 3000 ms itself; otherwise it delegates to the player's seekBackward.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

public class PlayerRewindListener implements View.OnClickListener {
    public final Player_acitivity player;

    public PlayerRewindListener(Player_acitivity a) {
        this.player=a;
    }
    @Override
    public void onClick(View v) {
        if (android.content.Intent.ACTION_VIEW.equals(player.getIntent().getAction())) {
            int currentPosition = player.videoView.getCurrentPosition(); //in millisecond
            int backwardTime=3000;
            // For example, a position of 10000 ms gives a seek target of 7000 ms.
            currentPosition = player.videoView.getCurrentPosition() - backwardTime;
            player.videoView.seekTo(currentPosition);
            // While paused, the seek bar and start-time label are set to the new position here, so
            // they show the jump.
            if (!player.videoView.isPlaying()){
                player.seekBar.setProgress(player.videoView.getCurrentPosition());
                player.startTimeText.setText(Player_acitivity.formatTime(player.videoView.getCurrentPosition(), true));
            }
        } else
            player.seekBackward();
    }
}
