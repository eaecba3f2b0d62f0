/*
 * Launches the app through its launcher intent and checks that the splash shows, that nothing
 * starts before the delay, and that after SPLASH_DELAY_MS MainActivity is started and the splash
 * is finishing.
 */
package com.galrito.maxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherSplashHandsOverToHomeAfterItsDelay() {
        Intent launch = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        Splash splash = Screens.start(launch);
        assertEquals("Splash | Video Player", Screens.describe(splash));

        // Nothing may start before the delay has passed.
        assertNull(Screens.nextStarted());
        Screens.idle(Splash.SPLASH_DELAY_MS);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
