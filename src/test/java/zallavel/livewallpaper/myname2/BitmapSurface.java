package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;

/**
 * The system's part for tests and the start: a wallpaper surface that draws into a bitmap.
 */
class BitmapSurface extends BaseSurfaceHolder {

    final Bitmap bitmap;

    private BitmapSurface(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Gives the engine a width x height surface, as the system would, and tells it the size.
     */
    static BitmapSurface attach(WallpaperService.Engine engine, int width, int height) throws Exception {
        BitmapSurface surface = new BitmapSurface(width, height);
        Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        holder.setAccessible(true);
        holder.set(engine, surface);
        engine.onSurfaceChanged(surface, 0, width, height);
        return surface;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return new Canvas(bitmap);
    }

    @Override
    public Canvas lockCanvas() {
        return lockCanvas(null);
    }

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
        return false;
    }
}
