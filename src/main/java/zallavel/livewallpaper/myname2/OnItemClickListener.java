package zallavel.livewallpaper.myname2;

/**
 * Listener for item click
 */
public interface OnItemClickListener {
    /**
     * pos is the item's add order; actionId is taken from ColorItem.getActionId().
     */
    void onItemClick(ActionPopup popup, int pos, int actionId);
}
