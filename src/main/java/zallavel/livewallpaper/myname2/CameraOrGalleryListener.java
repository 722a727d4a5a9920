/*
 * Routes the picture-source popup choices: action 4 starts the camera writing into the raw photo
 * file with request code 1, action 5 opens the gallery picker with request code 2, and any other
 * action only closes the menu.
 */
package zallavel.livewallpaper.myname2;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

class CameraOrGalleryListener implements OnItemClickListener {

	final MakeHeartBitmap act;

	CameraOrGalleryListener(MakeHeartBitmap act) {
		this.act = act;
	}
	
	@Override
	public void onItemClick(ActionPopup popUp, int position, int actionId) {
		if (actionId == 4) {
			// Clicked on Take Photo
			act.startActivityForResult(act.createCameraIntent(Uri
					.fromFile(act.getRawPhotoFile(act
							.getApplicationContext()))),
					1);
		} else if (actionId == 5) {
			// Clicked on Gallery
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			act.startActivityForResult(intent,
					2);
		}
		act.optionMenu.dismiss();
	}
}
