/*
 * Picks one pair of raw image resources from the static ZallaVelService.backgroundIndex and passes
 * each opened stream to the service's decodeScaledStream. The results are written straight into
 * portraitBackground and landscapeBackground. The static screenWidth and screenHeight are read
 * when run executes, so they must be set before then. The two decodes run one after the other, so
 * for a while the service holds the new portrait image beside the previous landscape one.
 */
package zallavel.livewallpaper.myname2;

import java.io.InputStream;

/**
 * Decodes the image pair on its own thread and assigns portraitBackground and landscapeBackground
 * on the service once each decode finishes.
 */
class WallpaperTextureLoader extends Thread {

    /**
     * Service whose resources are opened and whose two background fields are overwritten by run.
     */
    final ZallaVelService service;

    WallpaperTextureLoader(ZallaVelService s) {
        this.service = s;
    }

    /**
     * Decodes the pair of raw image resources that belong to the selected
     * index, scaled to the screen size and to its rotated size.
     */
    public void run() {
        // backgroundIndex values 0 to 21 map to raw resources k1/t1 through k22/t22. Any other value
        // leaves both bitmaps as they were. Adding an image needs a new branch plus both
        // resources.
        if (ZallaVelService.backgroundIndex == 0) {
            // Both streams of the pair are opened before the first decode starts, so the t1 stream
            // is already open while k1 is decoded.
            InputStream stream = service.getResources().openRawResource(R.raw.k1);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t1);

            // The requested size is width then height: on a 1080 by 1920 screen, k1 is asked for
            // at 1080 by 1920.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            // Height and width swap places here, so the same screen asks for t1 at 1920 by 1080.
            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);

        } else if (ZallaVelService.backgroundIndex == 1) {
            InputStream stream = service.getResources().openRawResource(R.raw.k2);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t2);

            // On a 720 by 1280 screen, index 1 requests k2 at 720 by 1280 and then t2 at 1280 by
            // 720.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 2) {
            InputStream stream = service.getResources().openRawResource(R.raw.k3);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t3);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 3) {
            InputStream stream = service.getResources().openRawResource(R.raw.k4);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t4);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 4) {
            InputStream stream = service.getResources().openRawResource(R.raw.k5);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t5);

            // On a square 1000 by 1000 screen the swap changes nothing, and k5 and t5 are both
            // requested at 1000 by 1000.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 5) {
            InputStream stream = service.getResources().openRawResource(R.raw.k6);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t6);

            // portraitBackground already holds the k6 result while t6 is still being decoded on
            // the next line.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 6) {
            InputStream stream = service.getResources().openRawResource(R.raw.k7);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t7);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 7) {
            InputStream stream = service.getResources().openRawResource(R.raw.k8);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t8);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 8) {
            InputStream stream = service.getResources().openRawResource(R.raw.k9);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t9);

            // Each branch differs only in its two resource ids; the decode calls and their size
            // arguments are the same in every branch.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 9) {
            InputStream stream = service.getResources().openRawResource(R.raw.k10);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t10);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 10) {
            InputStream stream = service.getResources().openRawResource(R.raw.k11);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t11);

            // On an 800 by 1280 screen, index 10 requests k11 at 800 by 1280 and t11 at 1280 by
            // 800.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 11) {
            InputStream stream = service.getResources().openRawResource(R.raw.k12);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t12);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 12) {
            InputStream stream = service.getResources().openRawResource(R.raw.k13);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t13);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 13) {
            InputStream stream = service.getResources().openRawResource(R.raw.k14);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t14);

            // Index 13 on a 1440 by 2560 screen requests k14 at 1440 by 2560 and t14 at 2560 by
            // 1440.
            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 14) {
            InputStream stream = service.getResources().openRawResource(R.raw.k15);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t15);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 15) {
            InputStream stream = service.getResources().openRawResource(R.raw.k16);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t16);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 16) {
            InputStream stream = service.getResources().openRawResource(R.raw.k17);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t17);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 17) {
            InputStream stream = service.getResources().openRawResource(R.raw.k18);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t18);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 18) {
            InputStream stream = service.getResources().openRawResource(R.raw.k19);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t19);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 19) {
            InputStream stream = service.getResources().openRawResource(R.raw.k20);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t20);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 20) {
            InputStream stream = service.getResources().openRawResource(R.raw.k21);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t21);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        } else if (ZallaVelService.backgroundIndex == 21) {
            // Index 21 is the last test; at 22 or below 0 every test fails, and run returns
            // without opening any stream.
            InputStream stream = service.getResources().openRawResource(R.raw.k22);
            InputStream stream2 = service.getResources().openRawResource(R.raw.t22);

            service.portraitBackground = service.decodeScaledStream(stream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);

            service.landscapeBackground = service.decodeScaledStream(stream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        }
    }
}
