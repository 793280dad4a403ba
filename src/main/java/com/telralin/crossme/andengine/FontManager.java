/*
 * Builds fonts and loads them into the engine, each a BrokenFont on its own atlas. The medium font
 * is ready after construction. The small and game fonts exist only after loadFonts, and their
 * getters return null before then. onDestroy unloads whichever atlases were made.
 */
package com.telralin.crossme.andengine;

import android.graphics.Typeface;

import com.telralin.crossme.Main;
import com.telralin.crossme.utils.Utils;

import org.anddev.andengine.R;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontManager {

	private Main context;
	private int cameraSize;
	private Engine engine;
	private Font fontGame;
	private Font fontSmall;
	private Font fontMedium;

	public FontManager(Main context) {
		this.context = context;
		engine = context.getEngine();
		// Font sizes follow the shorter camera side, adjusted by Utils.getExtSize.
		cameraSize = Math.min(context.cameraWidth, context.cameraHeight);
		cameraSize = Utils.getExtSize(context, cameraSize);
		fontMedium = loadFont(9);
	}

	public void loadFonts() {
		fontSmall = loadFont(15);
		fontGame = loadGameFont();
	}

	public Font getMedium() {
		return fontMedium;
	}

	public Font getSmall() {
		return fontSmall;
	}

	public Font getGame() {
		return fontGame;
	}

	/**
	 * The glyph size is cameraSize / koeff with integer division, so a larger koeff gives a
	 * smaller font: with cameraSize 720, medium (9) is 80 and small (15) is 48. The atlas width is
	 * Utils.getPowerOfTwo of one glyph size for each character in a fifth of the letter set.
	 */
	private Font loadFont(int koeff) {
		Font font;
		String letters = context.getString(R.string.letters);
		int lettersX = letters.length() / 5;
		int w = Utils.getPowerOfTwo(cameraSize / koeff * lettersX);
		int h;
		// A square atlas is used when the power of two leaves under 20% slack, e.g. 900 needed
		// gives 1024 square, 600 needed gives 1024 by 512.
		if (w / (float) (cameraSize / koeff * lettersX) < 1.2f)
			h = w;
		else
			h = w / 2;
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(w, h,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Typeface typefaceFontUi = Typeface.create(Utils.getFontFarFar(context),
				Typeface.NORMAL);
		font = new BrokenFont(context, fontTexture, typefaceFontUi, cameraSize
				/ koeff, true, context.getResources().getColor(R.color.stock));
		font.prepareLetters(letters.toCharArray());

		engine.getTextureManager().loadTexture(fontTexture);
		engine.getFontManager().loadFont(font);
		return font;
	}

	/**
	 * The game font uses a fixed 512 by 256 atlas and size 50, and prepares no letters up front.
	 */
	private Font loadGameFont() {
		Font font;
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Typeface typefaceFontUi = Typeface.create(Utils.getFontFarFar(context),
				Typeface.NORMAL);
		font = new BrokenFont(context, fontTexture, typefaceFontUi, 50, true,
				context.getResources().getColor(R.color.stock));

		engine.getTextureManager().loadTexture(fontTexture);
		engine.getFontManager().loadFont(font);

		return font;
	}

	public void onDestroy() {
		context = null;
		engine = null;
		// The medium font is loaded in the constructor. A loaded small font is taken to mean
		// loadFonts ran, so the other two textures exist to unload.
		Unloader.unload((BitmapTextureAtlas) fontMedium.getTexture());
		if (fontSmall != null) {
			Unloader.unload((BitmapTextureAtlas) fontSmall.getTexture());
			Unloader.unload((BitmapTextureAtlas) fontGame.getTexture());
		}
	}

}
