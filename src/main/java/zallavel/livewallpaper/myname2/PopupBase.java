/*
 * Wraps a PopupWindow for subclasses. The constructor creates the window with a touch interceptor
 * and fetches the WindowManager, and setContentView must be called before show. show runs the
 * onPrepare hook and then configures the background, wrap-content size, focus and outside touches.
 * show does not itself put the window on screen.
 */
package zallavel.livewallpaper.myname2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase {

	protected Context context;

	protected WindowManager windowManager;
	protected PopupWindow popupWindow;
	protected View contentView;
	protected Drawable background = null;

	public PopupBase(Context context) {
		
		this.context = context;

		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new OutsideTouchListener(this));

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	protected void onPrepare() {
	}

	protected void onDismiss() {
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
		popupWindow.setContentView(contentView);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}
	
	protected void show() {
		// Enforces the required call order: calling show before setContentView fails here instead
		// of configuring an empty window.
		if (contentView == null) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}

		onPrepare();

		// Without a background set, the window gets an empty BitmapDrawable rather than none.
		if (background == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(background);
		}

		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(contentView);
	}

	/**
	 * Dismiss popup
	 */
	public void dismiss() {
		popupWindow.dismiss();
	}
	
}
