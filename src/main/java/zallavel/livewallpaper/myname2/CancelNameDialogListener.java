/*
 * Closes the name screen from a dialog button without saving anything, and ignores which button
 * value arrives.
 */
package zallavel.livewallpaper.myname2;

import android.content.DialogInterface;

class CancelNameDialogListener implements DialogInterface.OnClickListener {

	final MyName act;

	CancelNameDialogListener(MyName act) {
		this.act = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		act.finish();
	}
}
