package app.listeners;

import android.support.v4.view.ViewPager;

import com.galrito.maxvideoplayer.MainActivity;

/**
 * Only b(int) acts: it stores its argument as autoScrollIndex, which the auto-scroll runnable
 * reads next.
 */
public class MainPageChangeListener implements ViewPager.f {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity a) {
        this.activity=a;
    }
    @Override
    public void a(int i) {

    }

    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void b(int i) {
        activity.autoScrollIndex = i;
    }
}
