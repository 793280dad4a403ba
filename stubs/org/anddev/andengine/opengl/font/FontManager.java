// Stand-in for the AndEngine engine (no GL): keeps the loaded fonts and updates their glyphs in the engine's draw pass.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public synchronized void loadFont(final Font pFont) {
		if (!this.mFontsManaged.contains(pFont)) {
			this.mFontsManaged.add(pFont);
		}
	}

	public void updateFonts() {
		final ArrayList<Font> fonts;
		synchronized (this) {
			fonts = new ArrayList<Font>(this.mFontsManaged);
		}
		for (final Font font : fonts) {
			font.update();
		}
	}
}
