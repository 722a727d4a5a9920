/*
 * Runs the wallpaper service with native graphics on a 480 by 800 mdpi screen and reads drawn
 * frames through BitmapSurface, which attaches an engine to a bitmap surface, counts frames and
 * waits for conditions. Each test writes prefs, then calls show, which makes the engine, waits for
 * the static portraitBitmap, attaches the surface, makes the engine visible and waits one frame.
 * The tests cover the background, overlay, name, touch, landscape image, delayed effect, hiding
 * and the one-time photo pickup.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ZallaVelServiceTest {

    private ZallaVelService service;
    private SharedPreferences prefs;
    private WallpaperEngine engine;

    @Before
    public void setUp() {
        // These bitmaps are static and outlive the service, so they are cleared first; otherwise
        // show's wait could pass on a bitmap left by an earlier test.
        ZallaVelService.portraitBitmap = null;
        ZallaVelService.landscapeBitmap = null;
        service = Robolectric.setupService(ZallaVelService.class);
        prefs = service.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE);
    }

    /**
     * The engine that onCreateEngine makes, shown on its surface once its threads are done.
     */
    private BitmapSurface show(int width, int height) throws Exception {
        engine = (WallpaperEngine) service.onCreateEngine();
        // Waiting here ensures the overlay has been built before any frame is checked.
        BitmapSurface.await(() -> ZallaVelService.portraitBitmap != null);
        BitmapSurface surface = BitmapSurface.attach(engine, width, height);
        engine.onVisibilityChanged(true);
        BitmapSurface.frames(1);
        return surface;
    }

    /**
     * Reads the top-left pixel of a raw image, which the tests use as that image's background
     * colour.
     */
    private int colourOf(int raw) {
        return BitmapFactory.decodeResource(service.getResources(), raw).getPixel(0, 0);
    }

    @Test
    public void drawsBackgroundOverlayAndName() throws Exception {
        prefs.edit().putString("myNmae", "Ann").putString("myNmaes", "Smith").commit();
        BitmapSurface surface = show(480, 800);

        // Near the bottom-left corner, the overlay must cover the k1 background and be reddish.
        int corner = surface.bitmap.getPixel(10, 790);
        int k1 = colourOf(R.raw.k1);
        assertNotEquals(k1, corner);
        assertTrue(Color.red(corner) > Color.green(corner));
        // The centre must be strongly red, with more than twice as much red as green.
        int heart = surface.bitmap.getPixel(240, 440);
        assertTrue(Color.red(heart) > 2 * Color.green(heart));
        // The stored name must appear as text on the left near y 360: over 200 of the 4000 pixels
        // in the 100 by 40 box must differ from the corner colour.
        assertTrue(textPixels(surface, 0, 360, corner) > 200);
        // More than one frame shows that the engine keeps drawing after the first.
        assertTrue(surface.frames > 1);
    }

    @Test
    public void backgroundChoiceReachesTheFrame() throws Exception {
        // With the overlay and the name off, the centre shows the bare background.
        prefs.edit().putBoolean("cust_balloon", false).putBoolean("holiday_enable", false).commit();
        BitmapSurface surface = show(480, 800);
        assertEquals(colourOf(R.raw.k1), surface.bitmap.getPixel(240, 400));

        // Value "5" must give k6, just as "4" gives k5 in the settings test. The change is picked
        // up asynchronously, so the test waits for it and then for one more frame.
        prefs.edit().putString("bgimage", "5").commit();
        BitmapSurface.await(() -> service.portraitBackground.getPixel(0, 0) == colourOf(R.raw.k6));
        BitmapSurface.frames(1);
        assertEquals(colourOf(R.raw.k6), surface.bitmap.getPixel(240, 400));
    }

    /**
     * Counts the pixels that differ from the given background in the 100 by 40 box whose top-left
     * corner is at left, top.
     */
    private int textPixels(BitmapSurface surface, int left, int top, int background) {
        int count = 0;
        for (int x = left; x < left + 100; x++) {
            for (int y = top; y < top + 40; y++) {
                if (surface.bitmap.getPixel(x, y) != background) count++;
            }
        }
        return count;
    }

    @Test
    public void touchMovesTheName() throws Exception {
        prefs.edit().putBoolean("cust_balloon", false).commit();
        BitmapSurface surface = show(480, 800);
        int k1 = colourOf(R.raw.k1);
        assertTrue(textPixels(surface, 0, 360, k1) > 200);

        // A down touch at 200,150 must move the name into the 100 by 40 box just above and to the
        // right of the touch, leaving its old place empty.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 150, 0));
        BitmapSurface.frames(1);
        assertTrue(textPixels(surface, 200, 110, k1) > 200);
        assertEquals(0, textPixels(surface, 0, 360, k1));
    }

    @Test
    public void widerThanTallDrawsTheLandscapeImage() throws Exception {
        prefs.edit().putBoolean("cust_balloon", false).putBoolean("holiday_enable", false).commit();
        // A surface wider than it is tall must show the landscape image t1 instead of k1.
        BitmapSurface surface = show(800, 480);
        assertEquals(colourOf(R.raw.t1), surface.bitmap.getPixel(400, 240));
    }

    @Test
    public void effectComesOnlyAfterSixSeconds() throws Exception {
        prefs.edit().putBoolean("holiday_enable", false).commit();
        // The start time is taken before show, so engine start-up counts toward the six seconds.
        long start = System.currentTimeMillis();
        BitmapSurface surface = show(480, 800);
        while (System.currentTimeMillis() - start < 5000) {
            BitmapSurface.frames(1);
            // Without an effect the left and right columns look alike.
            assertEquals(surface.bitmap.getPixel(40, 760), surface.bitmap.getPixel(440, 760));
        }
        // Frames keep being drawn until seven seconds have passed, giving the effect time to start
        // and move.
        while (System.currentTimeMillis() - start < 7000) {
            BitmapSurface.frames(1);
        }
        // Effect 0: the left strip has moved up and off, the right one still covers its column.
        assertNotEquals(surface.bitmap.getPixel(40, 760), surface.bitmap.getPixel(440, 760));
    }

    @Test
    public void hiddenStopsDrawing() throws Exception {
        BitmapSurface surface = show(480, 800);
        BitmapSurface.frames(10);
        int drawn = surface.frames;
        assertTrue(drawn >= 10);

        // A second engine is shown and then hidden; after ten more frames, its own frame count
        // must not have grown.
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        BitmapSurface other = BitmapSurface.attach(engine, 480, 800);
        engine.onVisibilityChanged(true);
        engine.onVisibilityChanged(false);
        int otherDrawn = other.frames;
        BitmapSurface.frames(10);
        assertEquals(otherDrawn, other.frames);
    }

    @Test
    public void savedPhotoIsTakenOnce() throws Exception {
        BitmapSurface surface = show(480, 800);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The photo is saved under MakeHeartBitmap's file name, and "Yeschanged" in "myPhoto"
        // flags it as new. On the next frame the engine must rewrite the flag to "Yes" and rebuild
        // the overlay from the blue photo.
        FileOutputStream out = service.openFileOutput(MakeHeartBitmap.photoFileName, Context.MODE_PRIVATE);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        prefs.edit().putString("myPhoto", "Yeschanged").commit();

        BitmapSurface.frames(1);
        assertEquals("Yes", prefs.getString("myPhoto", null));
        BitmapSurface.await(() -> ZallaVelService.portraitBitmap.getPixel(240, 400) == Color.BLUE);
        Bitmap overlay = ZallaVelService.portraitBitmap;
        // After twenty more frames and a pause, the overlay must still be the same object, so the
        // photo is not loaded again once the flag reads "Yes".
        BitmapSurface.frames(20);
        Thread.sleep(100);
        assertSame(overlay, ZallaVelService.portraitBitmap);
    }
}
