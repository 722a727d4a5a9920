/*
 * Splits a bitmap into left and right halves that slide apart sideways: the engine draws them each
 * frame, then calls scroll with the elapsed milliseconds to move each half outward.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ScrollingBitmaps {
    private int x1,y1,x2,y2;
    private Bitmap leftBitmap,rightBitmap;
    private int halfWidth,height;
    private float scrollSpeed;

    public ScrollingBitmaps(Bitmap bitmap, int width,int height){
        halfWidth = width /2;
        this.height = height;
        x1 = 0;
        y1 = 0;
        x2 = width/2;
        y2 = 0;
        leftBitmap = Bitmap.createBitmap(bitmap,x1,y1,halfWidth,this.height);
        rightBitmap = Bitmap.createBitmap(bitmap,x2,y2,halfWidth, this.height);
        // parseInt throws if ZallaVelSettings.effectSpeed is not numeric.
        scrollSpeed = Integer.parseInt(ZallaVelSettings.effectSpeed);
    }

    public void scroll(long timeDifference){
        // Step = scrollSpeed × scaleFactor × timeDifference/15 px: speed 2, scale 1 and 30 ms give
        // 4 px. The int fields truncate each result toward zero.
        x1 -= scrollSpeed * ZallaVelService.scaleFactor * (timeDifference/15.0f);
        x2 += scrollSpeed * ZallaVelService.scaleFactor * (timeDifference/15.0f);
    }

    public void draw(Canvas canvas){
        canvas.drawBitmap(leftBitmap,x1,y1,null);
        canvas.drawBitmap(rightBitmap,x2,y2,null);
    }

}
