/*
 * Builds a popup that lists ColorItem rows, each an icon and a label, laid out horizontally or
 * vertically, and places it beside an anchor view with an arrow pointing at the anchor. The
 * constructor inflates the layout and caches the track container, both arrows and the scroller.
 * addItem inflates one row per item and attaches an ItemClickListener that carries the row's
 * position and action id. show(anchor) measures the content, places it above or below the anchor,
 * picks an arrow and an animation, and displays it. The itemSelected flag, shared with
 * ItemClickListener, decides whether onDismiss reports a plain dismissal.
 */
package zallavel.livewallpaper.myname2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window, shows action list as icon and text.
 *
 * @see PopupBase
 */
public class ActionPopup extends PopupBase implements PopupWindow.OnDismissListener {

    /**
     * Orientation value that selects the horizontal layouts; any other value passed to the
     * constructor selects the vertical ones.
     */
    static final int HORIZONTAL = 0;
    /**
     * Set by ItemClickListener just before it dismisses, so onDismiss skips the dismissal
     * listener; cleared on each show.
     */
    boolean itemSelected;
    private int orientation;
    private LayoutInflater inflater;
    /**
     * Child index in trackContainer for the next insertion; it advances for both rows and
     * separators.
     */
    private int trackIndex;
    private ViewGroup trackContainer;
    /**
     * Holds items in add order, so an index here equals the pos given to that row's click
     * listener.
     */
    private List items = new ArrayList();
    private int animationStyleIndex;
    private OnDismissedListener dismissListener;
    private ImageView arrowUp;
    private ImageView arrowDown;
    /**
     * Counts rows only, not separators; its value at insertion becomes the row's position.
     */
    private int itemCount;
    /**
     * Popup width measured on the first show and reused afterwards; 0 means not yet measured.
     */
    private int cachedWidth = 0;
    private ScrollView scroller;
    private View rootView;
    OnItemClickListener itemClickListener;

    /**
     * Constructor.
     *
     * @param context Context
     */
    public ActionPopup(Context context, int orientation) {
        super(context);

        this.orientation = orientation;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (this.orientation == HORIZONTAL) {
            inflateContent(R.layout.popup_horizontal);
        } else {
            inflateContent(R.layout.popup_vertical);
        }

        this.animationStyleIndex = 5;

        this.itemCount = 0;
    }

    /**
     * Shows the chosen arrow and hides the other, setting a left margin so the arrow's centre sits
     * at localX; with localX 100 and a 20 px arrow the margin is 90. The width of arrowUp is used
     * for either arrow.
     */
    private void positionArrow(int whichArrow, int localX) {
        ImageView showArrow = (whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;
        ImageView hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown : arrowUp;

        int arrowWidth = arrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();

        param.leftMargin = localX - arrowWidth / 2;

        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * x is the anchor's centre in screen coordinates, and arrowPos moves it left by half an arrow
     * width. Any index outside 1 to 5 leaves the current animation style unchanged.
     */
    private void setAnimationStyle(int screenWidth, int x, boolean onTop) {
        int arrowPos = x - arrowUp.getMeasuredWidth() / 2;
        switch (this.animationStyleIndex) {
            case 4:
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
                return;
            case 3:
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
                return;
            case 5:
                // With screenWidth 1080 the bounds are 270 and 810: arrowPos 200 picks Left, 900
                // reaches the Right branch, and 500 gets Center.
                if (arrowPos <= screenWidth / 4) {
                    this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
                    return;
                } else if (arrowPos <= screenWidth / 4 || arrowPos >= (screenWidth / 4) * 3) {
                    this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                    return;
                } else {
                    this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
                    return;
                }
            case 1:
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
                return;
            case 2:
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                return;
            default:
                return;
        }
    }

    /**
     * Casts the raw list element; a position outside 0 to size minus one throws.
     */
    public ColorItem getItem(int position) {
        return (ColorItem) this.items.get(position);
    }

    /**
     * Set listener on an item selected by the user.
     *
     * @see OnItemClickListener
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Set listener on window dismissed.
     */
    public void setDismissListener(OnDismissedListener listener) {
        // The given listener is only reached through onDismiss, which this call registers.
        setOnDismissListener(this);
        this.dismissListener = listener;
    }

    /**
     * Add item to the popup.
     *
     * @param action Action item
     */
    public void addItem(ColorItem action) {
        this.items.add(action);

        String title = action.getLabel();
        Drawable icon = action.getIcon();

        View container;
        if (this.orientation == HORIZONTAL) {
            container = this.inflater.inflate(R.layout.action_item_horizontal, null);
        } else {
            container = this.inflater.inflate(R.layout.action_item_vertical, null);
        }

        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);

        // A missing icon or title is hidden with GONE, so the row keeps no space for it.
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // Captured before itemCount is incremented, so the first row gets 0.
        final int pos = this.itemCount;
        final int actionId = action.getActionId();

        container.setOnClickListener(new ItemClickListener(this,pos, actionId));
        container.setFocusable(true);
        container.setClickable(true);

        // Separator between items in the horizontal layout
        if (this.orientation == HORIZONTAL && this.itemCount != 0) {
            // A separator goes before every row except the first; with three horizontal rows the
            // children are row, separator, row, separator, row, and trackIndex ends at 5.
            View separator = this.inflater.inflate(R.layout.horiz_separator, null);
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);

            separator.setLayoutParams(params);

            separator.setPadding(5, 0, 5, 0);
            this.trackContainer.addView(separator, this.trackIndex);

            trackIndex++;
        }

        this.trackContainer.addView(container, this.trackIndex);
        this.itemCount++;
        this.trackIndex++;
    }

