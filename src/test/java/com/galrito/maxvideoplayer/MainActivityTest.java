/*
 * Tests the home screen: the image slider and its auto-scroll, the gallery button with its
 * interstitial, the rate, exit and more-menu actions with their connectivity checks, the exit
 * dialog, and the write-settings request. Each test starts from a freshly launched MainActivity;
 * offline() makes the connectivity service report no active network, which InternetConnection
 * reads as disconnected.
 */
package com.galrito.maxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.listeners.MainAutoScrollRunnable;
import app.listeners.pager.ImagePagerAdapter;
import libs.mjn.prettydialog.PrettyDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The rate and store intents must carry this exact string; SHARE differs only in scheme, so
     * the two must not be swapped.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=com.galrito.maxvideoplayer";
    static final String SHARE = "https://play.google.com/store/apps/details?id=com.galrito.maxvideoplayer";
    MainActivity home;

    @Before
    public void launch() {
        home = (MainActivity) Screens.launch();
    }

    void offline() {
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void sliderShowsItsPagesAndAutoScrollWrapsToTheFirst() {
        ViewPager pager = home.findViewById(R.id.pager);
        // MainActivity also keeps the pager in a static field, which must be this laid-out one.
        assertSame(pager, MainActivity.pager);
        assertEquals(ImagePagerAdapter.IMAGES.length, pager.getAdapter().getCount());
        // currentPage is expected to equal the page count right after launch.
        assertEquals(pager.getAdapter().getCount(), MainActivity.currentPage);

        MainAutoScrollRunnable tick = new MainAutoScrollRunnable(home);
        StringBuilder pages = new StringBuilder("0");
        // Eight ticks, recording the page only when it changes, so repeats are not appended; the
        // recorded run must begin 0120.
        for (int i = 0; i < 8; i++) {
            tick.run();
            // Subtracting '0' turns the last recorded digit back into a page number, which works
            // because pages here are single digits.
            if (pager.getCurrentItem() != pages.charAt(pages.length() - 1) - '0') pages.append(pager.getCurrentItem());
        }
        assertTrue(pages.toString(), pages.toString().startsWith("0120"));

        // The indicator follows the pager and hands the page on to MainPageChangeListener.
        pager.setCurrentItem(3);
        // autoScrollIndex follows a page set directly on the pager.
        assertEquals(3, home.autoScrollIndex);
    }

    @Test
    public void autoScrollTicksStopOnceTheHomeScreenIsDestroyed() throws Exception {
        // A separate controller, so destroy applies to its own activity and not to the one built
        // in launch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.destroy();
        // The Timer's first tick would come after 1000 ms.
        Thread.sleep(1300);
        Screens.idle(0);
        // Still 0 shows that no tick reached the activity after destroy.
        assertEquals(0, controller.get().autoScrollIndex);
    }

    @Test
    public void galleryButtonOpensTheGalleryThenShowsTheLoadedInterstitial() {
        Screens.idle(0);
        // The interstitial has loaded by the time launch's work is idled.
        assertTrue(home.interstitialAd.isLoaded());
        home.galleryButton.performClick();
        assertEquals(Gallery_activity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // isLoaded turning false after the click shows the ad was displayed.
        assertFalse(home.interstitialAd.isLoaded());
        // Once it closes, MainInterstitialListener loads the next one.
        Screens.idle(0);
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void rateButtonOpensTheStorePageOnlyWhenConnected() {
        // Connected by default, so the click starts a VIEW intent.
        home.rateButton.performClick();
        Intent store = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        offline();
        home.rateButton.performClick();
        // Offline, nothing starts and a toast gives the reason.
        assertNull(Screens.nextStarted());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fails the test unless the latest dialog is a PrettyDialog that is showing.
     */
    static PrettyDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrettyDialog && dialog.isShowing());
        return (PrettyDialog) dialog;
    }

    /**
     * Searches the dialog content by text and clicks only the matches that are Buttons, so the
     * title and message views are never clicked.
     */
    static void press(Dialog dialog, String button) {
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) view.performClick();
        }
    }

    @Test
    public void exitButtonAsksFirstThenCancelStaysAndExitFinishes() {
        home.exitButton.performClick();
        PrettyDialog dialog = shownDialog();
        assertEquals(" | Video Player | Are you sure you want to exit ? | Cancel | Exit",
                Screens.texts(dialog.getWindow().getDecorView()));
        press(dialog, "Cancel");
        // Cancel only dismisses the dialog; the home screen stays open.
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.exitButton.performClick();
        press(shownDialog(), "Exit");
        assertTrue(home.isFinishing());
    }

    @Test
    public void backShowsTheSameDialogWhoseExitFinishes() {
        // Back alone does not finish; it opens the same exit dialog.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        press(shownDialog(), "Exit");
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreMenuSharesTheLinkAndOpensStorePagesWhenConnected() {
        home.moreButton.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(R.id.share, 0);
        Intent share = Screens.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the link as plain text with ACTION_SEND.
        assertEquals(SHARE, share.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.rate, 0);
        assertEquals(STORE, Screens.nextStarted().getDataString());
        menu.performIdentifierAction(R.id.more, 0);
        assertTrue(Screens.nextStarted().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        offline();
        // Only the more action is tried offline; it starts nothing and shows the toast.
        menu.performIdentifierAction(R.id.more, 0);
        assertNull(Screens.nextStarted());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeSettingsScreenIsStartedForResult200OnlyWithoutThePermission() {
        // With write settings allowed, which is the default here, launch starts nothing.
        assertNull(Screens.nextStarted());

        // MODE_ERRORED denies the app op, so a fresh launch must start the system write-settings
        // screen for this package, for result.
        shadowOf((AppOpsManager) home.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ERRORED);
        home = (MainActivity) Screens.launch();
        // The for-result record carries the request code, which is checked as 200.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", request.intent.getAction());
        assertEquals("package:com.galrito.maxvideoplayer", request.intent.getDataString());
        assertEquals(200, request.requestCode);
    }
}
