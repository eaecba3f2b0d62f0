/*
 * Tests the album grid (Gallery_activity) and an album's video list (Gallery_list_activity),
 * opened from a freshly launched home screen. Each test begins with four videos added with volume,
 * path and bucket: two Movies and one Camera on external, and one more Movies on internal. The
 * tests cover the storage permission request, album grouping and counts, the album click and its
 * interstitial, banners, the overflow menu, back arrows and opening the player.
 */
package com.galrito.maxvideoplayer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import com.google.android.gms.ads.AdRequest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Order matters, since assertArrayEquals compares the requested array position by position.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    MainActivity home;
    String movies;

    @Before
    public void launch() {
        // Kept under the temporary folder, so the list test can write real files at these paths.
        movies = folder.getRoot() + "/Movies/";
        // The loads run at once on the calling thread, their results on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = (MainActivity) Screens.launch();
        Screens.addVideo("external", movies + "a.mp4", "Movies");
        Screens.addVideo("external", movies + "b.mp4", "Movies");
        Screens.addVideo("external", "/sdcard/DCIM/Camera/c.mp4", "Camera");
        Screens.addVideo("internal", movies + "d.mp4", "Movies");
    }

    /**
     * Clicks the home gallery button, starts the intent that click produced, then idles so the
     * load's results arrive.
     */
    Gallery_activity openGallery() {
        home.galleryButton.performClick();
        Gallery_activity gallery = Screens.start(Screens.nextStarted());
        Screens.idle(0);
        return gallery;
    }

    /**
     * Joins the texts of cells the adapter builds fresh, so the result does not depend on what the
     * grid has laid out.
     */
    static String rows(GridView grid) {
        String rows = "";
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            rows += Screens.texts(grid.getAdapter().getView(i, null, grid));
        }
        return rows;
    }

    /**
     * Opens the popup, fires share and then rate, reading each action's started intent right after
     * it, and joins the shared text with the rate intent's data.
     */
    static String menuIntents(Activity screen, View more) {
        more.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(R.id.share, 0);
        String shared = Screens.nextStarted().getStringExtra(Intent.EXTRA_TEXT);
        menu.performIdentifierAction(R.id.rate, 0);
        return shared + " " + Screens.nextStarted().getDataString();
    }

    /** Whether the grid shows a cell for each item, each cell's thumbnail (its id the position) with a picture. */
    static boolean thumbnailsShown(GridView grid) {
        // getChildAt is null for a cell not laid out, and each thumbnail is looked up by its
        // position as id; either miss counts as not shown.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getChildAt(i) == null || ((ImageView) grid.getChildAt(i).findViewById(i)).getDrawable() == null) return false;
        }
        return true;
    }

    @Test
    public void storagePermissionsAreAskedForAndOnlyAGrantLoads() {
        Gallery_activity gallery = openGallery();
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Both permissions go in a single request with request code 1.
        assertEquals(1, request.requestCode);

        // A denial and an empty result, which Android sends when a request is interrupted, must
        // both leave the grid with no adapter.
        gallery.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        gallery.onRequestPermissionsResult(1, new String[0], new int[0]);
        Screens.idle(0);
        assertNull(gallery.gridView.getAdapter());

        shadowOf(gallery.getApplication()).grantPermissions(STORAGE);
        gallery.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        Screens.idle(0);
        // Three albums: Camera and Movies from external, plus Movies from internal.
        assertEquals(3, gallery.gridView.getAdapter().getCount());
    }

    @Test
    public void albumsAreOneABucketAVolumeCountedOverBothAndEachResumeReloadsWithoutDuplicates() {
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.galleryButton.performClick();
        // The first resume's load and the next resume's overlap.
        ArrayList<Runnable> loads = new ArrayList<>();
        // Collecting the loads instead of running them lets both start before either finishes.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<Gallery_activity> controller =
                Robolectric.buildActivity(Gallery_activity.class, Screens.nextStarted()).setup();
        // Pause then resume starts the second load, so two are queued.
        controller.pause().resume();
        loads.forEach(Runnable::run);
        Screens.idle(0);
        // Two loads ran, yet the rows below hold no duplicates, so each load's result replaces the
        // grid's content.
        assertEquals(2, loads.size());

        GridView grid = controller.get().gridView;
        // One row per bucket and volume, but each Movies row counts 3, the two external files plus
        // the internal one.
        assertEquals(" | Camera | 1 Videos | Movies | 3 Videos | Movies | 3 Videos", rows(grid));
        View row = grid.getAdapter().getView(0, null, grid);
        // The thumbnail's tag holding a Glide Request shows its image load went through Glide.
        assertTrue(((ImageView) row.findViewById(0)).getTag() instanceof Request);
    }

    @Test
    public void tappingAnAlbumOpensItsListThenShowsTheLoadedInterstitial() {
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        Gallery_activity gallery = openGallery();
        // The interstitial is ready by the time the gallery is open; isLoaded turning false after
        // the click shows it was displayed.
        assertTrue(gallery.interstitial.isLoaded());
        // Position 1 is the first Movies row in the Camera, Movies, Movies order.
        gallery.gridView.performItemClick(null, 1, 1);
        Intent list = Screens.nextStarted();
        assertEquals(Gallery_list_activity.class.getName(), list.getComponent().getClassName());
        assertEquals("Movies", list.getStringExtra("name"));
        assertFalse(gallery.interstitial.isLoaded());
    }

    @Test
    public void galleryBannerMenuAndBackArrowWork() {
        Gallery_activity gallery = openGallery();
        // One banner child after the first load; the reload below must still leave exactly one.
        assertEquals(1, gallery.AdView1.getChildCount());
        // A refreshed banner replaces the one shown.
        gallery.AdView1.loadAd(new AdRequest.Builder().build());
        Screens.idle(0);
        assertEquals(1, gallery.AdView1.getChildCount());
        // The gallery's menu gives the same share text and store page as the home screen's.
        assertEquals(MainActivityTest.SHARE + " " + MainActivityTest.STORE, menuIntents(gallery, gallery.findViewById(R.id.imgMore)));
        gallery.findViewById(R.id.imgBack).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void videoListShowsTheAlbumsVideosAndOpensThePlayer() throws Exception {
        // Writes decodable 8x8 images at the three Movies paths so the thumbnail loader has
        // pictures to show.
        new File(movies).mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4", "d.mp4"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(movies + name));
        }
        Intent open = new Intent(home, Gallery_list_activity.class).putExtra("name", "Movies");
        Gallery_list_activity list = Screens.start(open);
        Screens.idle(0);
        // The title comes from the "name" extra.
        assertEquals("Gallery_list_activity | Movies", Screens.describe(list));
        // Three entries: the list covers both volumes' Movies files.
        assertEquals(3, list.gridView.getAdapter().getCount());
        assertEquals(1, list.adView.getChildCount());
        list.adView.loadAd(new AdRequest.Builder().build());
        Screens.idle(0);
        assertEquals(1, list.adView.getChildCount());
        // Glide decodes each picture on its own threads and hands it to the main thread.
        for (int wait = 0; wait < 500 && !thumbnailsShown(list.gridView); wait++) {
            Thread.sleep(10);
            Screens.idle(0);
        }
        assertTrue(thumbnailsShown(list.gridView));

        // Position 2 is d.mp4; the player gets its path and the position under the "songpostion"
        // key.
        list.gridView.performItemClick(null, 2, 2);
        Intent player = Screens.nextStarted();
        assertEquals(Player_acitivity.class.getName(), player.getComponent().getClassName());
        assertEquals(movies + "d.mp4", player.getStringExtra("path"));
        assertEquals(2, player.getIntExtra("songpostion", -1));

        assertEquals(MainActivityTest.SHARE + " " + MainActivityTest.STORE, menuIntents(list, list.findViewById(R.id.imgMore)));
        // The back arrow finishes the list screen.
        list.findViewById(R.id.imgBack).performClick();
        assertTrue(list.isFinishing());
    }
}
