/*
 * Builds each page as a new ImageView on demand; the ViewPager keeps only the pages it needs and
 * calls destroyItem to drop the rest.
 */
package app.listeners.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrito.maxvideoplayer.MainActivity;
import com.galrito.maxvideoplayer.R;

/**
 * The home screen slider's pages, one image each.
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Page count and order come from this array, so adding a drawable here adds a page.
     */
    public static final int[] IMAGES = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4};
    public final MainActivity activity;

    public ImagePagerAdapter(MainActivity a) {
        this.activity = a;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // CENTER_CROP fills the whole page and crops an image whose aspect ratio differs.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(IMAGES[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
