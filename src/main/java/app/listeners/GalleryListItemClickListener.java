/*
 * Starts the player for a tapped video. The click position indexes the owning task's activity's
 * videos list. The intent carries that entry's "path" and also the position itself as
 * "songpostion", so both the file and its list index travel together.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galrito.maxvideoplayer.Gallery_list_activity;
import com.galrito.maxvideoplayer.Player_acitivity;

public class GalleryListItemClickListener implements AdapterView.OnItemClickListener {
    public final Gallery_list_activity.LoadVideosTask owner;
    public GalleryListItemClickListener(Gallery_list_activity.LoadVideosTask a){
        this.owner=a;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent=new Intent(owner.activity,Player_acitivity.class);
        intent.putExtra("path",owner.activity.videos.get(i).get("path"));
        intent.putExtra("songpostion",i);
        owner.activity.startActivity(intent);
    }
}
