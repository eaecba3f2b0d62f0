/*
 * Supplies thumbnail rows to an AdapterView. Each row binds the item map at its position and loads
 * the file named by its "path" key into an ImageView with Glide. Rows are inflated once from
 * single_album_row and reused, with a GalleryViewHolder stored as the view's tag so rebinding
 * skips findViewById. getCount reads the shared items list directly, so changes to that list
 * change the row count.
 */
package app.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrito.maxvideoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GalleryAdapter extends BaseAdapter {
   public Activity activity;
   public ArrayList<HashMap<String, String>> items;


    public GalleryAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        super();
        this.activity = activity;
        this.items = items;

    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        // A null convertView means no recycled row is available. Otherwise the holder set at
        // creation is read back from the tag.
        if(convertView==null){
            holder=new GalleryViewHolder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.single_album_row,parent,false);
            holder.thumbnail=(ImageView)convertView.findViewById(R.id.galleryImage);
            convertView.setTag(holder);
        }else{
            holder=(GalleryViewHolder)convertView.getTag();
        }
        // On every bind, the thumbnail's view id is overwritten with the row position.
        holder.thumbnail.setId(i);
        HashMap<String,String> song=items.get(i);
        // Any exception from building or starting the Glide request is caught, so the row is still
        // returned.
        try
        {
            Glide.with(activity).load(new File(song.get("path"))).into(holder.thumbnail);
        }catch (Exception e){

        }
        return convertView;
    }



}
