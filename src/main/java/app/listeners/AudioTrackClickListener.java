/*
 * Serves as both the button's click listener and the dialog's item listener, so the dialog built
 * in the first onClick reports its pick back to this same object. Both methods index
 * player.audioTrackArrayList, whose maps hold "language" and "trackPosition" as strings, so the
 * list must not change between showing the dialog and the pick.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.galrito.maxvideoplayer.Player_acitivity;

/**
 * Lists the audio tracks in a dialog. Picking one selects it on the player's MediaPlayer and
 * remembers it; picking "Disable" (track position -1) silences the audio instead.
 */
public class AudioTrackClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Player_acitivity player;

    public AudioTrackClickListener(Player_acitivity a) {
        this.player = a;
    }

    @Override
    public void onClick(View v) {
        // Labels keep list order, so the dialog's which index below is also the list index.
        String[] labels = new String[player.audioTrackArrayList.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = player.audioTrackArrayList.get(i).get("language");
        }
        new AlertDialog.Builder(player).setTitle("Audio tracks").setItems(labels, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing or non-numeric "trackPosition" makes parseInt throw NumberFormatException
        // before any state changes.
        int trackPosition = Integer.parseInt(player.audioTrackArrayList.get(which).get("trackPosition"));
        if (trackPosition < 0) {
            player.mediaPlayer.setVolume(0f, 0f);
        } else {
            player.mediaPlayer.setVolume(1f, 1f);
            player.mediaPlayer.selectTrack(trackPosition);
        }
        // trackNumber keeps the MediaPlayer track index (-1 when disabled) and audioTrackNumber
        // keeps the dialog row.
        player.trackNumber = trackPosition;
        player.audioTrackNumber = which;
    }
}
