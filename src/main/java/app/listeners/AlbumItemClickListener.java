/*
 * Opens the video list for a tapped album. The click position indexes the owning task's activity's
 * albums list, and that entry's "album_name" value travels as the "name" extra. The activity then
 * shows its loaded interstitial after starting the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galrito.maxvideoplayer.Gallery_activity;
import com.galrito.maxvideoplayer.Gallery_list_activity;

public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final Gallery_activity.LoadAlbumsTask owner;

    public AlbumItemClickListener(Gallery_activity.LoadAlbumsTask a) {
        owner=a;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent=new Intent(owner.activity,Gallery_list_activity.class);
        intent.putExtra("name",owner.activity.albums.get(i).get("album_name"));
        owner.activity.startActivity(intent);
        owner.activity.showLoadedInterstitial();
    }
}
