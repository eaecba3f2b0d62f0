package app.listeners;

import android.support.v4.view.ViewPager;

import com.galrito.maxvideoplayer.MainActivity;

/**
 * Only onPageSelected acts: it stores its argument as autoScrollIndex, which the auto-scroll
 * runnable reads next.
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity a) {
        this.activity=a;
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.autoScrollIndex = i;
    }
}
