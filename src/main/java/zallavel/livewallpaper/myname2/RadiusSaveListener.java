/*
 * Commits the dragged radius: pendingCornerDp becomes cornerDp and the dialog closes. The preview
 * is then redrawn rounded, with the new radius and selected colour, from a freshly decoded photo.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class RadiusSaveListener implements View.OnClickListener {

	final RadiusDialogOpener radiusDialogOpener;
	private final ImageView imageView;

	RadiusSaveListener(RadiusDialogOpener radiusDialogOpener,
			ImageView imageView) {
		this.radiusDialogOpener = radiusDialogOpener;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		radiusDialogOpener.act.cornerDp = radiusDialogOpener.act.pendingCornerDp;
		radiusDialogOpener.act.dialog.cancel();
		// Only the preview changes here; photoBitmap is not reassigned.
		BitmapDrawable d = new BitmapDrawable(radiusDialogOpener.act.getResources(),
				BitmapShaper.makeRounded(radiusDialogOpener.act.decodeSampledPhoto(), radiusDialogOpener.act.selectedColor,
						radiusDialogOpener.act.cornerDp, radiusDialogOpener.act));
		imageView.setImageDrawable(d);
	}
}
