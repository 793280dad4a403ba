/*
 * Builds a menu screen: a paper background stretched to the scene height and a label, both centred
 * at the top, with one child scene filling the space under the label. load picks the child from
 * sceneNum: the levels scene, the Cw scene with its saved scroll position and page, or the buttons
 * scene. Because the child is built in load, setIsLaunch only has an effect if it is called before
 * load. Back presses go to the child, or finish the activity when there is none.
 */
package com.telralin.crossme.scenes;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.billing.BillingUtils;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MenuScene extends BaseScene
{
	public static final int	SCENE_BUTTONS	= 0;
	public static final int	SCENE_LEVELS	= 1;
	public static final int	SCENE_CW		= 2;

	/**
	 * Any value other than SCENE_LEVELS or SCENE_CW yields the buttons scene, and level is used
	 * only by the Cw scene.
	 */
	private int				sceneNum;
	private int				level;
	private boolean			isLaunch		= false;

	private Sprite			paper;
	private Sprite			label;
	private TextureRegion	texLabel;

	private BitmapTextureAtlas	atlasLabel;

	public MenuScene(BaseScene parent, int x, int y, int width, int height, int sceneNum, int level)
	{
		super(parent, x, y, width, height);

		this.sceneNum = sceneNum;
		this.level = level;
	}

	public MenuScene(BaseScene parent, int x, int y, int width, int height)
	{
		this(parent, x, y, width, height, SCENE_BUTTONS, 0);
	}

	@Override
	public void onBack()
	{
		if (hasChildScene())
			getChildScene().onBack();
		else
		{
			context.finish();
		}
	}

	@Override
	public void onDestroySafely()
	{
		Unloader.unload(paper);
		Unloader.unload(label);
		Unloader.unload(texLabel);
		Unloader.unload(atlasLabel);

		super.onDestroySafely();
	}

	@Override
	public void onResume()
	{

		playMusic();
	}

	@Override
	public void load()
	{
		playMusic();
		loadTextures();

		// The region is stretched before the sprite is built from it, so the paper spans the full
		// scene height.
		loader.texPaper.setHeight(height);

		paper = new Sprite(x + width / 2 - loader.texPaper.getWidth() / 2, 0, loader.texPaper);
		label = new Sprite(x + width / 2 - texLabel.getWidth() / 2, 0, texLabel);

		attachChild(paper);
		attachChild(label);

		BaseScene scene;

		int w = width;
		// The child takes the full width and whatever height is left below the label: for height
		// 800 and a 120-high label at y 0, h is 680 and dy is 120.
		int h = height - (int) (label.getY() + label.getHeight());
		int dx = x + (width - w) / 2;
		int dy = (int) (label.getY() + label.getHeight());

		switch (sceneNum)
		{
			case SCENE_LEVELS:
				scene = new LevelsScene(this, dx, dy, w, h);
				break;

			case SCENE_CW:
				scene = new CwScene(this, dx, dy, w, h, level, Preferences.getCwScrollPosition(context));
				((CwScene) scene).setPage(Preferences.getCwPage(context, level));
				break;

			default:
				scene = new ButtonsScene(this, dx, dy, w, h, isLaunch);
				break;
		}

		setChildScene(scene);
		scene.load();
		scene.onLoadComplete();
	}

	@Override
	public void updateSize(int x, int y, int width, int height)
	{
		// The sprites only exist after load, so calls made without a loader do nothing. The child
		// keeps its own width and y, and only its left edge and height are recomputed: for
		// example, width 480 and child width 400 give dx = x + 40.
		if (loader != null)
		{
			super.updateSize(x, y, this.width, height);

			paper.setPosition(width / 2 + x - loader.texPaper.getWidth() / 2, 0);
			paper.setHeight(height);

			label.setPosition(width / 2 + x - texLabel.getWidth() / 2, 0);

			if (hasChildScene())
			{

				int w = getChildScene().width;
				int h = height - (int) (label.getY() + label.getHeight());
				int dx = x + (width - w) / 2;
				int dy = getChildScene().y;

				getChildScene().updateSize(dx, dy, w, h);
			}
		}
	}

	public void setIsLaunch(boolean isLaunch)
	{
		this.isLaunch = isLaunch;
	}

	private void loadTextures()
	{
		boolean premium = false;

		// premium is true under CrossMe.is(1) or is(5). Under is(4) or is(0) it is the stored
		// purchase state of "premium", but only if getIsFirstLaunchOld holds, and it is false in
		// all other cases.
		if (CrossMe.is(1))
			premium = true;
		else if (CrossMe.is(5))
			premium = true;
		else if (CrossMe.is(4))
			premium = Preferences.getIsFirstLaunchOld(context) ? BillingUtils.isPurchased(context, "premium"): false;
		else if (CrossMe.is(0))
			premium = Preferences.getIsFirstLaunchOld(context) ? BillingUtils.isPurchased(context, "premium"): false;

		BitmapTextureAtlasSource labelSource = BitmapLoader.getLabelSource(context, width, premium);

		int w = Utils.getPowerOfTwo(labelSource.getWidth());
		int h = Utils.getPowerOfTwo(labelSource.getHeight());

		atlasLabel = loadAtlas(w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texLabel = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasLabel, labelSource, 0, 0);

		engine.getTextureManager().loadTextures(atlasLabel);
	}
}
