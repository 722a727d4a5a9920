package zallavel.livewallpaper.myname2;

import android.widget.SeekBar;

class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final RadiusDialogOpener radiusDialogOpener;

	RadiusSeekListener(RadiusDialogOpener radiusDialogOpener) {
		this.radiusDialogOpener = radiusDialogOpener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Drags only go into pendingCornerDp. cornerDp changes when Save is pressed, so cancelling
		// keeps the old radius.
		radiusDialogOpener.act.pendingCornerDp = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
