/*
 * Checks that each of the seven wallpaper effects draws a different picture after it is advanced
 * by 150. Native graphics mode gives the bitmaps real pixels. assertMoves draws one frame,
 * advances the effect, draws into a new bitmap and requires the two to differ.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperEffectsTest {

    private static Bitmap frame(Consumer<Canvas> draw) {
        // A new 90 by 90 bitmap is made for every frame, so the earlier frame stays intact for the
        // comparison.
        Bitmap frame = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        draw.accept(new Canvas(frame));
        return frame;
    }

    private static void assertMoves(Consumer<Canvas> draw, LongConsumer update) {
        Bitmap before = frame(draw);
        // The effect is advanced by 150 through its update or scroll method, and the test only
        // requires the drawing to change.
        update.accept(150);
        assertFalse(before.sameAs(frame(draw)));
    }

    @Test
    public void everyEffectMovesItsPiecesWithTime() {
        Bitmap overlay = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        // A solid red overlay stands out on the transparent new frame, so any shift of a piece
        // changes pixels.
        overlay.eraseColor(Color.RED);
        ParallaxStrip effect0 = new ParallaxStrip(overlay, 90, 90);
        assertMoves(effect0::draw, effect0::update);
        ScrollingBitmaps effect1 = new ScrollingBitmaps(overlay, 90, 90);
        assertMoves(effect1::draw, effect1::scroll);
        VerticalPairLayer effect2 = new VerticalPairLayer(overlay, 90, 90);
        assertMoves(effect2::draw, effect2::update);
        // SingleTileLayer is the only effect built without a frame size.
        SingleTileLayer effect3 = new SingleTileLayer(overlay);
        assertMoves(effect3::draw, effect3::update);
        QuadTileLayer effect4 = new QuadTileLayer(overlay, 90, 90);
        assertMoves(effect4::draw, effect4::update);
        HorizontalScrollLayer effect5 = new HorizontalScrollLayer(overlay, 90, 90);
        assertMoves(effect5::draw, effect5::update);
        NineTileLayer effect6 = new NineTileLayer(overlay, 90, 90);
        assertMoves(effect6::draw, effect6::update);
    }
}
