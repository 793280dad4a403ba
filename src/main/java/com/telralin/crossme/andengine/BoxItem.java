package com.telralin.crossme.andengine;

/**
 * Box info for history
 */
public class BoxItem implements Comparable<BoxItem> {
	public int id;
	public int state;
	public int color;
	public static boolean isDirectOrder = true;

	public BoxItem(int id, int state, int color) {
		this.id = id;
		this.state = state;
		this.color = color;
	}

	@Override
	public int compareTo(BoxItem another) {
		// The shared static flag decides ascending or descending id order for every BoxItem at
		// once.
		if (this.id == another.id) {
			return 0;
		} else if (isDirectOrder) {
			return this.id > another.id ? 1 : -1;
		} else {
			return this.id < another.id ? 1 : -1;
		}
	}
}
