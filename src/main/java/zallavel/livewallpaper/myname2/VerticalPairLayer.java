/*
 * Splits a screen-sized area of an image into top and bottom halves and moves them apart
 * vertically, the top up and the bottom down. Each moves by speed times scaleFactor per 15 ms of
 * elapsed time.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class VerticalPairLayer{
	private Bitmap tile0, tile1;
	private int xOffset0, yOffset0, xOffset1, yOffset1, halfHeight, width,
			height;
	private float speed;
	
	public VerticalPairLayer(Bitmap image, int screenWidth, int screenHeight) {
		width = screenWidth;
		// A 1920-tall screen gives two full-width halves 960 tall, the second cut from y 960.
		halfHeight = screenHeight / 2;
		height = screenHeight;

		xOffset0 = 0;
		yOffset0 = 0;
		xOffset1 = 0;
		yOffset1 = height / 2;

		tile0 = Bitmap.createBitmap(image, xOffset0, yOffset0, width,
				halfHeight);
		tile1 = Bitmap.createBitmap(image, xOffset1, yOffset1, width,
				halfHeight);
		
		speed = Integer.parseInt(ZallaVelSettings.effectSpeed);
	}
	
	public void update(long elapsedTime) {
		yOffset0 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		yOffset1 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(tile0, xOffset0, yOffset0, null);
		canvas.drawBitmap(tile1, xOffset1, yOffset1, null);
	}
}
