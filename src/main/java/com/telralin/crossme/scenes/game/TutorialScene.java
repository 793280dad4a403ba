/*
 * Turns the crossword board into a guided tutorial scene. It hides the clock and battery, turns
 * off saving and completion checks, and shows a hint panel at the top and a Prev/Next button panel
 * at the bottom, then zooms the board to fit between them. load builds the texture, then the
 * sprites, then derives the zoom from where the bottom panel sits, and finally shows the first
 * hint; updateSize redoes the same layout and zoom. Subclasses supply showHintNext and
 * showHintPrev and drive the arrows, ring, hint text and Next label through the protected helpers.
 * onDestroySafely detaches the HUD pieces before unloading what this class created, then lets the
 * base class clean up.
 */
package com.telralin.crossme.scenes.game;

import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.MenuScene;
import com.telralin.crossme.utils.Utils;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public abstract class TutorialScene extends GameScene
{
	/**
	 * Current tutorial step. It is -1 before load's first showHintNext call, and resetCrossword
	 * sets it back to -1 before calling showHintNext again.
	 */
	protected int hint = -1;

	/**
	 * Top HUD panel that holds hintText; setHintText moves it up so only the text plus one and a
	 * half borders of paper show below the screen's top edge.
	 */
	protected Sprite paperTop;
	/**
	 * Bottom HUD panel with both buttons; its y decides how much screen height the zoom
	 * calculations keep free at top and bottom.
	 */
	protected Sprite paperBottom;
	protected Sprite paperHeader;
	protected Sprite paperFooter;
	protected Button buttonNext;
	protected Button buttonPrev;

	/**
	 * Arrows and ring are attached to the scene, not the HUD, so they pan and zoom with the board;
	 * all start hidden.
	 */
	protected Sprite arrow;
	protected Sprite arrow2;
	protected Sprite ring;
	protected ChangeableText hintText;
	/**
	 * Padding equal to one twentieth of cameraSizeExt, set in load before any sprite is placed.
	 */
	private int border;

	private TextureRegion texArrow;
	private BitmapTextureAtlas atlasTutorial;

	public TutorialScene(BaseScene scene, int id)
	{
		super(scene, id);
		isTutorial = true;
	}

	@Override
	public void onBack()
	{
		// An open child scene handles back first; only without one does the tutorial leave for the
		// menu, and nothing happens when parent is null.
		if (hasChildScene())
		{
			getChildScene().onBack();
		}
		else
		{
			if (parent != null)
			{
				// The menu is min(width, height) wide and full height, centred horizontally.
				int w = Math.min(width, height);
				parent.changeScene(new MenuScene(parent, (width - w) / 2, 0, w, height, MenuScene.SCENE_BUTTONS, 0));
			}
		}
	}

	/**
	 * Order matters: border must be set before loadSprites places paperBottom with it, and
	 * paperBottom must exist before its y feeds the zoom below.
	 */
	public void load()
	{
		super.load();
		sprites.setHudVisible(false, true);

		if (sprites.battery != null)
			sprites.battery.setVisible(false);

		if (sprites.timeText != null)
			sprites.timeText.setVisible(false);

		border = cameraSizeExt / 20;
		loadTextures();
		loadSprites();

		// The bottom strip height is reserved twice, once for each panel, and sceneHeight is
		// fitted into what is left, then shrunk by 1.1 for a margin; height 800 with paperBottom
		// at 680 gives h 120, and with sceneHeight 400 that is (800 - 240) / 400 = 1.4, then about
		// 1.27.
		float h = height - paperBottom.getY();
		zoomMin = (height - 2 * h) / sceneHeight;
		zoomMin /= 1.1f;

		// The scene opens at the smallest allowed zoom, so the whole board fits between the
		// panels.
		zoomFactor = zoomMin;
		context.camera.setZoomBounds(zoomMin, zoomMax);
		camera.setZoomFactor(zoomFactor);
		// The field is padded by SIZE_BORDER on the left, right and top sides, but not below
		// heightField.
		camera.setBounds(-SIZE_BORDER, widthField + SIZE_BORDER, -SIZE_BORDER, heightField);
		camera.setBoundsEnabled(true);
		camera.setCenter(camera.determineBoundedXByOne(), camera.determineBoundedYByOne());
		// Shows the first hint once everything is laid out, while hint is still -1.
		showHintNext();
	}

	protected void onReady()
	{
		onLoad();
	}

	/**
	 * The menu key does nothing during the tutorial.
	 */
	@Override
	public void onMenu()
	{
	}

	@Override
	public void updateSize(int left, int top, int width, int height)
	{
		super.updateSize(left, top, width, height);

		// Only x is recentred; paperTop's y is owned by setHintText and stays as it is.
		paperTop.setPosition((width - paperTop.getWidth()) / 2, paperTop.getY());
		int h = getButtonSizes()[1];
		// Keeps the bottom panel's top one button height plus one and a half borders above the
		// bottom edge, as in loadSprites.
		paperBottom.setPosition((width - paperBottom.getWidth()) / 2, height - (border + h + border / 2));

		// Same zoom derivation as in load, rerun because the height and the panel's y have
		// changed.
		float paperHeight = height - paperBottom.getY();
		zoomMin = (height - 2 * paperHeight) / sceneHeight;
		zoomMin /= 1.1f;
		zoomFactor = zoomMin;
		context.camera.setZoomBounds(zoomMin, zoomMax);
		camera.setZoomFactor(zoomFactor);

		camera.setCenter(camera.determineBoundedXByOne(), camera.determineBoundedYByOne());
	}

	public void onDestroySafely()
	{
		// HUD sprites are detached first, then sprites, buttons and finally the arrow texture and
		// its atlas are released; super runs last.
		cleanHud();
		Unloader.unload(arrow);
		Unloader.unload(arrow2);
		Unloader.unload(ring);
		buttonNext.onDestroy();
		buttonPrev.onDestroy();

		Unloader.unload(paperTop);
		Unloader.unload(paperBottom);
		Unloader.unload(paperHeader, false);
		Unloader.unload(paperFooter, false);
		Unloader.unload(hintText);

		Unloader.unload(texArrow);
		Unloader.unload(atlasTutorial);
		super.onDestroySafely();
	}

	/**
	 * Empty, so the base class's completion check does nothing in the tutorial.
	 */
	@Override
	protected void checkComplete()
	{
	}

	/**
	 * Hook for subclasses; load, resetCrossword and the Next button call it.
	 */
	protected void showHintNext()
	{
	}

	/**
	 * Hook for subclasses; the Prev button calls it.
	 */
	protected void showHintPrev()
	{
	}

	/**
	 * Empty, so tutorial progress is not written to storage.
	 */
	@Override
	public void saveCrossword()
	{
	}

	@Override
	public void resetCrossword()
	{
		// Every box in sprites.boxes gets state 2 before onReset runs.
		int size = sprites.boxes.getChildCount();
		for (int n = 0; n < size; n++)
			((Box)sprites.boxes.getChild(n)).setState(2);
		onReset();

		// setNextText may have relabelled the button, so the default label is restored before the
		// hints restart from -1.
		buttonNext.setText(fonts.getSmall(), getString(R.string.next));
		hint = -1;
		showHintNext();
	}

	protected void setRingPosition(float x, float y)
	{
		// Centres the ring on the given point: a 64x64 ring at (100, 200) gets its top-left at
		// (68, 168).
		ring.setPosition(x - ring.getWidth() / 2, y - ring.getHeight() / 2);
	}

	protected void setHintText(String text)
	{
		// Text is wrapped to seven eighths of the paper width, for example 420 pixels on a
		// 480-pixel paper.
		hintText.setText(Utils.setTextWidth(text, fonts.getSmall(), (int)(paperTop.getWidth() - paperTop.getWidth() / 8)));

		float x = (paperTop.getWidth() - hintText.getWidth()) / 2;
		// The text's bottom sits one border above the paper's bottom edge.
		float y = paperTop.getHeight() - hintText.getHeight() - border;
		hintText.setPosition(x, y);

		// Moves the paper up so its bottom edge lands at text height plus one and a half borders
		// from the screen top.
		paperTop.setPosition(paperTop.getX(), hintText.getHeight() + border + border / 2 - paperTop.getHeight());
	}

	protected void setNextText(final String text)
	{
		// The label change is queued to run on the engine's update thread rather than on the
		// calling thread.
		engine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				buttonNext.setText(fonts.getSmall(), text);
			}
		});
	}

	@Override
	public boolean onVolumeUp()
	{
		// Volume keys are not handled here; false is returned to the caller.
		return false;
	}

	@Override
	public boolean onVolumeDown()
	{
		return false;
	}

	private void loadTextures()
	{
		// The atlas is sized from the arrow bitmap's dimensions as converted by
		// Utils.getPowerOfTwo.
		int[] xy = BitmapLoader.getBitmapSize(context, "tutorial_arrow.png");
		int w = Utils.getPowerOfTwo(xy[0]);
		int h = Utils.getPowerOfTwo(xy[1]);

		atlasTutorial = loadAtlas(w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texArrow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasTutorial, context, "tutorial_arrow.png", 0, 0);

		// The atlas is loaded only after the region has been created from the asset.
		engine.getTextureManager().loadTexture(atlasTutorial);
	}

	private void loadSprites()
	{
		// The shared dialog paper region is set to half the screen height, and then copied, so
		// both paper sprites use the copy.
		loader.texDialogPaper.setHeight(height / 2);
		TextureRegion texPaper = loader.texDialogPaper.deepCopy();

		// The top paper starts fully above the screen, at minus its own height, until setHintText
		// pulls it down.
		paperTop = new Sprite((width - texPaper.getWidth()) / 2, -1 * texPaper.getHeight(), texPaper);
		sprites.hud.attachChild(paperTop, 0);
		sprites.hud.registerTouchArea(paperTop);

		// Puts the header texture at the bottom edge of the top paper.
		paperFooter = new Sprite((paperTop.getWidth() - loader.texDialogHeader.getWidth()) / 2, paperTop.getHeight() - loader.texDialogHeader.getHeight(),
				loader.texDialogHeader);
		paperTop.attachChild(paperFooter);

		arrow = new Sprite(0, 0, texArrow);
		arrow.setVisible(false);
		attachChild(arrow);

		arrow2 = new Sprite(0, 0, texArrow);
		arrow2.setVisible(false);
		attachChild(arrow2);

		ring = new Sprite(0, 0, sprites.textures.texRing);
		ring.setVisible(false);
		attachChild(ring);

		int[] sizes = getButtonSizes();
		int w = sizes[0];
		int h = sizes[1];

		// The bottom panel's top sits a button height plus one and a half borders above the screen
		// bottom.
		paperBottom = new Sprite((width - texPaper.getWidth()) / 2, height - (border + h + border / 2), texPaper);
		sprites.hud.attachChild(paperBottom, 0);

		paperHeader = new Sprite((paperBottom.getWidth() - loader.texDialogHeader.getWidth()) / 2, 0, loader.texDialogHeader);
		paperBottom.attachChild(paperHeader);

		// Centres Prev in the left half of the paper, offset by half a border: with a 500 paper, a
		// 200 button and a border of 40, x = 20 + (250 - 200) / 2 = 45, and Next then sits at 45 +
		// 250 - 40 = 255.
		int x = (int)(border / 2 + ((paperBottom.getWidth() / 2 - w) / 2));
		buttonPrev = new Button(x, border, w, h, loader);
		buttonPrev.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(Button button)
			{
				showHintPrev();
			}
		});
		buttonPrev.setText(fonts.getSmall(), getString(R.string.prev));
		paperBottom.attachChild(buttonPrev);
		sprites.hud.registerTouchArea(buttonPrev);

		x += (int)(paperBottom.getWidth() / 2 - border);
		buttonNext = new Button(x, border, w, h, loader);
		buttonNext.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(Button button)
			{
				showHintNext();
			}
		});
		buttonNext.setText(fonts.getSmall(), getString(R.string.next));
		paperBottom.attachChild(buttonNext);
		sprites.hud.registerTouchArea(buttonNext);

		// The hint text is created empty with room for at most 200 characters.
		hintText = new ChangeableText(0, 0, fonts.getSmall(), "", HorizontalAlign.CENTER, 200);
		paperTop.attachChild(hintText);
	}

	private int[] getButtonSizes()
	{
		// Button width is the paper width divided by 2.5 and height is cameraSizeExt divided by 5:
		// a 500 paper and cameraSizeExt 800 give 200 by 160.
		int w = loader.texDialogPaper.getWidth();
		w = (int)(w / 2.5f);
		int h = (int)((cameraSizeExt / 2.5f) / 2);
		return new int[] { w, h };
	}

	private void cleanHud()
	{
		paperTop.detachSelf();
		paperBottom.detachSelf();
		buttonNext.detachSelf();
		buttonPrev.detachSelf();
		hintText.detachSelf();
	}

}
