/*
 * Enumerates purchase item kinds and maps them to and from lowercase names, returning UNKNOWN for
 * any unmatched string, null included.
 */
package com.github.fenvedex.pay.me.model;

import java.util.Locale;

public enum ItemType {
	/** One time inapp item */
	INAPP,
	/** Auto-renewable subscriptions */
	SUBS,
	UNKNOWN;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ENGLISH);
	}

	public static ItemType fromString(final String type) {
		for (final ItemType i : values()) {
			if (i.toString().equals(type)) {
				return i;
			}
		}
		return UNKNOWN;
	}
}
