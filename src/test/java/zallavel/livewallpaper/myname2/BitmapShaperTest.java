/*
 * Checks BitmapShaper on a solid blue 300x200 photo, so each pixel tested must be blue photo,
 * green border or transparent. The circle must be the centred 200 px square's circle. The rounded
 * shape must keep the photo's size and turn its dp radius into pixels at the test density.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class BitmapShaperTest {

    private static Bitmap photo(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        return photo;
    }

    @Test
    public void circleIsTheLargestCentredOneWithABorder() {
        Bitmap circle = BitmapShaper.makeCircle(photo(300, 200), Color.GREEN);
        // The shorter side, 200, sets the square.
        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());
        assertEquals(Color.BLUE, circle.getPixel(100, 100));
        // The border is 200 / 20 = 10 px wide, so y = 3 at the top middle lies inside it.
        assertEquals(Color.GREEN, circle.getPixel(100, 3));
        assertEquals(Color.GREEN, circle.getPixel(3, 100));
        // (20, 20) is about 113 px from the centre (100, 100), past the 100 px radius.
        assertEquals(0, Color.alpha(circle.getPixel(20, 20)));
    }

    @Test
    public void roundedCornersFollowTheDensity() {
        // 10 dp at xhdpi is a 20 px radius.
        Bitmap rounded = BitmapShaper.makeRounded(photo(300, 200), Color.GREEN, 10,
                RuntimeEnvironment.getApplication());
        assertEquals(300, rounded.getWidth());
        assertEquals(200, rounded.getHeight());
        assertEquals(Color.BLUE, rounded.getPixel(150, 100));
        // The border is 10 px wide here too (200 / 20), so 3 px in from any edge is green.
        assertEquals(Color.GREEN, rounded.getPixel(150, 3));
        assertEquals(Color.GREEN, rounded.getPixel(3, 100));
        // (2, 2) is about 25 px from the 20 px corner arc's centre at (20, 20), so it falls
        // outside the curve.
        assertEquals(0, Color.alpha(rounded.getPixel(2, 2)));
        // The border arc has radius 15 with its stroke covering 10 to 20 px from (20, 20); (12,
        // 12) is about 11 px from there, so it lands on the border.
        assertEquals(Color.GREEN, rounded.getPixel(12, 12));
    }
}
