/*
 * Opens a radius dialog only while the rounded shape is checked. The new dialog and its seek bar
 * are stored on the activity so that the seek, save and cancel listeners can reach them. The seek
 * bar starts at the saved corner radius.
 */
package zallavel.livewallpaper.myname2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

class RadiusDialogOpener implements View.OnClickListener {
	private final RadioGroup radioGroup;
	private final ImageView imageView;
	final MakeHeartBitmap act;

	RadiusDialogOpener(MakeHeartBitmap act, RadioGroup radioGroup, ImageView imageView) {
		this.act = act;
		this.radioGroup = radioGroup;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {

		if (radioGroup.getCheckedRadioButtonId() == R.id.rounded) {

			act.dialog = new Dialog(act);

			act.dialog.setTitle("");
			act.dialog.setContentView(R.layout.radius);

			act.seekBar = (SeekBar) act.dialog.findViewById(R.id.volume_bar);

			Button save = (Button) act.dialog
					.findViewById(R.id.btnDialogSave);
			Button cancel = (Button) act.dialog
					.findViewById(R.id.btnDialogCancel);

			// The bar, and the value that Save takes, start at the last saved radius, not at any
			// unsaved drag.
			act.seekBar.setProgress(act.cornerDp);
			act.pendingCornerDp = act.cornerDp;

			// The listener is attached after setProgress, so the initial position is not reported
			// through it; that is why pendingCornerDp is set by hand above.
			act.seekBar
					.setOnSeekBarChangeListener(new RadiusSeekListener(this));

			save.setOnClickListener(new RadiusSaveListener(this, imageView));

			cancel.setOnClickListener(new RadiusCancelListener(this));

			act.dialog.show();
		}
	}
}
