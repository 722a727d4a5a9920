/*
 * Draws the live wallpaper frame by frame: a background stretched over the surface, then, when the
 * overlay preference is on, a fading overlay bitmap and one of seven animated effects, then the
 * optional scrolling name text. DrawRunnable drives the loop: each run rebuilds the chosen or a
 * random effect and calls drawFrame, which reposts the runnable 18 ms later while the engine is
 * visible. Visibility and surface callbacks stop or restart that loop. Settings arrive through
 * onSharedPreferenceChanged, which writes flags, indices and paints onto the shared
 * ZallaVelService and its static fields, where the builders and the draw path read them.
 */
package zallavel.livewallpaper.myname2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

class WallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Holds the state this engine shares with DrawRunnable: orientation, overlay alpha, flags,
     * paints, background bitmaps and the handler that runs the frame loop.
     */
    final ZallaVelService service;
    /**
     * Kept so onDestroy can unregister the listener that the constructor registered.
     */
    private SharedPreferences prefs = null;
    /**
     * Engine visibility as reported by the system; it gates rescheduling. Distinct from
     * service.showOverlay, the preference that gates the overlay.
     */
    private boolean visible;
    /**
     * Effects for indices 0–6. Each stays null until its createEffect method first builds it, and
     * both draw methods skip a null effect.
     */
    private ParallaxStrip effect0;
    private ScrollingBitmaps effect1;
    private VerticalPairLayer effect2;
    private SingleTileLayer effect3;
    private QuadTileLayer effect4;
    private HorizontalScrollLayer effect5;
    private NineTileLayer effect6;
    int counter = 0;
    ArrayList items = new ArrayList();
    int index = 0;
    float speed = 0.0f;
    private WindowManager windowManager;
    Matrix matrix = new Matrix();
    String textFirst = "";
    String textLast = "";
    /**
     * One instance for the engine's lifetime, so removeCallbacks(drawRunnable) cancels exactly the
     * frame this engine queued.
     */
    private final Runnable drawRunnable;
    private float offsetX = 0;
    private float offsetY = 0;
    /**
     * Milliseconds between the two latest overlay draws, passed to the current effect's update or
     * scroll.
     */
    private long elapsedTime;
    /**
     * Starts at construction time, so the first elapsedTime spans everything from construction to
     * the first overlay draw.
     */
    private long lastFrameTime = System.currentTimeMillis();
    long startTime;
    /**
     * 0–6 select a fixed effect and 7 a random one every 6 s; any other value draws no effect. Set
     * from the effect preference in onSharedPreferenceChanged.
     */
    int effectIndex;
    /**
     * Starts at 0, so the first pickRandomEffect call always passes the 6000 ms gate.
     */
    long lastRandomTime;
    /**
     * Build times per effect, set to construction time, so no effect is built until more than 6000
     * ms after the engine is created.
     */
    private long effect0Time;
    private long effect1Time;
    private long effect2Time;
    private long effect3Time;
    private long effect4Time;
    private long effect5Time;
    private long effect6Time;


    WallpaperEngine(ZallaVelService zallaVelService) {
        // Engine is an inner class of WallpaperService, so the qualified super call binds this
        // engine to the given service.
        zallaVelService.super();
        service = zallaVelService;
        windowManager = (WindowManager) service.getSystemService(
                Context.WINDOW_SERVICE);
        drawRunnable = new DrawRunnable(this);
        // The static screen size must be set here, before computeScale reads it and before the
        // backgrounds are decoded to fit it.
        DisplayMetrics displayMetrics = service.getApplicationContext().getResources().getDisplayMetrics();
        ZallaVelService.screenHeight = displayMetrics.heightPixels;
        ZallaVelService.screenWidth = displayMetrics.widthPixels;
        startTime = System.currentTimeMillis();
        effect0Time = System.currentTimeMillis();
        effect1Time = System.currentTimeMillis();
        effect2Time = System.currentTimeMillis();
        effect3Time = System.currentTimeMillis();
        effect4Time = System.currentTimeMillis();
        effect5Time = System.currentTimeMillis();
        effect6Time = System.currentTimeMillis();
        computeScale();
        InputStream inputStream = service.getResources().openRawResource(R.raw.k1);
        InputStream inputStream2 = service.getResources().openRawResource(R.raw.t1);
        // Portrait is decoded at width × height, landscape at the swapped height × width, so each
        // fits its orientation.
        service.portraitBackground = service.decodeScaledStream(inputStream, ZallaVelService.screenWidth, ZallaVelService.screenHeight);
        service.landscapeBackground = service.decodeScaledStream(inputStream2, ZallaVelService.screenHeight, ZallaVelService.screenWidth);
        prefs = service.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE);
        // From here on, every later change in the preferences file reaches
        // onSharedPreferenceChanged with its key.
        prefs.registerOnSharedPreferenceChangeListener(this);
        service.fillPaint = new Paint();
        service.fillPaint.setAntiAlias(true);
        service.fillPaint.setFilterBitmap(true);
        service.fillPaint.setDither(true);
        // Set default wallpaper settings
        onSharedPreferenceChanged(prefs, null);

    }

    /**
     * Only two exact pixel sizes get a smaller factor: 240×320 gives 0.7 and 320×480 gives 0.8.
     * Every other size, including those screens rotated (320×240), gives 1.0.
     */
    private void computeScale() {
        if (ZallaVelService.screenWidth == 240 && ZallaVelService.screenHeight == 320)
            ZallaVelService.scaleFactor = 0.7f;
        else if (ZallaVelService.screenWidth == 320 && ZallaVelService.screenHeight == 480)
            ZallaVelService.scaleFactor = 0.8f;
        else
            ZallaVelService.scaleFactor = 1.0f;
    }

    /**
     * Rebuilds effect0 only when more than 1000 × 4 + 2000 = 6000 ms have passed since its last
     * build, picking the landscape or portrait overlay by service.landscape. If either overlay
     * bitmap is null it asks the service to update bitmaps instead.
     */
    public void createEffect0() {

        if ((System.currentTimeMillis() - effect0Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect0 = new ParallaxStrip(ZallaVelService.landscapeBitmap, ZallaVelService.landscapeBitmap.getWidth(), ZallaVelService.landscapeBitmap.getHeight());
                    effect0Time = System.currentTimeMillis();
                } else {
                    effect0 = new ParallaxStrip(ZallaVelService.portraitBitmap, ZallaVelService.portraitBitmap.getWidth(), ZallaVelService.portraitBitmap.getHeight());
                    effect0Time = System.currentTimeMillis();
                }
            } else {
                // effect0Time is left unchanged, so every later tick repeats this check until both
                // overlay bitmaps exist.
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }


    /**
     * Same gate and fallback as createEffect0; a rebuilt ScrollingBitmaps starts its two halves
     * back at their starting positions.
     */
    public void createEffect1() {

        if ((System.currentTimeMillis() - effect1Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect1 = new ScrollingBitmaps(ZallaVelService.landscapeBitmap, ZallaVelService.landscapeBitmap.getWidth(), ZallaVelService.landscapeBitmap.getHeight());
                    effect1Time = System.currentTimeMillis();
                } else {
                    effect1 = new ScrollingBitmaps(ZallaVelService.portraitBitmap, ZallaVelService.portraitBitmap.getWidth(), ZallaVelService.portraitBitmap.getHeight());
                    effect1Time = System.currentTimeMillis();
                }
            } else {
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }

    /**
     * Same 6000 ms gate and null-bitmap fallback, here building a VerticalPairLayer from the
     * bitmap for the current orientation.
     */
    public void createEffect2() {

        if ((System.currentTimeMillis() - effect2Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect2 = new VerticalPairLayer(ZallaVelService.landscapeBitmap, ZallaVelService.landscapeBitmap.getWidth(), ZallaVelService.landscapeBitmap.getHeight());
                    effect2Time = System.currentTimeMillis();
                } else {
                    effect2 = new VerticalPairLayer(ZallaVelService.portraitBitmap, ZallaVelService.portraitBitmap.getWidth(), ZallaVelService.portraitBitmap.getHeight());
                    effect2Time = System.currentTimeMillis();
                }
            } else {
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }

    /**
     * Same gate and fallback; SingleTileLayer takes only the bitmap, not its size.
     */
    public void createEffect3() {

        if ((System.currentTimeMillis() - effect3Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect3 = new SingleTileLayer(ZallaVelService.landscapeBitmap);
                    effect3Time = System.currentTimeMillis();
                } else {
                    effect3 = new SingleTileLayer(ZallaVelService.portraitBitmap);
                    effect3Time = System.currentTimeMillis();
                }
            } else {
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }

    /**
     * Same gate and fallback, building a QuadTileLayer from the full overlay size.
     */
    public void createEffect4() {

        if ((System.currentTimeMillis() - effect4Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect4 = new QuadTileLayer(ZallaVelService.landscapeBitmap, ZallaVelService.landscapeBitmap.getWidth(), ZallaVelService.landscapeBitmap.getHeight());
                    effect4Time = System.currentTimeMillis();
                } else {
                    effect4 = new QuadTileLayer(ZallaVelService.portraitBitmap, ZallaVelService.portraitBitmap.getWidth(), ZallaVelService.portraitBitmap.getHeight());
                    effect4Time = System.currentTimeMillis();
                }
            } else {
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }

    /**
     * Same gate and fallback, building a HorizontalScrollLayer from the full overlay size.
     */
    public void createEffect5() {

        if ((System.currentTimeMillis() - effect5Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect5 = new HorizontalScrollLayer(ZallaVelService.landscapeBitmap, ZallaVelService.landscapeBitmap.getWidth(), ZallaVelService.landscapeBitmap.getHeight());
                    effect5Time = System.currentTimeMillis();
                } else {
                    effect5 = new HorizontalScrollLayer(ZallaVelService.portraitBitmap, ZallaVelService.portraitBitmap.getWidth(), ZallaVelService.portraitBitmap.getHeight());
                    effect5Time = System.currentTimeMillis();
                }
            } else {
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }

    /**
     * Same gate and fallback, building a NineTileLayer from the full overlay size.
     */
    public void createEffect6() {

        if ((System.currentTimeMillis() - effect6Time) > (1000 * (Integer.parseInt("4")) + 2000)) {
            if (ZallaVelService.portraitBitmap != null && ZallaVelService.landscapeBitmap != null) {
                if (service.landscape) {
                    effect6 = new NineTileLayer(ZallaVelService.landscapeBitmap, ZallaVelService.landscapeBitmap.getWidth(), ZallaVelService.landscapeBitmap.getHeight());
                    effect6Time = System.currentTimeMillis();
                } else {
                    effect6 = new NineTileLayer(ZallaVelService.portraitBitmap, ZallaVelService.portraitBitmap.getWidth(), ZallaVelService.portraitBitmap.getHeight());
                    effect6Time = System.currentTimeMillis();
                }
            } else {
                service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
            }
        }
    }

    /**
     * Indices outside 0–6, including 7, build nothing; DrawRunnable sends 7 to pickRandomEffect
     * instead.
     */
    void selectEffect(int index) {
        if (index == 0) {
            createEffect0();
        } else if (index == 1) {
            createEffect1();
        } else if (index == 2) {
            createEffect2();
        } else if (index == 3) {
            createEffect3();
        } else if (index == 4) {
            createEffect4();
        } else if (index == 5) {
            createEffect5();
        } else if (index == 6) {
            createEffect6();
        }
    }

    /**
     * Each effect is drawn before it is advanced, so a frame shows the state the previous frame's
     * step produced. A null effect, as before its first build, is skipped and the frame shows no
     * effect.
     */
    void drawSelectedEffect(Canvas canvas) {

        if (effectIndex == 0) {
            if (effect0 != null) {
                effect0.draw(canvas);
                effect0.update(elapsedTime);
            }
        } else if (effectIndex == 1) {
            if (effect1 != null) {
                effect1.draw(canvas);
                // ScrollingBitmaps advances through scroll instead of update, with the same
                // elapsedTime.
                effect1.scroll(elapsedTime);
            }
        } else if (effectIndex == 2) {
            if (effect2 != null) {
                effect2.draw(canvas);
                effect2.update(elapsedTime);
            }
        } else if (effectIndex == 3) {
            if (effect3 != null) {
                effect3.draw(canvas);
                effect3.update(elapsedTime);
            }
        } else if (effectIndex == 4) {
            if (effect4 != null) {
                effect4.draw(canvas);
                effect4.update(elapsedTime);
            }
        } else if (effectIndex == 5) {
            if (effect5 != null) {
                effect5.draw(canvas);
                effect5.update(elapsedTime);
            }
        } else if (effectIndex == 6) {
            if (effect6 != null) {
                effect6.draw(canvas);
                effect6.update(elapsedTime);
            }
        }
    }

    /**
     * Same dispatch as drawSelectedEffect, but keyed on service.randomEffect, which pickRandomEffect
     * sets.
     */
    void drawRandomEffect(Canvas canvas) {

        // effectIndex stays 7 throughout; between picks the chosen effect keeps drawing and
        // updating.
        if (service.randomEffect == 0) {
            if (effect0 != null) {
                effect0.draw(canvas);
                effect0.update(elapsedTime);
            }
        } else if (service.randomEffect == 1) {
            if (effect1 != null) {
                effect1.draw(canvas);
                effect1.scroll(elapsedTime);
            }
        } else if (service.randomEffect == 2) {
            if (effect2 != null) {
                effect2.draw(canvas);
                effect2.update(elapsedTime);
            }
        } else if (service.randomEffect == 3) {
            if (effect3 != null) {
                effect3.draw(canvas);
                effect3.update(elapsedTime);
            }
        } else if (service.randomEffect == 4) {
            if (effect4 != null) {
                effect4.draw(canvas);
                effect4.update(elapsedTime);
            }
        } else if (service.randomEffect == 5) {
            if (effect5 != null) {
                effect5.draw(canvas);
                effect5.update(elapsedTime);
            }
        } else if (service.randomEffect == 6) {
            if (effect6 != null) {
                effect6.draw(canvas);
                effect6.update(elapsedTime);
            }
        }


    }

    /**
     * A new Random is made on every call, even when the gate fails. When the gate passes,
     * nextInt(7) picks 0–6 and selectEffect builds it, but that builder has its own 6000 ms gate.
     * A pick made 100 ms after construction therefore builds nothing, and no effect draws until
     * the next pick about 6 s later.
     */
    void pickRandomEffect() {
        service.random = new Random();
        if ((System.currentTimeMillis() - lastRandomTime) > (1000 * (Integer.parseInt("4")) + 2000)) {
            service.randomEffect = service.random.nextInt(7);
            selectEffect(service.randomEffect);
            lastRandomTime = System.currentTimeMillis();
        }


    }

    /**
     * Locks the surface and paints the background, then the overlay and effect, then the text,
     * posts the canvas, and queues the next frame 18 ms later while visible.
     */
    void drawFrame() {

        SurfaceHolder surfaceHolder = getSurfaceHolder();
        Canvas cnvs = null;
        try {
            // lockCanvas returns null when the surface is not ready; drawing is then skipped, but
            // the next frame is still scheduled below.
            cnvs = surfaceHolder.lockCanvas(null);
            if (cnvs != null) {
                synchronized (surfaceHolder) {
                    if (service.landscape) {
                        if (service.landscapeBackground != null) {
                            // The whole background bitmap is scaled into the whole canvas rect, so
                            // its proportions follow the canvas rather than the bitmap.
                            cnvs.drawBitmap(service.landscapeBackground,
                                    new Rect(0, 0, service.landscapeBackground.getWidth(), service.landscapeBackground.getHeight()),
                                    new Rect(0, 0, cnvs.getWidth(), cnvs.getHeight()),
                                    service.fillPaint);
                        } else {
                            cnvs.drawColor(Color.GREEN);
                        }
                    } else {
                        if (service.portraitBackground != null) {
                            cnvs.drawBitmap(service.portraitBackground,
                                    new Rect(0, 0, service.portraitBackground.getWidth(), service.portraitBackground.getHeight()),
                                    new Rect(0, 0, cnvs.getWidth(), cnvs.getHeight()),
                                    service.fillPaint);
                        } else {
                            cnvs.drawColor(Color.GREEN);
                        }
                    }


                    if (service.landscape) {
                        // The overlay, the timing and the effect all need this orientation's
                        // overlay bitmap and showOverlay; otherwise only the background and the
                        // text are drawn.
                        if (ZallaVelService.landscapeBitmap != null) {
                            if (service.showOverlay) {
                                Paint mPaint = new Paint();
                                // The overlayAlpha cycle in DrawRunnable stays within 10–255.
                                mPaint.setAlpha(service.overlayAlpha);
                                // Drawn at 0,0 at its own size, unlike the stretched background.
                                cnvs.drawBitmap(ZallaVelService.landscapeBitmap, 0, 0, mPaint);
                                // elapsedTime only advances here, so after the overlay has been
                                // off for 10 s, the first frame back passes about 10000 ms to the
                                // effect.
                                elapsedTime = System.currentTimeMillis() - lastFrameTime;
                                lastFrameTime = System.currentTimeMillis();
                                if (effectIndex == 7) {
                                    drawRandomEffect(cnvs);
                                } else {
                                    drawSelectedEffect(cnvs);
                                }
                            }
                        }
                    } else {
                        if (ZallaVelService.portraitBitmap != null) {
                            if (service.showOverlay) {
                                Paint mPaint = new Paint();
                                mPaint.setAlpha(service.overlayAlpha);
                                cnvs.drawBitmap(ZallaVelService.portraitBitmap, 0, 0, mPaint);
                                elapsedTime = System.currentTimeMillis() - lastFrameTime;
                                lastFrameTime = System.currentTimeMillis();
                                if (effectIndex == 7) {
                                    drawRandomEffect(cnvs);
                                } else {
                                    drawSelectedEffect(cnvs);
                                }
                            }
                        }
                    }

                    // Drawn last, over everything else, whether or not showOverlay is set.
                    if (service.showName)
                        service.drawScrollingText(cnvs);


                }
            }
        } finally {
            if (cnvs != null) {
                // Make sure we always unlock canvas
                try {
                    surfaceHolder.unlockCanvasAndPost(cnvs);
                } catch (Throwable e) {
                    Log.e("draw", "unlockCanvasAndPost", e);
                }
            }
        }
        // Removing first keeps at most one frame queued even when onSurfaceChanged or
        // onVisibilityChanged also call drawFrame; an 18 ms delay caps the loop at about 55 ticks
        // per second, less drawing time.
        service.handler.removeCallbacks(drawRunnable);
        if (visible) {
            service.handler.postDelayed(drawRunnable, 18);
        }
    }


    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Needed so onTouchEvent receives the touches that move the name text.
        setTouchEventsEnabled(true);
    }


    /**
     * A closed engine stops listening, so later setting changes reach only live engines.
     */
    public void onDestroy() {
        super.onDestroy();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }


    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        offsetX = xOffset;
        offsetY = yOffset;
    }


    /**
     * The constructor calls this with a null key to load every setting; SharedPreferences then
     * calls it with each changed key. Whatever the key, the block after the branches resets the
     * text position and rebuilds the name strings, typeface and gradient paint.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Resources resources = service.getResources();
        // Loads both drawables, reads all four settings and starts both service threads in one
        // pass.
        if (key == null) { // Initialize settings
            ZallaVelService.backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.blank);
            ZallaVelService.defaultBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.heart);
            service.startOverlayThread();
            // Integer.valueOf throws NumberFormatException if the stored string is not a number.
            effectIndex = Integer.valueOf(sharedPreferences.getString(resources.getString(R.string.preferences_aeffect_key), resources.getString(R.string.preferences_aeffect_default)));
            ZallaVelService.backgroundIndex = Integer.valueOf(sharedPreferences.getString(resources.getString(R.string.preferences_bgimage_key), resources.getString(R.string.preferences_bgimage_default)));
            service.showOverlay = sharedPreferences.getBoolean(resources.getString(R.string.preferences_cust_balloon_key), Boolean.valueOf(resources.getString(R.string.preferences_cust_balloon_default)));
            service.showName = sharedPreferences.getBoolean(resources.getString(R.string.preferences_holiday_enable_key), Boolean.valueOf(resources.getString(R.string.preferences_holiday_enable_default)));
            // Runs after backgroundIndex is set, so the background thread starts with the stored
            // choice.
            service.startBackgroundThread();
        } else if (key.equals(resources.getString(R.string.preferences_bgimage_key))) {
            // The new backgroundIndex takes effect by restarting the background thread.
            ZallaVelService.backgroundIndex = Integer.parseInt(sharedPreferences.getString(key, resources.getString(R.string.preferences_bgimage_default)));
            service.startBackgroundThread();

        } else if (key.equals(resources.getString(R.string.preferences_cust_balloon_key))) {
            // drawFrame reads showOverlay every frame, so the change shows on the next tick.
            service.showOverlay = sharedPreferences.getBoolean(key, Boolean.valueOf(resources.getString(R.string.preferences_cust_balloon_default)));

        } else if (key.equals(resources.getString(R.string.preferences_holiday_enable_key))) {
            // Also read every frame, so the name text appears or disappears on the next tick.
            service.showName = sharedPreferences.getBoolean(key, Boolean.valueOf(resources.getString(R.string.preferences_holiday_enable_default)));
        }else if (key.equals(resources.getString(R.string.preferences_aeffect_key))) {
            // A never-built effect is built on the next DrawRunnable tick, once 6000 ms have
            // passed since construction; until then the new index draws no effect.
            effectIndex = Integer.parseInt(sharedPreferences.getString(key, resources.getString(R.string.preferences_aeffect_default)));
        }
        // Runs for every key, so any setting change moves the name text back to mid-height.
        service.textY = (ZallaVelService.screenHeight / 2);
        // The names fall back to "First Name" and "Last Name" when nothing is stored under these
        // keys.
        service.firstName = sharedPreferences.getString("myNmae", "First Name");
        service.lastName = sharedPreferences.getString("myNmaes", "Last Name");
        service.shaderMatrix = new Matrix();
        // createFromAsset throws if ubun.ttf is missing from the assets.
        service.textTypeface = Typeface.createFromAsset(service.getAssets(),"ubun.ttf");
        service.textPaint = new Paint();
        service.textPaint.setColor(Color.GRAY);
        service.textPaint.setFakeBoldText(true);
        service.textPaint.setAntiAlias(true);
        // With null positions the seven colors are spread evenly from (0,0) to (100,100), about
        // 141 px along the diagonal, and REPEAT tiles that band across the text.
        LinearGradient rgs = new LinearGradient(0, 0, 100, 100, new int[]{
                Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.WHITE
        }, null, Shader.TileMode.REPEAT);
        service.textPaint.setShader(rgs);

    }


    /**
     * The static size becomes the surface's actual size, which drawFrame, updateBitmaps calls and
     * the text position use; computeScale is not rerun, so scaleFactor keeps its constructor
     * value.
     */
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        ZallaVelService.screenWidth = width;
        ZallaVelService.screenHeight = height;

        // Draws at once; if the engine is visible, this also restarts the 18 ms loop.
        drawFrame();
    }


    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
    }


    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        // Clearing visible keeps any later drawFrame from reposting, and removeCallbacks drops the
        // frame already queued.
        visible = false;
        service.handler.removeCallbacks(drawRunnable);
    }


    /**
     * Touch x goes to textX and touch y to textY, until the next preference change resets textY.
     */
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        service.textX = (int) event.getX();
        service.textY = (int) event.getY();
    }


    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // Becoming visible draws at once, which also queues the next frame; hiding only removes
        // the queued frame, so nothing is drawn off-screen.
        if (visible) {
            drawFrame();
        } else {
            service.handler.removeCallbacks(drawRunnable);
        }
    }

}
