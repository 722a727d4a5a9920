/*
 * Dialog-button form of the save action: both name fields are trimmed and saved, then the screen
 * finishes, whichever button value arrives.
 */
package zallavel.livewallpaper.myname2;

import android.content.DialogInterface;

class SaveNameDialogListener implements DialogInterface.OnClickListener {

	final MyName act;

	SaveNameDialogListener(MyName act) {
		this.act = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		act.saveNames(act.firstNameEdit.getText().toString().trim(),
				act.secondNameEdit.getText().toString().trim());
		act.finish();
	}
}
