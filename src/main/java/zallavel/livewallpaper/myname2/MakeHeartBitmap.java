/*
 * Builds the wallpaper's heart from the user's photo. A popup offers the camera or the gallery,
 * and their results come back through onActivityResult with request code 1 or 2. Either way the
 * raw photo ends up in getRawPhotoFile, and then the shape dialog opens. In that dialog, helper
 * listeners share the radio group, the preview, selectedColor and cornerDp. Those helpers call
 * decodeSampledPhoto, scaleBitmap and saveBitmap, and record the new photo in the shared
 * preferences through savePhotoPreference.
 */
package zallavel.livewallpaper.myname2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The heart screen: a photo from the camera or the gallery, shaped rounded or as a circle with a
 * coloured border, becomes the heart that the wallpaper fades in.
 */
public class MakeHeartBitmap extends Activity {

    /**
     * The saved heart in the app's own files; ZallaVelService.updateBitmaps reads it.
     */
    static final String photoFileName = "heart.png";
    /**
     * The camera/gallery popup opened by the choose_photo button; tests reach into it to click its
     * items.
     */
    ActionPopup optionMenu;
    /**
     * Border colour for both shapes; it starts red and only changes when the colour picker is
     * confirmed.
     */
    int selectedColor = Color.RED;
    /**
     * The saved corner radius in dp, and the radius dialog's unsaved value.
     */
    int cornerDp = 20;
    /**
     * Kept apart from cornerDp so that cancelling the radius dialog leaves the saved radius as it
     * was.
     */
    int pendingCornerDp = 20;
    Dialog dialog;
    SeekBar seekBar;
    Bitmap photoBitmap;
    /**
     * Read once in onCreate; decodeSampledPhoto uses it, so it is only valid after onCreate.
     */
    int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_heart);
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        optionMenu = new ActionPopup(this, ActionPopup.HORIZONTAL);
        // 4 and 5 are the items' action ids, which the click listener receives along with the
        // position.
        optionMenu.addItem(new ColorItem(4, getString(R.string.take_photo), getResources().getDrawable(android.R.drawable.ic_menu_camera)));
        optionMenu.addItem(new ColorItem(5, getString(R.string.gallery), getResources().getDrawable(android.R.drawable.ic_menu_gallery)));
        optionMenu.setItemClickListener(new CameraOrGalleryListener(this));
        optionMenu.setDismissListener(new EmptyDoneListener(this));
        findViewById(R.id.choose_photo).setOnClickListener(new HeartButtonListener(this));
    }

    /**
     * Code 1 is the camera, which wrote the photo to getRawPhotoFile; code 2 the gallery, whose
     * pick is copied there. Either then opens the shape dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result is ignored, so no shape dialog opens.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The gallery returns a content Uri rather than a file, so the picked image is streamed
        // into the same raw photo file the camera writes to.
        if (requestCode == 2) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(getRawPhotoFile(this));
                byte[] buffer = new byte[8192];
                int count;
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                // If the copy fails, the method returns before the shape dialog, so the user never
                // gets to shape a partial file.
                Log.e("heart", "gallery copy", e);
                return;
            }
        }
        // Any other request code passes through without opening the dialog.
        if (requestCode == 1 || requestCode == 2) {
            showShapeDialog();
        }
    }

    private void showShapeDialog() {
        Dialog shapeDialog = new Dialog(this);
        shapeDialog.setTitle("");
        shapeDialog.setContentView(R.layout.shape);
        RadioGroup radioGroup = (RadioGroup) shapeDialog.findViewById(R.id.shape);
        ImageView preview = (ImageView) shapeDialog.findViewById(R.id.preview);
        TextView colorText = (TextView) shapeDialog.findViewById(R.id.border_color);
        colorText.setTextColor(selectedColor);
        // The listener is set before the check call so that selecting the rounded shape already
        // fires it and fills the preview.
        radioGroup.setOnCheckedChangeListener(new ShapeChangeListener(this, radioGroup, preview));
        radioGroup.check(R.id.rounded);
        // The colour, radius and apply handlers all share the same radio group and preview, so
        // each one can redraw the current shape.
        shapeDialog.findViewById(R.id.color).setOnClickListener(new ColorPickerOpener(this, colorText, radioGroup, preview));
        shapeDialog.findViewById(R.id.radius).setOnClickListener(new RadiusDialogOpener(this, radioGroup, preview));
        shapeDialog.findViewById(R.id.apply).setOnClickListener(new ShapeApplyListener(this, radioGroup, preview, shapeDialog));
        shapeDialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(this, shapeDialog));
        shapeDialog.show();
    }

    Intent createCameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size photo to this Uri instead of returning
        // a small thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }

    /**
     * Where the camera writes the photo, and the gallery's pick is copied.
     */
    File getRawPhotoFile(Context context) {
        return new File(context.getExternalFilesDir(null), "photo.jpg");
    }

    /**
     * The photo, sampled down by powers of two while its longer side stays at least the screen's
     * height.
     */
    Bitmap decodeSampledPhoto() {
        String path = getRawPhotoFile(this).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while the halved longer side still reaches the screen height.
        // With a screen 800 high, a 4000x3000 photo goes 1 → 2 (2000 ≥ 800) → 4 (1000 ≥ 800), then
        // stops because 500 < 800, so it decodes at 1000x750. A 900 px photo stays at 1. If the
        // file cannot be read, the bounds are -1, the loop never runs and the second decode
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screenHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width x height, with filtering to smooth the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    void saveBitmap(Bitmap bitmap) {
        try {
            // Written to the app's private files directory, which is where
            // ZallaVelService.updateBitmaps looks. PNG keeps the transparent corners, and its
            // quality argument is ignored.
            FileOutputStream out = openFileOutput(photoFileName, MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // A failed save is only logged, so the wallpaper keeps whichever heart file it had
            // before.
            Log.e("heart", "save", e);
        }
    }

    void savePhotoPreference(String value) {
        // The myPhoto value tells the engine which heart to use. commit writes synchronously, so
        // the value is stored before the next step runs.
        getSharedPreferences(SplashActivity.prefsFileName, MODE_PRIVATE).edit().putString("myPhoto", value).commit();
    }
}