    /**
     * Inflate the Poup View.
     *
     * @param layoutId layout resource id.
     * @see PopupBase#setContentView(View)
     */
    public void inflateContent(int layoutId) {

        // Replaces rootView and the cached child views, but items and the counters are not reset,
        // so rows added earlier are absent from a newly inflated layout.
        rootView = this.inflater.inflate(layoutId, null);

        trackContainer = (ViewGroup) rootView.findViewById(R.id.tracks);
        arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
        arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);
        scroller = (ScrollView) rootView.findViewById(R.id.scroller);

        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootView);
    }

    /**
     * Show on specific location.
     *
     * @param anchor
     */
    public void show(View anchor) {
        show();

        itemSelected = false;

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        //Rect of view of anchor
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight = rootView.getMeasuredHeight();

        // Only the first show records the width, so rows added after it do not widen later
        // placement.
        if (this.cachedWidth == 0) {
            this.cachedWidth = rootView.getMeasuredWidth();
        }

        int screenWidth = this.windowManager.getDefaultDisplay().getWidth();
        int screenHeight = this.windowManager.getDefaultDisplay().getHeight();

        int xPos;
        int arrowPos;

        // Check if the popup would run past the right edge of the screen
        if (anchorRect.left + this.cachedWidth > screenWidth) {
            // Right-aligns the popup with the anchor, clamped at 0. Screen 1080, width 400, anchor
            // left 800 and width 100 give xPos 500 and arrowPos 850 - 500 = 350.
            xPos = anchorRect.left - (this.cachedWidth - anchor.getWidth());
            xPos = (xPos < 0) ? 0 : xPos;

            arrowPos = anchorRect.centerX() - xPos;

        } else {
            // An anchor wider than the popup gets the popup centred on it; otherwise the left
            // edges align.
            if (anchor.getWidth() > this.cachedWidth) {
                xPos = anchorRect.centerX() - (this.cachedWidth / 2);
            } else {
                xPos = anchorRect.left;
            }

            arrowPos = anchorRect.centerX() - xPos;
        }

        int dyTop = anchorRect.top;
        int dyBottom = screenHeight - anchorRect.bottom;

        boolean onTop = dyTop > dyBottom;

        int yPos;
        if (onTop) {
            // Too tall for the room above: pin the popup near the top and shrink the scroller to
            // that room less the anchor's height.
            if (rootHeight > dyTop) {
                yPos = 15;
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - anchor.getHeight();
            } else {
                yPos = anchorRect.top - rootHeight;
            }
        } else {
            yPos = anchorRect.bottom;

            // Below the anchor, the scroller is cut down to the room left under it.
            if (rootHeight > dyBottom) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyBottom;
            }
        }

        // A popup above the anchor shows the down arrow, so the arrow points at the anchor.
        int arrowsPositionInContentView = (onTop) ? R.id.arrow_down : R.id.arrow_up;

        positionArrow(arrowsPositionInContentView, arrowPos);
        setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);

        this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }

    /**
     * On dismiss
     */
    @Override
    public void onDismiss() {
        // Reports only dismissals that did not come from a clicked row.
        if (!itemSelected) {
            if (this.dismissListener != null) {
                this.dismissListener.onDismissed();
            }
        }
    }

}
