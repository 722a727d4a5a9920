/*
 * Stands in for the system in tests: a surface holder whose canvases all draw into one bitmap.
 * attach plugs it into a wallpaper engine and reports its size. frames advances real time and the
 * main looper together, so time-based effects move. await polls a condition while running
 * main-looper tasks that worker threads have posted.
 */
package zallavel.livewallpaper.myname2;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The system's part for tests and the start: a wallpaper surface that draws into a bitmap.
 */
class BitmapSurface extends BaseSurfaceHolder {

    /**
     * Every locked canvas draws into this bitmap, so it holds the latest frame.
     */
    final Bitmap bitmap;
    /**
     * How many frames were drawn.
     */
    int frames;

    private BitmapSurface(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Gives the engine a width x height surface, as the system would, and tells it the size.
     */
    static BitmapSurface attach(WallpaperService.Engine engine, int width, int height) throws Exception {
        BitmapSurface surface = new BitmapSurface(width, height);
        // Reflection sets the engine's own holder field, so the engine draws through this surface
        // instead of one from a window.
        Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        holder.setAccessible(true);
        holder.set(engine, surface);
        // Format 0 is passed as-is; the engine is given the width and height the bitmap was made
        // with.
        engine.onSurfaceChanged(surface, 0, width, height);
        return surface;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        frames++;
        // A new canvas over the same bitmap, with nothing cleared, so each frame paints over the
        // last one.
        return new Canvas(bitmap);
    }

    @Override
    public Canvas lockCanvas() {
        return lockCanvas(null);
    }

    /**
     * Nothing to post, because the drawing is already in the bitmap.
     */
    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public boolean isCreating() {
        // Reports that the surface is not being created, so the holder is treated as already set
        // up.
        return false;
    }

    /**
     * Frames 18 ms apart on both clocks: the effects move by the real time between frames.
     */
    static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // Real sleep for effects that read the wall clock, then the looper's clock moves the
            // same 18 ms and runs whatever is due.
            Thread.sleep(18);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(18));
        }
    }

    /**
     * Waits up to 10 s of real time for the app's worker threads, running the main looper's due
     * tasks meanwhile.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 10 s of real time, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs tasks that worker threads posted to the main looper, which the condition may be
            // waiting on.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
