/*
 * Dismissal callback for the activity whose onDismissed takes no action at all.
 */
package zallavel.livewallpaper.myname2;

class EmptyDoneListener implements OnDismissedListener {

	final MakeHeartBitmap act;

	EmptyDoneListener(MakeHeartBitmap act) {
		this.act = act;
	}

	@Override
	public void onDismissed() {

	}
}
