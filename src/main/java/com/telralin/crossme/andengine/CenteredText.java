/*
 * Text that is always centre-aligned. The width constructor first passes the string through
 * Utils.setTextWidth, with the width cut to an int.
 */
package com.telralin.crossme.andengine;

import com.telralin.crossme.utils.Utils;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class CenteredText extends Text {

	public CenteredText(final float pX, final float pY, final Font pFont,
			final String pText) {
		super(pX, pY, pFont, pText, HorizontalAlign.CENTER);
	}

	public CenteredText(float pX, float pY, float width, Font pFont, String pText) {
		this(pX, pY, pFont, Utils.setTextWidth(pText, pFont, (int)width));
	}

}
