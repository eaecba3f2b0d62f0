/*
 * Launches the app and prints the class name and visible texts of the screen shown after the
 * splash, with no assertion.
 */
package com.galrito.maxvideoplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints the screen that shows after the
 * splash. Run it with the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Screen: " + Screens.describe(Screens.launch()));
    }
}
