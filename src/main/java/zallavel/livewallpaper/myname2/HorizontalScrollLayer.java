/*
 * Cuts a screen-sized area of an image into four full-width horizontal strips and slides them off
 * in a chain. Strip 0 moves left, and strip 1 starts moving right only once strip 0 is fully past
 * the left edge. Strip 2 starts left after strip 1 passes the screen width, and strip 3 starts
 * right after strip 2 leaves. Callers alternate update, given elapsed milliseconds, with draw.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class HorizontalScrollLayer{
	private Bitmap tile0, tile1, tile2, tile3;
	private int xOffset0, yOffset0, xOffset1, yOffset1, xOffset2, yOffset2,
			xOffset3, yOffset3;
	private int tileWidth, tileHeight, scrollLimit;
	private int speed;
	
	public HorizontalScrollLayer(Bitmap image, int screenWidth, int screenHeight) {
		tileWidth = screenWidth;
		// Example: a height of 1920 gives strips 480 tall at y 0, 480, 960 and 1440, and the image
		// must be at least screen-sized or createBitmap throws.
		tileHeight = screenHeight / 4;
		scrollLimit = screenWidth;

		xOffset0 = 0;
		yOffset0 = 0;
		xOffset1 = 0;
		yOffset1 = screenHeight * 1 / 4;
		xOffset2 = 0;
		yOffset2 = screenHeight * 2 / 4;
		xOffset3 = 0;
		yOffset3 = screenHeight * 3 / 4;

		tile0 = Bitmap.createBitmap(image, xOffset0, yOffset0, tileWidth,
				tileHeight);
		tile1 = Bitmap.createBitmap(image, xOffset1, yOffset1, tileWidth,
				tileHeight);
		tile2 = Bitmap.createBitmap(image, xOffset2, yOffset2, tileWidth,
				tileHeight);
		tile3 = Bitmap.createBitmap(image, xOffset3, yOffset3, tileWidth,
				tileHeight);
		
		speed = Integer.parseInt(ZallaVelSettings.effectSpeed);
	}
	
	public void update(long elapsedTime) {
		xOffset0 -= (3.5 * speed) * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		if (xOffset0 < -tile0.getWidth())
			xOffset1 += (3.5 * speed) * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		if (xOffset1 > scrollLimit)
			xOffset2 -= (3.5 * speed) * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		if (xOffset2 < -tile2.getWidth())
			xOffset3 += (3.5 * speed) * ZallaVelService.scaleFactor * (elapsedTime / 15f);

	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(tile0, xOffset0, yOffset0, null);
		canvas.drawBitmap(tile1, xOffset1, yOffset1, null);
		canvas.drawBitmap(tile2, xOffset2, yOffset2, null);
		canvas.drawBitmap(tile3, xOffset3, yOffset3, null);
	}
}
