/*
 * Font that erases a randomly placed and rotated patch of a cracked mask from each glyph right
 * after the glyph is drawn, so each character breaks differently. The mask is loaded once into a
 * static field and shared by all instances.
 */
package com.telralin.crossme.andengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;

import java.util.Random;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.ITexture;

public class BrokenFont extends Font {
	private static Bitmap broken;
	private Random random = new Random();

	public BrokenFont(final Context pContext, final ITexture pTexture,
			final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		if (broken == null)
			broken = BitmapLoader.getBitmapAsset(pContext, "broken.png",
					Bitmap.Config.ARGB_8888);
	}

	@Override
	protected void drawCharacterString(final String pCharacterAsString) {
		super.drawCharacterString(pCharacterAsString);
		makeBroken(mCanvas);
	}

	private void makeBroken(Canvas canvas) {
		Paint paintXfer = new Paint();
		paintXfer.setAntiAlias(true);
		// DST_OUT removes glyph pixels wherever the mask is opaque.
		paintXfer.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		// The mask must be larger than the glyph canvas in both sizes, because nextInt needs a
		// positive bound. Drawing at x - dw keeps the whole canvas covered: with a canvas of 40, a
		// mask of 100, dw 60 and x 10, the mask spans -50 to 50.
		int dw = broken.getWidth() - canvas.getWidth();
		int dh = broken.getHeight() - canvas.getHeight();

		int x = random.nextInt(dw);
		int y = random.nextInt(dh);
		int r = random.nextInt(360);

		canvas.save();
		canvas.rotate(r, canvas.getWidth() / 2, canvas.getHeight() / 2);
		canvas.drawBitmap(broken, x - dw, y - dh, paintXfer);
		canvas.restore();
	}

}
