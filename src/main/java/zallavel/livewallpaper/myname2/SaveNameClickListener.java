/*
 * Saves both name fields with surrounding spaces trimmed, so "  Ann " is stored as "Ann", then
 * closes the screen.
 */
package zallavel.livewallpaper.myname2;

import android.view.View;

class SaveNameClickListener implements View.OnClickListener {

	final MyName act;

	SaveNameClickListener(MyName act) {
		this.act = act;
	}
	
	@Override
	public void onClick(View v) {
		act.saveNames(act.firstNameEdit.getText().toString().trim(),
				act.secondNameEdit.getText().toString().trim());
		act.finish();
	}
}
