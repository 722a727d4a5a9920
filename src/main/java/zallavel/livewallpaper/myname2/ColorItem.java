package zallavel.livewallpaper.myname2;

import android.graphics.drawable.Drawable;

public class ColorItem {
	private String label;
	private Drawable icon;
	private boolean selected;
	/**
	 * -1 means no action id. The no-argument constructor keeps it, with a null label and a null icon.
	 */
	private int actionId = -1;

	public ColorItem() {
		this(-1, null, null);
	}

	public ColorItem(int actionId, String label, Drawable icon) {
		super();
		this.label = label;
		this.icon = icon;
		this.actionId = actionId;
	}

	public String getLabel() {
		return label;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Drawable getIcon() {
		return icon;
	}

	public int getActionId() {
		return actionId;
	}

	public boolean isSelected() {
		return selected;
	}
}
