/*
 * Saves the shaped photo off the UI thread. A toast shows first, then the background step waits
 * one second, scales photoBitmap to a square half the screen height and saves it. Finally the
 * activity records the change and finishes.
 */
package zallavel.livewallpaper.myname2;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveHeartTask extends AsyncTask<Void, Void, Void> {

	final MakeHeartBitmap act;
	SaveHeartTask(MakeHeartBitmap act) {
		this.act = act;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
		}
		// Example: a screen height of 1920 asks for 960 by 960.
		Bitmap scaledBmp = act.scaleBitmap(act.photoBitmap, act.screenHeight / 2,
				act.screenHeight / 2);
		act.saveBitmap(scaledBmp);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		act.savePhotoPreference("Yeschanged");
		act.finish();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			Toast.makeText(act,
					act.getString(R.string.pleasewait_saving),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
