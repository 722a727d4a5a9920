/*
 * A smoke run of the app rather than a check: nothing is asserted. It captures the launcher
 * screen, then attaches a WallpaperEngine to a BitmapSurface and drives frames for 6.5 s of real
 * time. It saves both images as PNGs under target/screens.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here: opens the launcher screen and runs the live wallpaper on a 480x800
 * surface for a little over 6 s, and writes what each shows to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // A relative path, so the files land under the directory the tests run from.
        File screens = new File("target/screens");
        screens.mkdirs();

        View splash = Robolectric.setupActivity(SplashActivity.class).getWindow().getDecorView();
        // setupActivity has already laid out the decor view, so its width and height are real.
        Bitmap shot = Bitmap.createBitmap(splash.getWidth(), splash.getHeight(), Bitmap.Config.ARGB_8888);
        splash.draw(new Canvas(shot));
        save(shot, new File(screens, "splash.png"));

        ZallaVelService service = Robolectric.setupService(ZallaVelService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        // The surface has to be attached before visibility turns on, so the engine has a size and
        // a canvas when it starts drawing.
        BitmapSurface surface = BitmapSurface.attach(engine, 480, 800);
        engine.onVisibilityChanged(true);
        // Each frames(1) call advances real time and the looper clock by 18 ms, so about 360
        // frames run in total.
        long end = System.currentTimeMillis() + 6500;
        while (System.currentTimeMillis() < end) {
            BitmapSurface.frames(1);
        }
        // The surface bitmap holds whatever the last frame drew.
        save(surface.bitmap, new File(screens, "wallpaper.png"));
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Prints the path so the run's output points to the image.
        System.out.println(file.getPath());
    }
}
