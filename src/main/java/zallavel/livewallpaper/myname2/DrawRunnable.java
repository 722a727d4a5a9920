package zallavel.livewallpaper.myname2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One frame tick. It refreshes orientation, rebuilds the effect when due, steps the overlay alpha,
 * then draws; drawFrame reposts this runnable.
 */
class DrawRunnable implements Runnable {
    final WallpaperEngine engine;

    DrawRunnable(WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        SharedPreferences preferences = engine.service.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE);
        // Checked every tick; while the flag reads "Yeschanged", the overlay thread restarts each
        // time.
        if (preferences.getString("myPhoto", "No").equalsIgnoreCase("Yeschanged")) {
            engine.service.startOverlayThread();
        }
        // Must precede effect selection so rebuilt effects use the current orientation.
        engine.service.updateOrientation();
        if (engine.effectIndex == 7)
            engine.pickRandomEffect();
        else
            engine.selectEffect(engine.effectIndex);

        // overlayAlpha rises to 255 while fadeCounter is below 255, then falls. At 10 both reset and
        // the rise repeats. At exactly 255 neither changes.
        engine.service.fadeCounter++;
        if (engine.service.fadeCounter < 255) {
            engine.service.overlayAlpha++;
            if (engine.service.overlayAlpha > 255) {
                engine.service.overlayAlpha = 255;
            }
        } else if (engine.service.fadeCounter > 255) {
                engine.service.overlayAlpha--;
                if (engine.service.overlayAlpha < 10) {
                    engine.service.overlayAlpha = 10;
                    engine.service.fadeCounter = 10;
                }

        }
        engine.drawFrame();
    }
}
