/*
 * Shows a scrollable column of settings buttons, each with an animated checkbox at its right:
 * music, time display, optional vibration, doubling numbers, and a credits entry. load builds the
 * column from an ordered caption map and sets each checkbox from its preference. A click flips the
 * preference, saves it, logs a Flurry event in most cases and animates the checkbox. Back opens
 * the buttons scene unless a child scene is showing.
 */
package com.telralin.crossme.scenes;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SettingsScene extends ScrollableScene
{
	public static enum Buttons
	{
		MUSIC, TIME, VIBRATION, DOUBLING, CREDITS
	}

	private BitmapTextureAtlas			atlasButtons;
	private TiledTextureRegion			texCheckbox;
	/**
	 * Both collections are filled by loadSprites and released in onDestroySafely. checkboxes is
	 * keyed by the same Buttons value that each button carries as user data, which the click
	 * listener reads back.
	 */
	private ArrayList<Button>			buttons		= new ArrayList<Button>();
	private Map<Buttons, AnimatedSprite>	checkboxes	= new HashMap<Buttons, AnimatedSprite>();

	private Button.OnClickListener buttonOnClickListener = new Button.OnClickListener()
	{
		@Override
		public void onClick(Button button)
		{
			boolean on = true;
			Buttons type = (Buttons) button.getUserData();

			switch (type)
			{
				case MUSIC:
					// Each toggle writes the negation of the stored value, so the checkbox follows
					// the saved preference rather than its current tile.
					on = Preferences.getPlayMusic(context) ? false: true;
					Preferences.setPlayMusic(context, on);

					// Playback changes only when a music object exists; the preference and the
					// checkbox update either way.
					if (context.music != null)
					{
						if (on)
							context.music.play();
						else
						{
							FlurryAgent.onEvent("Settings: Music Stop");
							context.music.pause();
						}
					}

					setCheckbox(checkboxes.get(type), on);

					break;

				case TIME:
					on = Preferences.getShowTimeBattery(context) ? false: true;
					Preferences.setShowTimeBattery(context, on);

					FlurryAgent.onEvent("Settings: Show Time");

					setCheckbox(checkboxes.get(type), on);

					break;

				case VIBRATION:
					on = Preferences.getVibrate(context) ? false: true;
					Preferences.setVibrate(context, on);

					FlurryAgent.onEvent("Settings: Vibration");

					setCheckbox(checkboxes.get(type), on);

					break;

				case DOUBLING:
					on = Preferences.getDoublingNumbers(context) ? false: true;
					Preferences.setDoublingNumbers(context, on);

					FlurryAgent.onEvent("Settings: Doubling Numbers");

					setCheckbox(checkboxes.get(type), on);
					break;

				case CREDITS:
					parent.changeScene(new CreditsScene(parent, x, y, width, height));

					break;
			}
		}
	};

	private AnimatedSprite.IAnimationListener animationListener = new AnimatedSprite.IAnimationListener()
	{

		@Override
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
		{
			// When an animation finishes, the sprite is snapped to the end tile that setCheckbox
			// stored in its user data: 3 for on, 7 for off.
			int index = ((Integer) pAnimatedSprite.getUserData()).intValue();

			if (pAnimatedSprite.getCurrentTileIndex() != index)
				pAnimatedSprite.setCurrentTileIndex(index);
		}
	};

	public SettingsScene(BaseScene parent, int x, int y, int width, int height)
	{
		super(parent, x, y, width, height);
	}

	@Override
	public void onBack()
	{
		if (hasChildScene())
			getChildScene().onBack();
		else
		{
			// With no child scene, the default back handling runs first, and then the parent
			// switches to a new buttons scene.
			super.onBack();

			parent.changeScene(new ButtonsScene(parent, x, y, width, height));
		}
	}

	@Override
	public void onDestroySafely()
	{
		for (Button button : buttons)
			button.onDestroy();

		buttons.clear();

		for (AnimatedSprite checkbox : checkboxes.values())
			Unloader.unload(checkbox);

		Unloader.unload(texCheckbox);
		Unloader.unload(atlasButtons);

		super.onDestroySafely();
	}

	@Override
	public void load()
	{
		super.load();

		Map<Buttons, String> captions = new LinkedHashMap<Buttons, String>();

		captions.put(Buttons.MUSIC, getString(R.string.settings_music));
		captions.put(Buttons.TIME, getString(R.string.settings_time));

		// these app types have no vibration setting
		if (CrossMe.is(3) || CrossMe.is(2) || CrossMe.is(7) || CrossMe.is(6))
		{
		}
		else
			captions.put(Buttons.VIBRATION, getString(R.string.settings_vibration));

		captions.put(Buttons.DOUBLING, getString(R.string.settings_doubling_numbers));

		captions.put(Buttons.CREDITS, getString(R.string.settings_credits));

		loadSprites(captions);
	}

	private void loadSprites(Map<Buttons, String> map)
	{
		loadTextures();

		// These locals shadow the scene's size. Buttons are three quarters of cameraSizeExt wide
		// and a fifth of it tall, separated by a tenth of their height, and the LinkedHashMap
		// order sets them from top to bottom. For cameraSizeExt 800, buttons are 600 by 160 at y
		// 0, 176, 352 and so on.
		final int width = cameraSizeExt - cameraSizeExt / 4;
		final int height = cameraSizeExt / 5;
		final int delta = height / 10;

		int y = 0;

		for (Buttons key : map.keySet())
		{
			Button button = new Button((this.width - width) / 2, y, width, height, loader);
			button.setOnClickListener(buttonOnClickListener);
			buttons.add(button);
			button.setUserData(key);
			registerTouchAreaScroll(button);

			// Each checkbox gets its own copy of the region, because an AndEngine tiled region
			// holds the current tile index, and a shared one would make every checkbox show the
			// same tile.
			AnimatedSprite checkbox = new AnimatedSprite(0, 0, texCheckbox.deepCopy());
			checkbox.setPosition(width - checkbox.getWidth(), (height - checkbox.getHeight()) / 2);
			button.attachChild(checkbox);

			checkboxes.put(key, checkbox);

			// The text may use the button width minus twice the checkbox width, which keeps it
			// clear of the checkbox at the right.
			button.setText(fonts.getSmall(), map.get(key), button.getWidth() - checkbox.getWidth() * 2);

			// initial settings

			switch (key)
			{
				case MUSIC:
					// Starting tiles are 3 for on, which is the last frame of the on animation,
					// and 0 for off.
					if (Preferences.getPlayMusic(context))
						checkbox.setCurrentTileIndex(3);
					else
						checkbox.setCurrentTileIndex(0);

					break;

				case TIME:
					if (Preferences.getShowTimeBattery(context))
						checkbox.setCurrentTileIndex(3);
					else
						checkbox.setCurrentTileIndex(0);

					break;

				case VIBRATION:
					if (Preferences.getVibrate(context))
						checkbox.setCurrentTileIndex(3);
					else
						checkbox.setCurrentTileIndex(0);

					break;

				case DOUBLING:
					if (Preferences.getDoublingNumbers(context))
						checkbox.setCurrentTileIndex(3);
					else
						checkbox.setCurrentTileIndex(0);

					break;

				case CREDITS:
					checkbox.setVisible(false);

					break;
			}

			y += height + delta;

			attachChild(button);
		}
	}

	private void setCheckbox(AnimatedSprite checkbox, boolean on)
	{
		// The animation plays four frames of 50 ms each, 200 ms in all: tiles 0 to 3 when
		// switching on, and 4 to 7 when switching off.
		final long step = 50;

		if (on)
		{
			checkbox.setUserData(new Integer(3));
			checkbox.animate(new long[] { step, step, step, step }, 0, 3, 0, animationListener);
		}
		else
		{
			checkbox.setUserData(new Integer(7));
			checkbox.animate(new long[] { step, step, step, step }, 4, 7, 0, animationListener);
		}
	}

	private void loadTextures()
	{
		BitmapTextureAtlasSource source = BitmapLoader.getCheckboxSource(context, cameraSizeExt);

		int w = Utils.getPowerOfTwo(source.getWidth());
		int h = Utils.getPowerOfTwo(source.getHeight());

		atlasButtons = loadAtlas(w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image is split into a 4 by 2 grid, which gives tiles 0 to 7.
		texCheckbox = BitmapTextureAtlasTextureRegionFactory.createTiledFromSource(atlasButtons, source, 0, 0, 4, 2);

		engine.getTextureManager().loadTextures(atlasButtons);
	}
}
