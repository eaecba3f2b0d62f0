/*
 * Posts SplashLaunchRunnable on a Handler of the thread running onCreate, the main thread, after
 * SPLASH_DELAY_MS; finishSplash is a static hook that runnable can call to close this screen.
 */
package com.galrito.maxvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.listeners.SplashLaunchRunnable;

/**
 * Launcher screen: shows the splash for a moment, then SplashLaunchRunnable opens the home screen.
 */
public class Splash extends Activity {
    public static final int SPLASH_DELAY_MS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // AppStartTest advances the clock by exactly SPLASH_DELAY_MS to see this post run.
        new Handler().postDelayed(new SplashLaunchRunnable(this), SPLASH_DELAY_MS);
    }

    public static void finishSplash(Splash splash) {
        splash.finish();
    }
}
