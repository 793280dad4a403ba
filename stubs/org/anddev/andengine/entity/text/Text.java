// Stand-in for the AndEngine engine (no GL): a text in a font, as wide as its widest line and as high as its lines.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	protected final Font mFont;
	protected final HorizontalAlign mHorizontalAlign;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0, null);
		this.mFont = pFont;
		this.mHorizontalAlign = pHorizontalAlign;
		this.updateText(pText);
		this.setRotationCenter(this.mWidth * 0.5f, this.mHeight * 0.5f);
		this.mScaleCenterX = this.mRotationCenterX;
		this.mScaleCenterY = this.mRotationCenterY;
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(final String pText) {
		this.mText = pText;
		final String[] lines = pText.split("\n", -1);
		int width = 0;
		for (final String line : lines) {
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		// The height leaves out the font's line gap, which AndEngine adds once between each pair
		// of lines.
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}
}
