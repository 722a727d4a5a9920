/*
 * Closes the dialog given at construction when the attached view is clicked, without applying any
 * shape choice.
 */
package zallavel.livewallpaper.myname2;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	private final Dialog shapeDialog;
	final MakeHeartBitmap act;

	DialogDismissListener(MakeHeartBitmap act, Dialog shapeDialog) {
		this.act = act;
		this.shapeDialog = shapeDialog;
	}
	
	@Override
	public void onClick(View v) {
		shapeDialog.dismiss();
	}
}
