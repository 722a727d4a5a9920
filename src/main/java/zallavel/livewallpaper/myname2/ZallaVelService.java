/*
 * Runs the live wallpaper. onCreateEngine hands this service to a WallpaperEngine. The engine, its
 * frame runnable, two worker threads and the effects all read and write the fields held here.
 * startOverlayThread and startBackgroundThread start threads that fill the overlay bitmaps and the
 * background pair; the overlay is built by updateBitmaps. Frames are posted to a handler on the
 * main looper, and drawScrollingText moves the name a few pixels on every frame. The overlay
 * bitmaps and screen size are static, so they are shared by every engine and are visible to tests.
 */
package zallavel.livewallpaper.myname2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * The live wallpaper service. It holds the state that the engine, its frame runnable, its two
 * worker threads and the effects share: the screen size, the background pair, the overlay bitmaps
 * and the scrolling name.
 */
public class ZallaVelService extends WallpaperService {

    /**
     * Written by the engine when the surface changes; updateOrientation reads them.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * Multiplies the name's text size, which is 48 px at 1.0.
     */
    static float scaleFactor = 1.0f;
    /**
     * The chosen background image, 0–21.
     */
    static int backgroundIndex;
    /**
     * The overlay, screen-sized, for each orientation: backgroundBitmap stretched over it and the
     * heart in its centre.
     */
    static Bitmap portraitBitmap;
    static Bitmap landscapeBitmap;
    /**
     * Must be set before updateBitmaps runs, because makeOverlay stretches it under the heart.
     */
    static Bitmap backgroundBitmap;
    /**
     * The heart used until a saved photo can be read.
     */
    static Bitmap defaultBitmap;
    /**
     * The background pair: portrait and landscape.
     */
    Bitmap portraitBackground;
    Bitmap landscapeBackground;
    Paint fillPaint;
    /**
     * True only when the screen is strictly wider than it is tall.
     */
    boolean landscape;
    /**
     * The effect that random mode picked last.
     */
    int randomEffect;
    Random random;
    /**
     * The overlay's alpha and the fade cycle's counter; the cycle restarts at 10.
     */
    int overlayAlpha = 10;
    int fadeCounter = 10;
    /**
     * Overlay on (the cust_balloon setting) and name text on (the holiday_enable setting).
     */
    boolean showOverlay;
    boolean showName;
    /**
     * Bound to the main looper, so posted frames run on the UI thread; tests drive them by idling
     * that looper.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The name text's y and x.
     */
    int textY;
    int textX;
    String firstName;
    String lastName;
    /**
     * Keeps its translation between frames, so the gradient keeps moving.
     */
    Matrix shaderMatrix;
    Typeface textTypeface;
    Paint textPaint;

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    /**
     * Decodes the stream and stretches the image to exactly width x height.
     */
    Bitmap decodeScaledStream(InputStream stream, int width, int height) {
        // The stream is closed here, so callers must not reuse it, and a failure to close is
        // ignored.
        Bitmap decoded = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
        } catch (IOException e) {
        }
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }

    /**
     * Builds both overlay bitmaps for a screen of width x height. The heart is the photo that the
     * heart screen saved, once myPhoto is no longer "No", else defaultBitmap.
     */
    void updateBitmaps(int width, int height) {
        Bitmap heart = defaultBitmap;
        SharedPreferences prefs = getSharedPreferences(SplashActivity.prefsFileName, MODE_PRIVATE);
        // The comparison ignores case, so both "Yes" and "Yeschanged" load the photo. A missing or
        // unreadable file leaves defaultBitmap as the heart.
        if (!prefs.getString("myPhoto", "No").equalsIgnoreCase("No")) {
            Bitmap photo = BitmapFactory.decodeFile(new File(getFilesDir(), MakeHeartBitmap.photoFileName).getPath());
            if (photo != null) {
                heart = photo;
            }
        }
        // Portrait always takes the shorter side as its width, whatever order the size comes in;
        // 480x800 and 800x480 both give a 480x800 portrait and an 800x480 landscape overlay.
        portraitBitmap = makeOverlay(Math.min(width, height), Math.max(width, height), heart);
        landscapeBitmap = makeOverlay(Math.max(width, height), Math.min(width, height), heart);
    }

    private Bitmap makeOverlay(int width, int height, Bitmap heart) {
        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // A null source rectangle means the whole background, stretched to fill the overlay.
        canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, width, height), fillPaint);
        // Centred with integer division; a 400 px heart on a 480 px width starts at x = 40. A
        // heart larger than the screen gets a negative offset and is cropped equally on both
        // sides.
        canvas.drawBitmap(heart, (width - heart.getWidth()) / 2, (height - heart.getHeight()) / 2, fillPaint);
        return overlay;
    }

    void updateOrientation() {
        landscape = screenWidth > screenHeight;
    }

    /**
     * Rebuilds the overlay on a ServiceInitThread. A newly saved photo ("Yeschanged") is taken
     * once: the flag is stored as "Yes" so that the next frame does not start the thread again.
     */
    void startOverlayThread() {
        SharedPreferences prefs = getSharedPreferences(SplashActivity.prefsFileName, MODE_PRIVATE);
        // The flag goes back to "Yes" before the thread starts, so a later call does not treat the
        // same photo as new again.
        if (prefs.getString("myPhoto", "No").equalsIgnoreCase("Yeschanged")) {
            prefs.edit().putString("myPhoto", "Yes").commit();
        }
        new ServiceInitThread(this).start();
    }

    /**
     * Decodes the chosen background pair on a WallpaperTextureLoader.
     */
    void startBackgroundThread() {
        new WallpaperTextureLoader(this).start();
    }

    /**
     * Draws the first name, and the last name below it, from (textX, textY), then moves
     * the text left and the rainbow gradient along. Text that has left the screen comes back in
     * from the right edge.
     */
    void drawScrollingText(Canvas canvas) {
        textPaint.setTypeface(textTypeface);
        // For example, a scaleFactor of 1.5 gives 72 px text.
        textPaint.setTextSize(48 * scaleFactor);
        // The translation adds up from frame to frame, so the rainbow gradient slides 4 px
        // diagonally each time.
        shaderMatrix.postTranslate(4, 4);
        textPaint.getShader().setLocalMatrix(shaderMatrix);
        canvas.drawText(firstName, textX, textY, textPaint);
        // The last name sits one font line spacing below the first name's baseline.
        canvas.drawText(lastName, textX, textY + textPaint.getFontSpacing(), textPaint);
        textX -= 3;
        // The text moves 3 px left per frame and wraps only when the wider of the two lines is
        // fully off screen. With a widest line of 200 px, textX must go below -200 before it jumps
        // to the canvas width.
        if (textX < -Math.max(textPaint.measureText(firstName), textPaint.measureText(lastName))) {
            textX = canvas.getWidth();
        }
    }
}
