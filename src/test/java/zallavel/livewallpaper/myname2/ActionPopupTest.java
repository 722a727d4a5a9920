/*
 * Robolectric tests for ActionPopup with the same two items that the heart screen uses. One test
 * checks that the popup opens toward the side of the anchor with more room. Another checks that an
 * item click reaches the listener and closes the popup without a dismiss callback, unless the item
 * is selected. The last checks that closing without a pick calls the dismiss listener.
 */
package zallavel.livewallpaper.myname2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 480x800 mdpi screen makes density 1, so dp and px match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ActionPopupTest {

    private Button top;
    private Button bottom;
    private ActionPopup popup;
    private int[] clicked;
    private int dismissed;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        top = new Button(activity);
        bottom = new Button(activity);
        // One button at the top and one at the bottom, so showing against each exercises both
        // arrow directions.
        root.addView(top, new FrameLayout.LayoutParams(100, 50, Gravity.TOP));
        root.addView(bottom, new FrameLayout.LayoutParams(100, 50, Gravity.BOTTOM));
        activity.setContentView(root);
        // Runs the pending layout so both buttons have positions before the popup anchors to them.
        shadowOf(Looper.getMainLooper()).idle();

        popup = new ActionPopup(activity, ActionPopup.HORIZONTAL);
        popup.addItem(new ColorItem(4, "Take Photo", null));
        popup.addItem(new ColorItem(5, "Gallery", null));
        // Records the clicked position and action id so a test can compare them as a pair.
        popup.setItemClickListener((source, pos, actionId) -> clicked = new int[]{pos, actionId});
        popup.setDismissListener(() -> dismissed++);
    }

    private int arrow(int id) {
        // Reads the visibility of one of the popup's arrows.
        return popup.contentView.findViewById(id).getVisibility();
    }

    @Test
    public void opensOnTheSideWithMoreRoom() {
        popup.show(top);
        assertTrue(popup.popupWindow.isShowing());
        assertEquals(View.VISIBLE, arrow(R.id.arrow_up));
        assertEquals(View.INVISIBLE, arrow(R.id.arrow_down));
        // Closes the popup before it is reopened against the other anchor.
        popup.dismiss();

        popup.show(bottom);
        assertEquals(View.VISIBLE, arrow(R.id.arrow_down));
        assertEquals(View.INVISIBLE, arrow(R.id.arrow_up));
    }

    private View item(int index) {
        // Horizontal items have a separator between them.
        return ((ViewGroup) popup.contentView.findViewById(R.id.tracks)).getChildAt(index * 2);
    }

    @Test
    public void itemClickReachesTheListenerAndClosesWithoutDismissCallback() {
        popup.show(top);
        item(1).performClick();
        // The second item reports position 1 and its action id 5.
        assertArrayEquals(new int[]{1, 5}, clicked);
        assertFalse(popup.popupWindow.isShowing());
        // Closing the popup through an item click does not count as a dismissal.
        assertEquals(0, dismissed);

        // A selected item keeps the popup open.
        popup.getItem(0).setSelected(true);
        popup.show(top);
        item(0).performClick();
        assertArrayEquals(new int[]{0, 4}, clicked);
        assertTrue(popup.popupWindow.isShowing());
    }

    @Test
    public void closingWithoutPickTellsTheDismissListener() {
        popup.show(top);
        popup.dismiss();
        // Closing without a pick calls the dismiss listener exactly once.
        assertEquals(1, dismissed);
    }
}
