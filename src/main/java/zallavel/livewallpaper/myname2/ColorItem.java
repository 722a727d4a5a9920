package zallavel.livewallpaper.myname2;

import android.graphics.drawable.Drawable;

public class ColorItem {
	private String label;
	private Drawable icon;
	private boolean selected;
	/**
	 * -1 means no index. The no-argument constructor keeps it, with a null label and a null icon.
	 */
	private int index = -1;

	public ColorItem() {
		this(-1, null, null);
	}

	public ColorItem(int index, String label, Drawable icon) {
		super();
		this.label = label;
		this.icon = icon;
		this.index = index;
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

	public int getIndex() {
		return index;
	}

	public boolean isSelected() {
		return selected;
	}
}
