/*
 * Draws the whole image as one tile that slides left on each update while staying at the top;
 * effectSpeed must parse as a whole number.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class SingleTileLayer{
	private Bitmap tile;
	private int xOffset, yOffset;
	private int speed;
	
	public SingleTileLayer(Bitmap image) {

		this.tile = image;
		xOffset = 0;
		yOffset = 0;
		
		speed = Integer.parseInt(ZallaVelSettings.effectSpeed);
	}
	
	public void update(long elapsedTime) {
		xOffset -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(tile, xOffset, yOffset, null);
	}
}
