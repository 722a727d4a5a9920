package zallavel.livewallpaper.myname2;

import android.view.View;

class RadiusCancelListener implements View.OnClickListener {
	final RadiusDialogOpener radiusDialogOpener;

	RadiusCancelListener(RadiusDialogOpener radiusDialogOpener) {
		this.radiusDialogOpener = radiusDialogOpener;
	}

	@Override
	public void onClick(View v) {
		// Closes without copying pendingCornerDp into cornerDp, so the radius is unchanged.
		radiusDialogOpener.act.dialog.cancel();
	}
}
