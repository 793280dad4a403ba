// Stand-in for the AndEngine engine: how lines of a text are aligned against its widest line.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT,
	CENTER,
	RIGHT;
}
