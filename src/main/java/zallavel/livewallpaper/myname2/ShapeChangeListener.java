/*
 * Redraws the preview whenever the shape radio changes, using the current colour and corner radius
 * on a freshly decoded photo. It never touches photoBitmap, so switching shapes saves nothing.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioGroup;

class ShapeChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	private final RadioGroup radioGroup;
	private final ImageView imageView ;
	final MakeHeartBitmap act;

	ShapeChangeListener(MakeHeartBitmap act, RadioGroup radioGroup, ImageView imageView) {
		this.act = act;
		this.radioGroup = radioGroup;
		this.imageView = imageView;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's checked id rather than checkedId, and a change that leaves neither
		// shape checked keeps the old preview.
		if (radioGroup.getCheckedRadioButtonId() == R.id.rounded) {
			BitmapDrawable d = new BitmapDrawable(act.getResources(), BitmapShaper.makeRounded(act.decodeSampledPhoto(), act.selectedColor, act.cornerDp, act));
			imageView.setImageDrawable(d);
		} else if (radioGroup.getCheckedRadioButtonId() == R.id.circle) {
			BitmapDrawable d = new BitmapDrawable(act.getResources(), BitmapShaper.makeCircle(act.decodeSampledPhoto(), act.selectedColor));
			imageView.setImageDrawable(d);
		}
	}
}
