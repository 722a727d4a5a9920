/*
 * Cuts a screen-sized area of an image into four quadrants and moves each one diagonally away from
 * the centre on every update, so the picture splits apart outward. update takes elapsed
 * milliseconds, and draw paints the quadrants at their current offsets.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class QuadTileLayer {
	private Bitmap tile0, tile1, tile2, tile3;
	private int xOffset1, yOffset1, xOffset2, yOffset2, xOffset3, yOffset3;
	private int halfWidth, height;
	private float speed;
	int halfHeight;
	int xOffset0, yOffset0;
	
	public QuadTileLayer(Bitmap image, int screenWidth, int screenHeight) {
		// Integer halves: a 1081 by 1921 screen gives 540 by 960 tiles, with the right and bottom
		// ones starting at 540 and 960, so the last pixel column and row are not used.
		halfWidth = screenWidth / 2;
		halfHeight = screenHeight / 2;
		height = screenHeight;

		xOffset0 = 0;
		yOffset0 = 0;
		xOffset1 = halfWidth;
		yOffset1 = 0;
		xOffset2 = 0;
		yOffset2 = screenHeight / 2;
		xOffset3 = screenWidth / 2;
		yOffset3 = screenHeight / 2;

		tile0 = Bitmap.createBitmap(image, xOffset0, yOffset0, halfWidth,
				halfHeight);
		tile1 = Bitmap.createBitmap(image, xOffset1, yOffset1, halfWidth,
				halfHeight);
		tile2 = Bitmap.createBitmap(image, xOffset2, yOffset2, halfWidth,
				halfHeight);
		tile3 = Bitmap.createBitmap(image, xOffset3, yOffset3, halfWidth,
				halfHeight);
		
		// Speed is the parsed ZallaVelSettings.effectSpeed minus 0.35, so "2" gives 1.65 px per
		// 15 ms at scale 1.
		speed = Float.parseFloat(ZallaVelSettings.effectSpeed) - 0.35f;
	}
	
	/**
	 * Float.parseFloat above allows a fractional effectSpeed, unlike the other layers, and each
	 * offset still truncates to an int after the float step.
	 */
	public void update(long elapsedTime) {
		yOffset0 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset0 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		yOffset1 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset1 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		yOffset2 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset2 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		yOffset3 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset3 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(tile0, xOffset0, yOffset0, null);
		canvas.drawBitmap(tile1, xOffset1, yOffset1, null);
		canvas.drawBitmap(tile2, xOffset2, yOffset2, null);
		canvas.drawBitmap(tile3, xOffset3, yOffset3, null);
	}
}
