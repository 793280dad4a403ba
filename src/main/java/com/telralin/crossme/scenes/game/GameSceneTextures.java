/*
 * Builds every texture the game scene draws and uploads it to the GPU. The constructor reads the
 * engine, context, sizes and color mode from the GameScene, gets each atlas from scene.loadAtlas,
 * and places regions at fixed or computed pixel offsets. It loads each atlas into the engine's
 * texture manager only after all of that atlas's regions are placed. Color puzzles get extra
 * regions: inverted digits, color swatches, a color selector and per-color selector chips.
 * Monochrome puzzles use a single stock color instead. onDestroy releases the regions first and
 * the atlases after them; the public fields are read directly by scene code.
 */
package com.telralin.crossme.scenes.game;

import android.content.Context;

import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.utils.Utils;

import org.anddev.andengine.R;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GameSceneTextures {

	/**
	 * Holds one field image shared by four regions, each resized to a different area; the
	 * REPEATING wrap option lets a region larger than the image repeat it.
	 */
	public BitmapTextureAtlas					atlasField;
	public TextureRegion						texField;
	public TextureRegion						texFieldNumHor;
	public TextureRegion						texFieldNumVert;
	public TextureRegion						texFieldCorner;

	
	public BitmapTextureAtlas					atlasBorder;
	public TextureRegion						texBorder;
	public BitmapTextureAtlas					atlasFrame;
	public TextureRegion						texFrame;
	public BitmapTextureAtlas					atlas;
	public TiledTextureRegion					texBatery;
	public TextureRegion						texFrameCorner;
	/**
	 * Always filled with the ten digits 0 to 9, indexed by digit.
	 */
	public TextureRegion[]						texNumbers = new TextureRegion[10];
	/**
	 * Filled only when the scene is in color mode; otherwise every entry stays null.
	 */
	public TextureRegion[]						texNumbersInv = new TextureRegion[10];
	public TextureRegion						texCrossForNumber;
	public TextureRegion						texCrossForNumberInv;
	public TextureRegion						texFrameAddHor;
	public TextureRegion						texFrameAddVert;
	/**
	 * Stays null for monochrome scenes, which is why onDestroy checks it before iterating.
	 */
	public TextureRegion[]                      texColors;
	
	public BitmapTextureAtlas					atlasBoxes;
	public TiledTextureRegion					texBox;
	
	public BitmapTextureAtlas					atlasHud;
	public TextureRegion						texMenu;
	public TextureRegion						texColorSelector;
	public TextureRegion						texQuestion;
	public TextureRegion						texArrowNums;
	public TextureRegion						texUndo;
	public TextureRegion						texRing;	
	/**
	 * Like texColors, this is null unless the scene is in color mode.
	 */
	public TextureRegion[]                      texSelectorColors;	
	
	
	public GameSceneTextures(GameScene scene) {
		Engine engine = scene.engine;
		Context context = scene.context;
		
		/*--------------FRAME-TEXTURES---------------*/
		atlasField = scene.loadAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGB_565, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		// The region starts at (0, 0) and covers the whole field source image inside the 256x256
		// RGB_565 atlas.
		texField = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasField, BitmapLoader.getFieldSource(context),	0, 0);
		engine.getTextureManager().loadTextures(atlasField);
		
		// The copies are taken before any resizing so that each one gets its own width and height
		// while sharing the same atlas pixels.
		texFieldNumHor = texField.deepCopy();
		texFieldNumVert = texField.deepCopy();
		texFieldCorner = texField.deepCopy();
		
		// Sizes: main field widthBoxes x heightBoxes, horizontal number strip widthBoxes x
		// heightNums, vertical strip widthNums x heightBoxes, corner widthNums x heightNums.
		texField.setWidth(scene.widthBoxes);
		texField.setHeight(scene.heightBoxes);		
		texFieldNumHor.setWidth(scene.widthBoxes);
		texFieldNumHor.setHeight(scene.heightNums);
		texFieldNumVert.setWidth(scene.widthNums);
		texFieldNumVert.setHeight(scene.heightBoxes);
		texFieldCorner.setWidth(scene.widthNums);
		texFieldCorner.setHeight(scene.heightNums);
		
		// This atlas is 8 pixels tall and holds only the opaque JPEG border, so it uses 16-bit
		// RGB_565 with no alpha.
		atlasBorder = scene.loadAtlas(256, 8, BitmapTexture.BitmapTextureFormat.RGB_565, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		atlasBorder.disableClean();
		texBorder = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasBorder, context, "border.jpg", 0, 0);
		engine.getTextureManager().loadTextures(atlasBorder);

		atlasFrame = scene.loadAtlas(256, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		texFrame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasFrame, context, "frame.png", 0, 0);
		engine.getTextureManager().loadTextures(atlasFrame);
		
		// A 512x256 atlas shared by the battery, the frame corner, the digits, the crosses, the
		// frame additions and the color swatches; the fixed offsets below keep these images from
		// overlapping.
		atlas = scene.loadAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The battery sits at (2, 2) and is split into 5 columns and 1 row of tiles.
		texBatery = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, context, "battery.png", 2, 2, 5, 1);
		texFrameCorner = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "frame_corner.png", 2, 54);
		
		//nums
		texNumbers[0] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 0), 124, 54);
		// Digits 0 to 4 form a row at y 54 and digits 5 to 9 a row at y 92, with x stepping by 24
		// from 124; for example, digit 7 lands at (172, 92).
		texNumbers[1] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 1), 148, 54);
		texNumbers[2] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 2), 172, 54);
		texNumbers[3] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 3), 196, 54);
		texNumbers[4] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 4), 220, 54);
		texNumbers[5] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 5), 124, 92);
		texNumbers[6] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 6), 148, 92);
		texNumbers[7] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 7), 172, 92);
		texNumbers[8] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 8), 196, 92);
		texNumbers[9] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 9), 220, 92);
		//inv nums
		if (scene.isColor) {
			// The inverted digits use the same grid shifted 120 pixels right, so x runs from 244
			// to 340.
			texNumbersInv[0] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 0, true), 244, 54);
			texNumbersInv[1] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 1, true), 268, 54);
			texNumbersInv[2] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 2, true), 292, 54);
			texNumbersInv[3] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 3, true), 316, 54);
			texNumbersInv[4] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 4, true), 340, 54);
			texNumbersInv[5] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 5, true), 244, 92);
			texNumbersInv[6] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 6, true), 268, 92);
			texNumbersInv[7] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 7, true), 292, 92);
			texNumbersInv[8] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 8, true), 316, 92);
			texNumbersInv[9] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumSource(context, 9, true), 340, 92);
		}
		//crosses over nums
		texCrossForNumber = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumCrossSource(context), 124, 130);
		// Both cross regions are created in every mode: the normal one at (124, 130) and the
		// inverted one at (244, 130).
		texCrossForNumberInv = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getNumCrossSource(context, true), 244, 130);
		
		// The size argument is derived from the field size modulo 256. For example, widthField 300
		// gives 300 % 256 = 44, then 44 + 4 = 48, then 48 / 2 = 24 by integer division, and that
		// value is passed through Utils.even.
		BitmapTextureAtlasSource frameAddHorSource = BitmapLoader.getFrameAdditionalSource(context, Utils.even((scene.widthField % 256 + 4) / 2));
		BitmapTextureAtlasSource frameAddVertSource = BitmapLoader.getFrameAdditionalSource(context, Utils.even((scene.heightField % 256 + 4) / 2));
		// In color mode the palette comes from the crossword; otherwise it is a single stock
		// color. colors[0] is read later for the HUD, so the color path relies on a non-empty
		// palette.
		int colors[];
		if (scene.isColor) {
			colors = scene.crossword.colors;
		} else {
			colors = new int[]{context.getResources().getColor(R.color.stock)};
		}

		texFrameAddHor = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, frameAddHorSource, 366, 2);
		texFrameAddVert = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, frameAddVertSource, 366, 124);
		if (scene.isColor) {
			texColors = new TextureRegion[colors.length];
			// Swatches start at (2, 182) and each one moves SIZE_BOX_A pixels right; for example,
			// the third color is placed at x = 2 + 2 * SIZE_BOX_A.
			int dw = 2;
			int dh = 182;
			for (int i = 0; i < colors.length; i++) {
				texColors[i] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, BitmapLoader.getColorSource(context, colors[i]), dw, dh);
				dw += GameScene.SIZE_BOX_A;
			}
		}
		// The shared atlas is uploaded once, after all of its regions, including the optional
		// color ones, are placed.
		engine.getTextureManager().loadTextures(atlas);
		/*-------------------------------------------*/
		
		//------------BOXES TEXTURES----------------//
		BitmapTextureAtlasSource boxesSource = BitmapLoader.getBoxexSource(context, colors);
		// The atlas dimensions are the box source's width and height passed through
		// Utils.getPowerOfTwo.
		atlasBoxes = scene.loadAtlas(Utils.getPowerOfTwo(boxesSource.getWidth()), Utils.getPowerOfTwo(boxesSource.getHeight()),TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The box sheet is cut into 5 columns and 2 + 2 * colors.length rows, so a monochrome
		// scene with one stock color gets 4 rows.
		texBox = BitmapTextureAtlasTextureRegionFactory.createTiledFromSource(atlasBoxes, boxesSource, 0, 0, 5, 2 + colors.length * 2);
		engine.getTextureManager().loadTextures(atlasBoxes);
		//--------------------------------------------//
		
		
		
		/*------------------HUD------------------*/
		BitmapTextureAtlasSource undoSource = BitmapLoader.getHudSource(context, "undo.png", scene.cameraSizeExt);
		// Each HUD source is built for scene.cameraSizeExt. The selector-chip source made here
		// from colors[0] is used only to measure the chip height for the atlas size.
		BitmapTextureAtlasSource menuSource = BitmapLoader.getHudSource(context, "menu.png",scene.cameraSizeExt);
		BitmapTextureAtlasSource arrowNumsSource = BitmapLoader.getHudSource(context, "arrow_nums.png", scene.cameraSizeExt);
		BitmapTextureAtlasSource colorSelectorSource = BitmapLoader.getHudSource(context, "color_selector.png", scene.cameraSizeExt);
		BitmapTextureAtlasSource questionSource = BitmapLoader.getHudSource(context, "question.png", scene.cameraSizeExt);
		BitmapTextureAtlasSource ringSource = BitmapLoader.getHudSource(context, "ring.png", scene.cameraSizeExt);
		BitmapTextureAtlasSource selectorColorSource = BitmapLoader.getSelectorColorSource(context, scene.cameraSizeExt, colors[0]);
		
		// Layout: the ring fills the left column. Menu, question and undo are stacked in the next
		// column. The color selector (in color mode) or the arrow sits in a third column. The
		// width sums one source from each column.
		int width = ringSource.getWidth() + undoSource.getWidth() + (scene.isColor ? colorSelectorSource.getWidth() : arrowNumsSource.getWidth());
		width = Utils.getPowerOfTwo(width);
		// The height is the taller of the ring and the stacked menu, question and undo. In color
		// mode, one row of selector chips plus a 2-pixel gap is added below.
		int height = Math.max(ringSource.getHeight(), menuSource.getHeight() + questionSource.getHeight() + undoSource.getHeight()) + (scene.isColor ? (selectorColorSource.getHeight() + 2) : 0);
		height = Utils.getPowerOfTwo(height);
		
		atlasHud = scene.loadAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		texMenu = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, menuSource, ringSource.getWidth(), 0);
		if (scene.isColor) { 
			// The color selector goes to the right of the menu, on the top row.
			texColorSelector = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, colorSelectorSource, ringSource.getWidth() + menuSource.getWidth(), 0);
		}
		texQuestion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, questionSource, ringSource.getWidth(), menuSource.getHeight());
		// The arrow is placed in every mode, to the right of the question image and down by the
		// color selector's height.
		texArrowNums = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, arrowNumsSource, ringSource.getWidth() + questionSource.getWidth(), colorSelectorSource.getHeight());
		texUndo = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, undoSource, ringSource.getWidth(), menuSource.getHeight() + questionSource.getHeight());
		texRing = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, ringSource, 0, 0);
		if (scene.isColor) {
			texSelectorColors = new TextureRegion[colors.length];
			int dw = 0;
			// The chip row starts 2 pixels below the taller of the two left columns, which is the
			// same gap counted in the atlas height.
			int dh = Math.max(ringSource.getHeight(), menuSource.getHeight() + questionSource.getHeight() + undoSource.getHeight()) + 2;
			for (int i = 0; i < colors.length; i++) {
				// The source is rebuilt for each color so that every chip shows its own color;
				// each chip is placed 2 pixels after the previous one. For example, 40-pixel chips
				// land at x 0, 42 and 84.
				selectorColorSource = BitmapLoader.getSelectorColorSource(context, scene.cameraSizeExt, colors[i]);
				texSelectorColors[i] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasHud, selectorColorSource, dw, dh);
				dw += selectorColorSource.getWidth() + 2;
			}
		}
		engine.getTextureManager().loadTextures(atlasHud);
		/*---------------------------------------*/
	}


	/**
	 * Releases the regions first and then the six atlases that back them. The color-only arrays
	 * are null-checked because they exist only in color mode.
	 */
	public void onDestroy() {
		Unloader.unload(texField);
		Unloader.unload(texFieldNumHor);
		Unloader.unload(texFieldNumVert);
		Unloader.unload(texFieldCorner);
		Unloader.unload(texBorder);
		Unloader.unload(texFrame);
		Unloader.unload(texFrameAddHor);
		Unloader.unload(texFrameAddVert);
		Unloader.unload(texUndo);
		Unloader.unload(texCrossForNumberInv);
		Unloader.unload(texCrossForNumber);
		Unloader.unload(texRing);
		Unloader.unload(texFrameCorner);
		Unloader.unload(texMenu);
		Unloader.unload(texQuestion);
		Unloader.unload(texArrowNums);
		Unloader.unload(texColorSelector);
		Unloader.unload(texBox);
		Unloader.unload(texBatery);
		
		for (TextureRegion tex : texNumbers) {
			Unloader.unload(tex);
		}
		if (texColors != null) {
			for (TextureRegion tex : texColors) {
				Unloader.unload(tex);
			}
		}
		if (texSelectorColors != null) {
			for (TextureRegion tex : texSelectorColors) {
				Unloader.unload(tex);
			}
		}
		
		// The atlases are released last, after every region cut from them has been unloaded.
		Unloader.unload(atlasBorder);
		Unloader.unload(atlasField);
		Unloader.unload(atlasFrame);
		Unloader.unload(atlas);
		Unloader.unload(atlasBoxes);
		Unloader.unload(atlasHud);
	}
}
