/*
 * Builds the shared UI textures for a scene from generated bitmap sources and releases them again.
 * The constructor captures the engine and camera dimensions and derives a square size from the
 * smaller camera side. It publishes that size as the dialog width, then loads the background,
 * paper and header, button, and status-icon textures in that order. Each texture gets its own
 * atlas from the parent scene, sized by Utils.getPowerOfTwo from the source dimensions. Each atlas
 * is handed to the engine's texture manager right after its regions are created, and onDestroy
 * unloads buffers and atlases and drops the engine references.
 */
package com.telralin.crossme.andengine;

import com.telralin.crossme.Main;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.dialogs.DialogScene;
import com.telralin.crossme.utils.Utils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Loader {
	/**
	 * Filled during construction; scenes read these regions directly rather than through getters.
	 */
	public TextureRegion texButtonFrame;
	public TextureRegion texButtonCorner;
	public TextureRegion texPaper;
	public TextureRegion texDialogPaper;
	public TextureRegion texDialogHeader;
	public TextureRegion texScrollArrow;
	public TextureRegion texComplete;
	public TextureRegion texNew;
	public TextureRegion texScoreloop;
	public TextureRegion texShare;
	public TextureRegion texBg;
	
	public Engine engine;
	private BitmapTextureAtlas atlasDialogPaper;
	private BitmapTextureAtlas atlasDialogHeaders;
	private BitmapTextureAtlas atlasButton;
	private BitmapTextureAtlas atlasButtonCorner;
	private BitmapTextureAtlas atlasStaff;

	private Main context;
	protected int cameraWidth;
	protected int cameraHeight;
	/**
	 * Smaller camera side, e.g. 480 for a 480x800 camera; sizes the paper, the dialog header and
	 * the dialog width.
	 */
	protected int cameraSize;
	/**
	 * Derived from cameraSize by Utils.getExtSize; sizes the button frame, button corner and
	 * status icons.
	 */
	protected int cameraSizeExt;
	private BitmapTextureAtlas atlasBg;

	public Loader(Main context, BaseScene parent) {
		this.context = context;
		this.engine = context.getEngine();
		this.cameraWidth = context.cameraWidth;
		this.cameraHeight = context.cameraHeight;
		this.cameraSize = Math.min(cameraWidth, cameraHeight);
		this.cameraSizeExt = Utils.getExtSize(context, cameraSize);
		// DIALOG_WIDTH is static, so the most recently built Loader sets it for every dialog.
		DialogScene.DIALOG_WIDTH = cameraSize;
		// Runs last because every load step reads context, engine and the camera sizes assigned
		// above.
		loadTextures(parent);
	}

	/**
	 * Frees region texture buffers and then their atlases; the atlas unloads only take effect
	 * while Unloader holds a context.
	 */
	public void onDestroy() {
		
		Unloader.unload(texPaper);
		Unloader.unload(texDialogPaper);
		Unloader.unload(texDialogHeader);
		Unloader.unload(texScrollArrow);
		Unloader.unload(atlasDialogPaper);
		Unloader.unload(atlasDialogHeaders);
		
		Unloader.unload(texBg);
		Unloader.unload(atlasBg);

		Unloader.unload(texButtonFrame);
		Unloader.unload(atlasButton);
		Unloader.unload(texButtonCorner);
		Unloader.unload(atlasButtonCorner);
		Unloader.unload(texComplete);
		Unloader.unload(texNew);
		Unloader.unload(atlasStaff);
		
		// With context and engine cleared, this Loader can't load textures again.
		this.context = null;
		this.engine = null;
	}

	/**
	 * Each step builds, fills and uploads its own atlas, so the steps don't share atlas space.
	 */
	private void loadTextures(BaseScene parent) {
		loadBgTexture(parent);
		loadPaperTexture(parent);
		loadButtonTexture(parent);
		loadComplete(parent);
	}

	private void loadPaperTexture(BaseScene parent) {
		BitmapTextureAtlasSource paperSource = BitmapLoader.getPaperSource(context, cameraSize);
		int atlasWidth = Utils.getPowerOfTwo(paperSource.getWidth());
		int atlasHeight = Utils.getPowerOfTwo(paperSource.getHeight());
		// REPEATING options set repeat wrapping on this atlas, so the paper bitmap can tile across
		// larger areas.
		atlasDialogPaper = parent.loadAtlas(atlasWidth, atlasHeight, TextureOptions.REPEATING_NEAREST_PREMULTIPLYALPHA);
		texPaper = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasDialogPaper, paperSource, 0, 0);
		// deepCopy gives dialogs their own region object over the same atlas pixels, so neither
		// region's bounds depend on the other.
		texDialogPaper = texPaper.deepCopy();
		engine.getTextureManager().loadTextures(atlasDialogPaper);

		BitmapTextureAtlasSource headerSource = BitmapLoader.getDialogHeaderSource(context, cameraSize);
		atlasWidth = Utils.getPowerOfTwo(headerSource.getWidth());
		atlasHeight = Utils.getPowerOfTwo(headerSource.getHeight());
		// RGB_565 stores no alpha channel, so the header atlas is opaque; it is filtered
		// bilinearly.
		atlasDialogHeaders = parent.loadAtlas(atlasWidth, atlasHeight, BitmapTexture.BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR);
		texDialogHeader = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasDialogHeaders, headerSource, 0, 0);
		engine.getTextureManager().loadTextures(atlasDialogHeaders);
	}

	private void loadBgTexture(BaseScene parent) {
		// The background is sized from the full camera width and height, not from the square
		// cameraSize.
		BitmapTextureAtlasSource bgSource = BitmapLoader.getBgSource(context, cameraWidth, cameraHeight);
		int atlasWidth = Utils.getPowerOfTwo(bgSource.getWidth());
		int atlasHeight = Utils.getPowerOfTwo(bgSource.getHeight());
		atlasBg = parent.loadAtlas(atlasWidth, atlasHeight, BitmapTexture.BitmapTextureFormat.RGB_565, TextureOptions.NEAREST);
		atlasBg.disableClean();
		texBg = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasBg, bgSource, 0, 0);
		engine.getTextureManager().loadTextures(atlasBg);
	}
	
	private void loadButtonTexture(BaseScene parent) {
		BitmapTextureAtlasSource source = BitmapLoader.getButtonFrameSource(context, cameraSizeExt);
		int atlasWidth = Utils.getPowerOfTwo(source.getWidth());
		int atlasHeight = Utils.getPowerOfTwo(source.getHeight());
		atlasButton = parent.loadAtlas(atlasWidth, atlasHeight, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		texButtonFrame = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasButton, source, 0, 0);
		engine.getTextureManager().loadTextures(atlasButton);
		
		source = BitmapLoader.getButtonCornerSource(context, cameraSizeExt);
		atlasWidth = Utils.getPowerOfTwo(source.getWidth());
		atlasHeight = Utils.getPowerOfTwo(source.getHeight());
		atlasButtonCorner = parent.loadAtlas(atlasWidth, atlasHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texButtonCorner = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasButtonCorner, source, 0, 0);
		engine.getTextureManager().loadTextures(atlasButtonCorner);
	}

	private void loadComplete(BaseScene parent) {
		// Icon size is four fifths of cameraSizeExt, divided by ten, in integer math: 500 becomes
		// 500 - 100 = 400, then 40.
		int w = cameraSizeExt;
		w -= w/5;
		w /= 10;
		BitmapTextureAtlasSource completeSource = BitmapLoader.getCompleteSource(context, w);
		BitmapTextureAtlasSource newSource = BitmapLoader.getNewSource(context, w);
		// The Scoreloop icon uses a fifth of cameraSizeExt, e.g. 100 for 500.
		BitmapTextureAtlasSource scoreloopSource = BitmapLoader.getScoreloopSource(context, cameraSizeExt/5);
	
		// All three bitmaps sit side by side in one row, so the atlas width is rounded from the
		// sum of their widths.
		int atlasWidth = Utils.getPowerOfTwo(completeSource.getWidth() + newSource.getWidth() + scoreloopSource.getWidth());
		int atlasHeight = Utils.getPowerOfTwo(Math.max(completeSource.getHeight(), scoreloopSource.getHeight()));
		atlasStaff = parent.loadAtlas(atlasWidth, atlasHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texComplete = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasStaff, completeSource, 0, 0);
		// Regions are packed left to right: complete at x 0, new at complete's width, Scoreloop
		// after both.
		int left = completeSource.getWidth();
		texNew = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasStaff, newSource, left, 0);
		left += newSource.getWidth();
		texScoreloop = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasStaff, scoreloopSource, left, 0);
		engine.getTextureManager().loadTextures(atlasStaff);
	}
}
