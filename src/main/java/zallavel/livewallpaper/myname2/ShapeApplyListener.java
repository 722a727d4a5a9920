/*
 * Applies the chosen shape for real. The shaped bitmap replaces the activity's photoBitmap and is
 * shown in the preview, then a save task writes it out. The dialog closes in every case.
 */
package zallavel.livewallpaper.myname2;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

class ShapeApplyListener implements View.OnClickListener {
	private final RadioGroup radioGroup;
	private final ImageView imageView;
	private final Dialog shapeDialog;
	final MakeHeartBitmap act;

	ShapeApplyListener(MakeHeartBitmap act, RadioGroup radioGroup, ImageView imageView, Dialog shapeDialog) {
		this.act = act;
		this.radioGroup = radioGroup;
		this.imageView = imageView;
		this.shapeDialog = shapeDialog;
	}
	
	@Override
	public void onClick(View v) {

		if (radioGroup.getCheckedRadioButtonId() == R.id.rounded) {

			// photoBitmap must be set before the task starts, because the task reads it in the
			// background.
			act.photoBitmap = BitmapShaper.makeRounded(act.decodeSampledPhoto(),
					act.selectedColor, act.cornerDp, act);
			BitmapDrawable d = new BitmapDrawable(act.getResources(), act.photoBitmap);
			imageView.setImageDrawable(d);
			new SaveHeartTask(act).execute();

		} else if (radioGroup.getCheckedRadioButtonId() == R.id.circle) {

			act.photoBitmap = BitmapShaper.makeCircle(act.decodeSampledPhoto(), act.selectedColor);
			BitmapDrawable d = new BitmapDrawable(act.getResources(), act.photoBitmap);
			imageView.setImageDrawable(d);
			new SaveHeartTask(act).execute();

		}
		// With no shape checked, nothing is saved and the dialog just closes.
		shapeDialog.dismiss();
	}
}
