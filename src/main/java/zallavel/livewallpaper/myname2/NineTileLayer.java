/*
 * Splits a screen-sized area of an image into a three-by-three grid, with the centre cell cut into
 * left and right halves. Each update moves every piece outward from the centre: corners
 * diagonally, edge cells straight out, and the centre halves sideways at double speed. update
 * takes elapsed milliseconds, and draw paints all ten pieces at their current offsets.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class NineTileLayer {
	
	private Bitmap tile0, tile1, tile2, tile3, tile4, tile5, tile6, tile7,
			tile8, tile9;
	private int xOffset0, yOffset0, xOffset1, yOffset1, xOffset2, yOffset2,
			xOffset3, yOffset3, xOffset4, yOffset4, xOffset5, yOffset5,
			xOffset6, yOffset6, xOffset7, yOffset7, xOffset8, yOffset8,
			xOffset9, yOffset9, tileWidth, tileHeight;
	private float speed;
	private int height;

	public NineTileLayer(Bitmap image, int width, int height) {
		// Integer division means a 720-wide screen gives 240-pixel columns at x 0, 240 and 480.
		tileWidth = width / 3;
		tileHeight = height / 3;
		this.height = height;

		xOffset0 = 0;
		yOffset0 = 0;
		xOffset1 = 0;
		yOffset1 = height * 1 / 3;
		xOffset2 = 0;
		yOffset2 = height * 2 / 3;
		xOffset3 = width * 1 / 3;
		yOffset3 = 0;
		xOffset4 = width * 1 / 3;
		yOffset4 = height * 1 / 3;
		xOffset5 = width * 1 / 3;
		yOffset5 = height * 2 / 3;
		xOffset6 = width * 2 / 3;
		yOffset6 = 0;
		xOffset7 = width * 2 / 3;
		yOffset7 = height * 1 / 3;
		xOffset8 = width * 2 / 3;
		yOffset8 = height * 2 / 3;
		// The right half of the centre cell starts halfway across it, so a 720 width gives 240 +
		// 120 = 360.
		xOffset9 = width * 1 / 3 + tileWidth / 2;
		yOffset9 = height * 1 / 3;

		tile0 = Bitmap.createBitmap(image, xOffset0, yOffset0, tileWidth,
				tileHeight);
		tile1 = Bitmap.createBitmap(image, xOffset1, yOffset1, tileWidth,
				tileHeight);
		tile2 = Bitmap.createBitmap(image, xOffset2, yOffset2, tileWidth,
				tileHeight);
		tile3 = Bitmap.createBitmap(image, xOffset3, yOffset3, tileWidth,
				tileHeight);
		// Only the left half of the centre cell is cut here, so this piece and tile9 together
		// cover the full cell.
		tile4 = Bitmap.createBitmap(image, xOffset4, yOffset4, tileWidth / 2,
				tileHeight);
		tile5 = Bitmap.createBitmap(image, xOffset5, yOffset5, tileWidth,
				tileHeight);
		tile6 = Bitmap.createBitmap(image, xOffset6, yOffset6, tileWidth,
				tileHeight);
		tile7 = Bitmap.createBitmap(image, xOffset7, yOffset7, tileWidth,
				tileHeight);
		tile8 = Bitmap.createBitmap(image, xOffset8, yOffset8, tileWidth,
				tileHeight);
		tile9 = Bitmap.createBitmap(image, xOffset9, yOffset9, tileWidth / 2,
				tileHeight);

		// effectSpeed must be a whole number here: "2" gives 1.65 pixels per 15 ms before scaling,
		// while "1.5" would throw NumberFormatException.
		speed = Integer.parseInt(ZallaVelSettings.effectSpeed) - 0.35f;
	}

	public void update(long elapsedTime) {
		// Each step is speed times scaleFactor times elapsed/15, so 15 ms at scale 1 moves 1.65
		// for speed "2". Assigning into an int truncates toward zero, so yOffset0 goes from 0 to
		// -1 on that frame.
		yOffset0 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset0 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset1 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		yOffset2 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset2 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		yOffset3 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		// The two centre halves move twice as fast as the other pieces, in opposite directions.
		xOffset4 -= 2 * speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		yOffset5 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		yOffset6 -= speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		xOffset6 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		xOffset7 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		xOffset8 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);
		yOffset8 += speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

		xOffset9 += 2 * speed * ZallaVelService.scaleFactor * (elapsedTime / 15f);

	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(tile0, xOffset0, yOffset0, null);
		canvas.drawBitmap(tile1, xOffset1, yOffset1, null);
		canvas.drawBitmap(tile2, xOffset2, yOffset2, null);
		canvas.drawBitmap(tile3, xOffset3, yOffset3, null);
		canvas.drawBitmap(tile4, xOffset4, yOffset4, null);
		canvas.drawBitmap(tile5, xOffset5, yOffset5, null);
		canvas.drawBitmap(tile6, xOffset6, yOffset6, null);
		canvas.drawBitmap(tile7, xOffset7, yOffset7, null);
		canvas.drawBitmap(tile8, xOffset8, yOffset8, null);
		canvas.drawBitmap(tile9, xOffset9, yOffset9, null);
	}
}
