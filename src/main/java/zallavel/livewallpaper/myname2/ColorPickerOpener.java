/*
 * Opens a colour dialog seeded with the activity's current selectedColor. Each click builds a
 * fresh dialog and listener that carry the same text, radio group and image views, so the choice
 * can be applied on OK.
 */
package zallavel.livewallpaper.myname2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerOpener implements View.OnClickListener {

	private final TextView textView;
	private final RadioGroup radioGroup;
	private final ImageView imageView;
	final MakeHeartBitmap act;

	ColorPickerOpener(MakeHeartBitmap act, TextView textView, RadioGroup radioGroup,
			ImageView imageView) {
		this.act = act;
		this.textView = textView;
		this.radioGroup = radioGroup;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {

		new AmbilWarnaDialog(act,
				act.selectedColor,
				new ColorPickedListener(this, textView,
						radioGroup, imageView)).show();

	}
}
