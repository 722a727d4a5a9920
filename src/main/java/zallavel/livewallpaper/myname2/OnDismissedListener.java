package zallavel.livewallpaper.myname2;

/**
 * Listener for window dismiss
 */
public interface OnDismissedListener {
    /**
     * Called only when the popup closes without an item being picked.
     */
    void onDismissed();
}
