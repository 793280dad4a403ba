/*
 * Undo history kept as layers of box changes, with the newest layer at index 0 because newLayer
 * inserts at the front. Lookups return the stored state, or -1 when the id is absent.
 */
package com.telralin.crossme.andengine;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryList extends ArrayList<ArrayList<BoxItem>> {
	private static final long serialVersionUID = 1L;

	/**
	 * A layer must already exist. After appending, the first and last ids choose the sort
	 * direction: [5, 3] plus 4 sorts descending to [5, 4, 3].
	 */
	public void add(int id, int state, int color) {
		ArrayList<BoxItem> layer = get(0);
		layer.add(new BoxItem(id, state, color));
		if (layer.size() > 1) {
			if (layer.get(0).id > layer.get(layer.size() - 1).id)
				BoxItem.isDirectOrder = false;
			else
				BoxItem.isDirectOrder = true;
			Collections.sort(layer);
		}
	}

	public void newLayer() {
		ArrayList<BoxItem> layer = new ArrayList<BoxItem>();
		add(0, layer);
	}

	public void add(int layer, int id, int state, int color) {
		ArrayList<BoxItem> mLayer = get(layer);
		mLayer.add(new BoxItem(id, state, color));
	}

	public void remove() {
		remove(0);
	}

	public int isContains(int layer, int id) {
		if (size() > layer) {
			ArrayList<BoxItem> mLayer = get(layer);
			for (BoxItem boxItem : mLayer) {
				if (boxItem.id == id) {
					return boxItem.state;
				}
			}
		}
		return -1;
	}

	public int remove(int layer, int id) {
		ArrayList<BoxItem> mLayer = get(layer);
		for (BoxItem boxItem : mLayer) {
			if (boxItem.id == id) {
				int state = boxItem.state;
				// Returning right after the removal ends the loop, so the list is never changed
				// mid-iteration.
				mLayer.remove(boxItem);
				return state;
			}
		}
		return -1;
	}
}
