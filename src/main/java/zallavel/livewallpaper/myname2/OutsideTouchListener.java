/*
 * Dismisses the popup's window on ACTION_OUTSIDE and consumes that event; other touches return
 * false so normal handling continues.
 */
package zallavel.livewallpaper.myname2;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

    final PopupBase popup;

    OutsideTouchListener(PopupBase popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }

}
