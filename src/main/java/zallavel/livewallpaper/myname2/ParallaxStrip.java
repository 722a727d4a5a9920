package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Three side-by-side tiles cut from one bitmap. Each tile is as tall as the screen and one third
 * as wide as the strip.
 */
public class ParallaxStrip {

    private Bitmap leftTile;
    private Bitmap midTile;
    private Bitmap rightTile;
    private int leftTileX;
    private int leftTileY;
    private int midTileX;
    private int midTileY;
    private int rightTileX;
    private int rightTileY;
    private int scrollSpeed;
    private int tileWidth;
    private int tileHeight;
    private int screenHeight;

    /**
     * Creates a vertically-scrolling parallax strip from the given source Bitmap.
     *
     * @param bitmap Source Bitmap for the parallax strip.
     * @param stripWidth Width in pixels of the parallax strip.
     * @param screenHeight Height in pixels of the screen.
     */
    public ParallaxStrip(Bitmap bitmap, int stripWidth, int screenHeight) {
        // Integer division drops the remainder. A 1081-pixel strip gives 360-pixel tiles at x 0,
        // 360 and 720, so the last column is never used.
        this.tileWidth = stripWidth / 3;
        this.tileHeight = screenHeight;
        this.screenHeight = screenHeight;
        this.leftTileX = 0;
        this.leftTileY = 0;
        this.midTileX = stripWidth * 1 / 3;
        this.midTileY = 0;
        this.rightTileX = stripWidth * 2 / 3;
        this.rightTileY = 0;
        // createBitmap throws if the source is narrower than stripWidth or shorter than
        // screenHeight.
        this.leftTile = Bitmap.createBitmap(bitmap, this.leftTileX, this.leftTileY, this.tileWidth, this.tileHeight);
        this.midTile = Bitmap.createBitmap(bitmap, this.midTileX, this.midTileY, this.tileWidth, this.tileHeight);
        this.rightTile = Bitmap.createBitmap(bitmap, this.rightTileX, this.rightTileY, this.tileWidth, this.tileHeight);
        // parseInt throws NumberFormatException if the stored default is not a whole number.
        this.scrollSpeed = Integer.parseInt(ZallaVelSettings.effectSpeed) + 1;
    }

    /**
     * The step scales with elapsed time. With speed 2, scale 1 and deltaTime 20, a tile moves
     * 2.5*2*1*2 = 10 pixels. The int cast truncates toward zero, so fractions are lost each frame.
     */
    public void update(long deltaTime) {
        // Update the leftTile Y position
        this.leftTileY = (int) (this.leftTileY - 2.5 * scrollSpeed * ZallaVelService.scaleFactor * (deltaTime / 10.0f));

        // Once the leftTile has scrolled entirely off the top, move the midTile down.
        if (leftTileY < -leftTile.getHeight()) {
            // The tiles move one after another: the mid tile starts only once the left tile is
            // fully above the top.
            midTileY = (int) (midTileY + 2.5 * scrollSpeed * ZallaVelService.scaleFactor * (deltaTime / 10.0f));
        }

        // Once the midTile has passed the bottom of the screen, move the rightTile up.
        if (midTileY  > screenHeight) {
            rightTileY = (int) (rightTileY - 2.5 * scrollSpeed * ZallaVelService.scaleFactor * (deltaTime / 10.0f));
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.leftTile, this.leftTileX, this.leftTileY, null);
        canvas.drawBitmap(this.midTile, this.midTileX, this.midTileY, null);
        canvas.drawBitmap(this.rightTile, this.rightTileX, this.rightTileY,null);
    }
}
