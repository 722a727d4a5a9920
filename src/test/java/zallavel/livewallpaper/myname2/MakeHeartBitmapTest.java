/*
 * End-to-end Robolectric tests of the heart screen. A helper opens the camera/gallery popup and
 * picks an item, a gallery result supplies a generated blue photo, and helpers drive the colour
 * picker and the radius dialog. The tests check the saved heart file and the myPhoto flag, that
 * the wallpaper service's rebuilt overlay shows the heart, that camera results are handled and
 * that cancelling keeps earlier choices.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MakeHeartBitmapTest {

    private MakeHeartBitmap activity;

    @Before
    public void setUp() {
        // Runs the activity through its create and resume steps, so onCreate has built the popup
        // and read the screen height.
        activity = Robolectric.setupActivity(MakeHeartBitmap.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File writePhoto(File file) throws Exception {
        // A 600x900 photo: at 800 px screen height, 900 / 2 < 800, so decodeSampledPhoto decodes
        // it at full size.
        Bitmap photo = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Opens the popup from the screen's button and picks the item with the given title.
     */
    private ShadowActivity.IntentForResult pick(int title) {
        // Opens the popup, then clicks whichever entry's title text matches; separators have no
        // title and are skipped.
        activity.findViewById(R.id.choose_photo).performClick();
        ViewGroup tracks = (ViewGroup) activity.optionMenu.contentView.findViewById(R.id.tracks);
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View item = tracks.getChildAt(i);
            View text = item.findViewById(R.id.tv_title);
            if (text != null && activity.getString(title).contentEquals(((android.widget.TextView) text).getText())) {
                item.performClick();
            }
        }
        // Every item click must close the popup.
        assertFalse(activity.optionMenu.popupWindow.isShowing());
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private Dialog pickFromGallery() throws Exception {
        ShadowActivity.IntentForResult request = pick(R.string.gallery);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Request code 2 is the one onActivityResult treats as the gallery.
        assertEquals(2, request.requestCode);
        Uri picked = Uri.fromFile(writePhoto(new File(activity.getCacheDir(), "picked.png")));
        // Delivers a file Uri as the gallery's pick; onActivityResult copies it into the raw photo
        // file and shows the shape dialog.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the colour picker, touches the middle of its hue bar (cyan) and closes it with the
     * given button.
     */
    private void pickCyan(Dialog shape, int button) {
        shape.findViewById(R.id.color).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long now = SystemClock.uptimeMillis();
        // Touches at x = 1, halfway down the hue bar, which the picker reads as cyan.
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() / 2f, 0));
        picker.getButton(button).performClick();
        idle();
    }

    private Dialog openRadius(Dialog shape, int progress) {
        shape.findViewById(R.id.radius).performClick();
        Dialog radius = ShadowDialog.getLatestDialog();
        ((SeekBar) radius.findViewById(R.id.volume_bar)).setProgress(progress);
        return radius;
    }

    @Test
    public void galleryPhotoBecomesTheWallpapersHeart() throws Exception {
        Dialog shape = pickFromGallery();

        pickCyan(shape, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.CYAN, activity.selectedColor);

        openRadius(shape, 40).findViewById(R.id.btnDialogSave).performClick();
        // Saving moves the 40 from the dialog into cornerDp.
        assertEquals(40, activity.cornerDp);

        shape.findViewById(R.id.apply).performClick();
        assertFalse(shape.isShowing());
        // Apply finishes the activity once its work is done; the wait runs main-looper tasks until
        // then.
        BitmapSurface.await(activity::isFinishing);

        Bitmap saved = BitmapFactory.decodeFile(new File(activity.getFilesDir(), MakeHeartBitmap.photoFileName).getPath());
        // The saved heart comes out 400x400 in this case, with a blue centre, a cyan border along
        // the top edge and a transparent corner at (1, 1).
        assertEquals(400, saved.getWidth());
        assertEquals(400, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(200, 200));
        assertEquals(Color.CYAN, saved.getPixel(200, 2));
        assertEquals(0, Color.alpha(saved.getPixel(1, 1)));
        // Saving marks the photo as new with "Yeschanged", which the service turns back into "Yes"
        // when it rebuilds the overlay.
        assertEquals("Yeschanged", activity.getSharedPreferences(SplashActivity.prefsFileName, Context.MODE_PRIVATE)
                .getString("myPhoto", null));

        // Cleared so that the wait below ends only when the service has built a new overlay.
        ZallaVelService.portraitBitmap = null;
        ZallaVelService service = Robolectric.setupService(ZallaVelService.class);
        service.onCreateEngine();
        BitmapSurface.await(() -> ZallaVelService.portraitBitmap != null);
        // The centre of the 480x800 portrait overlay falls on the heart's blue middle.
        assertEquals(Color.BLUE, ZallaVelService.portraitBitmap.getPixel(240, 400));
    }

    /**
     * The system's media provider, in its part that files a camera's file Uri: it hands the file
     * back as it is.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraWritesTheRawPhotoAndCancelDoesNothing() throws Exception {
        // Registered under the media store authority, so the camera path's provider call reaches
        // MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ShadowActivity.IntentForResult request = pick(R.string.take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(1, request.requestCode);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write straight into the raw photo file.
        assertEquals(Uri.fromFile(activity.getRawPhotoFile(activity)), output);

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // Stands in for the camera by writing the photo where it was told to.
        writePhoto(new File(output.getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelKeepsTheRadiusAndTheColour() throws Exception {
        Dialog shape = pickFromGallery();

        Dialog radius = openRadius(shape, 70);
        radius.findViewById(R.id.btnDialogCancel).performClick();
        assertFalse(radius.isShowing());
        // Cancel leaves the saved radius at its starting 20.
        assertEquals(20, activity.cornerDp);
        // Opened again, Save without a drag keeps it too.
        shape.findViewById(R.id.radius).performClick();
        // Save without moving the bar keeps the radius at 20 as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSave).performClick();
        assertEquals(20, activity.cornerDp);

        pickCyan(shape, DialogInterface.BUTTON_NEGATIVE);
        // Closing the picker with the negative button keeps the starting red.
        assertEquals(Color.RED, activity.selectedColor);
    }
}
