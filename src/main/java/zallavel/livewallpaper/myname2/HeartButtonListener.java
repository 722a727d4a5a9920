/*
 * Shows the activity's option menu anchored to the view that was clicked.
 */
package zallavel.livewallpaper.myname2;

import android.view.View;

class HeartButtonListener implements View.OnClickListener {

	final MakeHeartBitmap act;

	HeartButtonListener(MakeHeartBitmap act) {
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		act.optionMenu.show(v);
	}
}
