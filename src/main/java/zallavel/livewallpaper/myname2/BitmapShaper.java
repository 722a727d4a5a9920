/*
 * Cuts the heart photo into a rounded rectangle or a circle and strokes a border around the edge.
 * Both public methods paint the photo through a clamped BitmapShader from photoPaint onto a new
 * transparent ARGB_8888 bitmap. They then draw a border from borderPaint whose width scales with
 * the photo's shorter side. Everything outside the filled shape stays transparent. Each call
 * returns a new bitmap and does not change the input.
 */
package zallavel.livewallpaper.myname2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

/**
 * Shapes the heart photo: rounded corners or a circle, each with a border.
 */
class BitmapShaper {

    /**
     * The photo with its corners rounded by cornerDp and a border in color.
     */
    static Bitmap makeRounded(Bitmap bitmap, int color, int cornerDp, Context context) {
        // Converts the dp radius to pixels at the device density; for example 10 dp at xhdpi
        // (density 2) becomes 20 px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDp,
                context.getResources().getDisplayMetrics());
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // An identity matrix lays the photo over the rectangle at its own size, one pixel to one.
        // The corners cut away by the round rect keep the new bitmap's transparent pixels.
        canvas.drawRoundRect(rect, radius, radius, photoPaint(bitmap, new Matrix()));
        Paint border = borderPaint(color, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        // A stroke is centred on its path, so insetting the rectangle by half the stroke width
        // keeps the whole border inside the bitmap. The radius shrinks by the same amount so the
        // border follows the photo's curve. Math.max keeps the radius at zero or above when the
        // border is wider than the corner.
        float inset = border.getStrokeWidth() / 2;
        rect.inset(inset, inset);
        canvas.drawRoundRect(rect, Math.max(radius - inset, 0), Math.max(radius - inset, 0), border);
        return output;
    }

    /**
     * The largest centred circle of the photo, with a border in color.
     */
    static Bitmap makeCircle(Bitmap bitmap, int color) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix centre = new Matrix();
        // Shifts the photo so that its centred square lands on the output. For example, a 300x200
        // photo gives size 200 and a shift of (-50, 0).
        centre.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, photoPaint(bitmap, centre));
        Paint border = borderPaint(color, size);
        // Subtracting the stroke width from the diameter keeps the border inside the square; with
        // size 200 and a 10 px stroke the radius is 95.
        canvas.drawCircle(size / 2f, size / 2f, (size - border.getStrokeWidth()) / 2, border);
        return output;
    }

    private static Paint photoPaint(Bitmap bitmap, Matrix matrix) {
        // CLAMP repeats the edge pixels if the shape ever reaches past the photo.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        return paint;
    }

    /**
     * A stroke a twentieth of the photo's shorter side wide.
     */
    private static Paint borderPaint(int color, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // For example, a 200 px side gives a 10 px stroke; the 1 px floor keeps tiny photos from
        // getting a zero-width stroke.
        paint.setStrokeWidth(Math.max(size / 20f, 1));
        return paint;
    }
}
