/*
 * Receives the colour dialog's result. On OK the colour is stored in the activity's selectedColor
 * and applied to the text. The preview image is then rebuilt, from a freshly decoded photo, for
 * whichever shape radio is checked. Cancelling leaves selectedColor untouched.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	private final TextView textView;
	private final RadioGroup radioGroup;
	private final ImageView imageView;
	final ColorPickerOpener colorPickerOpener;

	ColorPickedListener(ColorPickerOpener colorPickerOpener, TextView textView,
			RadioGroup radioGroup, ImageView imageView) {
		this.colorPickerOpener = colorPickerOpener;
		this.textView = textView;
		this.radioGroup = radioGroup;
		this.imageView = imageView;
	}
	
	/**
	 * Nothing needs undoing here, because the colour is only written in onOk.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {

	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// Stored first so that the text colour and the shaped preview below both read the new
		// value.
		colorPickerOpener.act.selectedColor = color;
		textView.setTextColor(colorPickerOpener.act.selectedColor);
		if (radioGroup.getCheckedRadioButtonId() == R.id.rounded) {
			BitmapDrawable d = new BitmapDrawable(colorPickerOpener.act.getResources(),
					BitmapShaper.makeRounded(colorPickerOpener.act.decodeSampledPhoto(),
							colorPickerOpener.act.selectedColor, colorPickerOpener.act.cornerDp, colorPickerOpener.act));
			imageView.setImageDrawable(d);
		} else if (radioGroup.getCheckedRadioButtonId() == R.id.circle) {
			BitmapDrawable d = new BitmapDrawable(colorPickerOpener.act.getResources(),
					BitmapShaper.makeCircle(colorPickerOpener.act.decodeSampledPhoto(), colorPickerOpener.act.selectedColor));
			imageView.setImageDrawable(d);
		}
	}
}
