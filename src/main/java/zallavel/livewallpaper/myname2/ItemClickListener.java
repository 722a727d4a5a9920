/*
 * Click handler for one popup row. It reports the row's position and action id to the popup's
 * listener, then dismisses the popup unless that item's isSelected() is true.
 */
package zallavel.livewallpaper.myname2;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    private final int position;
    private final int actionId;
    final ActionPopup popup;

    ItemClickListener(ActionPopup popup,int position, int actionId) {
        this.popup = popup;
        this.position = position;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {
        if (this.popup.itemClickListener != null) {
            this.popup.itemClickListener.onItemClick(popup, this.position,
                    this.actionId);
        }

        if (!this.popup.getItem(position).isSelected()) {
            // Set before dismiss so that onDismiss skips the dismissal listener.
            popup.itemSelected = true;
            popup.dismiss();
        }
    }
}
