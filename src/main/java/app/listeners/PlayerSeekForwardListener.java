/*
 * Seek-forward button for the player. For ACTION_VIEW launches, it seeks the VideoView 3000 ms
 * ahead directly; for any other intent action, it calls the player's own seekForward.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

public class PlayerSeekForwardListener implements View.OnClickListener{
    public final Player_acitivity player;
    public PlayerSeekForwardListener(Player_acitivity p){
        this.player=p;
    }

    @Override
    public void onClick(View v) {
        if (Intent.ACTION_VIEW.equals(player.getIntent().getAction())) {
            int currentPosition = player.videoView.getCurrentPosition(); //in millisecond
            int forwardTime=3000;
            // forward video by 3 seconds
            currentPosition = player.videoView.getCurrentPosition() + forwardTime;
            // For example, a position of 10000 ms is moved to 13000 ms.
            player.videoView.seekTo(currentPosition);
            // When playback is paused, the seek bar progress and start-time text are updated from
            // the new position here, so they reflect the jump.
            if (!player.videoView.isPlaying()){
                player.seekBar.setProgress(player.videoView.getCurrentPosition());
                player.startTimeText.setText(Player_acitivity.formatTime(player.videoView.getCurrentPosition(), true));
            }
        } else
            player.seekForward();
    }
}
