/*
 * Seek-back button for the player. For ACTION_VIEW launches, it seeks the VideoView 3000 ms back
 * directly; for any other intent action, it calls the player's own seekBackward.
 */
package app.listeners;

import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

public class PlayerSeekBackwardListener implements View.OnClickListener{
    public final Player_acitivity player;

    public PlayerSeekBackwardListener(Player_acitivity a) {
        this.player=a;
    }

    @Override
    public void onClick(View v){
        if (android.content.Intent.ACTION_VIEW.equals(player.getIntent().getAction())) {
            int currentPosition = player.videoView.getCurrentPosition();
            //in millisecond
            int backwardTime=3000;
            // rewind video by 3 seconds
            currentPosition = player.videoView.getCurrentPosition() - backwardTime;
            // For example, a position of 10000 ms is moved to 7000 ms.
            player.videoView.seekTo(currentPosition);
            // When playback is paused, the seek bar progress and start-time text are refreshed
            // from the new position here, so they reflect the seek.
            if (!player.videoView.isPlaying()){
                player.seekBar.setProgress(player.videoView.getCurrentPosition());
                player.startTimeText.setText(Player_acitivity.formatTime(player.videoView.getCurrentPosition(), true));
            }
        } else
            player.seekBackward();
    }
}
