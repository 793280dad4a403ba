// Stand-in for the AndEngine engine (no GL): a text that can be changed later, holding at most the given number of characters.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pCharactersMaximum);
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText.substring(0, Math.min(pText.length(), pCharactersMaximum)), pHorizontalAlign);
		this.mCharactersMaximum = pCharactersMaximum;
	}

	/** Characters past the maximum are cut off. */
	public void setText(final String pText) {
		this.updateText(pText.substring(0, Math.min(pText.length(), this.mCharactersMaximum)));
	}
}
