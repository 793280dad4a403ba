// Stand-in for the AndEngine engine (no GL): measures text with its Paint and draws each new glyph into a bitmap when updated.
package org.anddev.andengine.opengl.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.opengl.texture.ITexture;

public class Font {
	protected final ITexture mTexture;
	protected final Paint mPaint;
	protected final int mAscent;
	protected final int mLineHeight;
	/** The canvas over the glyph bitmap that drawCharacterString draws on. */
	protected Canvas mCanvas;

	private final HashMap<Character, Integer> mLetterAdvances = new HashMap<Character, Integer>();
	private final ArrayList<Character> mLettersPendingToBeDrawn = new ArrayList<Character>();

	public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint = new Paint();
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setColor(pColor);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		final Paint.FontMetricsInt fontMetrics = this.mPaint.getFontMetricsInt();
		this.mAscent = fontMetrics.ascent;
		this.mLineHeight = fontMetrics.descent - fontMetrics.ascent;
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public int getLineHeight() {
		return this.mLineHeight;
	}

	public synchronized int getStringWidth(final String pText) {
		int width = 0;
		for (int i = 0; i < pText.length(); i++) {
			width += this.getLetterAdvance(pText.charAt(i));
		}
		return width;
	}

	/** Measures the letters now; their glyphs are drawn at the next update. */
	public synchronized void prepareLetters(final char... pCharacters) {
		for (final char character : pCharacters) {
			this.getLetterAdvance(character);
		}
	}

	private int getLetterAdvance(final char pCharacter) {
		Integer advance = this.mLetterAdvances.get(pCharacter);
		if (advance == null) {
			advance = (int) Math.ceil(this.mPaint.measureText(String.valueOf(pCharacter)));
			this.mLetterAdvances.put(pCharacter, advance);
			this.mLettersPendingToBeDrawn.add(pCharacter);
		}
		return advance;
	}

	/** Draws each pending glyph into a bitmap of its advance by the line height, then frees it as an upload would. */
	public synchronized void update() {
		for (final Character character : this.mLettersPendingToBeDrawn) {
			final int width = Math.max(1, this.mLetterAdvances.get(character));
			final Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, this.mLineHeight), Bitmap.Config.ARGB_8888);
			this.mCanvas = new Canvas(bitmap);
			this.drawCharacterString(String.valueOf(character));
			this.mCanvas = null;
			bitmap.recycle();
		}
		this.mLettersPendingToBeDrawn.clear();
	}

	protected void drawCharacterString(final String pCharacterAsString) {
		this.mCanvas.drawText(pCharacterAsString, 0, -this.mAscent, this.mPaint);
	}
}
